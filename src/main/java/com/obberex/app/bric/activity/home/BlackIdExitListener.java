/*
 * Click handler for the blacklisted-ID dialog button. It logs the click and then closes the whole
 * app through MainActivity.exitAppCompletely.
 */
package com.obberex.app.bric.activity.home;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.bric.tools.event.BuriedTool;

class BlackIdExitListener extends ViewOnClickBaseListener {
	public final MainActivity activity;

	@Override
	public final void onViewClick(View view) {
		// The event is logged before the exit, so it is recorded while the app is still running.
		BuriedTool.getInstance().logSimpleEvent("I_Know", "main", "click");
		this.activity.exitAppCompletely();
	}

	public BlackIdExitListener(MainActivity mainActivity) {
		super();
		this.activity = mainActivity;
	}
}
