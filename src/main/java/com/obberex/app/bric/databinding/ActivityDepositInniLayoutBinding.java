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

/**
 * Holds final references to every addressable view of the deposit layout. Each field is set once
 * by the constructor and never reassigned.
 */
public abstract class ActivityDepositInniLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBaseBox cbBank;
  @NonNull
  public final CheckBaseBox cbStores;
  @NonNull
  public final CheckBaseBox cbWallet;
  @NonNull
  public final RecyclerBaseView depositAmountList;
  @NonNull
  public final EditText edtAmount;
  @NonNull
  public final RelativeLayout layoutContainer;
  @NonNull
  public final RelativeLayout layoutDepositHint;
  @NonNull
  public final LinearLayout layoutError;
  @NonNull
  public final RelativeLayout layoutStores;
  /**
   * This is the binding of the included title bar layout, not a view, so it has its own refresh
   * cycle.
   */
  @NonNull
  public final ViewTitleBarLayoutBinding titleBar;
  @NonNull
  public final RelativeLayout layoutVitual;
  @NonNull
  public final RelativeLayout layoutWallet;
  @NonNull
  public final LinearLayout lltBonusDetails;
  @NonNull
  public final LinearLayout lltBonusTitle;
  @NonNull
  public final LinearLayout lltDepositNotLogin;
  @NonNull
  public final RecyclerBaseView storesRecycle;
  @NonNull
  public final TextView tvActivityBonusHint;
  @NonNull
  public final TextView tvBonusHint;
  @NonNull
  public final TextView tvErrorMsg;
  @NonNull
  public final TextView tvErrorMsgPayType;
  @NonNull
  public final TextView tvLoginHint;
  @NonNull
  public final TextView tvNoticeContent;
  @NonNull
  public final TextView tvNoticeTitle;
  @NonNull
  public final TextView tvOk;
  @NonNull
  public final TextView tvRetry;
  @NonNull
  public final LinearLayout tvStoresTop;
  @NonNull
  public final LinearLayout tvVirtualTop;
  @NonNull
  public final LinearLayout tvWalletTop;
  @NonNull
  public final TextView viewAmountValue;
  @NonNull
  public final TextView viewBonus;
  @NonNull
  public final View viewBottom;
  /**
   * viewChecking and viewLoading are ViewStubProxy because a stubbed view does not exist until the
   * stub is inflated.
   */
  @NonNull
  public final ViewStubProxy viewChecking;
  @NonNull
  public final ImageView viewClear;
  @NonNull
  public final TextView viewDepositAmount;
  @NonNull
  public final ViewStubProxy viewLoading;
  @NonNull
  public final NestedScrollBaseView viewScroll;
  @NonNull
  public final TextView viewSubmit;
  @NonNull
  public final TextView viewTotalAmountReceive;
  @NonNull
  public final RecyclerBaseView virtualRecycle;
  @NonNull
  public final RecyclerBaseView walletRecycle;
  /**
   * The subclass supplies these positionally from its binding array. Adding, removing or
   * reordering a parameter means changing the matching casts there. Neighbouring parameters of the
   * same type, such as the run of TextViews, can be swapped without any compile or runtime error,
   * leaving the wrong view behind a field.
   */
  public ActivityDepositInniLayoutBinding(Object _bindingComponent, View _root, CheckBaseBox cbBank,
      CheckBaseBox cbStores, CheckBaseBox cbWallet, RecyclerBaseView depositAmountList,
      EditText edtAmount, RelativeLayout layoutContainer, RelativeLayout layoutDepositHint,
      LinearLayout layoutError, RelativeLayout layoutStores, ViewTitleBarLayoutBinding titleBar,
      RelativeLayout layoutVitual, RelativeLayout layoutWallet, LinearLayout lltBonusDetails,
      LinearLayout lltBonusTitle, LinearLayout lltDepositNotLogin, RecyclerBaseView storesRecycle,
      TextView tvActivityBonusHint, TextView tvBonusHint, TextView tvErrorMsg,
      TextView tvErrorMsgPayType, TextView tvLoginHint, TextView tvNoticeContent,
      TextView tvNoticeTitle, TextView tvOk, TextView tvRetry, LinearLayout tvStoresTop,
      LinearLayout tvVirtualTop, LinearLayout tvWalletTop, TextView viewAmountValue,
      TextView viewBonus, View viewBottom, ViewStubProxy viewChecking, ImageView viewClear,
      TextView viewDepositAmount, ViewStubProxy viewLoading, NestedScrollBaseView viewScroll,
      TextView viewSubmit, TextView viewTotalAmountReceive, RecyclerBaseView virtualRecycle,
      RecyclerBaseView walletRecycle) {
    super(_bindingComponent, _root, 1);
    this.cbBank = cbBank;
    this.cbStores = cbStores;
    this.cbWallet = cbWallet;
    this.depositAmountList = depositAmountList;
    this.edtAmount = edtAmount;
    this.layoutContainer = layoutContainer;
    this.layoutDepositHint = layoutDepositHint;
    this.layoutError = layoutError;
    this.layoutStores = layoutStores;
    this.titleBar = titleBar;
    this.layoutVitual = layoutVitual;
    this.layoutWallet = layoutWallet;
    this.lltBonusDetails = lltBonusDetails;
    this.lltBonusTitle = lltBonusTitle;
    this.lltDepositNotLogin = lltDepositNotLogin;
    this.storesRecycle = storesRecycle;
    this.tvActivityBonusHint = tvActivityBonusHint;
    this.tvBonusHint = tvBonusHint;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorMsgPayType = tvErrorMsgPayType;
    this.tvLoginHint = tvLoginHint;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOk = tvOk;
    this.tvRetry = tvRetry;
    this.tvStoresTop = tvStoresTop;
    this.tvVirtualTop = tvVirtualTop;
    this.tvWalletTop = tvWalletTop;
    this.viewAmountValue = viewAmountValue;
    this.viewBonus = viewBonus;
    this.viewBottom = viewBottom;
    this.viewChecking = viewChecking;
    this.viewClear = viewClear;
    this.viewDepositAmount = viewDepositAmount;
    this.viewLoading = viewLoading;
    this.viewScroll = viewScroll;
    this.viewSubmit = viewSubmit;
    this.viewTotalAmountReceive = viewTotalAmountReceive;
    this.virtualRecycle = virtualRecycle;
    this.walletRecycle = walletRecycle;
  }
}
