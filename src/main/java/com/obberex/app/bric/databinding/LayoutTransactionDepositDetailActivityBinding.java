/*
 * Holds the deposit detail views: the amount and a second amount detail text, the order number and
 * time, a description, and loading and error states with a retry action. References are final and
 * set in the constructor, with the title bar as a nested binding.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the deposit detail screen: the amount, order number, time and description.
 */
public abstract class LayoutTransactionDepositDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutLoading;

    /**
     * The error state is a plain LinearLayout here, not a nested binding, so its retry text is
     * exposed directly as tvRetry.
     */
    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvAmountDetail;

    public LayoutTransactionDepositDetailActivityBinding(Object bindingComponent, View root, RelativeLayout layoutLoading, LinearLayout layoutError, ViewTitleBarLayoutBinding titleBar, TextView tvAmount, TextView tvDescribe, TextView tvOrderNo, TextView tvOrderTime, TextView tvRetry, TextView tvAmountDetail) {
        // One observable field, for the nested title bar.
        super(bindingComponent, root, 1);
        this.layoutLoading = layoutLoading;
        this.layoutError = layoutError;
        this.titleBar = titleBar;
        this.tvAmount = tvAmount;
        this.tvDescribe = tvDescribe;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderTime = tvOrderTime;
        this.tvRetry = tvRetry;
        this.tvAmountDetail = tvAmountDetail;
    }
}
