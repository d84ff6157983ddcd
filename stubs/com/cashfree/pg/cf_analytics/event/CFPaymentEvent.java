// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): a payment event as it is reported.
package com.cashfree.pg.cf_analytics.event;

import com.cashfree.pg.cf_analytics.crash.CFLoggedException;

import java.util.List;

public class CFPaymentEvent {
    public final String environment;
    public final String paymentEventId;
    public final String releaseVersion;
    public final String sdkVersion;
    public final String source;
    public final String requestId;
    public final String contexts;
    public final long timestamp;
    public List<CFAnalyticsEvent> i;
    public List<CFLoggedException> j;

    public CFPaymentEvent(String environment, String paymentEventId, String releaseVersion, String sdkVersion,
                          String source, String requestId, String contexts, long timestamp) {
        this.environment = environment;
        this.paymentEventId = paymentEventId;
        this.releaseVersion = releaseVersion;
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.requestId = requestId;
        this.contexts = contexts;
        this.timestamp = timestamp;
    }
}
