/*
 * Handles the balance response for DepositINActivity. A BalanceBean result is stored in the shared
 * TempHolder singleton, its total amount is decimal-formatted into the activity's balance string,
 * and that total is logged as a deposit analytics event.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;

import strings.MessageBuilder;

class IndiaBalanceCallback implements DataResultCallback
{
    public final DepositINActivity activity;
    
    @Override
    public final <T> void onDataResultSuccess(T result)
    {
        // Results of any other type leave both the TempHolder cache and the activity's balance
        // unchanged.
        if(result instanceof BalanceBean)
        {
            BalanceBean balanceBean = (BalanceBean)result;
            TempHolder.getInstance().balance = balanceBean;
            activity.balance = balanceBean.getBalance();
            activity.balance = balanceBean.getTotalAmount();
            // Only the total amount survives the three assignments to activity.balance; it ends as
            // the string that StringUtil.decimalFormat produces.
            activity.balance = StringUtil.decimalFormat(activity.balance).toString();
            BuriedTool.getInstance().logEvent("real_account_balance","deposit","response", MessageBuilder.newBuilder("real account balance:")
                    .append(balanceBean.getTotalAmount()).toString());
        }
    }
    
    @Override
    public final <T> void onDataResultFailure(T result)
    {
    }
    
    @Override
    public final <T> void onDataResultThrowable(T result, ErrorType e, String s)
    {
    }
    
    public IndiaBalanceCallback(final DepositINActivity activity)
    {
        this.activity = activity;
        
    }
}
