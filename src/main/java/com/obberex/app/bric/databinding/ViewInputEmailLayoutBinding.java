package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no view fields. The 0 passed up means there are no observable fields to track.
 */
public abstract class ViewInputEmailLayoutBinding extends ViewDataBinding {

    public ViewInputEmailLayoutBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
