/*
 * Holds the views of the deposit failure screen: the included title bar binding, an error text and
 * a repay text. They are assigned once in the constructor from slots that
 * LayoutDepositFailActivityBindingImpl maps, and one local observable-field slot is reserved.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDepositFailActivityBinding extends ViewDataBinding {

    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvRepay;

    public LayoutDepositFailActivityBinding(Object _bindingComponent, View _root
        , ViewTitleBarLayoutBinding titleBar
        , TextView tvError
        , TextView tvRepay
    ) {
        super(_bindingComponent, _root, 1);
        this.titleBar = titleBar;
        this.tvError = tvError;
        this.tvRepay = tvRepay;
    }

}
