// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): an error answer of the payment server.
package com.cashfree.pg.core.api.utils;

public class CFErrorResponse {
    private final String message;

    public CFErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
