/*
 * Declares the Brazil deposit screen's views as public final fields. They include channel, amount
 * and other-channel lists, an amount input with a clear icon, and notice, retry, bonus, login and
 * region panels. Also held are a title bar binding and two stub proxies. The constructor takes
 * them as one positional list in field declaration order and only stores them, looking nothing up
 * itself.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.ui.view.NestedScrollBaseView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class ActivityDepositBrazilBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerBaseView rvOtherChannel;
	@NonNull
	public final RecyclerBaseView rvAmount;
	@NonNull
	public final EditText etAmount;
	@NonNull
	public final LinearLayout layoutOtherChannel;
	@NonNull
	public final RelativeLayout relativeTop;
	/**
	 * A RelativeLayout like relativeTop, while every other layout-prefixed panel here is a
	 * LinearLayout.
	 */
	@NonNull
	public final RelativeLayout layoutNotice;
	@NonNull
	public final LinearLayout layoutRetry;
	@NonNull
	public final LinearLayout layoutBrazilRegion;
	@NonNull
	public final LinearLayout layoutChannel;
	@NonNull
	public final LinearLayout layoutContainer;
	@NonNull
	public final LinearLayout layoutBonusDetail;
	@NonNull
	public final LinearLayout layoutBonus;
	@NonNull
	public final LinearLayout lltDepositNotLogin;
	@NonNull
	public final RecyclerBaseView rvChannel;
	@NonNull
	public final TextView tvBonusGet;
	@NonNull
	public final TextView tvBonusHint;
	@NonNull
	public final TextView tvOtherChannelType;
	@NonNull
	public final TextView tvAmountError;
	@NonNull
	public final TextView tvLoginDeposit;
	@NonNull
	public final TextView tvNoticeContent;
	@NonNull
	public final TextView tvNoticeTitle;
	@NonNull
	public final TextView tvOk;
	@NonNull
	public final TextView tvRetry;
	@NonNull
	public final TextView tvChannelType;
	@NonNull
	public final TextView tvUnit;
	@NonNull
	public final TextView tvAmountValue;
	/**
	 * Holds the included title bar's binding object, not a View; its views are reached through
	 * that binding's own fields.
	 */
	@NonNull
	public final ViewTitleBarLayoutBinding titleBar;
	@NonNull
	public final TextView tvBonusAmount;
	/**
	 * Typed as plain View, so only View methods are available without a cast.
	 */
	@NonNull
	public final View viewStroke;
	/**
	 * webStub and loadingView are ViewStubProxy because a ViewStub is swapped for its inflated
	 * layout, so a plain view reference would go stale.
	 */
	@NonNull
	public final ViewStubProxy webStub;
	@NonNull
	public final ImageView viewClear;
	@NonNull
	public final TextView tvDepositAmount;
	/**
	 * Like webStub, reached through the proxy: getViewStub before inflation, getRoot after.
	 */
	@NonNull
	public final ViewStubProxy loadingView;
	@NonNull
	public final NestedScrollBaseView scrollView;
	/**
	 * Typed TextView, as viewTry is, so setText applies to both directly.
	 */
	@NonNull
	public final TextView viewSubmit;
	@NonNull
	public final TextView tvTotalAmount;
	@NonNull
	public final TextView viewTry;
	@NonNull
	public final LinearLayout layoutOtherRegion;

	/**
	 * Takes 38 views in one positional list: 17 TextViews, nine LinearLayouts and three
	 * RecyclerBaseViews, among others. Swapping two same-typed arguments therefore compiles and
	 * silently fills the wrong fields. Parameters follow field declaration order, so a new field
	 * needs a parameter at the matching place, and every caller must pass it there.
	 */
	public ActivityDepositBrazilBinding(Object bindingComponent, View root, RecyclerBaseView rvOtherChannel, RecyclerBaseView rvAmount, EditText etAmount, LinearLayout layoutOtherChannel, RelativeLayout relativeTop, RelativeLayout layoutNotice, LinearLayout layoutRetry, LinearLayout layoutBrazilRegion, LinearLayout layoutChannel, LinearLayout layoutContainer, LinearLayout layoutBonusDetail, LinearLayout layoutBonus, LinearLayout lltDepositNotLogin, RecyclerBaseView rvChannel, TextView tvBonusGet, TextView tvBonusHint, TextView tvOtherChannelType, TextView tvAmountError, TextView tvLoginDeposit, TextView tvNoticeContent, TextView tvNoticeTitle, TextView tvOk, TextView tvRetry, TextView tvChannelType, TextView tvUnit, TextView tvAmountValue, ViewTitleBarLayoutBinding titleBar, TextView tvBonusAmount, View viewStroke, ViewStubProxy webStub, ImageView viewClear, TextView tvDepositAmount, ViewStubProxy loadingView, NestedScrollBaseView scrollView, TextView viewSubmit, TextView tvTotalAmount, TextView viewTry, LinearLayout layoutOtherRegion) {
		// 1 is the number of local observable fields ViewDataBinding reserves listener slots for.
		super(bindingComponent, root, 1);
		this.rvOtherChannel = rvOtherChannel;
		this.rvAmount = rvAmount;
		this.etAmount = etAmount;
		this.layoutOtherChannel = layoutOtherChannel;
		this.relativeTop = relativeTop;
		this.layoutNotice = layoutNotice;
		this.layoutRetry = layoutRetry;
		this.layoutBrazilRegion = layoutBrazilRegion;
		this.layoutChannel = layoutChannel;
		this.layoutContainer = layoutContainer;
		this.layoutBonusDetail = layoutBonusDetail;
		this.layoutBonus = layoutBonus;
		this.lltDepositNotLogin = lltDepositNotLogin;
		this.rvChannel = rvChannel;
		this.tvBonusGet = tvBonusGet;
		this.tvBonusHint = tvBonusHint;
		this.tvOtherChannelType = tvOtherChannelType;
		this.tvAmountError = tvAmountError;
		this.tvLoginDeposit = tvLoginDeposit;
		this.tvNoticeContent = tvNoticeContent;
		this.tvNoticeTitle = tvNoticeTitle;
		this.tvOk = tvOk;
		this.tvRetry = tvRetry;
		this.tvChannelType = tvChannelType;
		this.tvUnit = tvUnit;
		this.tvAmountValue = tvAmountValue;
		this.titleBar = titleBar;
		this.tvBonusAmount = tvBonusAmount;
		this.viewStroke = viewStroke;
		this.webStub = webStub;
		this.viewClear = viewClear;
		this.tvDepositAmount = tvDepositAmount;
		this.loadingView = loadingView;
		this.scrollView = scrollView;
		this.viewSubmit = viewSubmit;
		this.tvTotalAmount = tvTotalAmount;
		this.viewTry = viewTry;
		this.layoutOtherRegion = layoutOtherRegion;
	}
}
