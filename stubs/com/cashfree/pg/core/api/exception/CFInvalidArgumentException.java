// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the exception for a missing or invalid argument.
package com.cashfree.pg.core.api.exception;

public class CFInvalidArgumentException extends CFException {
    public CFInvalidArgumentException(String message) {
        super(message);
    }
}
