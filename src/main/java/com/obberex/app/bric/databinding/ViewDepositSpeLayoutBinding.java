/*
 * Binds the deposit result view: a CountdownTimeView, the CLABE text with an ImageView used as its
 * copy control, the amount and two instruction texts, all passed once through the constructor.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.CountdownTimeView;

/**
 * Binding for the SPEI deposit result view: the CLABE to copy, the amount and the countdown.
 */
public abstract class ViewDepositSpeLayoutBinding extends ViewDataBinding {
    /**
     * Unlike the other deposit bindings, the countdown here is one custom view rather than six
     * digit TextViews, so callers drive it through CountdownTimeView alone.
     */
    @NonNull
    public final CountdownTimeView countdownView;

    @NonNull
    public final ImageView copyClabeButton;

    @NonNull
    public final TextView accountClabeText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView instructionQ3Text;

    @NonNull
    public final TextView instructionQ4Text;

    public ViewDepositSpeLayoutBinding(Object bindingComponent, View root, CountdownTimeView countdownView, ImageView copyClabeButton, TextView accountClabeText, TextView amountText, TextView instructionQ3Text, TextView instructionQ4Text) {
        super(bindingComponent, root, 0);
        this.countdownView = countdownView;
        this.copyClabeButton = copyClabeButton;
        this.accountClabeText = accountClabeText;
        this.amountText = amountText;
        this.instructionQ3Text = instructionQ3Text;
        this.instructionQ4Text = instructionQ4Text;
    }
}
