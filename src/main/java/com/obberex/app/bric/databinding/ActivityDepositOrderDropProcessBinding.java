/*
 * Exposes the views of a deposit order's progress screen: a RecyclerView of steps, a loading
 * overlay, a success block, order details (amount, times, number, status, pay app and its image),
 * contact and remark texts, a process button with a sub-caption, and an expedite image. The
 * constructor only assigns each reference, and super receives the root and one observed local
 * field. The title bar is a nested ViewTitleBar3LayoutBinding rather than a plain view.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the progress screen of a disputed deposit order: its steps, order details and the
 * process button.
 */
public abstract class ActivityDepositOrderDropProcessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgPayPic;

    /**
     * The loading overlay is a RelativeLayout. It sits beside layoutSuccess rather than inside it.
     */
    @NonNull
    public final RelativeLayout layoutLoading;

    /**
     * The button container has the label tvProcessButton and the secondary text
     * tvButtonSubContent.
     */
    @NonNull
    public final LinearLayout layoutProcessButton;

    @NonNull
    public final LinearLayout layoutSuccess;

    /**
     * The process steps render in this RecyclerView; its adapter and layout manager are not set in
     * this class.
     */
    @NonNull
    public final RecyclerView rvProcess;

    /**
     * A nested binding, so its own views are reached through titleBar.
     */
    @NonNull
    public final ViewTitleBar3LayoutBinding titleBar;

    @NonNull
    public final TextView tvButtonSubContent;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvCompleteTime;

    /**
     * Contact email and mobile are separate text views from tvModifyInfo.
     */
    @NonNull
    public final TextView tvContactEmail;

    @NonNull
    public final TextView tvContactMobile;

    @NonNull
    public final TextView tvModifyInfo;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvPayAppName;

    @NonNull
    public final TextView tvProcessButton;

    @NonNull
    public final ImageView imgExpedite;

    public ActivityDepositOrderDropProcessBinding(Object bindingComponent, View root, ImageView imgPayPic, RelativeLayout layoutLoading, LinearLayout layoutProcessButton, LinearLayout layoutSuccess, RecyclerView rvProcess, ViewTitleBar3LayoutBinding titleBar, TextView tvButtonSubContent, TextView tvRemark, TextView tvCompleteTime, TextView tvContactEmail, TextView tvContactMobile, TextView tvModifyInfo, TextView tvAmount, TextView tvOrderTime, TextView tvOrderNo, TextView tvOrderStatus, TextView tvPayAppName, TextView tvProcessButton, ImageView imgExpedite) {
        // The 1 is ViewDataBinding's local field count. Every other constructor argument is stored
        // unchanged in the field of the same name.
        super(bindingComponent, root, 1);
        this.imgPayPic = imgPayPic;
        this.layoutLoading = layoutLoading;
        this.layoutProcessButton = layoutProcessButton;
        this.layoutSuccess = layoutSuccess;
        this.rvProcess = rvProcess;
        this.titleBar = titleBar;
        this.tvButtonSubContent = tvButtonSubContent;
        this.tvRemark = tvRemark;
        this.tvCompleteTime = tvCompleteTime;
        this.tvContactEmail = tvContactEmail;
        this.tvContactMobile = tvContactMobile;
        this.tvModifyInfo = tvModifyInfo;
        this.tvAmount = tvAmount;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPayAppName = tvPayAppName;
        this.tvProcessButton = tvProcessButton;
        this.imgExpedite = imgExpedite;
    }
}
