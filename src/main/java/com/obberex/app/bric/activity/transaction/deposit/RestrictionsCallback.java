/*
 * Receives the amount-limit response for DepositMexicoActivity. A RestrictionsBean is stored in
 * the shared TempHolder cache and on the activity, and failures fall back to the cached limits
 * when any exist.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;

class RestrictionsCallback implements DataResultCallback {
    /**
     * The activity whose restrictions field receives the limits.
     */
    public final DepositMexicoActivity activity;

    public RestrictionsCallback(DepositMexicoActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onDataResultFailure(T t) {
        // fall back to the cached limits
        if (TempHolder.getInstance().restrictions != null) {
            activity.restrictions = TempHolder.getInstance().restrictions;
        }
    }

    @Override
    public <T> void onDataResultSuccess(T t) {
        if (t instanceof RestrictionsBean) {
            RestrictionsBean bean = (RestrictionsBean) t;
            TempHolder.getInstance().restrictions = bean;
            activity.restrictions = bean;
        }
    }

    /**
     * Throwable results also run the service upgrade check before falling back; success responses
     * of other types are ignored.
     */
    @Override
    public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
        ServiceFixUtils utils = ServiceFixUtils.getInstance(activity);
        utils.checkServiceUpgrade();
        if (TempHolder.getInstance().restrictions != null) {
            activity.restrictions = TempHolder.getInstance().restrictions;
        }
    }
}
