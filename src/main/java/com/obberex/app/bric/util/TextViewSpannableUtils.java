/*
 * Colours the first occurrence of a keyword in a string and puts the result into a TextView; if
 * the keyword is absent, the view keeps its current text.
 */
package com.obberex.app.bric.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class TextViewSpannableUtils {
    // 关键字高亮
    public final void highlightText(String content, String keyword, final int color, final TextView textView) {
        // Any exception, such as one from a null content, keyword or textView, is swallowed and
        // the text is not set.
        try {
            // Only the first occurrence is marked: content "BTC/USD BTC" with keyword "BTC" gives
            // start 0 and end 3.
            int start = content.indexOf(keyword);
            int end = start + keyword.length();
            // indexOf returns -1 when the keyword is absent, so returning here leaves the TextView
            // unchanged.
            if (start < 0) {
                return;
            }
            SpannableString spannableString = new SpannableString(content);
            // This span's onClick is empty; it paints the range in the given colour and turns off
            // the underline that ClickableSpan adds.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false); // 移除下划线
                }

                @Override
                public void onClick(View widget) {
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(8), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } catch (Exception e) {

        }
    }
}
