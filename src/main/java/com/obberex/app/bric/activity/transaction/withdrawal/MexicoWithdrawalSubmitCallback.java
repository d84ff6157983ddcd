/*
 * Handles the server's answer to a Mexico withdrawal submission sent by WithdrawalConfirmListener.
 * Each callback first checks whether the activity has been destroyed and returns without touching
 * the UI if so. It then hides the loading indicator. On success with an order bean, it opens the
 * processing screen and closes the withdrawal screen. On a thrown error or a failure, it cancels
 * the bank dialog if one exists, shows a notification and logs an analytics event.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.os.Bundle;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;

class MexicoWithdrawalSubmitCallback implements DataResultCallback {
    public final WithdrawalMexicoActivity activity;

    public MexicoWithdrawalSubmitCallback(WithdrawalMexicoActivity activity) {
        this.activity = activity;
    }

    @Override // com.obberex.app.baselib.inter.DataResultCallback
    public final <T> void onDataResultSuccess(T t) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }
        BuriedTool.getInstance().logEvent("confirm", "withdrawal_mexico", "response", "requestWithdrawalSubmit");
        this.activity.hideLoading();
        // Success results of any other type only log the event and hide loading; the screen stays
        // open.
        if (t instanceof DepositOrderDetailBean) {
            DepositOrderDetailBean depositOrderDetailBean = (DepositOrderDetailBean) t;
            Bundle bundle = new Bundle();
            // The processing screen receives the order number and applied amount under the keys
            // "order_no" and "applyAmount".
            bundle.putString("order_no", depositOrderDetailBean.getOrderNo());
            bundle.putString("applyAmount", depositOrderDetailBean.getApplyAmount());
            this.activity.startActivity(WithDrawProcessActivity.class, bundle);
            this.activity.finish();
        }
    }

    @Override // com.obberex.app.baselib.inter.DataResultCallback
    public final <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }
        this.activity.hideLoading();
        // The errorMsg and errorType passed in are not used here; the user always sees the same
        // generic failure text.
        String message = this.activity.getResources().getString(R.string.tv_withdraw_request_failed);
        if (this.activity.withdrawalBankDialog != null) {
            this.activity.withdrawalBankDialog.cancel();
        }
        OSTradeApp.instance.showNotificationInGroup(message, false, null);
        BuriedTool.getInstance().logEvent("confirm", "withdrawal_mexico", "response", "error:" + this.activity.getAppResources().getString(R.string.tv_withdrawal_error));
    }

    @Override // com.obberex.app.baselib.inter.DataResultCallback
    public final <T> void onDataResultFailure(T t) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }
        this.activity.hideLoading();
        String message = this.activity.getResources().getString(R.string.tv_withdraw_request_failed);
        if (t instanceof BaseTypeBean) {
            BaseTypeBean baseTypeBean = (BaseTypeBean) t;
            // If handleProhibitGaidError returns true, the activity has dealt with the error
            // itself. No dialog is cancelled and nothing is logged.
            if (this.activity.handleProhibitGaidError(baseTypeBean)) {
                return;
            }
            // The server's message replaces the generic text. This happens only when the failure
            // carries a BaseTypeBean.
            message = baseTypeBean.getMessage();
        }
        if (this.activity.withdrawalBankDialog != null) {
            this.activity.withdrawalBankDialog.cancel();
        }
        OSTradeApp.instance.showNotificationInGroup(message, false, null);
        BuriedTool.getInstance().logEvent("confirm", "withdrawal_mexico", "response", "error:" + this.activity.getAppResources().getString(R.string.tv_withdrawal_error));
    }
}
