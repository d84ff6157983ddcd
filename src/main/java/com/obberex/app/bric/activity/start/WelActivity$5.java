package com.obberex.app.bric.activity.start;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;

class WelActivity$5 implements DataResultCallback {
    public WelActivity$5() {
    }

    /**
     * All callbacks are empty, so the result of this request is ignored.
     */
    public <T> void onDataResultSuccess(T t) {
    }

    public <T> void onDataResultFailure(T t) {
    }

    public <T> void onDataResultThrowable(T t, ErrorType errorType, String str) {
    }
}
