/*
 * Handles the KYC-info check that comes before creating a Brazil deposit order. The constructor
 * captures the pending request's channel code, amount, supplementary flag and action name. The
 * callback then either passes them to DepositBrazilActivity.createDepositOrder or attaches them to
 * the KYC bean for DialogBrazilKycInfo. Failure and throwable paths close the loading state,
 * scroll back to the submit button, show an error notification and log the outcome, with TagBeanM
 * supplying the action-tagged JSON attached to events.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.os.Bundle;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_user.UserBrzKycInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogBrazilKycInfo;

class BrazilKycInfoCallback implements DataResultCallback {
    public final DepositBrazilActivity activity;
    public final String channelCode;
    public final String amount;
    public final String isSupplementary;
    public final String actionName;

    public BrazilKycInfoCallback(DepositBrazilActivity activity, String channelCode, String amount, String isSupplementary, String actionName) {
        this.activity = activity;
        this.channelCode = channelCode;
        this.amount = amount;
        this.isSupplementary = isSupplementary;
        this.actionName = actionName;
    }

    public final <T> void onDataResultSuccess(T data) {
        if (data instanceof UserBrzKycInfoBean) {
            UserBrzKycInfoBean userBrzKycInfoBean = (UserBrzKycInfoBean) data;
            // When isShow is "1", the KYC dialog is opened first: the bean carries the order
            // parameters under "kycInfo", and the result comes back to the activity with request
            // code 305. Any other value creates the order at once.
            if ("1".equals(userBrzKycInfoBean.getIsShow())) {
                userBrzKycInfoBean.setChannelCode(channelCode);
                userBrzKycInfoBean.setAmount(amount);
                userBrzKycInfoBean.setIsSupple(isSupplementary);
                Bundle bundle = new Bundle();
                bundle.putSerializable("kycInfo", userBrzKycInfoBean);
                bundle.putString("action_name", actionName);
                activity.startActivityForResult(DialogBrazilKycInfo.class, bundle, 305);
                return;
            }
            activity.createDepositOrder(channelCode, amount, isSupplementary, actionName);
            return;
        }
        // Reached only when the success payload is not a UserBrzKycInfoBean; no order is created
        // and no notification is shown.
        activity.hideLoading();
        String closeLoadingNextId = TagBeanM.getInstance().endErrorToStringJson(actionName);
        BuriedTool.getInstance().logEventWithAction("close_loading", "deposit", "response", "data not UserBrzKycInfoBean", closeLoadingNextId);
    }

    public final <T> void onDataResultFailure(T data) {
        activity.hideLoading();
        activity.scrollToSubmitButton();
        // Only a String failure gets a user notification; other payloads just log close_loading.
        if (data instanceof String) {
            String closeLoadingNextId = TagBeanM.getInstance().nextToStringJson(actionName);
            BuriedTool.getInstance().logEventWithAction("close_loading", "deposit", "response", "failed", closeLoadingNextId);
            String msg = ((String) data);
            if (msg.contains("errorCode:9002")) {
                // drop the leading "errorCode:9002" prefix
                if (msg.length() > 14) {
                    msg = msg.substring(14);
                }
                BuriedTool.getInstance().logEvent("check_kyc_info", "deposit", "response", "failed:" + msg);
            }
            // The notification appends the possibly shortened message to the localized
            // deposit-failure text.
            OSTradeApp.instance.showNotificationInGroup(activity.getResources().getString(R.string.tv_error_deposit_failure) + msg, false, null);
            String twoNextToStringJson = TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().logEventWithAction("show_error_toast", "deposit", "response", "failed:" + msg, twoNextToStringJson);
        } else {
            String twoNextToStringJson = TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().logEventWithAction("close_loading", "deposit", "response", "failed", twoNextToStringJson);
        }
    }

    public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
        // Unlike the other paths, this uses closeLoading with the action name rather than
        // hideLoading.
        activity.closeLoading(actionName);
        activity.scrollToSubmitButton();
        if (data instanceof Throwable) {
            Throwable th = (Throwable) data;
            BuriedTool.getInstance().logEvent("check_kyc_info", "deposit", "response", "error:" + th.getLocalizedMessage());
        }
        // The network-error notification and the show_error_toast event are issued whatever the
        // payload type; only the check_kyc_info event needs a Throwable.
        OSTradeApp.instance.showNotificationInGroup(activity.getResources().getString(R.string.tv_internet_error), false, null);
        String closeLoadingNextId = TagBeanM.getInstance().endErrorToStringJson(actionName);
        BuriedTool.getInstance().logEventWithAction("show_error_toast", "deposit", "response", "error", closeLoadingNextId);
    }
}
