/*
 * Receives a data request's outcome as success, as failure, or as a thrown error tagged with an
 * ErrorType and a message.
 */
package com.obberex.app.baselib.inter;

import com.obberex.app.baselib.tool.ErrorType;

/**
 * 数据回调
 */
public interface DataResultCallback {

    public <T> void onDataResultSuccess(T data);

    public <T> void onDataResultFailure(T data);

    public <T> void onDataResultThrowable(T data, ErrorType errorType, String message);
}
