/*
 * Reads the analytics store for the upload path and hands the result to an IAction callback. Kind
 * 0 reports a Boolean telling whether PAYMENT_EVENT has any rows. Any other kind builds up to 20
 * PaymentEvent objects, oldest first, each carrying the USER_EVENT and USER_EXCEPTION rows whose
 * _id equals its own id. AnalyticsTask queues kind 1 with a PaymentEventUploader as the callback,
 * so the loaded list flows straight into the upload step.
 */
package com.cashfree.pg.cf_analytics;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.cf_analytics.crash.CFLoggedException;
import com.cashfree.pg.cf_analytics.database.CFDbEvent;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;

import java.util.ArrayList;

public final class PaymentEventLoader implements Runnable {

    public final CFAnalyticsDatabase database;
    public final IAction action;
    public final int kind;

    public PaymentEventLoader(CFAnalyticsDatabase database, IAction action, int kind) {
        this.kind = kind;
        this.database = database;
        this.action = action;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Reports whether any payment event is stored
                boolean readStatus = DatabaseUtils.queryNumEntries(database.a.getReadableDatabase(), "PAYMENT_EVENT") > 0L;
                action.a(readStatus);
                break;
            default:
                ArrayList<PaymentEvent> paymentEventList = new ArrayList<>();

                Cursor cursor = database.a.getReadableDatabase()
                        .query("PAYMENT_EVENT", null, null, null, null, null, "timestamp ASC", " 20");
                while (cursor.moveToNext()) {
                    String paymentEventId = cursor.getString(cursor.getColumnIndex("_id"));
                    // The trailing null is filled in below: user events go into i and exceptions
                    // into j before the event is added to the list.
                    PaymentEvent paymentEvent = new PaymentEvent(
                            paymentEventId,
                            cursor.getString(cursor.getColumnIndex("environment")),
                            cursor.getString(cursor.getColumnIndex("sdk_version")),
                            cursor.getString(cursor.getColumnIndex("source")),
                            cursor.getString(cursor.getColumnIndex("request_id")),
                            cursor.getString(cursor.getColumnIndex("release_version")),
                            cursor.getString(cursor.getColumnIndex("contexts")),
                            cursor.getLong(cursor.getColumnIndex("timestamp")),
                            null
                    );

                    Cursor eventsCursor = database.a.getReadableDatabase()
                            .query("USER_EVENT", null, "_id = ?", new String[]{paymentEventId}, null, null, "timestamp ASC");
                    ArrayList<CFDbEvent> events = new ArrayList<>();

                    while (eventsCursor.moveToNext()) {
                        CFDbEvent event = new CFDbEvent(
                                eventsCursor.getString(eventsCursor.getColumnIndex("_id")),
                                eventsCursor.getString(eventsCursor.getColumnIndex("name")),
                                eventsCursor.getString(eventsCursor.getColumnIndex("network_type")),
                                eventsCursor.getString(eventsCursor.getColumnIndex("free_ram")),
                                eventsCursor.getString(eventsCursor.getColumnIndex("extra_params")),
                                eventsCursor.getLong(eventsCursor.getColumnIndex("timestamp"))
                        );

                        events.add(event);
                    }
                    eventsCursor.close();
                    // A payment event with no matching rows gets an empty list, never null.
                    paymentEvent.i = events;

                    String exceptionsId = paymentEvent.b;
                    Cursor exceptionsCursor = database.a.getReadableDatabase()
                            .query("USER_EXCEPTION", null, "_id = ?", new String[]{exceptionsId}, null, null, "timestamp ASC");
                    ArrayList<CFLoggedException> exceptions = new ArrayList<>();

                    while (exceptionsCursor.moveToNext()) {
                        CFLoggedException exception = new CFLoggedException(
                                exceptionsCursor.getString(exceptionsCursor.getColumnIndex("_id")),
                                exceptionsCursor.getString(exceptionsCursor.getColumnIndex("exception_values")),
                                exceptionsCursor.getString(exceptionsCursor.getColumnIndex("exception_level")),
                                exceptionsCursor.getString(exceptionsCursor.getColumnIndex("exception_culprit")),
                                exceptionsCursor.getLong(exceptionsCursor.getColumnIndex("timestamp"))
                        );

                        exceptions.add(exception);
                    }
                    // Both child cursors are closed inside the loop, so only the outer cursor
                    // stays open across iterations.
                    exceptionsCursor.close();

                    paymentEvent.j = exceptions;
                    paymentEventList.add(paymentEvent);
                }

                cursor.close();
                // The callback always receives the list; with zero stored events it gets an empty
                // ArrayList.
                action.a(paymentEventList);
                break;
        }
    }
}
