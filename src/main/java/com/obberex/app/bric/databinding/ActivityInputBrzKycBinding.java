/*
 * Holds final references to the views of the KYC input layout, each set once by the constructor.
 * The constructor hands the root view and a tracked-field count of 1 to ViewDataBinding. The
 * subclass that creates instances must pass the 19 arguments after root in the declared order.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;

/**
 * Binding for the Brazil KYC input screen: name, email, CPF and mobile inputs with their masks
 * and hints.
 */
public abstract class ActivityInputBrzKycBinding extends ViewDataBinding {
    /**
     * CPF and mobile use ClearEditInputText, while name and email use EditFlowHintView. Code that
     * reads or clears all four inputs works with two different types.
     */
    @NonNull
    public final ClearEditInputText etCpf;

    @NonNull
    public final EditFlowHintView etEmail;

    @NonNull
    public final ClearEditInputText etPhone;

    @NonNull
    public final EditFlowHintView etName;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final RelativeLayout layoutCpf;

    @NonNull
    public final LinearLayout layoutDesc;

    /**
     * This is the one nested binding in this class, matching the count of 1 given to super.
     */
    @NonNull
    public final ViewTitleBar2LayoutBinding titleBar;

    @NonNull
    public final LinearLayout layoutCpfFormat;

    @NonNull
    public final RelativeLayout layoutPhone;

    @NonNull
    public final LinearLayout layoutPhoneFormat;

    /**
     * tvCpfFormatted, tvCpfMask and cpfFormatView arrive as three consecutive TextView parameters,
     * and the mobile trio below repeats that pattern. Only the constructor order ties each field
     * to its view.
     */
    @NonNull
    public final TextView tvCpfFormatted;

    @NonNull
    public final TextView tvCpfMask;

    @NonNull
    public final TextView cpfFormatView;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvPhoneFormatted;

    @NonNull
    public final TextView tvPhoneMask;

    @NonNull
    public final TextView phoneFormatView;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Eight arguments are TextViews, three are RelativeLayouts and three are LinearLayouts. A
     * misordered call therefore compiles yet swaps views, for example if tvPhoneMask is passed
     * where tvPhoneFormatted is expected.
     */
    public ActivityInputBrzKycBinding(Object bindingComponent, View root, ClearEditInputText etCpf, EditFlowHintView etEmail, ClearEditInputText etPhone, EditFlowHintView etName, RelativeLayout loadingView, RelativeLayout layoutCpf, LinearLayout layoutDesc, ViewTitleBar2LayoutBinding titleBar, LinearLayout layoutCpfFormat, RelativeLayout layoutPhone, LinearLayout layoutPhoneFormat, TextView tvCpfFormatted, TextView tvCpfMask, TextView cpfFormatView, TextView tvError, TextView tvPhoneFormatted, TextView tvPhoneMask, TextView phoneFormatView, TextView tvSubmit) {
        super(bindingComponent, root, 1);
        this.etCpf = etCpf;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.etName = etName;
        this.loadingView = loadingView;
        this.layoutCpf = layoutCpf;
        this.layoutDesc = layoutDesc;
        this.titleBar = titleBar;
        this.layoutCpfFormat = layoutCpfFormat;
        this.layoutPhone = layoutPhone;
        this.layoutPhoneFormat = layoutPhoneFormat;
        this.tvCpfFormatted = tvCpfFormatted;
        this.tvCpfMask = tvCpfMask;
        this.cpfFormatView = cpfFormatView;
        this.tvError = tvError;
        this.tvPhoneFormatted = tvPhoneFormatted;
        this.tvPhoneMask = tvPhoneMask;
        this.phoneFormatView = phoneFormatView;
        this.tvSubmit = tvSubmit;
    }
}
