// Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk, not served by any registry): its analytics, which here only writes to the Android log.
package com.paytm.pgsdk;

import android.util.Log;

public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager b() {
        return INSTANCE;
    }

    /** The order's parameters as text. */
    public String a(PaytmOrder order) {
        return String.valueOf(order.a);
    }

    public void c(String flow, String error) {
        Log.d("PaytmAnalytics", flow + " error: " + error);
    }

    public void d(String event, String flow, String params) {
        Log.d("PaytmAnalytics", event + " " + flow + " " + params);
    }

    public void e(String event, String flow, String key, String value) {
        Log.d("PaytmAnalytics", event + " " + flow + " " + key + "=" + value);
    }
}
