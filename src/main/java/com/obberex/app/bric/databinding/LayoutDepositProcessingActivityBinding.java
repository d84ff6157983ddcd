/*
 * Holds the views of the deposit processing screen: the included title bar binding and the tvOk
 * text view, set once by the constructor from slots mapped in
 * LayoutDepositProcessingActivityBindingImpl.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDepositProcessingActivityBinding extends ViewDataBinding {

    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final TextView tvOk;

    public LayoutDepositProcessingActivityBinding(Object _bindingComponent, View _root
        , ViewTitleBarLayoutBinding titleBar
        , TextView tvOk
    ) {
        super(_bindingComponent, _root, 1);
        this.titleBar = titleBar;
        this.tvOk = tvOk;
    }

}
