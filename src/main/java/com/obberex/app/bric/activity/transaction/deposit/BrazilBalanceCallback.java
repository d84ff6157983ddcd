/*
 * Receives the account balance response for DepositBrazilActivity. On success it stores the
 * BalanceBean in the TempHolder singleton, writes a decimal-formatted total into the activity's
 * balance field and logs a "real_account_balance" event. Failure and throwable results are
 * ignored, so the activity keeps whatever balance it already had.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;

class BrazilBalanceCallback implements DataResultCallback {
    public final DepositBrazilActivity activity;

    public BrazilBalanceCallback(DepositBrazilActivity activity) {
        this.activity = activity;
    }

    public final <T> void onDataResultSuccess(T data) {
        if (data instanceof BalanceBean) {
            BalanceBean balanceBean = (BalanceBean) data;
            TempHolder.getInstance().balance = balanceBean;
            activity.balance = balanceBean.getTotalAmount();
            // The raw total is overwritten with its StringUtil.decimalFormat form; the event below
            // still reads the unformatted total from the bean.
            activity.balance = StringUtil.decimalFormat(activity.balance).toString();

            BuriedTool.getInstance().logEvent("real_account_balance", "deposit", "response", "real account balance:" + balanceBean.getTotalAmount());
        }
    }

    public final <T> void onDataResultFailure(T data) {
    }

    public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
    }
}
