/*
 * Runs one of two background jobs on the analytics store. Kind 0 empties all three analytics
 * tables. Any other kind starts an upload by queueing a PaymentEventLoader of kind 1, whose loaded
 * list goes to a PaymentEventUploader built for the service.
 */
package com.cashfree.pg.cf_analytics;

import android.database.sqlite.SQLiteDatabase;

public final class AnalyticsTask implements Runnable {
    public final Object target;
    public final int kind;

    public AnalyticsTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Clears all stored analytics data
                SQLiteDatabase writableDatabase = ((CFAnalyticsDatabase) target).a.getWritableDatabase();
                writableDatabase.delete("PAYMENT_EVENT", null, null);
                writableDatabase.delete("USER_EVENT", null, null);
                writableDatabase.delete("USER_EXCEPTION", null, null);
                writableDatabase.close();
                break;
            }
            default: {
                // Loads stored payment events and hands them to the uploader
                CFAnalyticsService service = (CFAnalyticsService) target;
                CFAnalyticsDatabase database = service.b;
                PaymentEventUploader uploader = new PaymentEventUploader(service);
                // The load runs as a separate task on the database's executor rather than inline
                // in this one.
                database.b.execute(new PaymentEventLoader(database, uploader, 1));
                break;
            }
        }
    }
}
