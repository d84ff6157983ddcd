package com.obberex.app.bric.activity.start;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.bric.tools.event.BuriedTool;

    /**
     * Same body as LocationLimitConfirmListener: it logs "I_Know" and exits the app. Any view using it ends the
     * app on click.
     */
    class LimitExitClickListener extends ViewOnClickBaseListener {
    public final WelActivity activity;

    public LimitExitClickListener(WelActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // com.obberex.app.baselib.inter.ViewOnClickBaseListener
    public final void onViewClick(View view) {
        BuriedTool.getInstance().logSimpleEvent("I_Know", "welcome", "click");
        activity.exitAppCompletely();
    }
}
