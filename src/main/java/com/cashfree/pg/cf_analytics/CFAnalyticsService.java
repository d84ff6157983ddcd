package com.cashfree.pg.cf_analytics;

import android.content.Context;

import com.cashfree.pg.cf_analytics.database.CFDbEvent;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;

/**
 * Stores payment events and their user events, and sends what is stored. Each step is queued on
 * the database's executor, so they run in the order they were asked for.
 */
public final class CFAnalyticsService {
    private static CFAnalyticsService instance;

    public final CFAnalyticsDatabase b;
    /** Owned by the application context, so it can check connectivity while sending. */
    public final PaymentEventUploader c;
    public final Context e;

    private CFAnalyticsService(Context context) {
        this.e = context.getApplicationContext();
        this.b = new CFAnalyticsDatabase(e);
        this.c = new PaymentEventUploader(e);
    }

    public static synchronized CFAnalyticsService getInstance(Context context) {
        if (instance == null) {
            instance = new CFAnalyticsService(context);
        }
        return instance;
    }

    /** The payment event is stored only once; the user event is added under it. */
    public void addEvent(PaymentEvent paymentEvent, CFDbEvent event) {
        b.b.execute(new AnalyticsEventWriter(b, paymentEvent, 1));
        b.b.execute(new AnalyticsEventWriter(b, event, 0));
    }

    /** Sends the oldest stored payment events; the rows of each one go once the server took it. */
    public void sendEvents() {
        b.b.execute(new AnalyticsTask(this, 1));
    }

    /** Marks an owner that can be handed a send result. */
    public interface OnComplete {
    }
}
