/*
 * Declares the typed view fields of a deposit screen with three sections, each made of a
 * CheckBaseBox, a RecyclerBaseView and a top LinearLayout. A single constructor stores each
 * argument in the field of the same name. Field names do not always match layout ids: the subclass
 * in this document passes the cb_bank view as cbVirtual, view_amount_value as etCustomAmount and
 * the root view as layoutRoot. The title bar is held as its own binding, not as a view.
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

import com.obberex.app.bric.ui.view.CheckBaseBox;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class ActivityDepositInniLayoutBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the cb_bank view, not from a view named after this field.
   */
  @NonNull
  public final CheckBaseBox cbVirtual;
  @NonNull
  public final CheckBaseBox cbStores;
  @NonNull
  public final CheckBaseBox cbWallet;
  @NonNull
  public final RecyclerBaseView rvAmount;
  @NonNull
  public final EditText etAmount;
  /**
   * Receives the layout_container view at slot 57; the separate layoutLoading field below wraps
   * the view_loading stub.
   */
  @NonNull
  public final RelativeLayout layoutLoadingPage;
  @NonNull
  public final RelativeLayout layoutNotice;
  @NonNull
  public final LinearLayout layoutRetry;
  @NonNull
  public final RelativeLayout layoutStores;
  @NonNull
  public final ViewTitleBarLayoutBinding titleBar;
  @NonNull
  public final RelativeLayout layoutVirtual;
  @NonNull
  public final RelativeLayout layoutWallet;
  /**
   * Receives llt_bonus_details, while layoutBonus receives llt_bonus_title.
   */
  @NonNull
  public final LinearLayout layoutBonusTotal;
  @NonNull
  public final LinearLayout layoutBonus;
  @NonNull
  public final LinearLayout lltDepositNotLogin;
  @NonNull
  public final RecyclerBaseView rvStores;
  /**
   * Receives the tv_activity_bonus_hint view.
   */
  @NonNull
  public final TextView tvBonusGet;
  @NonNull
  public final TextView tvBonusHint;
  @NonNull
  public final TextView tvAmountError;
  @NonNull
  public final TextView tvPaymentError;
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
  /**
   * tvStoresTop, tvVirtualTop and tvWalletTop are typed LinearLayout, so treat them as containers,
   * not as text views.
   */
  @NonNull
  public final LinearLayout tvStoresTop;
  @NonNull
  public final LinearLayout tvVirtualTop;
  @NonNull
  public final LinearLayout tvWalletTop;
  /**
   * Holds the view_amount_value view as a TextView; the editable amount field is etAmount.
   */
  @NonNull
  public final TextView etCustomAmount;
  @NonNull
  public final TextView tvBonusValue;
  @NonNull
  public final View viewBottom;
  /**
   * vsProblem and layoutLoading are ViewStubProxy because a stubbed view does not exist until the
   * stub is inflated.
   */
  @NonNull
  public final ViewStubProxy vsProblem;
  /**
   * Receives the view_clear view.
   */
  @NonNull
  public final ImageView ivClear;
  @NonNull
  public final TextView tvBonusDeposit;
  /**
   * Wraps the view_loading stub; the proxy's isInflated() stays false until that stub inflates.
   */
  @NonNull
  public final ViewStubProxy layoutLoading;
  @NonNull
  public final NestedScrollBaseView scrollView;
  @NonNull
  public final TextView viewSubmit;
  @NonNull
  public final TextView tvBonusTotal;
  @NonNull
  public final RecyclerBaseView rvVirtual;
  @NonNull
  public final RecyclerBaseView rvWallet;
  /**
   * The layout's root LinearLayout itself, which the subclass takes from slot 0.
   */
  @NonNull
  public final LinearLayout layoutRoot;
  public ActivityDepositInniLayoutBinding(Object _bindingComponent, View _root, CheckBaseBox cbVirtual,
      CheckBaseBox cbStores, CheckBaseBox cbWallet, RecyclerBaseView rvAmount,
      EditText etAmount, RelativeLayout layoutLoadingPage, RelativeLayout layoutNotice,
      LinearLayout layoutRetry, RelativeLayout layoutStores, ViewTitleBarLayoutBinding titleBar,
      RelativeLayout layoutVirtual, RelativeLayout layoutWallet, LinearLayout layoutBonusTotal,
      LinearLayout layoutBonus, LinearLayout lltDepositNotLogin, RecyclerBaseView rvStores,
      TextView tvBonusGet, TextView tvBonusHint, TextView tvAmountError,
      TextView tvPaymentError, TextView tvLoginDeposit, TextView tvNoticeContent,
      TextView tvNoticeTitle, TextView tvOk, TextView tvRetry, LinearLayout tvStoresTop,
      LinearLayout tvVirtualTop, LinearLayout tvWalletTop, TextView etCustomAmount,
      TextView tvBonusValue, View viewBottom, ViewStubProxy vsProblem, ImageView ivClear,
      TextView tvBonusDeposit, ViewStubProxy layoutLoading, NestedScrollBaseView scrollView,
      TextView viewSubmit, TextView tvBonusTotal, RecyclerBaseView rvVirtual,
      RecyclerBaseView rvWallet, LinearLayout layoutRoot) {
    // 1 is the observable local field count given to ViewDataBinding; the subclass's
    // onFieldChange() reports no change for any of them.
    super(_bindingComponent, _root, 1);
    this.cbVirtual = cbVirtual;
    this.cbStores = cbStores;
    this.cbWallet = cbWallet;
    this.rvAmount = rvAmount;
    this.etAmount = etAmount;
    this.layoutLoadingPage = layoutLoadingPage;
    this.layoutNotice = layoutNotice;
    this.layoutRetry = layoutRetry;
    this.layoutStores = layoutStores;
    this.titleBar = titleBar;
    this.layoutVirtual = layoutVirtual;
    this.layoutWallet = layoutWallet;
    this.layoutBonusTotal = layoutBonusTotal;
    this.layoutBonus = layoutBonus;
    this.lltDepositNotLogin = lltDepositNotLogin;
    this.rvStores = rvStores;
    this.tvBonusGet = tvBonusGet;
    this.tvBonusHint = tvBonusHint;
    this.tvAmountError = tvAmountError;
    this.tvPaymentError = tvPaymentError;
    this.tvLoginDeposit = tvLoginDeposit;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOk = tvOk;
    this.tvRetry = tvRetry;
    this.tvStoresTop = tvStoresTop;
    this.tvVirtualTop = tvVirtualTop;
    this.tvWalletTop = tvWalletTop;
    this.etCustomAmount = etCustomAmount;
    this.tvBonusValue = tvBonusValue;
    this.viewBottom = viewBottom;
    this.vsProblem = vsProblem;
    this.ivClear = ivClear;
    this.tvBonusDeposit = tvBonusDeposit;
    this.layoutLoading = layoutLoading;
    this.scrollView = scrollView;
    this.viewSubmit = viewSubmit;
    this.tvBonusTotal = tvBonusTotal;
    this.rvVirtual = rvVirtual;
    this.rvWallet = rvWallet;
    this.layoutRoot = layoutRoot;
  }
}
