// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): its argument errors.
package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public enum CFError {
    SESSION_OBJECT_MISSING("The session object is missing.");

    private final String message;

    CFError(String message) {
        this.message = message;
    }

    public CFInvalidArgumentException getException() {
        return new CFInvalidArgumentException(message);
    }
}
