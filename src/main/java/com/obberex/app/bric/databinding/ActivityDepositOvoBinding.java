/*
 * Declares the view handles that a subclass fills in once: an included title bar binding, a
 * button, the root RelativeLayout, and two ViewStub proxies whose layouts are inflated later, if
 * at all.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityDepositOvoBinding extends ViewDataBinding {

    @NonNull
    public final ViewTitleBar2LayoutBinding titleBar;
    @NonNull
    public final Button payNowButton;
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ViewStubProxy viewStubPhone;
    @NonNull
    public final ViewStubProxy viewStubTip;

    public ActivityDepositOvoBinding(Object bindingComponent, View root, ViewTitleBar2LayoutBinding titleBar,Button payNowButton,RelativeLayout rootLayout,ViewStubProxy viewStubPhone, ViewStubProxy viewStubTip) {
        // The 1 reserves one observed-field slot in the base class. The handles are final, so the
        // subclass must supply each one through this constructor.
        super(bindingComponent, root, 1);
        this.titleBar = titleBar;
        this.payNowButton = payNowButton;
        this.rootLayout = rootLayout;
        this.viewStubPhone = viewStubPhone;
        this.viewStubTip = viewStubTip;
    }

}
