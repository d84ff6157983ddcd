/*
 * Reacts to the first-order query for DepositINActivity. When the FirstOrderBean marks the order
 * as a first deposit, it records the event through EventTool and BuriedTool and stores the current
 * user id under the "first_deposit" preference key. Failure and throwable outcomes hide the
 * loading indicator, and so does a FirstOrderBean success; a success of any other type leaves it
 * showing.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.FirstOrderBean;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;

class IndiaFirstDepositCallback implements DataResultCallback
{
    public final DepositINActivity activity;
    
    @Override
    public final <T> void onDataResultSuccess(T result)
    {
        if(result instanceof FirstOrderBean)
        {
            activity.hideLoading();
            FirstOrderBean bean = (FirstOrderBean)result;
            // The flag must be exactly the string "1". Any other value, null included, skips all
            // three records, and the constant-first equals cannot throw on null.
            if("1".equals(bean.getIsFirst())) {
                EventTool.getInstance().logFirstDeposit(activity);
                BuriedTool.getInstance().logSimpleEvent("first_deposit","deposit","response");
                SPUtils.putApplyString("first_deposit", UserManager.getInstance().getUserEntity().getUserId());
            }
        }
    }
    
    @Override
    public final <T> void onDataResultFailure(T result)
    {
        activity.hideLoading();
    }
    
    @Override
    public final <T> void onDataResultThrowable(T result, ErrorType e, String s)
    {
        activity.hideLoading();
    }
    
    public IndiaFirstDepositCallback(final DepositINActivity activity)
    {
        this.activity = activity;
        
    }
}
