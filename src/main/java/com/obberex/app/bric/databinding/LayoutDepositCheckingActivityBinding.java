/*
 * Holds the views of the deposit checking screen: the included title bar binding and three text
 * views. The constructor stores them once, receiving views that
 * LayoutDepositCheckingActivityBindingImpl takes from its mapped slot array. The base class
 * reserves one local observable-field slot.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDepositCheckingActivityBinding extends ViewDataBinding {

    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvProblem;

    @NonNull
    public final TextView tvRepay;

    public LayoutDepositCheckingActivityBinding(Object _bindingComponent, View _root
        , ViewTitleBarLayoutBinding titleBar
        , TextView tvComplete
        , TextView tvProblem
        , TextView tvRepay
    ) {
        super(_bindingComponent, _root, 1);
        this.titleBar = titleBar;
        this.tvComplete = tvComplete;
        this.tvProblem = tvProblem;
        this.tvRepay = tvRepay;
    }

}
