// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): its store of the current payment's request id.
package com.cashfree.pg.core.api.persistence;

public class CFPersistence {
    private static final CFPersistence INSTANCE = new CFPersistence();
    private String requestId = "";

    public static CFPersistence getInstance() {
        return INSTANCE;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
