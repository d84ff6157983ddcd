/*
 * Handles a balance response: when it succeeds with a BalanceBean, that bean is stored in the
 * shared TempHolder balance field for later reads and its total amount is logged under the
 * transaction_detail group.
 */
package com.obberex.app.bric.activity.transaction.detail;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;

import textformatter.MessageBuilder;

class TransactionDetailBalanceCallback implements DataResultCallback {

    public final <T> void onDataResultFailure(final T t) {
        throw null;
    }

    public final <T> void onDataResultSuccess(final T t) {
        // Success results of any other type skip storing and logging, so the held balance stays
        // unchanged.
        if (t instanceof BalanceBean) {
            final BalanceBean balanceBean = (BalanceBean) t;
            TempHolder.getInstance().balance = balanceBean;
            BuriedTool.getInstance().logEvent("real_account_balance", "transaction_detail", "response", MessageBuilder.builder("real account balance:").append(balanceBean.getTotalAmount()).toString());
            throw null;
        }
    }

    public final <T> void onDataResultThrowable(final T t, final ErrorType errorType, final String s) {
        if (errorType == ErrorType.USER_TOKEN_ERROR) {
            throw null;
        }
        throw null;
    }
}
