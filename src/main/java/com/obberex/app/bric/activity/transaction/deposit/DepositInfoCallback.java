/*
 * Loads deposit restrictions for DepositActivity and keeps the last good copy in TempHolder. A
 * successful RestrictionsBean is stored both there and on the activity. On failure or throwable,
 * the cached copy, if any, is put on the activity instead, and a throwable also triggers a service
 * upgrade check.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;

class DepositInfoCallback implements DataResultCallback {
    public final DepositActivity activity;

    @Override
    public final <T> void onDataResultFailure(T result) {
        RestrictionsBean cached = TempHolder.getInstance().restrictions;
        if (cached != null) {
            activity.restrictions = cached;
        }

    }

    @Override
    public final <T> void onDataResultSuccess(T result) {
        // A result of any other type leaves both the cache and the activity unchanged.
        if (result instanceof RestrictionsBean) {
            RestrictionsBean bean = (RestrictionsBean) result;
            TempHolder.getInstance().restrictions = bean;
            activity.restrictions = bean;
        }

    }

    @Override
    public final <T> void onDataResultThrowable(T result, ErrorType type, String message) {
        ServiceFixUtils.getInstance(activity).checkServiceUpgrade();
        RestrictionsBean cached = TempHolder.getInstance().restrictions;
        if (cached != null) {
            activity.restrictions = cached;
        }

    }

    DepositInfoCallback(DepositActivity activity) {
        this.activity = activity;
    }
}
