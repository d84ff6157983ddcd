/*
 * Callback that, on a true result, deletes one payment event and every USER_EVENT and
 * USER_EXCEPTION row sharing its id, then closes the database. A false result leaves the rows in
 * place, so a later load picks them up again.
 */
package com.cashfree.pg.cf_analytics;

import android.database.sqlite.SQLiteDatabase;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;

import java.util.Objects;

public final class SentEventCleaner implements IAction {
    public final CFAnalyticsService service;
    public final PaymentEvent event;

    public SentEventCleaner(CFAnalyticsService service, PaymentEvent event) {
        this.service = service;
        this.event = event;
    }

    // Removes the stored payment event and its related rows once it was sent
    @Override
    public void a(Object payload) {
        Boolean sent = (Boolean) payload;
        Objects.requireNonNull(service);
        // Because the payload is unboxed here, a null payload throws instead of counting as
        // unsent.
        if (sent) {
            SQLiteDatabase writableDatabase = service.b.a.getWritableDatabase();
            String[] args = {event.b};
            writableDatabase.delete("PAYMENT_EVENT", "_id = ?", args);
            writableDatabase.delete("USER_EVENT", "_id = ?", args);
            writableDatabase.delete("USER_EXCEPTION", "_id = ?", args);
            writableDatabase.close();
        }
    }
}
