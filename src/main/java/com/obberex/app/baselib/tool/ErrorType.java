package com.obberex.app.baselib.tool;

/**
 * Failure categories passed to DataResultCallback.onDataResultThrowable along with a message.
 */
public enum ErrorType {
    PARSE_ERROR,
    BAD_NETWORK,
    CONNECT_ERROR,
    CONNECT_TIMEOUT,
    UNKNOWN_ERROR,
    USER_TOKEN_ERROR,
}
