/*
 * Handles the first-order check for DepositBrazilActivity. A FirstOrderBean whose isFirst is the
 * string "1" triggers a first-deposit tracking call, a "first_deposit" event and saving the
 * current user id under the "first_deposit" preference key. Failure and throwable results, and any
 * FirstOrderBean success, hide the activity's loading state.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.FirstOrderBean;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;

class BrazilFirstDepositCallback implements DataResultCallback {
    public final DepositBrazilActivity activity;

    public BrazilFirstDepositCallback(DepositBrazilActivity activity) {
        this.activity = activity;
    }

    public final <T> void onDataResultSuccess(T data) {
        if (data instanceof FirstOrderBean) {
            activity.hideLoading();
            FirstOrderBean firstOrderBean = (FirstOrderBean) data;
            // Comparing from the literal sends a null isFirst down the not-first path instead of
            // throwing.
            if ("1".equals(firstOrderBean.getIsFirst())) {
                EventTool.getInstance().trackFirstDeposit(activity);
                BuriedTool.getInstance().logSimpleEvent("first_deposit", "deposit", "response");
                SPUtils.putApplyString("first_deposit", UserManager.getInstance().getUserEntity().getUserId());
            }
        }
    }

    public final <T> void onDataResultFailure(T data) {
        activity.hideLoading();
    }

    public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
        activity.hideLoading();
    }
}
