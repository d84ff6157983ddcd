/*
 * Runnable that writes one cached image into the IMAGES table when it runs. The caller supplies
 * the database, the URL, the image bytes and a timestamp at construction, and each run inserts one
 * new row.
 */
package image.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;

public final class ImageSaveTask implements Runnable {

    public final ImageCachingDatabase database;
    public final String url;
    public final byte[] image;
    public final long timestamp;

    public ImageSaveTask(ImageCachingDatabase database, String url, byte[] image, long timestamp) {


        this.database = database;
        this.url = url;
        this.image = image;
        this.timestamp = timestamp;
    }

    public final void run() {
        ImageCachingDatabase database = this.database;
        String url = this.url;
        byte[] image = this.image;
        long timestamp = this.timestamp;
        // Gets a writable SQLiteDatabase through database.a and closes it once the insert is done.
        SQLiteDatabase writableDatabase = database.a.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("url", url);
        contentValues.put("image", image);
        // The same timestamp fills both the created and the accessed column, so a new row counts
        // as just accessed.
        contentValues.put("created_timestamp", Long.valueOf(timestamp));
        contentValues.put("accessed_timestamp", Long.valueOf(timestamp));
        // insert reports failure by returning -1 rather than throwing; the null column hack is
        // fine because four columns are always set.
        writableDatabase.insert("IMAGES", null, contentValues);
        writableDatabase.close();
    }
}
