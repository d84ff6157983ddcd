/*
 * Downloads an image over HTTP on a background thread and shows it in an ImageView on the UI
 * thread, either circle-cropped through Glide or set directly with a success/failure callback. The
 * download logic matches GlideTool's, but downImage is public here. downImgCircle and
 * downImgNormal share one executor field that each call replaces, and callers get the shared
 * object from getInstance.
 */
package com.obberex.app.baselib.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    /**
     * 下载图片加载
     */
    private ExecutorService scheduledExecutorService;
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Blocking call that must run off the UI thread; gives a Bitmap only for HTTP 200 with a body
     * that decodes to positive dimensions, otherwise null, including on any exception.
     */
    public Bitmap downImage(String urlStr) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;

        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Content-Type",
                    "multipart/form-data");
            // Only connecting is limited to 10 seconds; the body read uses the default read
            // timeout.
            conn.setConnectTimeout(10 * 1000);//10秒超时
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {//请求成功
                InputStream in = conn.getInputStream();
                int length = conn.getContentLength();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];

                int l = -1;
                while ((l = in.read(buffer)) != -1) {
                    out.write(buffer, 0, l);
                }
                in.close();
                byte[] bt = out.toByteArray();
                // Null here means the bytes were not a decodable image.
                bitmap = BitmapFactory.decodeByteArray(bt, 0, bt.length);
            } else {
                return null;
            }
            if (bitmap == null) {
                return null;
            }
            if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * 从网路圆形加载
     *
     * @param context   上下文
     * @param url       图片链接
     * @param imageView 控件
     */
    public void downImgCircle(final Activity context, final String url, final int defaultImg, final ImageView imageView) {

        // Replaces the executor on every call; shutdown does not stop an already submitted
        // download, which finishes on its old thread.
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadExecutor();
        } else {
            if (!scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.shutdown();
            }
            scheduledExecutorService = Executors.newSingleThreadExecutor();
        }

        scheduledExecutorService.execute(new Runnable() {
            @Override
            public void run() {

                final Bitmap bitmap = downImage(url);
                if (context == null) {
                    return;
                }
                // Skips posting when the Activity is finishing or destroyed, so nothing touches a
                // dead screen.
                if (context.isDestroyed() || context.isFinishing()) {
                    return;
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {

                            if (context == null) {
                                return;
                            }
                            // Rechecked on the UI thread because the Activity may finish after
                            // posting.
                            if (context.isDestroyed() || context.isFinishing()) {
                                return;
                            }
                            try {
                                //将Bitmap圆形化
                                RequestOptions options = new RequestOptions();
                                CircleCrop circleCrop = new CircleCrop();
                                options = options.transform(circleCrop);
                                // Glide circle-crops the downloaded Bitmap, with defaultImg as
                                // placeholder and error image; exceptions are swallowed and a null
                                // bitmap shows nothing new.
                                Glide.with(context).load(bitmap).placeholder(defaultImg).error(defaultImg).apply(options).into(imageView);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 从网路加载正常图片
     *
     * @param context           上下文
     * @param url               图片链接
     * @param defaultImg        占位图
     * @param imageView         控件
     * @param onLoadImageCallBack 回调
     */
    public void downImgNormal(final Activity context, final String url, final int defaultImg, final ImageView imageView, final OnLoadImageCallBack onLoadImageCallBack) {
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadExecutor();
        } else {
            if (!scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.shutdown();
            }
            scheduledExecutorService = Executors.newSingleThreadExecutor();
        }

        scheduledExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = downImage(url);
                if (context == null) {
                    return;
                }
                if (context.isDestroyed() || context.isFinishing()) {
                    return;
                }

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download reports onBitmapFail; a decoded bitmap reports success
                        // only if the Activity is alive and setImageBitmap does not throw.
                        if (bitmap != null) {
                            if (context == null) {
                                if (onLoadImageCallBack != null) {
                                    onLoadImageCallBack.onBitmapFail();
                                }
                            } else {
                                if (context.isDestroyed() || context.isFinishing()) {
                                    if (onLoadImageCallBack != null) {
                                        onLoadImageCallBack.onBitmapFail();
                                    }
                                    return;
                                }
                                try {
                                    // Unlike GlideTool's version, the bitmap is not stored as the
                                    // view's tag.
                                    imageView.setImageBitmap(bitmap);
                                    if (onLoadImageCallBack != null) {
                                        onLoadImageCallBack.onBitMapSuccess();
                                    }
                                } catch (Exception e) {
                                    if (onLoadImageCallBack != null) {
                                        onLoadImageCallBack.onBitmapFail();
                                    }
                                }

                            }
                        } else {
                            if (onLoadImageCallBack != null) {
                                onLoadImageCallBack.onBitmapFail();
                            }

                        }

                    }

                });
            }
        });


    }

    /**
     * Called on the UI thread by downImgNormal; when the Activity is already finishing or
     * destroyed as the download ends, no method is called.
     */
    public interface OnLoadImageCallBack {
        void onBitmapFail();

        void onBitMapSuccess();
    }
}
