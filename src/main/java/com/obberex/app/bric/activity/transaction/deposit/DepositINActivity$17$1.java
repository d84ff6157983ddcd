package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.bric.base.OSTradeApp;

/**
 * Shows the given message as an in-group notification through the application instance.
 */
class DepositINActivity$17$1 implements Runnable
{
    public final String message;
    
    @Override
    public final void run()
    {
        OSTradeApp.instance.showNotificationInGroup(message,false,null);
    }
    
    public DepositINActivity$17$1(final String s)
    {
        message = s;
    }
}
