/*
 * Inserts one CFLoggedException as a USER_EXCEPTION row, then runs the optional follow-up runnable
 * on the same thread, so work can be chained after the write.
 */
package com.cashfree.pg.cf_analytics;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.cashfree.pg.cf_analytics.crash.CFLoggedException;

public final class ExceptionWriter implements Runnable {
    public final CFAnalyticsDatabase database;
    public final CFLoggedException exception;
    public final Runnable runnable;

    public ExceptionWriter(CFAnalyticsDatabase database, CFLoggedException exception, Runnable runnable) {
        this.database = database;
        this.exception = exception;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        SQLiteDatabase writableDatabase = database.a.getWritableDatabase();
        ContentValues values = new ContentValues();
        // PaymentEventLoader finds these rows by matching _id against a payment event's id.
        values.put("_id", exception.a);
        values.put("exception_level", exception.c);
        values.put("exception_culprit", exception.d);
        values.put("timestamp", Long.valueOf(exception.e));
        values.put("exception_values", exception.b);
        writableDatabase.insert("USER_EXCEPTION", null, values);
        // The follow-up runs only after insert returns, and is skipped when null.
        if (runnable != null) {
            runnable.run();
        }
    }
}
