/*
 * Keeps final references to the views of the withdrawal progress layout and to three
 * included-layout bindings: balance head, error and title. Those three make up the tracked-field
 * count of 3 passed to ViewDataBinding. Fields are set once in the constructor and never
 * reassigned. Instances come from a subclass that must supply the 21 arguments after root in the
 * declared order.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the withdrawal progress screen: the account head, the progress track, the order
 * details and the cancel button.
 */
public abstract class ActivityWithdrawProcessLayoutBinding extends ViewDataBinding {
    /**
     * Nested binding for the account head; together with includeError and includeTitle it forms
     * the three nested bindings counted in super.
     */
    @NonNull
    public final AccountInfoHeadLayoutBinding includeBalance;

    @NonNull
    public final ImageView ivPayType;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final LayoutErrorBinding includeError;

    @NonNull
    public final ViewTitleBarLayoutBinding includeTitle;

    @NonNull
    public final LinearLayout abnormalTip;

    /**
     * Lottie's animation view, driven through calls such as playAnimation() and cancelAnimation().
     */
    @NonNull
    public final LottieAnimationView lottieProgress;

    /**
     * pendingTip and lltTips are RelativeLayouts, while abnormalTip is a LinearLayout. Their
     * children therefore take different layout params, and the three containers are not
     * interchangeable in casts.
     */
    @NonNull
    public final RelativeLayout pendingTip;

    @NonNull
    public final RelativeLayout lltTips;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvReceivedAmount;

    /**
     * progressTrack is a TextView, not a progress widget, so it holds no progress value.
     */
    @NonNull
    public final TextView progressTrack;

    @NonNull
    public final TextView tvApplyAmount;

    @NonNull
    public final TextView tvSendRequest;

    @NonNull
    public final TextView tvStatusDetail;

    @NonNull
    public final TextView tvTipsOk;

    @NonNull
    public final TextView tvAccountLabel;

    @NonNull
    public final TextView tvAccountNo;

    @NonNull
    public final TextView tvServiceFee;

    @NonNull
    public final TextView tvTypeName;

    @NonNull
    public final TextView tvStatus;

    /**
     * Twelve TextView arguments sit together here, so reordering any two still compiles. For
     * example, swapping tvApplyAmount and tvReceivedAmount shows each amount in the other's view.
     */
    public ActivityWithdrawProcessLayoutBinding(Object bindingComponent, View root, AccountInfoHeadLayoutBinding includeBalance, ImageView ivPayType, RelativeLayout loadingView, LayoutErrorBinding includeError, ViewTitleBarLayoutBinding includeTitle, LinearLayout abnormalTip, LottieAnimationView lottieProgress, RelativeLayout pendingTip, RelativeLayout lltTips, TextView tvPayType, TextView tvReceivedAmount, TextView progressTrack, TextView tvApplyAmount, TextView tvSendRequest, TextView tvStatusDetail, TextView tvTipsOk, TextView tvAccountLabel, TextView tvAccountNo, TextView tvServiceFee, TextView tvTypeName, TextView tvStatus) {
        super(bindingComponent, root, 3);
        this.includeBalance = includeBalance;
        this.ivPayType = ivPayType;
        this.loadingView = loadingView;
        this.includeError = includeError;
        this.includeTitle = includeTitle;
        this.abnormalTip = abnormalTip;
        this.lottieProgress = lottieProgress;
        this.pendingTip = pendingTip;
        this.lltTips = lltTips;
        this.tvPayType = tvPayType;
        this.tvReceivedAmount = tvReceivedAmount;
        this.progressTrack = progressTrack;
        this.tvApplyAmount = tvApplyAmount;
        this.tvSendRequest = tvSendRequest;
        this.tvStatusDetail = tvStatusDetail;
        this.tvTipsOk = tvTipsOk;
        this.tvAccountLabel = tvAccountLabel;
        this.tvAccountNo = tvAccountNo;
        this.tvServiceFee = tvServiceFee;
        this.tvTypeName = tvTypeName;
        this.tvStatus = tvStatus;
    }
}
