/*
 * Holds final references to the views of the deposit success layout and to the included title bar
 * binding. That binding is the one nested binding counted by the tracked-field count of 1 passed
 * to ViewDataBinding. Each field is assigned once in the constructor.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the deposit success screen: the credited amount, the bonus details and the order
 * data.
 */
public abstract class LayoutDepositSuccessActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView viewIndicator;

    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    /**
     * layoutBonus is a RelativeLayout, while layoutNoBonus below is typed only as View, so
     * layoutNoBonus offers just the View API without a cast.
     */
    @NonNull
    public final RelativeLayout layoutBonus;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvDepositAmount;

    @NonNull
    public final TextView tvBonusAmount;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvGoTrade;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvAmountLabel;

    @NonNull
    public final TextView tvAddAmount;

    @NonNull
    public final View layoutNoBonus;

    /**
     * Nine TextView arguments sit in a row, so a swapped pair still compiles. For example,
     * swapping tvDepositAmount and tvBonusAmount shows each amount in the other's view.
     */
    public LayoutDepositSuccessActivityBinding(Object bindingComponent, View root, ImageView viewIndicator, ViewTitleBarLayoutBinding titleBar, RelativeLayout layoutBonus, TextView tvBalance, TextView tvDepositAmount, TextView tvBonusAmount, TextView tvTotalAmount, TextView tvGoTrade, TextView tvOrderNo, TextView tvOrderTime, TextView tvAmountLabel, TextView tvAddAmount, View layoutNoBonus) {
        super(bindingComponent, root, 1);
        this.viewIndicator = viewIndicator;
        this.titleBar = titleBar;
        this.layoutBonus = layoutBonus;
        this.tvBalance = tvBalance;
        this.tvDepositAmount = tvDepositAmount;
        this.tvBonusAmount = tvBonusAmount;
        this.tvTotalAmount = tvTotalAmount;
        this.tvGoTrade = tvGoTrade;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderTime = tvOrderTime;
        this.tvAmountLabel = tvAmountLabel;
        this.tvAddAmount = tvAddAmount;
        this.layoutNoBonus = layoutNoBonus;
    }
}
