/*
 * Receives the result of a balance request. On success with a BalanceBean, it stores the bean in
 * the balance field of the shared TempHolder singleton, where other code can read it. It then logs
 * a tracking event holding the total amount. A success result of any other type is ignored.
 */
package com.obberex.app.bric.activity.transaction.detail;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;

import util.MessageBuilder;

class BalanceCallback implements DataResultCallback {

    @Override
    public <T> void onDataResultSuccess(T t) {
        if (t instanceof BalanceBean) {
            BalanceBean bean = (BalanceBean) t;
            TempHolder.getInstance().balance = bean;
            // The event text is the fixed label followed directly by the total amount, with no
            // separator added.
            StringBuilder stringBuilder = MessageBuilder.start("real account balance:");
            stringBuilder.append(bean.getTotalAmount());
            BuriedTool.getInstance().logEvent("real_account_balance", "transaction_detail", "response", stringBuilder.toString());
        }
    }

    @Override
    public <T> void onDataResultThrowable(T t, ErrorType errorNo, String message) {
        if (errorNo == ErrorType.USER_TOKEN_ERROR) {
            throw null;
        }
        throw null;
    }

    @Override
    public <T> void onDataResultFailure(T t) {
        throw null;
    }
}
