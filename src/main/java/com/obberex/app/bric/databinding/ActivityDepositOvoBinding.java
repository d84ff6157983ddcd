package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Holds the views of the Ovo deposit screen; each field is set once in the constructor.
 */
public abstract class ActivityDepositOvoBinding extends ViewDataBinding {

    @NonNull
    public final ViewTitleBar2LayoutBinding titleBar;
    @NonNull
    public final Button payNow;
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ViewStubProxy viewStubPhone;

    public ActivityDepositOvoBinding(Object bindingComponent, View root, ViewTitleBar2LayoutBinding titleBar,Button payNow,RelativeLayout rootLayout,ViewStubProxy viewStubPhone) {
        // The 1 reserves a single local observable-field slot in ViewDataBinding.
        super(bindingComponent, root, 1);
        this.titleBar = titleBar;
        this.payNow = payNow;
        this.rootLayout = rootLayout;
        this.viewStubPhone = viewStubPhone;
    }

}
