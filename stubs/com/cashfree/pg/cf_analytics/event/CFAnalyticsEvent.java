// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): a user event as it is reported.
package com.cashfree.pg.cf_analytics.event;

import android.content.Context;

import java.util.Map;

public class CFAnalyticsEvent {
    public final String name;
    public final String paymentEventId;
    public long c;
    public String d;
    public String e;
    public String f;
    public Map<String, String> g;

    public CFAnalyticsEvent(String name, Map<String, String> params, String paymentEventId, Context context) {
        this.name = name;
        this.g = params;
        this.paymentEventId = paymentEventId;
    }
}
