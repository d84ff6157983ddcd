/*
 * Handles the server response to one withdrawal submission, identified by its action name. Each
 * path returns early if the activity is destroyed, then calls
 * WithdrawBrazilAtivity.onRequestFinished with the action name before any UI work. A
 * DepositOrderDetailBean success opens WithDrawProcessActivity with the order number, applied
 * amount and action name, then finishes this screen. Failures and thrown errors cancel bankDialog,
 * show a notification and log an analytics event.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.os.Bundle;
import android.view.View;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;

class  BrazilWithdrawalSubmitCallback implements DataResultCallback {
    /**
     * Passed to onRequestFinished, to the process screen and to the error logging, so all three
     * refer to the same submission.
     */
    public final String actionName;
    public final WithdrawBrazilAtivity activity;

    @Override
    public final <T> void onDataResultSuccess(T result) {
        // Responses can arrive after the screen has closed, and this check stops UI work on a
        // destroyed activity.
        if (activity.isActivityDestroyed()) {
            return;
        }
        WithdrawBrazilAtivity.onRequestFinished(activity, actionName);
        if (result instanceof DepositOrderDetailBean) {
            DepositOrderDetailBean orderDetailBean = (DepositOrderDetailBean) result;
            BuriedTool.getInstance().logSimpleEvent("confirm", activity.pageName, "response");
            Bundle bundle = new Bundle();
            bundle.putString("order_no", orderDetailBean.getOrderNo());
            bundle.putString("applyAmount", orderDetailBean.getApplyAmount());
            bundle.putString("action_name", actionName);
            activity.startActivity(WithDrawProcessActivity.class, bundle);
            // Finishing removes the form from the back stack, so back navigation from the process
            // screen does not return to a withdrawal that was already submitted.
            activity.finish();
        }
    }

    @Override
    public final <T> void onDataResultFailure(T result) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        WithdrawBrazilAtivity.onRequestFinished(activity, actionName);
        // Default message, kept when the result is not a BaseTypeBean.
        String errorMsg = activity.getResources().getString(R.string
                .tv_withdraw_request_failed);
        if (result instanceof BaseTypeBean) {
            BaseTypeBean typeBean = (BaseTypeBean) result;
            // The dialog's loading layout is hidden before the method decides how to report the
            // error.
            if (activity.bankDialog != null) {
                if (activity.bankDialog.loadingLayout != null) {
                    activity.bankDialog.loadingLayout.setVisibility(View.GONE);
                }
            }
            // When handleProhibitGaidError returns true, the error is logged as error:isProhibit
            // and the method returns. In that case bankDialog is not cancelled and no notification
            // is shown. Otherwise the server's message replaces the default text.
            if (activity.handleProhibitGaidError(typeBean)) {
                BuriedTool.getInstance().logEventWithAction("confirm", activity.pageName,
                        "response",
                        "error:isProhibit", TagBeanM.getInstance().endErrorToStringJson
                                (actionName));
                return;
            } else {
                errorMsg = typeBean.getMessage();
            }
        }
        if (activity.bankDialog != null) {
            activity.bankDialog.cancel();
        }
        OSTradeApp.instance.showNotificationInGroup(errorMsg, false, null);
        BuriedTool.getInstance().logEventWithAction("confirm", activity.pageName,
                "response",
                "error:" + activity.getAppResources().getString(R.string.tv_withdrawal_error),
                TagBeanM.getInstance().endErrorToStringJson(actionName));
    }

    @Override
    public final <T> void onDataResultThrowable(T result, ErrorType errorType,
                                                String errorMsg) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        WithdrawBrazilAtivity.onRequestFinished(activity, actionName);
        // Thrown errors always show the default failure text and ignore the errorMsg parameter.
        // They are logged as confirm_toast instead of confirm.
        String errorTip = activity.getResources().getString(R.string
                .tv_withdraw_request_failed);
        if (activity.bankDialog != null) {
            activity.bankDialog.cancel();
        }
        OSTradeApp.instance.showNotificationInGroup(errorTip, false, null);
        BuriedTool.getInstance().logEventWithAction("confirm_toast", activity.pageName,
                "response",
                "error:" + activity.getAppResources().getString(R.string.tv_withdrawal_error),
                TagBeanM.getInstance().endErrorToStringJson(actionName));
    }

    public BrazilWithdrawalSubmitCallback(WithdrawBrazilAtivity activity, String actionName) {
        this.activity = activity;
        this.actionName = actionName;
    }
}
