/*
 * Holds one final reference for each view of the PIX deposit layout, each stored once in the
 * constructor. The constructor also gives the root view and a tracked-field count of 1 to
 * ViewDataBinding. The class is abstract, so it is created through a subclass, which must pass the
 * views in the declared parameter order.
 */
package com.obberex.app.bric.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Binding for the PIX deposit screen: the payment code, the copy action, the video surface and
 * the error stub.
 */
public abstract class ActivityDepositPixBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutContainer;

    /**
     * This is an included layout's binding, not a view. It is the only such field here, which
     * matches the count of 1 passed to super.
     */
    @NonNull
    public final ViewTitleBar2LayoutBinding titleBar;

    /**
     * A TextureView can be drawn into only after its SurfaceTexture becomes available, as reported
     * to its SurfaceTextureListener.
     */
    @NonNull
    public final TextureView pixSurfaceView;

    @NonNull
    public final TextView tvCompletePayment;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvCopyContent;

    @NonNull
    public final TextView tvCopyIcon;

    @NonNull
    public final TextView tvPaymentCode;

    /**
     * This wraps a ViewStub, so the error view exists only after inflation. Check isInflated()
     * before using getRoot() or getBinding(), because both are null until then.
     */
    @NonNull
    public final ViewStubProxy viewError;

    public ActivityDepositPixBinding(Object bindingComponent, View root, RelativeLayout layoutContainer, ViewTitleBar2LayoutBinding titleBar, TextureView pixSurfaceView, TextView tvCompletePayment, TextView tvCopy, TextView tvCopyContent, TextView tvCopyIcon, TextView tvPaymentCode, ViewStubProxy viewError) {
        super(bindingComponent, root, 1);
        this.layoutContainer = layoutContainer;
        this.titleBar = titleBar;
        this.pixSurfaceView = pixSurfaceView;
        this.tvCompletePayment = tvCompletePayment;
        this.tvCopy = tvCopy;
        this.tvCopyContent = tvCopyContent;
        this.tvCopyIcon = tvCopyIcon;
        this.tvPaymentCode = tvPaymentCode;
        this.viewError = viewError;
    }
}
