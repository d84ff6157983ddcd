/*
 * Click listener for the location-limit notice. A click logs "I_Know" for the welcome page and
 * then calls activity.exitAppCompletely, so the event is logged before the exit call.
 */
package com.obberex.app.bric.activity.start;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.bric.tools.event.BuriedTool;

    class LocationLimitConfirmListener extends ViewOnClickBaseListener {
    public final WelActivity activity;

    public LocationLimitConfirmListener(WelActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // com.obberex.app.baselib.inter.ViewOnClickBaseListener
    public final void onViewClick(View view) {
        BuriedTool.getInstance().logSimpleEvent("I_Know", "welcome", "click");
        activity.exitAppCompletely();
    }
}
