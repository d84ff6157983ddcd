package com.obberex.app.bric.activity.transaction.detail;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;

/**
 * Balance callback. On success, a BalanceBean is cached in TempHolder before it is logged; any
 * other result type is ignored without being cached.
 */
class TransactionMexicoDetailActivity$4 implements DataResultCallback {
    @Override
    public final <T> void onDataResultSuccess(T data) {
        if (data instanceof BalanceBean) {
            BalanceBean bean = (BalanceBean) data;
            TempHolder.getInstance().balance = bean;
            BuriedTool.getInstance().logEvent("real_account_balance", "transaction_detail", "response", new StringBuilder("real account balance:").append(bean.getTotalAmount()).toString());
            throw null;
        }
    }

    @Override
    public final <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
        if (errorType == ErrorType.USER_TOKEN_ERROR) {
            throw null;
        }
        throw null;
    }

    @Override
    public final <T> void onDataResultFailure(T data) {
        throw null;
    }
}
