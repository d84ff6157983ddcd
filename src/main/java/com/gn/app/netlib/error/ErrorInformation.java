package com.gn.app.netlib.error;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;

/**
 * Hands a request failure, with its ErrorType and message, to the callback.
 */
public class ErrorInformation {

    public DataResultCallback callback;

    public final <T> void onError(T e, ErrorType errorType) {
        if (callback == null) return;
        String message = e instanceof Throwable ? ((Throwable) e).getLocalizedMessage() : errorType.name();
        callback.onDataResultThrowable(e, errorType, message);
    }
}
