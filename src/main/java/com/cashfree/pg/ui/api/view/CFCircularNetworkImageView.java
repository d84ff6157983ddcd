package com.cashfree.pg.ui.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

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
 * Circular image view that loads its image from a url.
 * If the image is fetched successfully it is shown, otherwise the placeholder image is shown.
 * An optional listener is told whether the image loaded (success / failure).
 */
@SuppressWarnings("unused")
public class CFCircularNetworkImageView extends CircularImageView implements ImageResponse {
  private String url;
  /**
   * Starts true and is cleared only in onDetachedFromWindow. Nothing here sets it back, so once
   * the view is detached, later fetch results never change the image.
   */
  private boolean shouldLoad = true;

  @DrawableRes
  private int placeHolderId;

  private CFNetworkImageView.ImageLoadListener imageLoadListener;

  public CFCircularNetworkImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * If the image fetch fails, the placeholder image is shown, if one was given.
   * And also if the call back is set, proclaims its failure
   */
  private void showFailure() {
    if (imageLoadListener != null) imageLoadListener.onLoadFailure();
    // The listener is told even after detach. The placeholder is set only when an id other than 0
    // was given, since 0 is never a valid Android resource id.
    if (this.shouldLoad && this.placeHolderId != 0) setImageResource(this.placeHolderId);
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
   * @param placeHolderId the placeholder image id, shown if the image fetch fails for any reason
   */
  public void loadUrl(String url, @DrawableRes int placeHolderId) {
    this.url = url;
    this.placeHolderId = placeHolderId;

    // The url is stored before this check, so a rejected url still replaces the previous one.
    // Failure goes through onImageFetchFailure, so the listener and placeholder are handled on the
    // UI thread, as for a real fetch failure.
    if (CFTextUtil.a(url)) {
      onImageFetchFailure();
      return;
    }

    ImageCachingService.d.fetchImage(url, this);
  }

  /**
   * This method overrides the default method,
   * we have added so that after the view is detached
   * fetch results are no longer applied to it
   */
  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    shouldLoad = false;
  }

  /**
   * Static entry points let the posted runnables reach the private show methods.
   */
  public static void handleFetchFailure(CFCircularNetworkImageView view) {
    view.showFailure();
  }

  public static void handleFetchSuccess(CFCircularNetworkImageView view, byte[] data) {
    view.showSuccess(data);
  }

  public CFNetworkImageView.ImageLoadListener getImageLoadListener() {
    return imageLoadListener;
  }

  @Override
  public void onImageFetchFailure() {
    // Fetch results may arrive off the main thread, and Android views may only be changed on the
    // UI thread, so both callbacks post their work there.
    ThreadUtil.runOnUIThread(new ImageFetchFailureRunnable(this, 1));
  }

  @Override
  public void onImageFetchSuccess(byte[] data) {
    ThreadUtil.runOnUIThread(new SplitLayoutRunnable(this, data, 7));
  }

  public void setImageLoadListener(CFNetworkImageView.ImageLoadListener imageLoadListener) {
    this.imageLoadListener = imageLoadListener;
  }
}
