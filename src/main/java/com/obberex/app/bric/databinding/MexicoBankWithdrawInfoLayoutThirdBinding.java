/*
 * Holds the views of the saved card summary: the bank name and its hint, the card number, the
 * name, email and mobile texts, and a text used to change the bank details, grouped in three
 * linear containers. Fields are final and set once in the constructor.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the saved Mexico bank card summary.
 */
public abstract class MexicoBankWithdrawInfoLayoutThirdBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutBankName;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvBankNameHint;

    /**
     * A display-only TextView, unlike the editable card field of the form binding, so the caller
     * must set the number shown here.
     */
    @NonNull
    public final TextView tvCardNo;

    @NonNull
    public final TextView tvChangeBankInfo;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final LinearLayout layoutBank;

    public MexicoBankWithdrawInfoLayoutThirdBinding(Object bindingComponent, View root, LinearLayout layoutRoot, LinearLayout layoutBankName, TextView tvBankName, TextView tvBankNameHint, TextView tvCardNo, TextView tvChangeBankInfo, TextView tvEmail, TextView tvFullName, TextView tvMobile, LinearLayout layoutBank) {
        // Zero observable fields; no nested binding.
        super(bindingComponent, root, 0);
        this.layoutRoot = layoutRoot;
        this.layoutBankName = layoutBankName;
        this.tvBankName = tvBankName;
        this.tvBankNameHint = tvBankNameHint;
        this.tvCardNo = tvCardNo;
        this.tvChangeBankInfo = tvChangeBankInfo;
        this.tvEmail = tvEmail;
        this.tvFullName = tvFullName;
        this.tvMobile = tvMobile;
        this.layoutBank = layoutBank;
    }
}
