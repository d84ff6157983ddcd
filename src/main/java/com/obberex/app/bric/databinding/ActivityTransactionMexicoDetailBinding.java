/*
 * Holds typed references to the transaction detail screen's views: plain layouts, a list, four
 * TextViews and four nested bindings for included title-bar and order-information layouts. The
 * subclass passes every resolved view to the one constructor, which stores it in a final field.
 * Because the fields are final, the set of views never changes after construction.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class ActivityTransactionMexicoDetailBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutContainer;
    /**
     * layoutError is a plain LinearLayout rather than a nested binding, so it has no invalidate or
     * rebind of its own.
     */
    @NonNull
    public final LinearLayout layoutError;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutReceivingAccountParent;
    @NonNull
    public final ViewTitleBar3LayoutBinding titleBar;
    @NonNull
    public final MexicoDepositOrderInformationBinding depositOrderInfo;
    @NonNull
    public final OrderInformationNormalBinding orderInfoNormal;
    @NonNull
    public final RecyclerBaseView recyclerView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final MexicoWithdrawOrderDetailsLayoutBinding withdrawOrderDetails;

    /**
     * Arguments must line up one to one with the subclass's casts. Swapping two same-typed
     * parameters, such as tvMsg and tvRetry, would still compile but would bind the wrong views.
     */
    public ActivityTransactionMexicoDetailBinding(Object _bindingComponent, View _root, RelativeLayout layoutContainer, LinearLayout layoutError, LinearLayout layoutBottom, LinearLayout layoutReceivingAccountParent, ViewTitleBar3LayoutBinding titleBar, MexicoDepositOrderInformationBinding depositOrderInfo, OrderInformationNormalBinding orderInfoNormal, RecyclerBaseView recyclerView, TextView tvCancel, TextView tvMsg, TextView tvRetry, TextView tvValue, MexicoWithdrawOrderDetailsLayoutBinding withdrawOrderDetails) {
        // The 4 is handed to ViewDataBinding as its local field count.
        super(_bindingComponent, _root, 4);
        this.layoutContainer = layoutContainer;
        this.layoutError = layoutError;
        this.layoutBottom = layoutBottom;
        this.layoutReceivingAccountParent = layoutReceivingAccountParent;
        this.titleBar = titleBar;
        this.depositOrderInfo = depositOrderInfo;
        this.orderInfoNormal = orderInfoNormal;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvMsg = tvMsg;
        this.tvRetry = tvRetry;
        this.tvValue = tvValue;
        this.withdrawOrderDetails = withdrawOrderDetails;
    }

}
