/*
 * Receives the result of a hash request and logs each outcome under the "pay_u" event. A success
 * logs "hash success" first, and a failure or error logs "hash failed:" followed by the payload or
 * throwable.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.tools.event.BuriedTool;

class PayUHashCallback implements DataResultCallback {

    @Override
    public <T> void onDataResultSuccess(T object) {
        BuriedTool.getInstance().logEvent("pay_u", "deposit", "response",
                "hash success");
        // Only a String payload enters this branch; a success of any other type ends after the log
        // call.
        if (object instanceof String) {
            String hash = (String) object;
            // always ends in a NullPointerException
            throw null;
        }
    }

    @Override
    public <T> void onDataResultFailure(T object) {
        BuriedTool.getInstance().logEvent("pay_u", "deposit", "response",
                "hash failed:" + object);
        // always ends in a NullPointerException
        throw null;
    }

    @Override
    public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMessage) {
        BuriedTool.getInstance().logEvent("pay_u", "deposit", "response",
                "hash failed:" + throwable);
        // always ends in a NullPointerException
        throw null;
    }
}
