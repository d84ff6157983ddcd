/*
 * Reacts to the buttons of the account-deletion progress dialog. Its cancel action makes sure
 * MainActivity has its shared delete callback, shows the dialog's loading animation, and submits a
 * delete request whose result goes to that callback. Dismissing the dialog with back hands off to
 * the activity's double-press exit logic.
 */
package com.obberex.app.bric.activity.home;

import android.view.View;

import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.ui.view.dialog.AccountDeleteProcessDialog;
import com.obberex.app.plib.net.user.OSAccountDeletePresent;
import com.gn.app.netlib.os_presenter.AccountDeletePView;

class AccountDeleteDialogListener implements AccountDeleteProcessDialog.OnDialogClick {
	public final MainActivity activity;

	@Override
	public final void onCancel() {
		if (activity.deletePresenter == null) {
			activity.deletePresenter = new OSAccountDeletePresent<>();
		}
		// The callback is created once and then reused, so every result updates the same
		// deleteProcessDialog that the activity owns.
		if (activity.deleteCallBack == null) {
			activity.deleteCallBack = activity.new MyAccountDeleteProcessCallBack();
		}
		// 显示加载动画
		AccountDeleteProcessDialog dialog = activity.deleteProcessDialog;
		// deleteProcessDialog is not null here, because this listener is only attached at the
		// point where that dialog is built in MyAccountDeleteProcessCallBack.
		dialog.loadingLayout.setVisibility(View.VISIBLE);
		// The isAnimating check keeps a second tap from restarting an animation that is already
		// running.
		if (!dialog.loadingView.isAnimating()) {
			dialog.loadingView.playAnimation();
		}
		new AccountDeletePView<>().submitAccountDelete(new BaseReqBean(), this.activity.deleteCallBack);
	}

	public AccountDeleteDialogListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onDismissByBack() {
		// Routes back through handleBackPress, so one back press only shows the exit toast and a
		// second one within 2 s exits.
		this.activity.handleBackPress();
	}
}
