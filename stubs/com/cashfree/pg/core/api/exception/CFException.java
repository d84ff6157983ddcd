// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): its checked exception.
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {
    public CFException(String message) {
        super(message);
    }
}
