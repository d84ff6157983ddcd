package com.obberex.app.bric.activity.home;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.bric.tools.event.BuriedTool;

/**
 * Confirm button of the GAID block dialog. Pressing it always exits, so the dialog offers no way
 * to continue.
 */
class MainActivity$18 extends ViewOnClickBaseListener {
	public final MainActivity activity;

	@Override
	public final void onViewClick(View view) {
		BuriedTool.getInstance().logSimpleEvent("I_Know", "main", "click");
		this.activity.exitAppCompletely();
	}

	public MainActivity$18(MainActivity mainActivity) {
		super();
		this.activity = mainActivity;
	}
}
