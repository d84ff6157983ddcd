/*
 * Holds the Mexico card form views: a card number input with a mask text and a format hint, a bank
 * picker made of a list view and a bank name row, and read-only name, email and mobile texts. Each
 * reference is final and assigned only in the constructor, and no nested binding is involved.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

/**
 * Binding for the Mexico bank card form when the contact details are already known.
 */
public abstract class MexicoBankWithdrawInfoLayoutSecondBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final ClearEditInputText editCardNo;

    @NonNull
    public final LinearLayout layoutCardNoFormat;

    @NonNull
    public final RelativeLayout layoutCardNo;

    @NonNull
    public final LinearLayout layoutSelectBank;

    /**
     * List view for choosing a bank; this class attaches no adapter or data, so whoever owns the
     * binding must supply them.
     */
    @NonNull
    public final RecyclerBaseView recyclerBank;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvBankNameHint;

    /**
     * A TextView apart from editCardNo, so anything shown here must be kept in step with the input
     * by the caller.
     */
    @NonNull
    public final TextView tvCardNoMask;

    @NonNull
    public final TextView tvCardNoFormat;

    @NonNull
    public final TextView tvCardNoTitle;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final RelativeLayout layoutBankName;

    public MexicoBankWithdrawInfoLayoutSecondBinding(Object bindingComponent, View root, RelativeLayout layoutRoot, ClearEditInputText editCardNo, LinearLayout layoutCardNoFormat, RelativeLayout layoutCardNo, LinearLayout layoutSelectBank, RecyclerBaseView recyclerBank, TextView tvBankName, TextView tvBankNameHint, TextView tvCardNoMask, TextView tvCardNoFormat, TextView tvCardNoTitle, TextView tvEmail, TextView tvFullName, TextView tvMobile, RelativeLayout layoutBankName) {
        // Zero observable fields, since no nested binding is held.
        super(bindingComponent, root, 0);
        this.layoutRoot = layoutRoot;
        this.editCardNo = editCardNo;
        this.layoutCardNoFormat = layoutCardNoFormat;
        this.layoutCardNo = layoutCardNo;
        this.layoutSelectBank = layoutSelectBank;
        this.recyclerBank = recyclerBank;
        this.tvBankName = tvBankName;
        this.tvBankNameHint = tvBankNameHint;
        this.tvCardNoMask = tvCardNoMask;
        this.tvCardNoFormat = tvCardNoFormat;
        this.tvCardNoTitle = tvCardNoTitle;
        this.tvEmail = tvEmail;
        this.tvFullName = tvFullName;
        this.tvMobile = tvMobile;
        this.layoutBankName = layoutBankName;
    }
}
