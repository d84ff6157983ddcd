/*
 * Mirrors the card form for CLABE entry: an input with mask and format texts, a bank list and a
 * bank name row, and read-only name, email and mobile texts. All references are final and assigned
 * once in the constructor, with no nested binding.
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
 * Binding for the SPEI (CLABE) form when the contact details are already known.
 */
public abstract class SpeiWithdrawInfoLayoutSecondBinding extends ViewDataBinding {
    /**
     * Custom input class for the CLABE; tvClabeMask and tvClabeFormat are separate TextViews, so
     * any text they show must be kept in step with this input by the caller.
     */
    @NonNull
    public final ClearEditInputText editClabe;

    @NonNull
    public final RelativeLayout layoutClabe;

    @NonNull
    public final LinearLayout layoutClabeFormat;

    @NonNull
    public final LinearLayout layoutSelectBank;

    /**
     * Bank list; this class attaches no adapter, so the owner of the binding must supply one.
     */
    @NonNull
    public final RecyclerBaseView recyclerBank;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvBankNameHint;

    @NonNull
    public final TextView tvClabeFormat;

    @NonNull
    public final TextView tvClabeMask;

    @NonNull
    public final TextView tvClabeTitle;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final RelativeLayout layoutBankName;

    public SpeiWithdrawInfoLayoutSecondBinding(Object bindingComponent, View root, ClearEditInputText editClabe, RelativeLayout layoutClabe, LinearLayout layoutClabeFormat, LinearLayout layoutSelectBank, RecyclerBaseView recyclerBank, RelativeLayout layoutRoot, TextView tvBankName, TextView tvBankNameHint, TextView tvClabeFormat, TextView tvClabeMask, TextView tvClabeTitle, TextView tvEmail, TextView tvFullName, TextView tvMobile, RelativeLayout layoutBankName) {
        // The parameters follow a different order from MexicoBankWithdrawInfoLayoutSecondBinding
        // (editClabe comes before layoutRoot), so callers must not copy argument lists between the
        // two; zero observable fields are passed.
        super(bindingComponent, root, 0);
        this.editClabe = editClabe;
        this.layoutClabe = layoutClabe;
        this.layoutClabeFormat = layoutClabeFormat;
        this.layoutSelectBank = layoutSelectBank;
        this.recyclerBank = recyclerBank;
        this.layoutRoot = layoutRoot;
        this.tvBankName = tvBankName;
        this.tvBankNameHint = tvBankNameHint;
        this.tvClabeFormat = tvClabeFormat;
        this.tvClabeMask = tvClabeMask;
        this.tvClabeTitle = tvClabeTitle;
        this.tvEmail = tvEmail;
        this.tvFullName = tvFullName;
        this.tvMobile = tvMobile;
        this.layoutBankName = layoutBankName;
    }
}
