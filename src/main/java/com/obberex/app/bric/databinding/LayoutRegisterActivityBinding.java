/*
 * Holds typed references to the register screen's views and to its included main title bar
 * binding, all final and set once by the constructor. The constructor's parameter order differs
 * from the field order, so a subclass must pass the views in parameter order.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.AppCompatBaseEditText;
import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class LayoutRegisterActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final TextView btnFbSubmit;
    @NonNull
    public final ClearEditText etEmailInput;
    @NonNull
    public final AppCompatBaseEditText etPwdInput;
    @NonNull
    public final ImageView ivCheckImg;
    @NonNull
    public final ImageView ivRegisterPasswordIce;
    @NonNull
    public final RelativeLayout layoutContainer;
    @NonNull
    public final RecyclerBaseView recycleEmail;
    @NonNull
    public final TextView tvAgreeContent;
    @NonNull
    public final TextView tvErrorMsg;
    @NonNull
    public final TextView tvPwd;
    @NonNull
    public final TextView tvToLogIn;
    @NonNull
    public final ViewTitleBarMainLayoutBinding titleBar;

    /**
     * Parameters are matched by position, not by name: a subclass passes ivRegisterPasswordIce
     * first and btnSubmit last. Swapping two arguments of the same type, such as tvPwd and
     * tvToLogIn, would still compile but would bind the wrong views.
     */
    public LayoutRegisterActivityBinding(Object bindingComponent, View view, ImageView ivRegisterPasswordIce, RelativeLayout layoutContainer, ViewTitleBarMainLayoutBinding titleBar, RecyclerBaseView recycleEmail, TextView tvAgreeContent, TextView tvPwd, TextView tvToLogIn, ImageView ivCheckImg, ClearEditText etEmailInput, TextView tvErrorMsg, TextView btnFbSubmit, AppCompatBaseEditText etPwdInput, Button btnSubmit) {
        // 1 is given to ViewDataBinding as the count of local observable fields.
        super(bindingComponent, view, 1);
        this.ivRegisterPasswordIce = ivRegisterPasswordIce;
        this.layoutContainer = layoutContainer;
        this.titleBar = titleBar;
        this.recycleEmail = recycleEmail;
        this.tvAgreeContent = tvAgreeContent;
        this.tvPwd = tvPwd;
        this.tvToLogIn = tvToLogIn;
        this.ivCheckImg = ivCheckImg;
        this.etEmailInput = etEmailInput;
        this.tvErrorMsg = tvErrorMsg;
        this.btnFbSubmit = btnFbSubmit;
        this.etPwdInput = etPwdInput;
        this.btnSubmit = btnSubmit;
    }
}
