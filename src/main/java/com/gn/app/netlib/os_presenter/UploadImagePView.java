/*
 * Turns an image file into an upload of at most about 100 KB of JPEG and reports the server's
 * answer through DataResultCallback. On an RxJava io thread, the base class helpers decode the
 * file scaled to the screen size, rotate it by its EXIF angle when that angle is non-zero, and the
 * result is recompressed. The bytes arrive on the main thread, where a multipart POST is built and
 * handed to OkHttp. OkHttp's enqueue delivers the outcome on its own worker thread, so the success
 * and failure callbacks do not run on the main thread. Failures are reported through
 * onDataResultFailure, with an empty string except where an HTTP response supplies its message.
 */
package com.gn.app.netlib.os_presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.gn.app.netlib.base.ImageZipBasePresenter;
import com.gn.app.netlib.config.CommonConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadImagePView extends ImageZipBasePresenter {
    public final void uploadImage(Context baseContext, boolean isBuriedPointRequest, String imageContent, String imagePath, DataResultCallback dataResultCallback) {
        new ObservableCreate<byte[]>(e -> {
            // Starts empty so that a missing bitmap or any exception below still emits a value,
            // which onNext treats as a failure.
            byte[] byteArray = {};
            try {
                Bitmap bitmap = decodeScaledBitmap(baseContext, imagePath, ScreenUtil.Width(baseContext), ScreenUtil.Height(baseContext));
                if (bitmap != null) {
                    int degree = readExifRotation(baseContext, imagePath);
                    Bitmap bitmapBefore = degree != 0 ? rotateBitmap(bitmap, degree) : bitmap;
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    int quality = 100;
                    bitmapBefore.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    // Integer division puts the limit at 101 * 1024 bytes: a 103423-byte result
                    // passes and a 103424-byte one does not. Quality steps through 100, 90, ...
                    // 10. When it would reach 0 the loop stops and keeps the quality-10 output,
                    // even if that is still too large.
                    while (outputStream.toByteArray().length / 1024 > 100) {
                        quality -= 10;
                        if (quality <= 0) {
                            break;
                        }
                        // reset discards the previous attempt so the buffer holds only the latest
                        // encoding.
                        outputStream.reset();
                        bitmapBefore.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    }
                    byteArray = outputStream.toByteArray();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Exactly one array is emitted and no completion follows; the observer acts only in
            // onNext.
            e.onNext(byteArray);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<byte[]>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onNext(@NonNull byte[] inputData) {
                // The base is chosen per call: brApiUrl for Brazil and Mexico requests, otherwise
                // inApiUrl, with imageContent appended.
                final String url = (isBuriedPointRequest ? CommonConfig.getInstance().brApiUrl : CommonConfig.getInstance().inApiUrl) + imageContent;
                try {
                    // An empty array here means decoding or compression produced nothing, and it
                    // is reported with an empty message.
                    if (inputData.length <= 0) {
                        if (dataResultCallback != null) {
                            dataResultCallback.onDataResultFailure("");
                        }
                    } else {
                        MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
                        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JPEG, inputData);
                        // The server receives the bytes as a single file part under the field and
                        // file name given here.
                        MultipartBody requestBody2 = new MultipartBody.Builder()
                                .addFormDataPart("payFile", "pankyc.jpeg", requestBody)
                                .build();
                        Request request = new Request.Builder()
                                .url(url)
                                .post(requestBody2)
                                .build();
                        // A new client is built for each upload, with 15 s each for connect, read
                        // and write, and 25 s for the whole call including all of them.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                                .callTimeout(25000, TimeUnit.MILLISECONDS)
                                .readTimeout(15000, TimeUnit.MILLISECONDS)
                                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                                .build();
                        Objects.toString(Thread.currentThread());
                        // enqueue returns at once; the response or failure arrives later on an
                        // OkHttp thread.
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                if (dataResultCallback != null) {
                                    dataResultCallback.onDataResultFailure("");
                                }
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (dataResultCallback != null) {
                                    String fileUrl;
                                    // A non-empty body with a successful HTTP status counts as success
                                    // and is passed on as the file URL. An error status or an empty or
                                    // missing body reports the response message instead.
                                    if (response.isSuccessful() && response.body() != null) {
                                        // string() reads the whole body into memory and can be
                                        // called only once per response.
                                        fileUrl = response.body().string();
                                        if (!TextUtils.isEmpty(fileUrl)) {
                                            dataResultCallback.onDataResultSuccess(fileUrl);
                                            return;
                                        }
                                    }
                                    // Reached for a non-2xx status, a null body or an empty body
                                    // text.
                                    dataResultCallback.onDataResultFailure(response.message());
                                }
                            }
                        });
                    }
                } catch (Exception ignored) {
                    if (dataResultCallback != null) {
                        dataResultCallback.onDataResultFailure("");
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable g) {
            }

            @Override
            public void onComplete() {
            }
        });

    }

    public static class TrustAllCerts implements javax.net.ssl.X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, javax.net.ssl.SSLSession session) {
            return true;
        }
    }
}
