/*
 * Reduces an image given as a content URI string to a JPEG of about 200 KB and delivers it as a
 * Bitmap through an OnBitmapCallBack. compressImage does its work on an RxJava io thread. It reads
 * the file size from the content resolver, decodes a sampled bitmap scaled to the screen with
 * decodeScaledBitmap, and rotates it by the EXIF angle from readExifRotation via rotateBitmap. It
 * then lowers JPEG quality until the bytes fit. The result is decoded back into a Bitmap on the
 * main thread, while the method's own return value is an empty array.
 */
package com.gn.app.netlib.base;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.obberex.app.baselib.inter.OnBitmapCallBack;
import com.obberex.app.baselib.tool.FileUtils;
import com.obberex.app.baselib.tool.ScreenUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageZipBasePresenter extends BasePresenter {

    /**
     * Decodes twice: first for bounds only, then for pixels with a sample size, reopening the
     * stream because the first pass consumes it. Returns null when the URI cannot be opened.
     */
    public final Bitmap decodeScaledBitmap(Context context, String uri, int reqWidth, int reqHeight) {
        Bitmap scaledBitmap = null;
        try {
            // Read the dimensions of the image
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream boundsStream = context.getContentResolver().openInputStream(Uri.parse(uri));
            BitmapFactory.decodeStream(boundsStream, null, options);
            if (boundsStream != null) boundsStream.close();
            final int originalWidth = options.outWidth;
            final int originalHeight = options.outHeight;
            // Decode bitmap with reduced inSampleSize
            options.inDither = false;             // Do not dither
            // RGB_565 stores two bytes per pixel, half of the default ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565; // Use a lower bit depth
            options.inSampleSize = 1;
            // Any zero dimension, such as an unreadable header or a zero request, keeps
            // inSampleSize at 1.
            if (originalWidth != 0 && originalHeight != 0 && reqWidth != 0 && reqHeight != 0) {
                int ratio;
                if (originalHeight > reqHeight || originalWidth > reqWidth) {
                    // Sampling follows the shorter side: a 4000x3000 image with a 1080x1920 target
                    // takes 3000/1920, rounding 1.5625 to a sample size of 2.
                    if (originalWidth > originalHeight) {
                        ratio = Math.round((float) originalHeight / (float) reqHeight);
                    } else {
                        ratio = Math.round((float) originalWidth / (float) reqWidth);
                    }
                } else {
                    ratio = 1;
                }
                options.inSampleSize = ratio;
            }
            options.inJustDecodeBounds = false;
            InputStream decodeStream = context.getContentResolver().openInputStream(Uri.parse(uri));
            scaledBitmap = BitmapFactory.decodeStream(decodeStream, null, options);
            if (decodeStream != null) decodeStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            scaledBitmap = null;
        }
        return scaledBitmap;
    }

    /**
     * Maps the EXIF orientation to a rotation in degrees; a missing tag, mirrored orientations and
     * read failures all give 0.
     */
    public final int readExifRotation(Context context, String uri) {
        try {
            Uri mImageUri = Uri.parse(uri);
            ExifInterface exif = new ExifInterface(FileUtils.getFilePathFromURI(context, mImageUri));
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Rotates by the given degrees and recycles the source unless createBitmap returned that same
     * instance, so callers must use only the returned bitmap.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(degree);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        if (newBitmap.equals(bitmap)) {
            return newBitmap;
        }
        bitmap.recycle();
        return newBitmap;
    }

    public final byte[] compressImage(final Context context, final String imagePath, OnBitmapCallBack callback) {

        try {
            Observable<byte[]> observable = new ObservableCreate<>(new ObservableOnSubscribe<byte[]>() {

                @Override
                public void subscribe(ObservableEmitter<byte[]> e) throws Exception {
                    byte[] data = new byte[]{};
                    try {
                        Cursor returnCursor = context.getContentResolver().query(Uri.parse(imagePath), null, null, null, null);
                        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                        returnCursor.moveToFirst();
                        long imageSize = returnCursor.getLong(sizeIndex);
                        returnCursor.close();
                        // Sources up to 10 MiB (10485760 bytes) are processed, and larger ones
                        // fail with their size. Failures in this block call onBitmapFail on the io
                        // thread and emit nothing.
                        if (imageSize <= 10 * 1024 * 1024) {
                            // The screen size is the target, so sampling keeps the decoded bitmap
                            // near display resolution.
                            Bitmap bitmap = decodeScaledBitmap(context, imagePath, ScreenUtil.Width(context), ScreenUtil.Height(context));
                            if (bitmap == null) {
                                if (callback != null) {
                                    callback.onBitmapFail(imageSize);
                                }
                                return;
                            }
                            int degree = readExifRotation(context, imagePath);
                            if (degree != 0) {
                                bitmap = rotateBitmap(bitmap, degree);
                            }
                            int scale = 100;
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            // Quality steps down through 90, 80, and so on to 10 while the output
                            // is 205824 bytes or more. When the quality reaches 0, the loop stops
                            // and keeps the quality-10 output, even if it is still larger.
                            while (baos.toByteArray().length / 1024 > 200) {
                                scale -= 10;
                                if (scale <= 0) break;
                                baos.reset();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, scale, baos);
                            }
                            data = baos.toByteArray();
                        } else {
                            if (callback != null) {
                                callback.onBitmapFail(imageSize);
                            }
                            return;
                        }
                    } catch (Exception exception) {
                        // The empty array still reaches onNext, where its zero length triggers
                        // onBitmapFail(0).
                        data = new byte[]{};
                    }

                    e.onNext(data);
                }
            });
            // Work runs on the io scheduler, and results are delivered on the Android main thread.
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<byte[]>() {
                        @Override
                        public void onNext(@NonNull byte[] bytes) {
                            // bytes 为压缩后的图片文件
                            if (callback != null) {
                                // Rechecks the compressed bytes: an empty array or one over 10 MiB
                                // fails with its length, otherwise the bytes are decoded back into
                                // a Bitmap.
                                if (bytes.length > 10 * 1024 * 1024 || bytes.length <= 0) {
                                    callback.onBitmapFail(bytes.length);
                                } else {
                                    Bitmap bitmap1 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    callback.onBitMapSuccess(bitmap1);
                                }
                            }
                        }

                        // Errors and completion are ignored; failures inside subscribe are already
                        // caught there.
                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always empty; callers get the compressed image only through the callback.
        return new byte[]{};
    }
}
