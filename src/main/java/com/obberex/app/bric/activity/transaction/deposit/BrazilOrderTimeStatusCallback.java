/*
 * Reports the outcome of the order-time status request only as "order_time_status" events; no
 * activity state is touched.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.tools.event.BuriedTool;

class BrazilOrderTimeStatusCallback implements DataResultCallback {
    public BrazilOrderTimeStatusCallback() {
    }

    public final <T> void onDataResultSuccess(T data) {
        BuriedTool.getInstance().logSimpleEvent("order_time_status", "deposit", "response");
    }

    public final <T> void onDataResultFailure(T data) {
        // The detail text comes from a Throwable's localized message or a String payload;
        // otherwise it stays empty, giving "error:". A null localized message is concatenated as
        // "error:null".
        String msg = "";
        if (data instanceof Throwable) {
            msg = ((Throwable) data).getLocalizedMessage();
        } else if (data instanceof String) {
            msg = ((String) data);
        }
        BuriedTool.getInstance().logEvent("order_time_status", "deposit", "response", "error:" + msg);
    }

    public final <T> void onDataResultThrowable(T data, ErrorType errorType, String s) {
        // Same extraction as the failure path; the errorType and s arguments are not used.
        String msg = "";
        if (data instanceof Throwable) {
            msg = ((Throwable) data).getLocalizedMessage();
        } else if (data instanceof String) {
            msg = ((String) data);
        }
        BuriedTool.getInstance().logEvent("order_time_status", "deposit", "response", "error:" + msg);
    }
}
