package com.obberex.app.bric.activity.start;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;

class IpUpdateResultCallback implements DataResultCallback {
    public IpUpdateResultCallback() {
    }

    /**
     * All callbacks are empty, so the IP update result is ignored.
     */
    public <T> void onDataResultSuccess(T t) {
    }

    public <T> void onDataResultFailure(T t) {
    }

    public <T> void onDataResultThrowable(T t, ErrorType errorType, String str) {
    }
}
