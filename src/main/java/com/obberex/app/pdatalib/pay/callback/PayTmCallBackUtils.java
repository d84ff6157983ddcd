/*
 * Keeps one lazily created instance whose public PayTmCallback field is the listener PaytmCall
 * reports to. Assigning the field replaces the previous listener, and null means events are
 * dropped.
 */
package com.obberex.app.pdatalib.pay.callback;

import com.obberex.app.pdatalib.pay.callback.paytm.PayTmCallback;

public class PayTmCallBackUtils {

    public static PayTmCallBackUtils instance = null;
    public PayTmCallback callback;

    public static PayTmCallBackUtils getInstance() {
        if (instance == null) {
            synchronized (PayTmCallBackUtils.class) {
                if (instance == null) {
                    instance = new PayTmCallBackUtils();
                }
            }
        }
        return instance;
    }


}
