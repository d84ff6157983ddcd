/*
 * Loads deposit restrictions into DepositBrazilActivity, using TempHolder as a shared cache. A
 * successful RestrictionsBean is stored there and on the activity, while failure and throwable
 * results copy the cached bean across if one exists. With no cached bean, the activity keeps its
 * current restrictions value.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;

class BrazilRestrictionsCallback implements DataResultCallback {
    public final DepositBrazilActivity activity;

    public BrazilRestrictionsCallback(DepositBrazilActivity activity) {
        this.activity = activity;
    }

    public final <T> void onDataResultSuccess(T data) {
        if (data instanceof RestrictionsBean) {
            RestrictionsBean tempBean = (RestrictionsBean) data;
            TempHolder.getInstance().restrictions = tempBean;
            activity.restrictions = tempBean;
        }
    }

    public final <T> void onDataResultFailure(T data) {
        // fall back to the cached restrictions
        if (TempHolder.getInstance().restrictions != null) {
            activity.restrictions = TempHolder.getInstance().restrictions;
        }
    }

    public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
        // Only the throwable path runs the service-upgrade check, before falling back to the
        // cache.
        ServiceFixUtils.getInstance(activity).checkServiceUpgrade();
        if (TempHolder.getInstance().restrictions != null) {
            activity.restrictions = TempHolder.getInstance().restrictions;
        }
    }
}
