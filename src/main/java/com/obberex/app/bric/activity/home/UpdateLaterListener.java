/*
 * Cancels the DialogUpdate given at construction when the bound view is clicked, then logs an
 * "update_later" click event under "welcome". The listener holds only that dialog and keeps no
 * other state.
 */
package com.obberex.app.bric.activity.home;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogUpdate;

/**
 * The "later" button only closes the update dialog. The app stays usable.
 */
class UpdateLaterListener extends ViewOnClickBaseListener {
	public final DialogUpdate dialog;

	@Override
	public final void onViewClick(View view) {
		this.dialog.cancel();
		BuriedTool.getInstance().logSimpleEvent("update_later", "welcome", "click");
	}

	public UpdateLaterListener(DialogUpdate dialogUpdate) {
		super();
		this.dialog = dialogUpdate;
	}
}
