// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the content type a request sends.
package com.cashfree.pg.network;

public enum ContentType {
    APPLICATION_JSON("application/json; charset=utf-8");

    public final String value;

    ContentType(String value) {
        this.value = value;
    }
}
