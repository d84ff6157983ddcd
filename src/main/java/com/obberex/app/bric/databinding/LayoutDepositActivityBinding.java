/*
 * Holds typed references to the deposit screen's views, so a screen reads binding.editAmount
 * instead of calling findViewById. LayoutDepositActivityBindingImpl maps the inflated view tree
 * into an array and passes each slot to the constructor here. The constructor stores each one in a
 * final field, and the fields never change afterwards. Besides plain widgets, the class exposes a
 * nested binding for the included title bar and two ViewStubProxy wrappers, whose layouts exist
 * only after their stub is inflated. A slot with no matching view arrives as null.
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

/**
 * Abstract, so only a subclass that knows the slot layout can build it. The fields are public and
 * final, so callers may read a view but cannot swap it after construction.
 */
public abstract class LayoutDepositActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btDeposit;

    @NonNull
    public final EditText editAmount;

    @NonNull
    public final ImageView imgNewUserTag;

    @NonNull
    public final ImageView ivCloseList;

    @NonNull
    public final RelativeLayout layoutTryHint;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final RelativeLayout layoutDepositHint;

    @NonNull
    public final RelativeLayout layoutIntentLoading;

    /**
     * Binding of the included title bar rather than a raw view; the Impl subclass invalidates it
     * and runs its pending bindings together with its own.
     */
    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final LinearLayout linearArrow;

    @NonNull
    public final LinearLayout lltBonusDetails;

    @NonNull
    public final LinearLayout lltBonusTitle;

    @NonNull
    public final LinearLayout lltDepositNotLogin;

    @NonNull
    public final RecyclerBaseView recyclePay;

    @NonNull
    public final RecyclerBaseView recyclerAmount;

    @NonNull
    public final NestedScrollBaseView scrollView;

    @NonNull
    public final TextView tvActivityBonusHint;

    @NonNull
    public final TextView tvBonusHint;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvLoginHint;

    @NonNull
    public final TextView tvNoticeContent;

    @NonNull
    public final TextView tvNoticeTitle;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTry;

    @NonNull
    public final TextView viewBonus;

    @NonNull
    public final View viewBottom;

    /**
     * Wraps a ViewStub: the real view and its binding exist only after the stub is inflated, so
     * check isInflated() or a non-null getBinding() before use.
     */
    @NonNull
    public final ViewStubProxy viewChecking;

    @NonNull
    public final TextView viewDepositAmount;

    @NonNull
    public final LinearLayout layoutRetry;

    /**
     * Same pattern as viewChecking; getBinding() returns null until the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy viewLoading;

    @NonNull
    public final TextView viewRetryNow;

    @NonNull
    public final TextView viewTotalAmountReceive;
    @NonNull
    public final TextView viewNotice;

    /**
     * Takes one argument per field, in declaration order. The Impl subclass picks each argument
     * from a fixed slot of the mapped array, so reordering these parameters without updating that
     * call puts views into the wrong fields.
     */
    public LayoutDepositActivityBinding(Object _bindingComponent, View _root,
                                           LinearLayout btDeposit
        , EditText editAmount
        , ImageView imgNewUserTag
        , ImageView ivCloseList
        , RelativeLayout layoutTryHint
        , RelativeLayout layoutContainer
        , RelativeLayout layoutDepositHint
        , RelativeLayout layoutIntentLoading
        , ViewTitleBarLayoutBinding titleBar
        , LinearLayout linearArrow
        , LinearLayout lltBonusDetails
        , LinearLayout lltBonusTitle
        , LinearLayout lltDepositNotLogin
        , RecyclerBaseView recyclePay
        , RecyclerBaseView recyclerAmount
        , NestedScrollBaseView scrollView
        , TextView tvActivityBonusHint
        , TextView tvBonusHint
        , TextView tvClose
        , TextView tvLoginHint
        , TextView tvNoticeContent
        , TextView tvNoticeTitle
        , TextView tvOk
        , TextView tvTry
        , TextView viewBonus
        , View viewBottom
        , ViewStubProxy viewChecking
        , TextView viewDepositAmount
        , LinearLayout layoutRetry
        , ViewStubProxy viewLoading
        , TextView viewRetryNow
        , TextView viewTotalAmountReceive, TextView viewNotice
    ) {
        // The last argument is the number of local observable-field slots the base class reserves.
        // One is reserved here, although the Impl's onFieldChange reports no change for any field.
        super(_bindingComponent, _root, 1);
        this.btDeposit = btDeposit;
        this.editAmount = editAmount;
        this.imgNewUserTag = imgNewUserTag;
        this.ivCloseList = ivCloseList;
        this.layoutTryHint = layoutTryHint;
        this.layoutContainer = layoutContainer;
        this.layoutDepositHint = layoutDepositHint;
        this.layoutIntentLoading = layoutIntentLoading;
        this.titleBar = titleBar;
        this.linearArrow = linearArrow;
        this.lltBonusDetails = lltBonusDetails;
        this.lltBonusTitle = lltBonusTitle;
        this.lltDepositNotLogin = lltDepositNotLogin;
        this.recyclePay = recyclePay;
        this.recyclerAmount = recyclerAmount;
        this.scrollView = scrollView;
        this.tvActivityBonusHint = tvActivityBonusHint;
        this.tvBonusHint = tvBonusHint;
        this.tvClose = tvClose;
        this.tvLoginHint = tvLoginHint;
        this.tvNoticeContent = tvNoticeContent;
        this.tvNoticeTitle = tvNoticeTitle;
        this.tvOk = tvOk;
        this.tvTry = tvTry;
        this.viewBonus = viewBonus;
        this.viewBottom = viewBottom;
        this.viewChecking = viewChecking;
        this.viewDepositAmount = viewDepositAmount;
        this.layoutRetry = layoutRetry;
        this.viewLoading = viewLoading;
        this.viewRetryNow = viewRetryNow;
        this.viewTotalAmountReceive = viewTotalAmountReceive;
        this.viewNotice = viewNotice;
    }

}
