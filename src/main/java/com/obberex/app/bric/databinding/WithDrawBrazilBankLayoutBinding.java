/*
 * Typed handle for the Brazil bank withdrawal screen: one public final field for each reachable
 * view, plus five fields that hold the bindings of nested layouts such as the title bar and error
 * view. The constructor only stores what it is given, so the subclass that maps the inflated tree
 * decides which view lands in which field. The references are final and set once, so a screen can
 * read its views directly without lookups.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;

public abstract class WithDrawBrazilBankLayoutBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, not a View; reach its views through that
     * binding's own fields.
     */
    @NonNull
    public final AccountInfoHeadLayoutBinding accountInfoHead;
    @NonNull
    public final WithDrawBrazilBankViewBinding bankView;
    /**
     * Typed as the custom ClearEditInputText, so callers can use its own methods without a cast.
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
    @NonNull
    public final RelativeLayout layoutContainer;
    /**
     * Binding for the included error layout; like the header, it is a nested binding rather than a
     * View.
     */
    @NonNull
    public final LayoutErrorBinding layoutError;
    @NonNull
    public final RelativeLayout layoutLeft;
    @NonNull
    public final RelativeLayout layoutRight;
    /**
     * The title bar's ViewTitleBarLayoutBinding, which exposes layoutBack, tvBack, tvTitle and
     * ivRight.
     */
    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final WithDrawBrazilPixViewBinding pixView;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutTypeContent;
    /**
     * Typed as the custom NestedScrollBaseView, so callers need no cast.
     */
    @NonNull
    public final NestedScrollBaseView scrollView;
    @NonNull
    public final TextView tvAccountValue;
    @NonNull
    public final TextView tvAmountError;
    @NonNull
    public final TextView tvAmountUnit;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvMaxAmountValue;
    @NonNull
    public final LinearLayout layoutTypeTop;
    @NonNull
    public final TextView tvNumberTransValue;
    @NonNull
    public final TextView tvSendRequest;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserInfoError;
    @NonNull
    public final TextView changeAccountInfo;
    /**
     * Parameters are positional and there are 28 of them; swapping two of the same type still
     * compiles but wires the wrong view, so callers must keep this order.
     */
    public WithDrawBrazilBankLayoutBinding(Object bindingComponent, View root
        , AccountInfoHeadLayoutBinding accountInfoHead, WithDrawBrazilBankViewBinding bankView, ClearEditInputText editWithdrawalValue, ImageView imgLeftIcon
        , ImageView imgLeftSelect, ImageView imgRightIcon, ImageView imgRightSelect, RelativeLayout layoutContainer, LayoutErrorBinding layoutError
        , RelativeLayout layoutLeft, RelativeLayout layoutRight, ViewTitleBarLayoutBinding titleBar, LinearLayout rootLayout, WithDrawBrazilPixViewBinding pixView
        , RelativeLayout layoutBottom, RelativeLayout layoutTypeContent, NestedScrollBaseView scrollView, TextView tvAccountValue, TextView tvAmountError
        , TextView tvAmountUnit, TextView tvLeft, TextView tvMaxAmountValue, LinearLayout layoutTypeTop, TextView tvNumberTransValue
        , TextView tvSendRequest, TextView tvTitle, TextView tvUserInfoError, TextView changeAccountInfo) {
        // Reserves five local field slots in ViewDataBinding for observables; the subclass reports
        // no change for any of them.
        super(bindingComponent, root, 5);
        this.accountInfoHead = accountInfoHead;
        this.bankView = bankView;
        this.editWithdrawalValue = editWithdrawalValue;
        this.imgLeftIcon = imgLeftIcon;
        this.imgLeftSelect = imgLeftSelect;
        this.imgRightIcon = imgRightIcon;
        this.imgRightSelect = imgRightSelect;
        this.layoutContainer = layoutContainer;
        this.layoutError = layoutError;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.titleBar = titleBar;
        this.rootLayout = rootLayout;
        this.pixView = pixView;
        this.layoutBottom = layoutBottom;
        this.layoutTypeContent = layoutTypeContent;
        this.scrollView = scrollView;
        this.tvAccountValue = tvAccountValue;
        this.tvAmountError = tvAmountError;
        this.tvAmountUnit = tvAmountUnit;
        this.tvLeft = tvLeft;
        this.tvMaxAmountValue = tvMaxAmountValue;
        this.layoutTypeTop = layoutTypeTop;
        this.tvNumberTransValue = tvNumberTransValue;
        this.tvSendRequest = tvSendRequest;
        this.tvTitle = tvTitle;
        this.tvUserInfoError = tvUserInfoError;
        this.changeAccountInfo = changeAccountInfo;
    }
}
