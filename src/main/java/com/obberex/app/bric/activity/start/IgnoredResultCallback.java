/*
 * Takes any request result (success, failure or throwable) and does nothing, for callers that must
 * pass a DataResultCallback but need no reaction.
 */
package com.obberex.app.bric.activity.start;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;

class IgnoredResultCallback implements DataResultCallback {
    public IgnoredResultCallback() {
    }

    public <T> void onDataResultSuccess(T data) {
    }

    public <T> void onDataResultFailure(T data) {
    }

    public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
    }
}
