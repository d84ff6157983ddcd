/*
 * Keeps the saved withdrawal account views, five texts and a divider, as final fields set in the
 * constructor, so callers fill them without id lookups.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the saved withdrawal account: holder, bank number, IFSC, mobile and the change-
 * account link.
 */
public abstract class LayoutWithrawalDownBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBankNumber;

    @NonNull
    public final TextView tvChangeAccount;

    @NonNull
    public final TextView tvHolderName;

    @NonNull
    public final TextView tvIfscCode;

    @NonNull
    public final TextView tvMobileNumber;

    /**
     * A plain View, so only generic calls such as visibility changes apply to it.
     */
    @NonNull
    public final View viewLineAccount;

    public LayoutWithrawalDownBinding(Object bindingComponent, View root, TextView tvBankNumber, TextView tvChangeAccount, TextView tvHolderName, TextView tvIfscCode, TextView tvMobileNumber, View viewLineAccount) {
        // Zero observable fields, as nothing here is a nested binding.
        super(bindingComponent, root, 0);
        this.tvBankNumber = tvBankNumber;
        this.tvChangeAccount = tvChangeAccount;
        this.tvHolderName = tvHolderName;
        this.tvIfscCode = tvIfscCode;
        this.tvMobileNumber = tvMobileNumber;
        this.viewLineAccount = viewLineAccount;
    }
}
