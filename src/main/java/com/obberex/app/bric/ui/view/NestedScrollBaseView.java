/*
 * Reports scrolling of this scroll view to AutoBuriedTool, limited to one report every ten
 * seconds.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.obberex.app.baselib.tool.AutoBuriedTool;

public class NestedScrollBaseView extends NestedScrollView {

    public long lastBuriedTime = 0;

    public NestedScrollBaseView(@NonNull Context context) {
        this(context, null);
    }

    public NestedScrollBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // lastBuriedTime starts at 0, so the first scroll always reports. Later scrolls within
        // 10000 ms of the last report are dropped, and the state sent is always 1.
        if (System.currentTimeMillis() - lastBuriedTime > 10000) {
            AutoBuriedTool.getInstance().sendRecyclerScrollState(getId(), 1);
            lastBuriedTime = System.currentTimeMillis();
        }
    }
}
