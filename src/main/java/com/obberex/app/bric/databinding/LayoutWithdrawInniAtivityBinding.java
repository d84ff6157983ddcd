/*
 * Gathers the India withdrawal screen: balance texts, an amount input, a send-request action and a
 * link to deposit, inside a scroll view. Three parts come as nested bindings (the account head,
 * the error view and the title bar), and two come as view stubs whose layouts exist only once
 * inflated. The containers inputContainer and downContainer are held alongside the stubs, and
 * every field is set once in the constructor.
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

/**
 * Binding for the India withdrawal screen: the account head, the amount input and the input and
 * saved-account stubs.
 */
public abstract class LayoutWithdrawInniAtivityBinding extends ViewDataBinding {
    /**
     * Despite its name, this is the nested account head binding, not a plain panel view.
     */
    @NonNull
    public final AccountInfoHeadLayoutBinding bonusPanel;

    @NonNull
    public final RelativeLayout loadingView;

    /**
     * Named as a stub but typed as a nested error layout binding, so it already exists and needs
     * no inflation, unlike downStub and inputStub.
     */
    @NonNull
    public final LayoutErrorBinding retryStub;

    @NonNull
    public final LinearLayout focusHolder;

    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final LinearLayout layoutToDeposit;

    @NonNull
    public final NestedScrollBaseView layoutWithdraw;

    /**
     * Its layout exists only after inflation, so check isInflated() before using getRoot() or
     * getBinding(); until then only the stub itself can be reached.
     */
    @NonNull
    public final ViewStubProxy downStub;

    /**
     * Same rule as downStub: check isInflated() before reading the inflated root or binding.
     */
    @NonNull
    public final ViewStubProxy inputStub;

    @NonNull
    public final RelativeLayout rltSendRequest;

    @NonNull
    public final ClearEditText amountInput;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView balanceLabel;

    @NonNull
    public final TextView btnSendRequest;

    @NonNull
    public final TextView tvToDeposit;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final LinearLayout downContainer;

    public LayoutWithdrawInniAtivityBinding(Object bindingComponent, View root, AccountInfoHeadLayoutBinding bonusPanel, RelativeLayout loadingView, LayoutErrorBinding retryStub, LinearLayout focusHolder, ViewTitleBarLayoutBinding titleBar, LinearLayout layoutToDeposit, NestedScrollBaseView layoutWithdraw, ViewStubProxy downStub, ViewStubProxy inputStub, RelativeLayout rltSendRequest, ClearEditText amountInput, TextView balanceText, TextView balanceLabel, TextView btnSendRequest, TextView tvToDeposit, LinearLayout inputContainer, LinearLayout downContainer) {
        // Three observable fields, one per nested binding: bonusPanel, retryStub and titleBar.
        super(bindingComponent, root, 3);
        this.bonusPanel = bonusPanel;
        this.loadingView = loadingView;
        this.retryStub = retryStub;
        this.focusHolder = focusHolder;
        this.titleBar = titleBar;
        this.layoutToDeposit = layoutToDeposit;
        this.layoutWithdraw = layoutWithdraw;
        this.downStub = downStub;
        this.inputStub = inputStub;
        this.rltSendRequest = rltSendRequest;
        this.amountInput = amountInput;
        this.balanceText = balanceText;
        this.balanceLabel = balanceLabel;
        this.btnSendRequest = btnSendRequest;
        this.tvToDeposit = tvToDeposit;
        this.inputContainer = inputContainer;
        this.downContainer = downContainer;
    }
}
