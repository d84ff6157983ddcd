package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes four views of the deposit order layout. Fields are final and set once in the
 * constructor.
 */
public abstract class MexicoDepositOrderInformationBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountClabeText;

    @NonNull
    public final LinearLayout copyClabeLayout;

    @NonNull
    public final TextView orderNoText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The parameter order differs from the field order, so callers must pass the copy layout first
     * and the root second.
     */
    public MexicoDepositOrderInformationBinding(Object _bindingComponent, View _root, LinearLayout copyClabeLayout, LinearLayout rootLayout, TextView accountClabeText, TextView orderNoText) {
        // 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.copyClabeLayout = copyClabeLayout;
        this.rootLayout = rootLayout;
        this.accountClabeText = accountClabeText;
        this.orderNoText = orderNoText;
    }
}
