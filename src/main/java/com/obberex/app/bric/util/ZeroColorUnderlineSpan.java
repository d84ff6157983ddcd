/*
 * Clickable span whose click does nothing and which draws its text fully transparent while keeping
 * the underline. The super call runs first, so these settings override the link colour it applies.
 */
package com.obberex.app.bric.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

// 文字颜色设为透明，只保留下划线
class ZeroColorUnderlineSpan extends ClickableSpan {
    @Override
    public final void onClick(View widget) {
        // 不需要处理点击事件
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.TRANSPARENT); // 设置颜色为透明
        ds.setUnderlineText(true); // 确保仍然有下划线
    }
}
