/*
 * Logs the result of the order time status request: success as a plain event, and failure or error
 * as "error:" followed by the message taken from a Throwable or String payload.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.tools.event.BuriedTool;

class OrderTimeStatusCallback implements DataResultCallback {

    @Override
    public <T> void onDataResultSuccess(T object) {
        BuriedTool.getInstance().logSimpleEvent("order_time_status", "deposit", "response");
    }

    @Override
    public <T> void onDataResultFailure(T object) {
        // A payload of any other type leaves the message empty, giving "error:", and a Throwable
        // with no message gives "error:null" through string concatenation.
        String error = "";
        if (object instanceof Throwable) {
            error = ((Throwable) object).getLocalizedMessage();
        } else if (object instanceof String) {
            error = (String) object;
        }
        BuriedTool.getInstance().logEvent("order_time_status", "deposit", "response", "error:" + error);
    }

    @Override
    public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMessage) {
        String error = "";
        // The first argument is inspected here, not errorMessage.
        if (throwable instanceof Throwable) {
            error = ((Throwable) throwable).getLocalizedMessage();
        } else if (throwable instanceof String) {
            error = (String) throwable;
        }
        BuriedTool.getInstance().logEvent("order_time_status", "deposit", "response", "error:" + error);
    }
}
