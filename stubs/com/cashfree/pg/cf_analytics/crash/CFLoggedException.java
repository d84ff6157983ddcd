// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): an exception stored for reporting.
package com.cashfree.pg.cf_analytics.crash;

public class CFLoggedException {
    /** The id of the payment event it belongs to. */
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final long e;

    public CFLoggedException(String paymentEventId, String values, String level, String culprit, long timestamp) {
        this.a = paymentEventId;
        this.b = values;
        this.c = level;
        this.d = culprit;
        this.e = timestamp;
    }
}
