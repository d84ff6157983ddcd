/*
 * Handles the account balance response. A BalanceBean is cached in TempHolder, and its total
 * amount, reformatted by StringUtil.decimalFormat, becomes the activity's balance string. Failures
 * and errors are ignored, so the activity keeps its previous balance.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;

class BalanceCallback implements DataResultCallback {
    private final DepositActivity activity;

    BalanceCallback(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onDataResultSuccess(T object) {
        if (object instanceof BalanceBean) {
            BalanceBean bean = (BalanceBean) object;
            TempHolder.getInstance().balance = bean;
            // The raw total is assigned first and then replaced by its formatted form, while the
            // event log still reports the raw value.
            activity.balance = bean.getTotalAmount();
            activity.balance = StringUtil.decimalFormat(activity.balance).toString();
            BuriedTool.getInstance().logEvent("real_account_balance", "deposit", "response",
                    "real account balance:" + bean.getTotalAmount());
        }
    }

    @Override
    public <T> void onDataResultFailure(T object) {

    }

    @Override
    public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMessage) {

    }
}
