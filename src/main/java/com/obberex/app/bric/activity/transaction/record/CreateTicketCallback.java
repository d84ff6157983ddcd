/*
 * Receives the result of creating a ticket for a dropped deposit order. The order number and
 * contact fields given to the constructor are used only in log lines, so each outcome records
 * which order and contacts it belongs to. Both error paths log first, then post a runnable that
 * hides the loading view and shows the network error text. The success path hides loading, may
 * start DepositOrderDropProcessActivity with the returned applyNo, and then finishes the activity.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.os.Bundle;
import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_transaction.DropOrderDetailDataBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;

/**
 * Result of the ticket request. A failure shows a network error and keeps this page open for
 * another submit. Success always closes this page.
 */
class CreateTicketCallback implements DataResultCallback {

    /**
     * Used only to build the log messages below.
     */
    public final DepositOrderDropDetailActivity activity;
    public final String orderNo;
    public final String contactEmail;
    public final String contactMobile;

    public CreateTicketCallback(DepositOrderDropDetailActivity activity, String orderNo, String contactEmail, String contactMobile) {
        this.activity = activity;
        this.orderNo = orderNo;
        this.contactEmail = contactEmail;
        this.contactMobile = contactMobile;
    }

    @Override
    public final <T> void onDataResultFailure(T response) {
        // Skipped once the activity is finishing or destroyed. The UI work is posted to the main
        // thread.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // The log is written on the calling thread, before the UI work is posted.
            BuriedTool.getInstance().logEvent("create_ticket", "deposit_drop_edit", "response", "failed:" + response + ", " + "orderNo:" + this.orderNo + ", " + "contactEmail:" + this.contactEmail + ", " + "contactMobile:" + this.contactMobile);
            // hideLoading and the notification go through runOnUiThread, so they reach the main
            // thread whichever thread this callback arrives on.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    CreateTicketCallback.this.activity.hideLoading();
                    String errorMsg = CreateTicketCallback.this.activity.getResources().getString(R.string.tv_net_error);
                    OSTradeApp.instance.showNotificationInGroup(errorMsg, false, null);
                }
            });
        }

    }

    /**
     * Unlike the two error paths, this calls hideLoading and finish directly, without
     * runOnUiThread and without the destroyed or finishing check.
     */
    @Override
    public final <T> void onDataResultSuccess(T data) {
        this.activity.hideLoading();
        BuriedTool.getInstance().logEvent("create_ticket", "deposit_drop_edit", "response", "orderNo:" + this.orderNo + ", " + "contactEmail:" + this.contactEmail + ", " + "contactMobile:" + this.contactMobile);
        this.activity.hideLoading();
        // The process page opens only when applyNo is non-empty, and this activity finishes either
        // way.
        if (data instanceof DropOrderDetailDataBean) {
            String applyNo = ((DropOrderDetailDataBean) data).getApplyNo();
            if (!TextUtils.isEmpty(applyNo)) {
                // applyNo and showToast are the extras that DepositOrderDropProcessActivity
                // receives.
                Bundle bundle = new Bundle();
                bundle.putString("applyNo", applyNo);
                bundle.putBoolean("showToast", true);
                this.activity.startActivity(DepositOrderDropProcessActivity.class, bundle);
            }
        }

        this.activity.finish();
    }

    /**
     * Handled like onDataResultFailure: errorType and des are not used, and the log records only
     * the first argument.
     */
    @Override
    public final <T> void onDataResultThrowable(T throwable, ErrorType errorType, String des) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            BuriedTool.getInstance().logEvent("create_ticket", "deposit_drop_edit", "response", "failed:" + throwable + ", " + "orderNo:" + this.orderNo + ", " + "contactEmail:" + this.contactEmail + ", " + "contactMobile:" + this.contactMobile);
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    CreateTicketCallback.this.activity.hideLoading();
                    String errorMsg = CreateTicketCallback.this.activity.getResources().getString(R.string.tv_net_error);
                    OSTradeApp.instance.showNotificationInGroup(errorMsg, false, null);
                }
            });
        }

    }
}
