// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the HTTP method of a request: GET, or POST when a body is sent.
package com.cashfree.pg.network;

public class GETApi {
    public String method(boolean hasBody) {
        return hasBody ? "POST" : "GET";
    }
}
