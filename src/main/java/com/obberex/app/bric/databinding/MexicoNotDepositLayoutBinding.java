/*
 * Holds four final view references (a button, the root layout and two text views), assigned once
 * in the constructor.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MexicoNotDepositLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final RelativeLayout layoutRoot;

    /**
     * Passes 0 observable fields to the base; subclasses supply the views positionally in this
     * order.
     */
    public MexicoNotDepositLayoutBinding(Object _bindingComponent, View _root, Button btnConfirm, RelativeLayout layoutRoot, TextView tvAmount, TextView tvUnit) {
        super(_bindingComponent, _root, 0);
        this.btnConfirm = btnConfirm;
        this.layoutRoot = layoutRoot;
        this.tvAmount = tvAmount;
        this.tvUnit = tvUnit;
    }
}
