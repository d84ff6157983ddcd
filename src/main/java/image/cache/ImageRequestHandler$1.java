package image.cache;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.ResponseListener;

/**
 * Stores a fetched image under its url, then hands it to the response; any failure reaches the
 * response as a fetch failure. The response is optional.
 */
final class ImageRequestHandler$1 implements ResponseListener {
    public final ImageRequestHandler handler;
    public final ImageCachingDatabase database;
    public final String url;
    public final ImageResponse response;

    ImageRequestHandler$1(ImageRequestHandler handler, ImageCachingDatabase database, String url, ImageResponse response) {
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
