/*
 * Holds the three views of the error layout: its root LinearLayout container and two text views,
 * assigned once in the constructor. Unlike the screen bindings, it has no included layout and
 * reserves no local observable-field slot.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutErrorBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvErrorInfo;

    @NonNull
    public final TextView tvRetryNow;

    public LayoutErrorBinding(Object _bindingComponent, View _root
        , LinearLayout container
        , TextView tvErrorInfo
        , TextView tvRetryNow
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.tvErrorInfo = tvErrorInfo;
        this.tvRetryNow = tvRetryNow;
    }
}
