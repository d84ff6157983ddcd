// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): a stored user event.
package com.cashfree.pg.cf_analytics.database;

public class CFDbEvent {
    /** The id of the payment event it belongs to. */
    public final String a_3;
    public final String b;
    public final String c;
    public final String d;
    /** Extra parameters as a JSON object. */
    public final String e;
    public final long f;

    public CFDbEvent(String paymentEventId, String name, String networkType, String freeRam, String extraParams, long timestamp) {
        this.a_3 = paymentEventId;
        this.b = name;
        this.c = networkType;
        this.d = freeRam;
        this.e = extraParams;
        this.f = timestamp;
    }
}
