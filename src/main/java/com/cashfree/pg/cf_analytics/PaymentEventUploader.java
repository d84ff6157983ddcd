/*
 * Turns loaded PaymentEvent batches into upload requests. For each payment event it builds a
 * CFPaymentEvent and converts every stored CFDbEvent into a CFAnalyticsEvent, flattening its
 * extra_params JSON into a string map. It then attaches the stored exceptions and passes an
 * SDKLogRequest to a CFSdkUtilLogHandler. The handler also receives a SentEventCleaner, which
 * deletes that event's rows when told the send succeeded.
 */
package com.cashfree.pg.cf_analytics;

import android.content.Context;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.cf_analytics.database.CFDbEvent;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;
import com.cashfree.pg.cf_analytics.event.CFAnalyticsEvent;
import com.cashfree.pg.cf_analytics.event.CFPaymentEvent;
import com.cashfree.pg.cf_analytics.handler.CFSdkUtilLogHandler;
import com.cashfree.pg.cf_analytics.network.request.SDKLogRequest;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.network.NetworkConnectivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class PaymentEventUploader implements CFAnalyticsService.OnComplete, INetworkChecks, IAction {

    /**
     * Cast to CFAnalyticsService when a batch arrives, and to Context for the network check.
     */
    public final Object owner;

    public PaymentEventUploader(Object owner) {
        this.owner = owner;
    }

    // Sends every loaded payment event with its user events and exceptions
    @Override
    public void a(Object payload) {
        CFAnalyticsService service = (CFAnalyticsService) owner;
        List<PaymentEvent> paymentEvents = (List<PaymentEvent>) payload;
        Objects.requireNonNull(service);
        // An empty batch sends nothing and creates no cleaner.
        if (paymentEvents.size() > 0) {
            for (PaymentEvent paymentEvent : paymentEvents) {
                // One cleaner is created per payment event, so each deletion is limited to that
                // event's id.
                SentEventCleaner cleaner = new SentEventCleaner(service, paymentEvent);
                String paymentEventId = paymentEvent.b;
                Context context = service.e;
                CFPaymentEvent cfPaymentEvent = new CFPaymentEvent(paymentEvent.a_3, paymentEventId, paymentEvent.d,
                        paymentEvent.c, paymentEvent.e, paymentEvent.f, paymentEvent.g, paymentEvent.h);
                ArrayList<CFAnalyticsEvent> analyticsEvents = new ArrayList<>();
                for (CFDbEvent dbEvent : paymentEvent.i) {
                    // The second constructor argument is null; the stored _id, network_type,
                    // timestamp and free_ram values are copied onto the event after construction.
                    CFAnalyticsEvent analyticsEvent = new CFAnalyticsEvent(dbEvent.b, null, paymentEventId, context);
                    analyticsEvent.d = dbEvent.a_3;
                    analyticsEvent.f = dbEvent.c;
                    analyticsEvent.c = dbEvent.f;
                    analyticsEvent.e = dbEvent.d;
                    String extraParams = dbEvent.e;
                    HashMap<String, String> params = new HashMap<>();
                    try {
                        // Every JSON value is read with getString, so numbers and nested values
                        // are kept in string form; for example {"amount":10} becomes amount ->
                        // "10".
                        JSONObject object = new JSONObject(extraParams);
                        Iterator<String> keys = object.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            params.put(key, object.getString(key));
                        }
                    } catch (Exception exception) {
                        CFLoggerService loggerService = CFLoggerService.a();
                        exception.getMessage();
                        Objects.requireNonNull(loggerService);
                    }
                    analyticsEvent.g = params;
                    analyticsEvents.add(analyticsEvent);
                }
                cfPaymentEvent.i = analyticsEvents;
                cfPaymentEvent.j = paymentEvent.j;
                SDKLogRequest request = new SDKLogRequest(cfPaymentEvent);
                ExecutorService executor = service.b.b;
                PaymentEventUploader uploader = service.c;
                CFSdkUtilLogHandler handler = new CFSdkUtilLogHandler(request, executor, uploader, cleaner);
                // The payment event id is also used as the orderToken header value.
                String orderToken = paymentEvent.b;
                HashMap<String, String> headers = new HashMap<>();
                headers.put("orderToken", orderToken);
                handler.a.b(handler.b, headers, handler, handler.d);
            }
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkConnectivityUtil.a((Context) owner);
    }
}
