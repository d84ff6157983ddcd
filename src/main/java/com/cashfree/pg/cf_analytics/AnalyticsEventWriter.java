/*
 * Persists one analytics record on whichever thread runs it. Kind 0 inserts a CFDbEvent as a
 * USER_EVENT row. Any other kind inserts a PaymentEvent as a PAYMENT_EVENT row, but only if no row
 * with the same id exists yet. The payload must match the kind, because run casts it without
 * checking. USER_EVENT rows store the owning payment event's id in _id, and PaymentEventLoader
 * later uses that id to group them under their payment event.
 */
package com.cashfree.pg.cf_analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cashfree.pg.cf_analytics.database.CFDbEvent;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;

public final class AnalyticsEventWriter implements Runnable {
    public final CFAnalyticsDatabase database;
    public final Object payload;
    public final int kind;

    public AnalyticsEventWriter(CFAnalyticsDatabase database, Object payload, int kind) {
        this.kind = kind;
        this.database = database;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Kind 0 expects a CFDbEvent; any other payload type throws ClassCastException
                // here.
                CFDbEvent event = (CFDbEvent) payload;
                SQLiteDatabase writableDatabase = database.a.getWritableDatabase();
                ContentValues values = new ContentValues();
                // _id is not unique in USER_EVENT: it holds the parent payment event's id, so many
                // rows can share it.
                values.put("_id", event.a_3);
                values.put("name", event.b);
                values.put("network_type", event.c);
                values.put("free_ram", event.d);
                values.put("extra_params", event.e);
                values.put("timestamp", Long.valueOf(event.f));
                writableDatabase.insert("USER_EVENT", null, values);
                break;
            }

            default: {
                PaymentEvent paymentEvent = (PaymentEvent) payload;
                SQLiteDatabase writableDatabase = database.a.getWritableDatabase();
                String[] args = {paymentEvent.b};
                // Checks for an existing row by id; if the payment id is already stored, the new
                // payload is dropped rather than replacing the first.
                Cursor cursor = writableDatabase.query("PAYMENT_EVENT", new String[]{"_id"}, "_id = ?", args, null,
                        null, null);
                boolean exists = cursor.getCount() > 0;
                cursor.close();
                // Only store the payment event once
                if (!exists) {
                    ContentValues values = new ContentValues();
                    values.put("_id", paymentEvent.b);
                    values.put("environment", paymentEvent.a_3);
                    values.put("sdk_version", paymentEvent.c);
                    values.put("release_version", paymentEvent.d);
                    values.put("source", paymentEvent.e);
                    values.put("request_id", paymentEvent.f);
                    values.put("contexts", paymentEvent.g);
                    values.put("timestamp", Long.valueOf(paymentEvent.h));
                    writableDatabase.insert("PAYMENT_EVENT", null, values);
                }
                break;
            }
        }
    }
}
