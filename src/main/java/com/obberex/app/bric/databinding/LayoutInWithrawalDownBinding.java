/*
 * Holds direct references to the six text views of the saved withdrawal account layout, so callers
 * can fill them without looking views up by id. The references are fixed once in the constructor,
 * and the class is abstract, which leaves any binding logic to a subclass.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the saved India withdrawal account: holder, bank and contact details and the
 * change-account link.
 */
public abstract class LayoutInWithrawalDownBinding extends ViewDataBinding {
    @NonNull
    public final TextView bankNameText;

    @NonNull
    public final TextView bankNumberText;

    @NonNull
    public final TextView changeAccountLink;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView holderNameText;

    @NonNull
    public final TextView mobileText;

    /**
     * Passes zero as the observable field count because this layout holds no nested binding.
     */
    public LayoutInWithrawalDownBinding(Object bindingComponent, View root, TextView bankNameText, TextView bankNumberText, TextView changeAccountLink, TextView emailText, TextView holderNameText, TextView mobileText) {
        super(bindingComponent, root, 0);
        this.bankNameText = bankNameText;
        this.bankNumberText = bankNumberText;
        this.changeAccountLink = changeAccountLink;
        this.emailText = emailText;
        this.holderNameText = holderNameText;
        this.mobileText = mobileText;
    }
}
