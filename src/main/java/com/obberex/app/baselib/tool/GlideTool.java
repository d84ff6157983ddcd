/*
 * Downloads an image over HTTP on a background thread, decodes it to a Bitmap, and shows it in an
 * ImageView on the UI thread, either circle-cropped through Glide or set directly with a
 * success/failure callback; loadImageByUrl instead hands the URL straight to Glide. downImage does
 * the blocking download, and downImg and downImgNotCircle share one executor field that each call
 * replaces. Each background task checks that the Activity is still alive before posting to the UI
 * thread and checks again there, since the Activity can finish in between.
 */
package com.obberex.app.baselib.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlideTool {

    /**
     * 下载图片加载
     */
    private ExecutorService scheduledExecutorService;
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static GlideTool instance;

    /**
     * Returns a Bitmap only for an HTTP 200 response whose body decodes to an image with positive
     * width and height; any other status, an undecodable body or an exception gives null, and an
     * opened connection is disconnected in finally on every path.
     */
    private Bitmap downImage(String urlStr) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;

        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Content-Type",
                    "multipart/form-data");
            // The 10-second limit covers connecting only; reading the body uses the connection's
            // default read timeout.
            conn.setConnectTimeout(10 * 1000);//10秒超时
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {//请求成功
                InputStream in = conn.getInputStream();
                int length = conn.getContentLength();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];

                int l = -1;
                // The whole body is buffered in memory because decodeByteArray needs the complete
                // bytes.
                while ((l = in.read(buffer)) != -1) {
                    out.write(buffer, 0, l);
                }
                in.close();
                byte[] bt = out.toByteArray();
                // decodeByteArray gives null when the bytes are not a supported image format.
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
     * Invoked on the UI thread by downImgNotCircle; if the Activity is already finishing or
     * destroyed when the download ends, neither method is called.
     */
    public interface OnLoadImageCallBack {
        public void onBitmapFail();

        public void onBitMapSuccess();
    }

    public static GlideTool getInstance() {
        if (instance == null) {
            instance = new GlideTool();
        }
        return instance;
    }

    /**
     * 活动里下载圆形图片
     *
     * @param context
     * @param imgUrl
     * @param imageView
     */
    public void downImg(final Activity context, final String imgUrl, final ImageView imageView, final int defaultImg) {
        // Each call shuts down the previous executor and creates a new one; shutdown lets an
        // already submitted download run to completion but takes no new work, so downloads from
        // several calls can run at once on separate threads.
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
                // Runs on the executor thread, so the blocking network call stays off the UI
                // thread.
                final Bitmap bitmap = downloadBitmap(GlideTool.this, imgUrl);
                if (context == null) {
                    return;
                }
                // Nothing is posted to an Activity that is finishing or destroyed.
                if (context.isDestroyed() || context.isFinishing()) {
                    return;
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download leaves the view untouched and reports nothing.
                        if (bitmap != null) {

                            if (context == null) {
                                return;
                            }
                            // Checked again on the UI thread because the Activity may finish
                            // between posting and running.
                            if (context.isDestroyed() || context.isFinishing()) {
                                return;
                            }
                            try {
                                //将Bitmap圆形化
                                RequestOptions options = new RequestOptions();
                                CircleCrop circleCrop = new CircleCrop();
                                options = options.transform(circleCrop);
                                // Glide loads the already decoded Bitmap and applies CircleCrop,
                                // with defaultImg as placeholder and error image; any exception is
                                // swallowed, so a failed display leaves the view as it was.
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
     * 活动里下载图片，不设置圆形Bitmap
     *
     * @param context              活动
     * @param imgUrl               图片地址
     * @param defaultImg           默认占位图
     * @param imageView            加载展示视图
     * @param onLoadImageCallBack
     */
    public void downImgNotCircle(final Activity context, final String imgUrl, final int defaultImg, final ImageView imageView, final OnLoadImageCallBack onLoadImageCallBack) {
        // Same executor replacement as in downImg: an earlier download still completes on its old
        // thread.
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
                final Bitmap bitmap = downloadBitmap(GlideTool.this, imgUrl);

                if (context == null) {
                    return;
                }
                if (context.isDestroyed() || context.isFinishing()) {
                    return;
                }

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null bitmap goes to the else branch and reports onBitmapFail; a
                        // decoded bitmap is still checked against the Activity state before use.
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
                                    // Storing the bitmap as the view's tag lets code that reads
                                    // the tag get the raw Bitmap back.
                                    imageView.setTag(bitmap);
                                    imageView.setImageBitmap(bitmap);
                                    if (onLoadImageCallBack != null) {
                                        onLoadImageCallBack.onBitMapSuccess();
                                    }
                                } catch (Exception e) {
                                    // Any exception while setting the image is reported as a
                                    // failure instead of propagating on the UI thread.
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
     * 通过图片url加载图片
     *
     * @param context   上下文
     * @param url       图片链接
     * @param imageView 控件对象
     */
    @SuppressLint("CheckResult")
    public void loadImageByUrl(Context context, String url, ImageView imageView, int defaultImg) {
        // A positive resource id serves as both placeholder and error image; zero or a negative
        // value loads with neither.
        if (defaultImg > 0) {
            RequestManager manager = Glide.with(context);
            manager.asDrawable()
                    .load(url)
                    .placeholder(defaultImg)
                    .error(defaultImg)
                    .into(imageView);
        } else {
            RequestManager manager = Glide.with(context);
            manager.asDrawable().load(url).into(imageView);
        }
    }

    /**
     * Static wrapper around the blocking downImage of the given instance; it must be called off
     * the UI thread.
     */
    public static Bitmap downloadBitmap(GlideTool glideTool, String url) {
        return glideTool.downImage(url);
    }

    public void loadImage(Activity context, String url, int defaultImg, ImageView imageView) {
        // Same as downImg with reordered arguments, so the result is circle-cropped.
        downImg(context, url, imageView, defaultImg);
    }
}
