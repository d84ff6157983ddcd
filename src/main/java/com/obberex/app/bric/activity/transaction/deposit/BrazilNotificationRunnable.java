/*
 * Shows the message captured at construction through OSTradeApp.instance.showNotificationInGroup
 * each time run is called.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.bric.base.OSTradeApp;

class BrazilNotificationRunnable implements Runnable {
    public final String message;

    public BrazilNotificationRunnable(String message) {
        this.message = message;
    }

    public final void run() {
        OSTradeApp.instance.showNotificationInGroup(this.message, false, null);
    }
}
