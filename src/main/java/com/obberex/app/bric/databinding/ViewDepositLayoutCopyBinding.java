/*
 * Gives typed access to the views of the bank-transfer deposit screen: the bank logo and name, the
 * amount, the order number, the account number with its copy view and confirmation, and a
 * countdown split into digits. A concrete subclass supplies every view once through the
 * constructor. The fields are final and marked @NonNull, so callers use them without lookups or
 * null checks.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bank-transfer deposit view: the bank, the account number to copy and the
 * countdown.
 */
public abstract class ViewDepositLayoutCopyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBank;

    @NonNull
    public final TextView tvAccountNumberTitle;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAccountNumber;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvCopySuccess;

    /**
     * The countdown uses six views, one per digit: tens and units for hours, minutes and seconds.
     * For example, 01:05:09 is written as 0 and 1, then 0 and 5, then 0 and 9, each digit set on
     * its own view.
     */
    @NonNull
    public final TextView tvHourTens;

    @NonNull
    public final TextView tvHourUnits;

    @NonNull
    public final TextView tvMinuteTens;

    @NonNull
    public final TextView tvMinuteUnits;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderNoTitle;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvSecondTens;

    @NonNull
    public final TextView tvSecondUnits;

    @NonNull
    public final TextView tvTotalPaymentTitle;

    public ViewDepositLayoutCopyBinding(Object bindingComponent, View root, ImageView imgBank, TextView tvAccountNumberTitle, TextView tvAmount, TextView tvAccountNumber, TextView tvCopy, TextView tvCopySuccess, TextView tvHourTens, TextView tvHourUnits, TextView tvMinuteTens, TextView tvMinuteUnits, TextView tvOrderNo, TextView tvOrderNoTitle, TextView tvBankName, TextView tvSecondTens, TextView tvSecondUnits, TextView tvTotalPaymentTitle) {
        // No observable variables are tracked, so the countdown digits and the copy confirmation
        // change only when screen code writes them.
        super(bindingComponent, root, 0);
        this.imgBank = imgBank;
        this.tvAccountNumberTitle = tvAccountNumberTitle;
        this.tvAmount = tvAmount;
        this.tvAccountNumber = tvAccountNumber;
        this.tvCopy = tvCopy;
        this.tvCopySuccess = tvCopySuccess;
        this.tvHourTens = tvHourTens;
        this.tvHourUnits = tvHourUnits;
        this.tvMinuteTens = tvMinuteTens;
        this.tvMinuteUnits = tvMinuteUnits;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderNoTitle = tvOrderNoTitle;
        this.tvBankName = tvBankName;
        this.tvSecondTens = tvSecondTens;
        this.tvSecondUnits = tvSecondUnits;
        this.tvTotalPaymentTitle = tvTotalPaymentTitle;
    }
}
