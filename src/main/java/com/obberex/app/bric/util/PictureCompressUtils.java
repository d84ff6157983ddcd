/*
 * Turns an image content URI into JPEG bytes of about 200 KB or less. compressPicture works on an
 * io thread: it rejects sources over 10 MB, decodes a screen-sized sample with decodeSampledBitmap
 * and applies the EXIF rotation via querySpinLevel and rotatingImageView. It then lowers the JPEG
 * quality in steps of 10. Results reach OnBitmapCallBack on the main thread, and the source size
 * and final quality are left in the instance fields.
 */
package com.obberex.app.bric.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;

import com.obberex.app.baselib.tool.FileUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class PictureCompressUtils {

    /**
     * Final JPEG quality. It is 0 when even quality 10 stayed above 200 KB, in which case the
     * bytes are the quality-10 output.
     */
    public int compressQuality;
    /**
     * Source size in bytes, as a decimal string taken from the provider's SIZE column.
     */
    public String fileSize;

    /**
     * onBitmapFail receives the source size when the source is over 10 MB, and otherwise the
     * output length (0 after any error).
     */
    public interface OnBitmapCallBack {
        void onBitmapReady(Bitmap bitmap, byte[] bytes);
        void onBitmapFail(long fileSize);
    }

    /**
     * The return value is always an empty array; the compressed bytes arrive only through
     * callBack. If the activity is closing, nothing is emitted and the callback is never called.
     */
    public byte[] compressPicture(Activity activity, String pictureUri, OnBitmapCallBack callBack) {
        try {
            ObservableOnSubscribe<byte[]> sub = new ObservableOnSubscribe<byte[]>() {
                @Override
                public void subscribe(ObservableEmitter<byte[]> e) throws Exception {
                    byte[] imageData;
                    try {
                        final long tmpFileSize;
                        // A null cursor throws inside the outer try, so the result becomes the
                        // empty array.
                        Cursor cursor = activity.getContentResolver().query(Uri.parse(pictureUri), null, null, null, null);
                        long longSize;
                        try {
                            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                            cursor.moveToFirst();
                            longSize = cursor.getLong(sizeIndex);
                        } finally {
                            cursor.close();
                        }
                        PictureCompressUtils.this.fileSize = "" + longSize;
                        tmpFileSize = longSize;
                        // 10 * 1024 * 1024 = 10,485,760 bytes. A larger source is refused before
                        // decoding; the failure is posted to the UI thread, and nothing is
                        // emitted, so onNext never runs.
                        if (longSize > (long) (10 * 1024 * 1024)) {
                            if (callBack != null && !activity.isDestroyed() && !activity.isFinishing()) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callBack.onBitmapFail(tmpFileSize);
                                    }
                                });
                            }
                            return;
                        }
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        //避免OOM
                        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                        // Sampling against the screen size keeps memory bounded. If that decode
                        // returns null, the full-size image is decoded instead.
                        Bitmap bitmap = decodeSampledBitmap(PictureCompressUtils.this, activity, pictureUri, metrics.widthPixels, metrics.heightPixels);

                        if (bitmap == null) {
                            InputStream fullStream = activity.getContentResolver().openInputStream(Uri.parse(pictureUri));
                            try {
                                bitmap = BitmapFactory.decodeStream(fullStream);
                            } finally {
                                closeQuietly(fullStream);
                            }
                        }
                        // 0 means there is no rotating EXIF orientation or the lookup failed.
                        int angle = querySpinLevel(activity, pictureUri);
                        if (angle != 0) {
                            bitmap = rotatingImageView(angle, bitmap);
                        }

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
                        int options = 100;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                        // Example: 900 KB at quality 100 drops to 90, 80 and so on until the
                        // output is 200 KB or less. Because of integer division, up to 205,823
                        // bytes still counts as 200.
                        while (baos.toByteArray().length / 1024 > 200) {    //循环判断如果压缩后图片是否大于200kb,大于继续压缩
                            options -= 10;//每次都减少10
                            // Stops at 0 without compressing again, leaving the quality-10 output
                            // in baos.
                            if (options <= 0) {
                                break;
                            }
                            baos.reset();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                        }

                        PictureCompressUtils.this.compressQuality = options;
                        imageData = baos.toByteArray();
                    } catch (Exception e1) {
                        // Any failure, including a null bitmap reaching compress, becomes an empty
                        // array, which onNext reports as onBitmapFail(0).
                        imageData = new byte[0];
                    }
                    e.onNext(imageData);
                }
            };
            // Runs the work on an io thread and delivers onNext on the main thread.
            new ObservableCreate<>(sub).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<byte[]>() {
                @Override
                public void onNext(byte[] data) {
                    if (callBack != null) {

                        int nDataLen = data.length;
                        // Empty or oversize output goes to onBitmapFail with its length. Otherwise
                        // the JPEG is decoded again so the callback gets both the bitmap and its
                        // bytes.
                        if (nDataLen > 10 * 1024 * 1024 || nDataLen <= 0) {
                            long fileSize = nDataLen;
                            callBack.onBitmapFail(fileSize);
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, nDataLen);
                            callBack.onBitmapReady(bitmap, data);
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return new byte[0];
    }


    /**
     * Reads the stream twice: the first pass gets only the dimensions, the second decodes with
     * RGB_565 and an inSampleSize taken from the short side. Example: a 3000×4000 photo on a
     * 1080×2340 screen gives round(3000/1080) = 3, and a 4000×3000 photo gives round(3000/2340) =
     * 1.
     */
    public static Bitmap decodeSampledBitmap(PictureCompressUtils pictureCompressUtils, Context context, String url, int reqWidth, int reqHeight) {
        // The instance is only checked for null; nothing else here uses it.
        Objects.requireNonNull(pictureCompressUtils);
        Bitmap bitmap = null;
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream boundsStream = context.getContentResolver().openInputStream(Uri.parse(url));
            try {
                BitmapFactory.decodeStream(boundsStream, null, options);
            } finally {
                closeQuietly(boundsStream);
            }
            int width = options.outWidth;
            int height = options.outHeight;

            options.inDither = false;                     //不进行图片抖动处理
            options.inPreferredConfig = Bitmap.Config.RGB_565;//RGB_565每个像素占2 bytes
            options.inSampleSize = 1;

            // Zero dimensions from a failed bounds pass, or a zero target, leave inSampleSize at
            // 1.
            if (width != 0 && height != 0 && reqWidth != 0 && reqHeight != 0) {
                if (height > reqHeight || width > reqWidth) {

                    if (width > height) {
                        options.inSampleSize = Math.round((float) height / (float) reqHeight);
                    } else {
                        options.inSampleSize = Math.round((float) width / (float) reqWidth);
                    }
                }
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;

            InputStream decodeStream = context.getContentResolver().openInputStream(Uri.parse(url));
            try {
                bitmap = BitmapFactory.decodeStream(decodeStream, null, options);
            } finally {
                closeQuietly(decodeStream);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return bitmap;
    }

    /**
     * Reads the EXIF orientation and returns the rotation angle in degrees
     */
    public static int querySpinLevel(Activity activity, String pPath) {
        int nDegree = 0;
        try {
            Uri uri = Uri.parse(pPath);
            ExifInterface opExifReader = new ExifInterface(FileUtils.getFilePathFromURI(activity, uri));
            int nSpin = opExifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            switch (nSpin) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    nDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    nDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    nDegree = 270;
                    break;

                default:
                    nDegree = 0;

                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return nDegree;
    }

    /**
     * Returns a rotated copy and recycles the original when a new bitmap was made, so the argument
     * must not be used afterwards. Example: 90 degrees turns 4000×3000 into 3000×4000.
     */
    public static Bitmap rotatingImageView(float angle, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int imgW = bitmap.getWidth();
        int imgH = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        // create a bitmap object
        Bitmap newImg = Bitmap.createBitmap(bitmap, 0, 0, imgW, imgH, matrix, false);
        if (!newImg.equals(bitmap))
            bitmap.recycle();
        return newImg;
    }

    /**
     * Ignores null and swallows close errors, so a failed close never replaces the decode result
     * or an earlier exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
