/*
 * Handles the first-order response, where a FirstOrderBean success, a failure or an error each
 * hide the activity's loading view. When the server reports isFirst as "1", a first-deposit event
 * goes to both trackers and the user's id is stored under the "first_deposit" preference.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.FirstOrderBean;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;

class FirstDepositCallback implements DataResultCallback {
    private final DepositActivity activity;

    FirstDepositCallback(DepositActivity activity) {
        this.activity = activity;
    }

    public <T> void onDataResultSuccess(T object) {
        // A success payload of any other type leaves the loading view shown.
        if (object instanceof FirstOrderBean) {
            activity.hideLoading();
            if ("1".equals(((FirstOrderBean) object).getIsFirst())) {
                EventTool.getInstance().logFirstDeposit(activity);
                BuriedTool.getInstance().logSimpleEvent("first_deposit", "deposit", "response");
                SPUtils.putApplyString("first_deposit", UserManager.getInstance().getUserEntity().getUserId());
            }
        }
    }

    public <T> void onDataResultFailure(T object) {
        activity.hideLoading();
    }

    public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMessage) {
        activity.hideLoading();
    }
}
