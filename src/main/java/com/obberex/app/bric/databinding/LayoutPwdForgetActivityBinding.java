/*
 * Declares typed view handles for the forgotten-password layout, each set once by the constructor
 * from values a subclass passes in. Every field is final and marked @NonNull, and titleBar holds
 * the included title bar's binding rather than a View.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.InputEmailView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class LayoutPwdForgetActivityBinding extends ViewDataBinding {
    @NonNull
    public final InputEmailView inputEmailView;
    @NonNull
    public final RelativeLayout layoutParent;
    @NonNull
    public final RecyclerBaseView recycleEmail;
    @NonNull
    public final TextView tvChangeEmail;
    @NonNull
    public final TextView tvSendOtp;
    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    public LayoutPwdForgetActivityBinding(Object bindingComponent, View view, InputEmailView inputEmailView, RelativeLayout layoutParent, ViewTitleBarLayoutBinding titleBar, RecyclerBaseView recycleEmail, TextView tvChangeEmail, TextView tvSendOtp) {
        // Passes 1 to ViewDataBinding as the count of local observable fields.
        super(bindingComponent, view, 1);
        this.inputEmailView = inputEmailView;
        this.layoutParent = layoutParent;
        this.titleBar = titleBar;
        this.recycleEmail = recycleEmail;
        this.tvChangeEmail = tvChangeEmail;
        this.tvSendOtp = tvSendOtp;
    }
}
