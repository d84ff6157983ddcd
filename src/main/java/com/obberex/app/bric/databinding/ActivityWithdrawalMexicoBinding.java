/*
 * Declares an abstract binding whose views and nested include bindings are public final fields,
 * each set once by the constructor from arguments its subclass supplies. Nine of the fields hold
 * include bindings rather than views, and the constructor passes 9 to ViewDataBinding as its local
 * field count. Nothing here inflates or looks up views; the subclass finds them and hands them in.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;

public abstract class ActivityWithdrawalMexicoBinding extends ViewDataBinding {

    /**
     * Typed as the app's ClearEditInputText, so the subclass must place an object of that class in
     * the slot it passes for this argument.
     */
    @NonNull
    public final ClearEditInputText editWithdrawalValue;
    @NonNull
    public final ImageView imgLeftIcon;
    @NonNull
    public final ImageView imgLeftSelect;
    @NonNull
    public final ImageView imgRightIcon;
    @NonNull
    public final ImageView imgRightSelect;
    /**
     * An include binding, not a view; the subclass attaches it with setContainedBinding when it is
     * present.
     */
    @NonNull
    public final LayoutErrorBinding layoutError;
    @NonNull
    public final RelativeLayout layoutLeft;
    @NonNull
    public final RelativeLayout layoutRight;
    @NonNull
    public final ViewTitleBarLayoutBinding viewTitleBar;
    @NonNull
    public final RelativeLayout relativeAlert;
    @NonNull
    public final ConstraintLayout constraintContent;
    @NonNull
    public final MexicoBankWithdrawInfoLayoutFirstBinding bankWithdrawInfoFirst;
    @NonNull
    public final MexicoNotDepositLayoutBinding mexicoNotDeposit;
    @NonNull
    public final MexicoBankWithdrawInfoLayoutSecondBinding bankWithdrawInfoSecond;
    @NonNull
    public final MexicoBankWithdrawInfoLayoutThirdBinding bankWithdrawInfoThird;
    @NonNull
    public final RelativeLayout layoutContainer;
    /**
     * Typed as the app's NestedScrollBaseView; the subclass casts slot 11 to it.
     */
    @NonNull
    public final NestedScrollBaseView scrollView;
    @NonNull
    public final SpeiWithdrawInfoLayoutFirstBinding speiWithdrawInfoFirst;
    @NonNull
    public final SpeiWithdrawInfoLayoutSecondBinding speiWithdrawInfoSecond;
    @NonNull
    public final SpeiWithdrawInfoLayoutThirdBinding speiWithdrawInfoThird;
    @NonNull
    public final TextView tvAccountValue;
    @NonNull
    public final TextView tvAmountError;
    @NonNull
    public final TextView tvAmountUnit;
    @NonNull
    public final TextView tvLeft;
    /**
     * Holds a LinearLayout, although it shares the tv prefix of the TextView fields.
     */
    @NonNull
    public final LinearLayout tvMore;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvSendRequest;
    @NonNull
    public final TextView tvUserInfoError;

    /**
     * Callers must pass arguments in this parameter order, which differs from field order:
     * mexicoNotDeposit comes right after layoutLeft here, while its field sits after
     * bankWithdrawInfoFirst. Swapping two arguments of the same type, such as two ImageViews,
     * still compiles but stores the views in the wrong fields.
     */
    public ActivityWithdrawalMexicoBinding(Object _bindingComponent, View _root, ClearEditInputText editWithdrawalValue, ImageView imgLeftIcon, ImageView imgLeftSelect, ImageView imgRightIcon, ImageView imgRightSelect, LayoutErrorBinding layoutError, RelativeLayout layoutLeft, MexicoNotDepositLayoutBinding mexicoNotDeposit, RelativeLayout layoutRight, ViewTitleBarLayoutBinding viewTitleBar, RelativeLayout relativeAlert, ConstraintLayout constraintContent, MexicoBankWithdrawInfoLayoutFirstBinding bankWithdrawInfoFirst, MexicoBankWithdrawInfoLayoutSecondBinding bankWithdrawInfoSecond, MexicoBankWithdrawInfoLayoutThirdBinding bankWithdrawInfoThird, RelativeLayout layoutContainer, NestedScrollBaseView scrollView, SpeiWithdrawInfoLayoutFirstBinding speiWithdrawInfoFirst, SpeiWithdrawInfoLayoutSecondBinding speiWithdrawInfoSecond, SpeiWithdrawInfoLayoutThirdBinding speiWithdrawInfoThird, TextView tvAccountValue, TextView tvAmountError, TextView tvAmountUnit, TextView tvLeft, LinearLayout tvMore, TextView tvRight, TextView tvSendRequest, TextView tvUserInfoError) {
        // The third argument, 9, is the number of local field slots ViewDataBinding reserves; it
        // equals the count of include-binding parameters.
        super(_bindingComponent, _root, 9);
        // Each argument is stored exactly as given, with no checks.
        this.editWithdrawalValue = editWithdrawalValue;
        this.imgLeftIcon = imgLeftIcon;
        this.imgLeftSelect = imgLeftSelect;
        this.imgRightIcon = imgRightIcon;
        this.imgRightSelect = imgRightSelect;
        this.layoutError = layoutError;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.viewTitleBar = viewTitleBar;
        this.relativeAlert = relativeAlert;
        this.constraintContent = constraintContent;
        this.bankWithdrawInfoFirst = bankWithdrawInfoFirst;
        this.mexicoNotDeposit = mexicoNotDeposit;
        this.bankWithdrawInfoSecond = bankWithdrawInfoSecond;
        this.bankWithdrawInfoThird = bankWithdrawInfoThird;
        this.layoutContainer = layoutContainer;
        this.scrollView = scrollView;
        this.speiWithdrawInfoFirst = speiWithdrawInfoFirst;
        this.speiWithdrawInfoSecond = speiWithdrawInfoSecond;
        this.speiWithdrawInfoThird = speiWithdrawInfoThird;
        this.tvAccountValue = tvAccountValue;
        this.tvAmountError = tvAmountError;
        this.tvAmountUnit = tvAmountUnit;
        this.tvLeft = tvLeft;
        this.tvMore = tvMore;
        this.tvRight = tvRight;
        this.tvSendRequest = tvSendRequest;
        this.tvUserInfoError = tvUserInfoError;
    }

}
