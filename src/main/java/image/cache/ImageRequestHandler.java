package image.cache;

import android.database.Cursor;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.ResponseListener;
import com.cashfree.pg.base.IAction;
import com.cashfree.pg.image_caching.network.ImageNetworkRequest;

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

    /** Looks url up on the database's executor; the stored bytes, or null, go to CacheLookupAction. */
    public void fetchImage(String url, ImageResponse response) {
        database.b.execute(() -> {
            byte[] image = null;
            Cursor cursor = database.a.getReadableDatabase().query("IMAGES", new String[]{"image"}, "url = ?",
                    new String[]{url}, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    image = cursor.getBlob(0);
                }
            } catch (RuntimeException e) {
                // An unreadable entry leaves image null, so CacheLookupAction fetches it again.
            } finally {
                cursor.close();
            }
            new CacheLookupAction(this, response, database, url, networkChecks).a(image);
        });
    }

    /**
     * Runs with the result of a cache lookup for url. A byte[] is a cache hit and is handed straight
     * to the response. A null result starts a network fetch.
     */
    public static final class CacheLookupAction implements IAction {
        public final ImageRequestHandler handler;
        public final ImageResponse response;
        public final ImageCachingDatabase database;
        public final String url;
        public final INetworkChecks networkChecks;


        @Override
        public final void a(Object result) {
            // Any result that is neither null nor a byte[] throws ClassCastException here.
            byte[] storedImage = (byte[]) result;
            if (storedImage != null) {
                // The response is optional. Without one, a cache hit is dropped silently.
                if (response != null) {
                    response.onImageFetchSuccess(storedImage);
                }
            } else {
                // Nothing stored for this url: fetch it over the network
                ImageFetchListener listener = new ImageFetchListener(handler, database, url, response);
                // The listener receives the handler, database, url and response so it can act on the fetched
                // bytes.
                NetworkRequest request = new ImageNetworkRequest(url, database.b);
                request.setResponseListener(listener);
                request.setNetworkChecks(networkChecks);
                request.execute(url, null);
            }
        }

        public CacheLookupAction(ImageRequestHandler handler, ImageResponse response, ImageCachingDatabase database, String url, INetworkChecks networkChecks) {
            this.handler = handler;
            this.response = response;
            this.database = database;
            this.url = url;
            this.networkChecks = networkChecks;
        }
    }

    /**
     * Stores a fetched image under its url, then hands it to the response; any failure reaches the
     * response as a fetch failure. The response is optional.
     */
    static final class ImageFetchListener implements ResponseListener {
        public final ImageRequestHandler handler;
        public final ImageCachingDatabase database;
        public final String url;
        public final ImageResponse response;

        ImageFetchListener(ImageRequestHandler handler, ImageCachingDatabase database, String url, ImageResponse response) {
            this.handler = handler;
            this.database = database;
            this.url = url;
            this.response = response;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onRequestCancelled() {
            onErrorAfterRetry();
        }

        @Override
        public void onError(byte[] body) {
            onErrorAfterRetry();
        }

        @Override
        public void onResponse(byte[] image) {
            database.b.execute(new ImageSaveTask(database, url, image, System.currentTimeMillis()));
            if (response != null) response.onImageFetchSuccess(image);
        }

        @Override
        public void onErrorAfterRetry() {
            if (response != null) response.onImageFetchFailure();
        }

        @Override
        public void onNetworkNotConnected() {
            onErrorAfterRetry();
        }
    }
}
