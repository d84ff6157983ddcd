// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): a stored payment event with its user events and exceptions.
package com.cashfree.pg.cf_analytics.database;

import com.cashfree.pg.cf_analytics.crash.CFLoggedException;

import java.util.List;

public class PaymentEvent {
    public final String a_3;
    /** The payment event's id. */
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final long h;
    public List<CFDbEvent> i;
    public List<CFLoggedException> j;

    public PaymentEvent(String id, String environment, String sdkVersion, String source, String requestId,
                        String releaseVersion, String contexts, long timestamp, List<CFDbEvent> events) {
        this.b = id;
        this.a_3 = environment;
        this.c = sdkVersion;
        this.e = source;
        this.f = requestId;
        this.d = releaseVersion;
        this.g = contexts;
        this.h = timestamp;
        this.i = events;
    }
}
