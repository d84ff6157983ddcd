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

/**
 * Holds the withdrawal screen: three included bindings, two view stubs and the plain views, all
 * fixed at construction.
 */
public abstract class LayoutWithrawalActivityBinding extends ViewDataBinding{

	@NonNull
	public final AccountInfoHeadLayoutBinding accountInfoHead;

	@NonNull
	public final RelativeLayout layoutContainer;

	@NonNull
	public final LayoutErrorBinding layoutError;

	@NonNull
	public final LinearLayout layoutContent;

	@NonNull
	public final ViewTitleBarLayoutBinding viewTitleBar;

	@NonNull
	public final LinearLayout layoutToDeposit;

	@NonNull
	public final NestedScrollBaseView layoutWithdraw;

	/**
	 * This is a proxy, not a view. The stub's real content and its binding exist only after
	 * inflation.
	 */
	@NonNull
	public final ViewStubProxy layoutWithdrawalDown;

	@NonNull
	public final ViewStubProxy layoutWithdrawalInput;

	/**
	 * A ClearEditText despite the tv prefix.
	 */
	@NonNull
	public final ClearEditText tvAmount;

	@NonNull
	public final TextView tvBalance;

	@NonNull
	public final TextView tvBalanceTitle;

	@NonNull
	public final TextView tvSendRequest;

	@NonNull
	public final TextView tvToDeposit;

	public LayoutWithrawalActivityBinding(Object _bindingComponent, View _root, AccountInfoHeadLayoutBinding accountInfoHead, RelativeLayout layoutContainer, LayoutErrorBinding layoutError, LinearLayout layoutContent, ViewTitleBarLayoutBinding viewTitleBar, LinearLayout layoutToDeposit, NestedScrollBaseView layoutWithdraw, ViewStubProxy layoutWithdrawalDown, ViewStubProxy layoutWithdrawalInput, ClearEditText tvAmount, TextView tvBalance, TextView tvBalanceTitle, TextView tvSendRequest, TextView tvToDeposit) {
		// Reserves three local field slots for observed values.
		super(_bindingComponent, _root, 3);
        this.accountInfoHead = accountInfoHead;
        this.layoutContainer = layoutContainer;
        this.layoutError = layoutError;
        this.layoutContent = layoutContent;
        this.viewTitleBar = viewTitleBar;
        this.layoutToDeposit = layoutToDeposit;
        this.layoutWithdraw = layoutWithdraw;
        this.layoutWithdrawalDown = layoutWithdrawalDown;
        this.layoutWithdrawalInput = layoutWithdrawalInput;
        this.tvAmount = tvAmount;
        this.tvBalance = tvBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvSendRequest = tvSendRequest;
        this.tvToDeposit = tvToDeposit;
	}
}
