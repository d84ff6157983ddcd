/*
 * Holds typed references to the account head's views: the root and question rows, the bonus row,
 * and the text views for total, balance, bonus, the withdraw title and the amount. The constructor
 * only stores each view, and the base ViewDataBinding takes the root.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the account head shown on the withdrawal screens: total, balance, bonus and
 * requested amount.
 */
public abstract class AccountInfoHeadLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout lltWithdrawQuestionAbout;

    @NonNull
    public final RelativeLayout relativeBonus;

    @NonNull
    public final TextView tvBalance;

    /**
     * WithdrawBrazilAtivity writes a "currency amount" string into the fields named tvTotalAmount,
     * tvBalance and tvBonus.
     */
    @NonNull
    public final TextView tvBonus;

    @NonNull
    public final TextView tvRequestWithdrawTitle;

    @NonNull
    public final TextView tvWithdrawAmount;

    @NonNull
    public final TextView tvTotalAmount;

    public AccountInfoHeadLayoutBinding(Object bindingComponent, View root, LinearLayout layoutRoot, LinearLayout lltWithdrawQuestionAbout, RelativeLayout relativeBonus, TextView tvBalance, TextView tvBonus, TextView tvRequestWithdrawTitle, TextView tvWithdrawAmount, TextView tvTotalAmount) {
        // The trailing 0 is ViewDataBinding's local field count, so this binding observes no
        // fields.
        super(bindingComponent, root, 0);
        this.layoutRoot = layoutRoot;
        this.lltWithdrawQuestionAbout = lltWithdrawQuestionAbout;
        this.relativeBonus = relativeBonus;
        this.tvBalance = tvBalance;
        this.tvBonus = tvBonus;
        this.tvRequestWithdrawTitle = tvRequestWithdrawTitle;
        this.tvWithdrawAmount = tvWithdrawAmount;
        this.tvTotalAmount = tvTotalAmount;
    }
}
