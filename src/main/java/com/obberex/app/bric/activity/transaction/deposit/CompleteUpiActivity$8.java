package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.tools.event.BuriedTool;

/**
 * Result of the order-time-status query; every outcome is only logged, and nothing is shown to the
 * user.
 */
class CompleteUpiActivity$8 implements DataResultCallback {

public CompleteUpiActivity$8() {

}

@Override
public final <T> void onDataResultSuccess(T response) {
    BuriedTool.getInstance().logSimpleEvent("order_time_status", "deposit", "response");
}

@Override
public final <T> void onDataResultThrowable(T response, ErrorType error, String message) {
    // Stays empty when the response is neither Throwable nor String, so the log reads "error:"; a
    // null localized message logs as "error:null".
    String errorMsg = "";
    if (response instanceof Throwable) {
        errorMsg = ((Throwable) response).getLocalizedMessage();
    } else if (response instanceof String) {
        errorMsg = (String) response;
    }
    BuriedTool.getInstance().logEvent("order_time_status", "deposit", "response", "error:" + errorMsg);
}

@Override
public final <T> void onDataResultFailure(T response) {
    String errorMsg = "";
    if (response instanceof Throwable) {
        errorMsg = ((Throwable) response).getLocalizedMessage();
    } else if (response instanceof String) {
        errorMsg = (String) response;
    }
    BuriedTool.getInstance().logEvent("order_time_status", "deposit", "response", "error:" + errorMsg);
}
}
