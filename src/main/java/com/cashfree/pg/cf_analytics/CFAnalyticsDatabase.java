package com.cashfree.pg.cf_analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stored payment events, their user events and their exceptions. User event and exception rows
 * keep their payment event's id in _id. Every read and write runs on the single executor b.
 */
public final class CFAnalyticsDatabase {
    public final SQLiteOpenHelper a;
    public final ExecutorService b = Executors.newSingleThreadExecutor();

    public CFAnalyticsDatabase(Context context) {
        a = new SQLiteOpenHelper(context, "cf_analytics.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE PAYMENT_EVENT (_id TEXT PRIMARY KEY, environment TEXT, sdk_version TEXT, "
                        + "release_version TEXT, source TEXT, request_id TEXT, contexts TEXT, timestamp INTEGER)");
                db.execSQL("CREATE TABLE USER_EVENT (_id TEXT, name TEXT, network_type TEXT, free_ram TEXT, "
                        + "extra_params TEXT, timestamp INTEGER)");
                db.execSQL("CREATE TABLE USER_EXCEPTION (_id TEXT, exception_level TEXT, exception_culprit TEXT, "
                        + "exception_values TEXT, timestamp INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}
