/*
 * Holds one LinearLayout and three TextView fields for a subclass to fill. The constructor stores
 * each passed view in its final field and forwards the binding component and root to
 * ViewDataBinding.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionListAccountHeadLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutBalance;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvBonus;
    @NonNull
    public final android.widget.TextView tvTotalAmount;

    public TransactionListAccountHeadLayoutBinding(Object bindingComponent, View root, android.widget.LinearLayout layoutBalance, android.widget.TextView tvBalance, android.widget.TextView tvBonus, android.widget.TextView tvTotalAmount) {
        // The 0 tells ViewDataBinding that there are no local observable fields to track.
        super(bindingComponent, root, 0);
        this.layoutBalance = layoutBalance;
        this.tvBalance = tvBalance;
        this.tvBonus = tvBonus;
        this.tvTotalAmount = tvTotalAmount;
    }
}
