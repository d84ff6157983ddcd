/*
 * Wraps a message so it can be posted as a Runnable that shows it through the app-wide
 * showNotificationInGroup, with false and null as the other arguments.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.bric.base.OSTradeApp;

class IndiaNotificationRunnable implements Runnable
{
    public final String message;
    
    @Override
    public final void run()
    {
        OSTradeApp.instance.showNotificationInGroup(message,false,null);
    }
    
    public IndiaNotificationRunnable(final String message)
    {
        this.message = message;
    }
}
