/*
 * Declares the typed view references for a withdrawal screen. Three included layouts appear as
 * their own binding types, two lazily inflated sections as ViewStubProxy, and the rest as plain
 * views. The generated subclass passes every reference once through the constructor, and all are
 * final, so none can be swapped after construction.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;

public abstract class LayoutWithrawalActivityBinding extends ViewDataBinding{

	@NonNull
	public final AccountInfoHeadLayoutBinding balanceDetail;

	@NonNull
	public final RelativeLayout loadingContainer;

	@NonNull
	public final LayoutErrorBinding retryLayout;

	@NonNull
	public final LinearLayout focusHolder;

	@NonNull
	public final ViewTitleBarLayoutBinding titleBar;

	@NonNull
	public final LinearLayout layoutToDeposit;

	@NonNull
	public final NestedScrollBaseView layoutWithdraw;

	/**
	 * A proxy rather than a view: the layout behind it exists only after the stub inflates, and
	 * before that getBinding() returns null.
	 */
	@NonNull
	public final ViewStubProxy downStub;

	@NonNull
	public final ViewStubProxy inputStub;

	@NonNull
	public final ClearEditText etAmount;

	@NonNull
	public final TextView tvBalance;

	@NonNull
	public final TextView tvBalanceTitle;

	@NonNull
	public final TextView btnSendRequest;

	@NonNull
	public final TextView tvToDeposit;
	/**
	 * Declared last and taken last by the constructor, after the other parameters; the subclass
	 * call must keep that position.
	 */
	@NonNull
	public final LinearLayout layoutBalance;

	public LayoutWithrawalActivityBinding(Object _bindingComponent, View _root, AccountInfoHeadLayoutBinding balanceDetail, RelativeLayout loadingContainer, LayoutErrorBinding retryLayout, LinearLayout focusHolder, ViewTitleBarLayoutBinding titleBar, LinearLayout layoutToDeposit, NestedScrollBaseView layoutWithdraw, ViewStubProxy downStub, ViewStubProxy inputStub, ClearEditText etAmount, TextView tvBalance, TextView tvBalanceTitle, TextView btnSendRequest, TextView tvToDeposit, LinearLayout layoutBalance) {
		// 3 is the observable local field count handed to ViewDataBinding; the subclass's
		// onFieldChange handles no field id.
		super(_bindingComponent, _root, 3);
        this.balanceDetail = balanceDetail;
        this.loadingContainer = loadingContainer;
        this.retryLayout = retryLayout;
        this.focusHolder = focusHolder;
        this.titleBar = titleBar;
        this.layoutToDeposit = layoutToDeposit;
        this.layoutWithdraw = layoutWithdraw;
        this.downStub = downStub;
        this.inputStub = inputStub;
        this.etAmount = etAmount;
        this.tvBalance = tvBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.btnSendRequest = btnSendRequest;
        this.tvToDeposit = tvToDeposit;
        this.layoutBalance = layoutBalance;
	}
}
