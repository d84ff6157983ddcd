/*
 * Keeps final references to the views of the Brazil KYC dialog, each assigned once in the
 * constructor. No field is a nested binding, so the constructor passes a tracked-field count of 0
 * to ViewDataBinding. CPF and mobile each get an input RelativeLayout, a hint LinearLayout and
 * three TextViews, the same shape for both.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;

/**
 * Binding for the Brazil KYC dialog: the name, email, CPF and mobile inputs with their masks.
 */
public abstract class DialogDepositBrazilKycBinding extends ViewDataBinding {
    /**
     * CPF and mobile are ClearEditInputText; emailInput and nameInput are EditFlowHintView.
     */
    @NonNull
    public final ClearEditInputText etCpf;

    @NonNull
    public final EditFlowHintView emailInput;

    @NonNull
    public final ClearEditInputText etPhone;

    @NonNull
    public final EditFlowHintView nameInput;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final RelativeLayout cpfInputLayout;

    @NonNull
    public final LinearLayout cpfHintLayout;

    @NonNull
    public final RelativeLayout phoneInputLayout;

    @NonNull
    public final LinearLayout phoneHintLayout;

    @NonNull
    public final TextView tvCancel;

    /**
     * tvCpfFormatted, tvCpfMask and tvCpfHint arrive as three adjacent TextView arguments,
     * mirrored by the mobile trio. Only their order ties each field to its view.
     */
    @NonNull
    public final TextView tvCpfFormatted;

    @NonNull
    public final TextView tvCpfMask;

    @NonNull
    public final TextView tvCpfHint;

    @NonNull
    public final TextView tvDeposit;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvPhoneFormatted;

    @NonNull
    public final TextView tvPhoneMask;

    @NonNull
    public final TextView tvPhoneHint;

    /**
     * Nineteen arguments follow root. Swapping two of the same type, such as tvDeposit and
     * tvCancel, compiles but reverses the two views.
     */
    public DialogDepositBrazilKycBinding(Object bindingComponent, View root, ClearEditInputText etCpf, EditFlowHintView emailInput, ClearEditInputText etPhone, EditFlowHintView nameInput, ImageView ivCancel, RelativeLayout loadingView, RelativeLayout cpfInputLayout, LinearLayout cpfHintLayout, RelativeLayout phoneInputLayout, LinearLayout phoneHintLayout, TextView tvCancel, TextView tvCpfFormatted, TextView tvCpfMask, TextView tvCpfHint, TextView tvDeposit, TextView tvError, TextView tvPhoneFormatted, TextView tvPhoneMask, TextView tvPhoneHint) {
        super(bindingComponent, root, 0);
        this.etCpf = etCpf;
        this.emailInput = emailInput;
        this.etPhone = etPhone;
        this.nameInput = nameInput;
        this.ivCancel = ivCancel;
        this.loadingView = loadingView;
        this.cpfInputLayout = cpfInputLayout;
        this.cpfHintLayout = cpfHintLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.phoneHintLayout = phoneHintLayout;
        this.tvCancel = tvCancel;
        this.tvCpfFormatted = tvCpfFormatted;
        this.tvCpfMask = tvCpfMask;
        this.tvCpfHint = tvCpfHint;
        this.tvDeposit = tvDeposit;
        this.tvError = tvError;
        this.tvPhoneFormatted = tvPhoneFormatted;
        this.tvPhoneMask = tvPhoneMask;
        this.tvPhoneHint = tvPhoneHint;
    }
}
