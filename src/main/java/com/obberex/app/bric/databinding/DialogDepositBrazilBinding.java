/*
 * Holds final references to the views of the Brazil deposit dialog, each set once in the
 * constructor. No field is a nested binding, so the constructor passes a tracked-field count of 0
 * to ViewDataBinding. CEP, CPF and mobile each have the same group of views: a RelativeLayout, a
 * LinearLayout label box and three TextViews. The three groups follow one pattern of fields.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.CheckBaseBox;
import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;

/**
 * Binding for the Brazil deposit dialog: the payer inputs (name, email, CPF, CEP, mobile) with
 * their masks, and the agreement box.
 */
public abstract class DialogDepositBrazilBinding extends ViewDataBinding {
    /**
     * Agreement box of type CheckBaseBox. The binding keeps no copy of its checked state, so read
     * it from this view each time.
     */
    @NonNull
    public final CheckBaseBox cbAgree;

    /**
     * etCep, etCpf and etPhone are ClearEditInputText, while etEmail and etName are
     * EditFlowHintView.
     */
    @NonNull
    public final ClearEditInputText etCep;

    @NonNull
    public final ClearEditInputText etCpf;

    @NonNull
    public final EditFlowHintView etEmail;

    @NonNull
    public final ClearEditInputText etPhone;

    @NonNull
    public final EditFlowHintView etName;

    @NonNull
    public final ImageView ivChannel;

    @NonNull
    public final ImageView ivCancel;

    /**
     * Each of llCep, llCpf and llPhone is a RelativeLayout, followed directly by its LinearLayout
     * label box.
     */
    @NonNull
    public final RelativeLayout llCep;

    @NonNull
    public final LinearLayout cepLabelBox;

    @NonNull
    public final RelativeLayout llCpf;

    @NonNull
    public final LinearLayout cpfLabelBox;

    @NonNull
    public final RelativeLayout llPhone;

    @NonNull
    public final LinearLayout phoneLabelBox;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCep;

    @NonNull
    public final TextView tvCepMask;

    @NonNull
    public final TextView tvCepLabel;

    @NonNull
    public final TextView tvCpf;

    @NonNull
    public final TextView tvCpfMask;

    @NonNull
    public final TextView tvCpfLabel;

    @NonNull
    public final TextView tvDeposit;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneMask;

    @NonNull
    public final TextView tvPhoneLabel;

    @NonNull
    public final TextView tvPolicy;

    @NonNull
    public final TextView tvAmount;

    /**
     * Twenty-eight arguments follow root, the last fourteen of them TextViews in one run. A
     * subclass that swaps, say, tvCepMask and tvCepLabel still compiles but wires each field to
     * the other view.
     */
    public DialogDepositBrazilBinding(Object bindingComponent, View root, CheckBaseBox cbAgree, ClearEditInputText etCep, ClearEditInputText etCpf, EditFlowHintView etEmail, ClearEditInputText etPhone, EditFlowHintView etName, ImageView ivChannel, ImageView ivCancel, RelativeLayout llCep, LinearLayout cepLabelBox, RelativeLayout llCpf, LinearLayout cpfLabelBox, RelativeLayout llPhone, LinearLayout phoneLabelBox, TextView tvCancel, TextView tvCep, TextView tvCepMask, TextView tvCepLabel, TextView tvCpf, TextView tvCpfMask, TextView tvCpfLabel, TextView tvDeposit, TextView tvError, TextView tvPhone, TextView tvPhoneMask, TextView tvPhoneLabel, TextView tvPolicy, TextView tvAmount) {
        // The count is 0 because this class holds no included-layout binding.
        super(bindingComponent, root, 0);
        this.cbAgree = cbAgree;
        this.etCep = etCep;
        this.etCpf = etCpf;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.etName = etName;
        this.ivChannel = ivChannel;
        this.ivCancel = ivCancel;
        this.llCep = llCep;
        this.cepLabelBox = cepLabelBox;
        this.llCpf = llCpf;
        this.cpfLabelBox = cpfLabelBox;
        this.llPhone = llPhone;
        this.phoneLabelBox = phoneLabelBox;
        this.tvCancel = tvCancel;
        this.tvCep = tvCep;
        this.tvCepMask = tvCepMask;
        this.tvCepLabel = tvCepLabel;
        this.tvCpf = tvCpf;
        this.tvCpfMask = tvCpfMask;
        this.tvCpfLabel = tvCpfLabel;
        this.tvDeposit = tvDeposit;
        this.tvError = tvError;
        this.tvPhone = tvPhone;
        this.tvPhoneMask = tvPhoneMask;
        this.tvPhoneLabel = tvPhoneLabel;
        this.tvPolicy = tvPolicy;
        this.tvAmount = tvAmount;
    }
}
