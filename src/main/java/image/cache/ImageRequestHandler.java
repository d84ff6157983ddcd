package image.cache;

import android.database.Cursor;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.INetworkChecks;

/**
 * Serves images from the cache, fetching and storing those it does not hold yet.
 */
public final class ImageRequestHandler {
    public final ImageCachingDatabase database;
    public final INetworkChecks networkChecks;

    public ImageRequestHandler(ImageCachingDatabase database, INetworkChecks networkChecks) {
        this.database = database;
        this.networkChecks = networkChecks;
    }

    /** Looks url up on the database's executor; the stored bytes, or null, go to a_2. */
    public void a(String url, ImageResponse response) {
        database.b.execute(() -> {
            byte[] image = null;
            Cursor cursor = database.a.getReadableDatabase().query("IMAGES", new String[]{"image"}, "url = ?",
                    new String[]{url}, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    image = cursor.getBlob(0);
                }
            } catch (RuntimeException e) {
                // An unreadable entry leaves image null, so a_2 fetches it again.
            } finally {
                cursor.close();
            }
            new a_2(this, response, database, url, networkChecks).a(image);
        });
    }
}
