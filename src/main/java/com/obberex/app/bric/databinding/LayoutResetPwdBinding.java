/*
 * Exposes the reset password views: the password field, a visibility toggle image, the confirm
 * action and its error text, a loading overlay, and a success container with a way back to login.
 * All are final and set in the constructor, and the title bar is reached through its nested
 * binding.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the reset password screen: the password input, its error and the success view.
 */
public abstract class LayoutResetPwdBinding extends ViewDataBinding {
    /**
     * An ImageView only, so any shown or hidden password state must be tracked by the caller and
     * applied to etPassword.
     */
    @NonNull
    public final ImageView ivEyes;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final LinearLayout layoutSuccess;

    @NonNull
    public final TextView tvBackLogin;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ViewTitleBarLayoutBinding includeTitleBar;

    public LayoutResetPwdBinding(Object bindingComponent, View root, ImageView ivEyes, RelativeLayout loadingLayout, LinearLayout layoutSuccess, TextView tvBackLogin, TextView tvConfirm, TextView tvError, EditText etPassword, ViewTitleBarLayoutBinding includeTitleBar) {
        // One observable field, matching the one nested binding, includeTitleBar.
        super(bindingComponent, root, 1);
        this.ivEyes = ivEyes;
        this.loadingLayout = loadingLayout;
        this.layoutSuccess = layoutSuccess;
        this.tvBackLogin = tvBackLogin;
        this.tvConfirm = tvConfirm;
        this.tvError = tvError;
        this.etPassword = etPassword;
        this.includeTitleBar = includeTitleBar;
    }
}
