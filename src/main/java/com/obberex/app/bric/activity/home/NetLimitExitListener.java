/*
 * Click handler for the network-limit dialog's only button. It logs the "I_Know" click and then
 * closes the whole app through exitAppCompletely.
 */
package com.obberex.app.bric.activity.home;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.bric.tools.event.BuriedTool;

class NetLimitExitListener extends ViewOnClickBaseListener {
	public final MainActivity activity;

	@Override
	public final void onViewClick(View view) {
		BuriedTool.getInstance().logSimpleEvent("I_Know", "main", "click");
		this.activity.exitAppCompletely();
	}

	public NetLimitExitListener(MainActivity mainActivity) {
		super();
		this.activity = mainActivity;
	}
}
