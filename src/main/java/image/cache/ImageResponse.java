package image.cache;

/**
 * Receives the outcome of one image request: the image bytes, or a failure.
 */
public interface ImageResponse {
    void onImageFetchFailure();

    void onImageFetchSuccess(byte[] data);
}
