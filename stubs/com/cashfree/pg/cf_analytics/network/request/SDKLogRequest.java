// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the body of one log upload: a payment event with its events and exceptions.
package com.cashfree.pg.cf_analytics.network.request;

import com.cashfree.pg.cf_analytics.crash.CFLoggedException;
import com.cashfree.pg.cf_analytics.event.CFAnalyticsEvent;
import com.cashfree.pg.cf_analytics.event.CFPaymentEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKLogRequest {
    private final CFPaymentEvent event;

    public SDKLogRequest(CFPaymentEvent event) {
        this.event = event;
    }

    public JSONObject toJSON() {
        JSONObject body = new JSONObject();
        try {
            body.put("payment_event_id", event.paymentEventId).put("environment", event.environment)
                    .put("sdk_version", event.sdkVersion).put("release_version", event.releaseVersion)
                    .put("source", event.source).put("request_id", event.requestId)
                    .put("contexts", event.contexts).put("timestamp", event.timestamp);
            JSONArray events = new JSONArray();
            if (event.i != null) {
                for (CFAnalyticsEvent userEvent : event.i) {
                    events.put(new JSONObject().put("name", userEvent.name).put("timestamp", userEvent.c)
                            .put("network_type", userEvent.f).put("free_ram", userEvent.e)
                            .put("extra_params", new JSONObject(userEvent.g)));
                }
            }
            body.put("events", events);
            JSONArray exceptions = new JSONArray();
            if (event.j != null) {
                for (CFLoggedException exception : event.j) {
                    exceptions.put(new JSONObject().put("level", exception.c).put("culprit", exception.d)
                            .put("values", exception.b).put("timestamp", exception.e));
                }
            }
            body.put("exceptions", exceptions);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }
}
