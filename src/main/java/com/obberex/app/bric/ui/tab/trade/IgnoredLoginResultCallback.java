/*
 * Serves as the response sink for the push-token login request that PushTokenListener sends, so no
 * outcome reaches the fragment, the UI or any log.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;

/**
 * Result callback that discards success, failure and errors alike.
 */
class IgnoredLoginResultCallback implements DataResultCallback {
    public IgnoredLoginResultCallback() {
    }

    @Override
    public final <T> void onDataResultSuccess(T data) {
    }

    @Override
    public final <T> void onDataResultFailure(T data) {
    }

    /**
     * The error type and the error text are both unused.
     */
    @Override
    public final <T> void onDataResultThrowable(T errorMessage, ErrorType error, String content) {
    }
}
