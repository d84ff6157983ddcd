/*
 * Holds three non-null view references for a load-error layout, each set once by the constructor.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewLoadErrorLayoutBinding extends ViewDataBinding {
    /**
     * Final and set only in the constructor, so a subclass must supply the view when it is built.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvRemind;
    @NonNull
    public final android.widget.TextView tvUpdateNow;


    public ViewLoadErrorLayoutBinding(Object _bindingComponent, View _root, android.widget.RelativeLayout rootLayout, android.widget.TextView tvRemind, android.widget.TextView tvUpdateNow) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.tvRemind = tvRemind;
        this.tvUpdateNow = tvUpdateNow;
    }

}
