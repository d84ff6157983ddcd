// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the database of cached images and the executor that works on it.
package com.cashfree.pg.image_caching.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCachingDatabase {
    public final SQLiteOpenHelper a;
    public final ExecutorService b = Executors.newSingleThreadExecutor();

    public ImageCachingDatabase(Context context) {
        a = new SQLiteOpenHelper(context, "cf_image_cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IMAGES (url TEXT PRIMARY KEY, image BLOB, created_timestamp INTEGER, accessed_timestamp INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}
