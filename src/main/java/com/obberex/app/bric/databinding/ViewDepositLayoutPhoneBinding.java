/*
 * Holds the views of the phone-number entry step: the container and input layout around the custom
 * phoneInput, the country-code label, the error row with its text, the amount, a tip and a help
 * view. All eleven views arrive once through the constructor and stay fixed for the binding's
 * lifetime.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obberex.app.bric.ui.view.ClearEditInputText;

/**
 * Binding for the OVO phone input view: the amount, the phone input and its error.
 */
public abstract class ViewDepositLayoutPhoneBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout phoneContainer;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    @NonNull
    public final LinearLayout errorLayout;

    /**
     * clearButton is a RelativeLayout, not a Button, so its click handling must be attached to
     * this container view.
     */
    @NonNull
    public final RelativeLayout clearButton;

    @NonNull
    public final RelativeLayout phoneInputBox;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView countryCodeText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView ovoTipText;

    @NonNull
    public final TextView helpView;

    @NonNull
    public final ClearEditInputText phoneInput;

    public ViewDepositLayoutPhoneBinding(Object bindingComponent, View root, LinearLayout phoneContainer, TextInputLayout phoneInputLayout, LinearLayout errorLayout, RelativeLayout clearButton, RelativeLayout phoneInputBox, TextView amountText, TextView countryCodeText, TextView errorText, TextView ovoTipText, TextView helpView, ClearEditInputText phoneInput) {
        // With zero observed fields, the error row and the amount are never updated automatically,
        // so screen code must set them.
        super(bindingComponent, root, 0);
        this.phoneContainer = phoneContainer;
        this.phoneInputLayout = phoneInputLayout;
        this.errorLayout = errorLayout;
        this.clearButton = clearButton;
        this.phoneInputBox = phoneInputBox;
        this.amountText = amountText;
        this.countryCodeText = countryCodeText;
        this.errorText = errorText;
        this.ovoTipText = ovoTipText;
        this.helpView = helpView;
        this.phoneInput = phoneInput;
    }
}
