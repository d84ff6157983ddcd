/*
 * Package-private DataResultCallback whose failure, success and throwable methods are all declared
 * final, so subclasses cannot override them.
 */
package com.obberex.app.bric.activity.customer;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;

class RegionUpdateCallback implements DataResultCallback {
    @Override
    public final <T> void onDataResultFailure(T t) {
        throw null;
    }

    @Override
    public final <T> void onDataResultSuccess(T t) {
        throw null;
    }

    @Override
    public final <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
        throw null;
    }
}
