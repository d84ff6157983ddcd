package com.obberex.app.bric.ui.view.chart;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;

/**
 * Click listener that drops a tap following the previous one too quickly.
 */
public abstract class OnDebounceClickListener extends ViewOnClickBaseListener {

    @Override
    public void onViewClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick()) {
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}
