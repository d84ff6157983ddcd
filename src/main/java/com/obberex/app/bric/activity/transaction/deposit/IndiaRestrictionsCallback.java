/*
 * Keeps DepositINActivity's deposit restrictions current. A RestrictionsBean success is stored
 * both in the shared TempHolder and on the activity. When the request fails or throws, the last
 * bean cached in TempHolder is reused if one exists. The throwable path first asks ServiceFixUtils
 * to check for a service upgrade.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;

class IndiaRestrictionsCallback implements DataResultCallback
{
    public final DepositINActivity activity;
    
    @Override
    public final <T> void onDataResultSuccess(T result)
    {
        // Any other result type leaves both the cache and the activity untouched.
        if(result instanceof RestrictionsBean)
        {
            RestrictionsBean restrictionsBean = (RestrictionsBean)result;
            TempHolder.getInstance().restrictions = restrictionsBean;
            activity.restrictions = restrictionsBean;
        }
    }
    
    @Override
    public final <T> void onDataResultFailure(T result)
    {
        // Fall back to the cached restrictions
        RestrictionsBean restrictionsBean = TempHolder.getInstance().restrictions;
        // With nothing cached, activity.restrictions keeps the value it already had.
        if(restrictionsBean != null)
        {
            activity.restrictions = restrictionsBean;
        }
    }
    
    @Override
    public final <T> void onDataResultThrowable(T result, ErrorType e, String s)
    {
        ServiceFixUtils.getInstance(activity).checkServiceUpgrade();
        RestrictionsBean restrictionsBean = TempHolder.getInstance().restrictions;
        if(restrictionsBean != null)
        {
            activity.restrictions = restrictionsBean;
        }
    }
    
    public IndiaRestrictionsCallback(final DepositINActivity activity)
    {
        this.activity = activity;
        
    }
}
