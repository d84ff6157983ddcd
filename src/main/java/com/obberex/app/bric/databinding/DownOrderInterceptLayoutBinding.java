package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the order intercept layout: the warning icon, the root container and two text
 * labels.
 */
public abstract class DownOrderInterceptLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView warnIcon;
    @NonNull
    public final RelativeLayout constrainRoot;
    @NonNull
    public final TextView cancelWarnText;
    @NonNull
    public final TextView processedText;
    public DownOrderInterceptLayoutBinding(Object _bindingComponent, View _root, ImageView warnIcon, RelativeLayout constrainRoot, TextView cancelWarnText, TextView processedText) {
        // 0 observable fields, so no field changes reach the binding.
        super(_bindingComponent, _root, 0);
        this.warnIcon = warnIcon;
        this.constrainRoot = constrainRoot;
        this.cancelWarnText = cancelWarnText;
        this.processedText = processedText;
    }

}
