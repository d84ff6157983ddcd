package com.cashfree.pg.ui.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.obberex.app.bric.activity.transaction.deposit.SplitLayoutRunnable;
import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.base.util.CFTextUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.image_caching.ImageCachingService;

import image.cache.ImageResponse;
import runnables.ImageFetchFailureRunnable;

import java.io.ByteArrayInputStream;
import java.util.Objects;

/**
 * This view extends the android AppCompatImageView and loads its image from a url.
 * The placeholder image is shown while the image is fetched and if the fetch fails.
 * An optional listener is told whether the image loaded (success / failure).
 */
@SuppressWarnings("unused")
public class CFNetworkImageView extends AppCompatImageView implements ImageResponse {
  private String url;
  /**
   * Stays true for this view: onDetachedFromWindow only calls super, so fetch results are applied
   * even after detach.
   */
  private boolean shouldLoad = true;

  @DrawableRes
  private int placeHolderId;

  private ImageLoadListener imageLoadListener;

  public CFNetworkImageView(Context context) {
    super(context);
  }

  public CFNetworkImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public CFNetworkImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * If the image fetch fails, the placeholder image is shown.
   * And also if the call back is set, proclaims its failure
   */
  private void showFailure() {
    if (imageLoadListener != null) imageLoadListener.onLoadFailure();
    // The listener hears of the failure before the placeholder is set. The id is applied without a
    // zero check, unlike in the circular view.
    if (this.shouldLoad) setImageResource(this.placeHolderId);
  }

  /**
   * If the image fetched successfully, we   set the image to show on the view and then proclaim its success
   *
   * @param byteArrayImage the image in form of byte[]
   */
  private void showSuccess(byte[] byteArrayImage) {
    if (this.shouldLoad) {
      try {
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayImage));
        this.setImageBitmap(bitmap);
        // Success is reported only after the bitmap has been set.
        if (imageLoadListener != null) imageLoadListener.onLoadSuccess();
      } catch (Exception e) {
        if (imageLoadListener != null) imageLoadListener.onLoadFailure();
        CFLoggerService service = CFLoggerService.a();
        e.getMessage();
        Objects.requireNonNull(service);
      }
    }
  }

  /**
   * This method accepts the image url and the placeholder image id ( this placeholder is used in case of error )
   *
   * @param url           the image url that we want to load
   * @param placeHolderId the placeholder image id, a placeholder image is that,  which is shown while image is being fetched,
   *                      also if image fetch fails for any reason, this image is to be shown in its place
   */
  public void loadUrl(String url, @DrawableRes int placeHolderId) {
    // Setting placeholder to image
    setImageResource(placeHolderId);
    // The placeholder is shown at once, before the url is checked, so it stays visible while the
    // fetch runs.
    this.placeHolderId = placeHolderId;

    // A rejected url returns silently: no listener call and no fetch. The url field keeps its
    // previous value, because it is assigned only after this check.
    if (CFTextUtil.a(url)) {
      return;
    }

    this.url = url;
    ImageCachingService.d.fetchImage(url, this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  public static void handleFetchFailure(CFNetworkImageView view) {
    view.showFailure();
  }

  public static void handleFetchSuccess(CFNetworkImageView view, byte[] data) {
    view.showSuccess(data);
  }

  public ImageLoadListener getImageLoadListener() {
    return imageLoadListener;
  }

  @Override
  public void onImageFetchFailure() {
    // Android views may only be changed on the UI thread, so both fetch callbacks post their work
    // there.
    ThreadUtil.runOnUIThread(new ImageFetchFailureRunnable(this, 2));
  }

  @Override
  public void onImageFetchSuccess(byte[] data) {
    ThreadUtil.runOnUIThread(new SplitLayoutRunnable(this, data, 8));
  }

  public void setImageLoadListener(ImageLoadListener imageLoadListener) {
    this.imageLoadListener = imageLoadListener;
  }

  public interface ImageLoadListener {
    void onLoadSuccess();
    void onLoadFailure();
  }
}
