/*
 * Declares the change-withdraw-success screen's fields: two TextViews and the included title bar's
 * binding. The generated subclass fills them, and this constructor only stores them.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangeWithdrawSuccessLayoutBinding extends ViewDataBinding {
	@NonNull
	public final TextView tvSend;

	@NonNull
	public final ViewTitleBarLayoutBinding viewTitleBarLayout;
	@NonNull
	public final TextView tvDes;

	public ActivityChangeWithdrawSuccessLayoutBinding(Object bindingComponent, View root, TextView tvSend, ViewTitleBarLayoutBinding viewTitleBarLayout, TextView tvDes) {
		super(bindingComponent, root, 1);
		this.tvSend = tvSend;
		this.viewTitleBarLayout = viewTitleBarLayout;
		this.tvDes = tvDes;
	}
}
