/*
 * Gives deposit result screens a shared base that can save a bitmap as a PNG into a folder under
 * the shared external storage root and make it visible to the gallery. saveBitmapToGallery finds
 * the target directory from the app's external files path, writes the file, registers it with
 * MediaStore and then broadcasts a media scan intent. SaveBitmapTask runs that save and reports
 * the outcome to a DownListener. PngScanClient scans a file through the activity's
 * mediaScannerConnection field and disconnects when the scan completes, and onDestroy disconnects
 * that same connection if one is set.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.bric.base.AppBaseActivity;

import java.io.File;
import java.io.FileOutputStream;

import lombok.SneakyThrows;
import java.util.Objects;

public abstract class BaseDepositActivity extends AppBaseActivity {

    public static final int defaultCode = 0;
    /**
     * May be null; onDestroy and PngScanClient both check for that before using it.
     */
    public MediaScannerConnection mediaScannerConnection;

    /**
     * Callback for SaveBitmapTask: onSuccess runs after the save returns, onFailure when the save
     * or onSuccess throws.
     */
    public interface DownListener {
        void onSuccess();

        void onFailure();
    }

    @SneakyThrows
    public static void saveBitmapToGallery(BaseDepositActivity activity, Bitmap bitmap, String fileName) {
        if (null == bitmap) {
            new Throwable("bitmap is null");
        } else {
            // If external storage is unavailable, getExternalFilesDir returns null and this line
            // throws.
            File parentDir = new File(activity.getExternalFilesDir(null).getAbsolutePath());
            // Walk up to the first directory above the app-specific "/Android" tree.
            do {
                // Example: /storage/emulated/0/Android/data/pkg/files steps up through data/pkg,
                // data and Android, then stops at /storage/emulated/0 because that path no longer
                // contains "/Android".
                parentDir = parentDir.getParentFile();
            } while (parentDir.getAbsolutePath().contains("/Android"));
            final String filePath = parentDir.getAbsolutePath() + File.separator + "RubikImgDownload";
            File appDir = new File(filePath);
            // mkdir creates a single level, which is enough because the parent was found by
            // walking up existing directories.
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            File file = new File(appDir + File.separator + fileName);
            // An existing file with the same name is reused, and FileOutputStream truncates it, so
            // the new PNG replaces the old content.
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream os = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality of 100 has no effect on the output. The stream
                // is flushed only when compress reports success, and the finally block closes it
                // even if compress throws.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                    os.flush();
                }
            } finally {
                os.close();
            }

            // Failures here are printed and not rethrown, so the scan broadcast below still runs.
            try {
                // Insert the image entry into the media store.
                MediaStore.Images.Media.insertImage(activity.getApplication().getContentResolver(), file.getAbsolutePath(), fileName, fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Asks the media scanner to index the file path that was just written.
            activity.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    /**
     * Returns resources from the application singleton rather than from this activity's context.
     */
    public final Resources getAppResources2() {
        return BaseApplication.getInstance().getResources();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the scanner connection with the activity, if a connection was set.
        if (mediaScannerConnection != null) {
            mediaScannerConnection.disconnect();
        }
    }

    static class DefaultCodeRunnable implements Runnable {

        @Override
        public final void run() {
            int defaultCode = BaseDepositActivity.defaultCode;
            throw null;
        }


    }

    static class BitmapCheckRunnable implements Runnable {
        public DefaultCodeRunnable owner;
        public Bitmap bitmap;

        @Override
        public final void run() {
            if (bitmap != null) {
                Objects.requireNonNull(owner);
                throw null;
            }
            Objects.requireNonNull(owner);
        }

    }

    static class NullThrowingRunnable implements Runnable {

        @Override
        public final void run() {
            throw null;
        }
    }

    static class NoOpRunnable implements Runnable {

        @Override
        public final void run() {
        }

    }

    /**
     * Stores the activity, listener, bitmap and file name once in its constructor and uses them
     * unchanged when run.
     */
    static class SaveBitmapTask implements Runnable {
        public final BaseDepositActivity activity;
        public final BaseDepositActivity.DownListener listener;
        public final Bitmap bitmap;
        public final String fileName;

        public SaveBitmapTask(BaseDepositActivity activity,
                              BaseDepositActivity.DownListener listener,
                              Bitmap bitmap, String fileName) {
            super();
            this.activity = activity;
            this.listener = listener;
            this.bitmap = bitmap;
            this.fileName = fileName;

        }

        @Override
        public final void run() {
            try {
                //save to gallery

                if (listener != null) {
                    BaseDepositActivity.saveBitmapToGallery(activity, bitmap, fileName);
                    listener.onSuccess();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (listener != null) {
                    listener.onFailure();
                }
            }

        }

    }

    /**
     * Scans one PNG path through the activity's shared scanner connection and closes that
     * connection when the scan completes.
     */
    static class PngScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public final BaseDepositActivity activity;
        public final String filePath;

        public PngScanClient(BaseDepositActivity activity, String filePath) {
            super();
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public final void onMediaScannerConnected() {
            // Skips the scan when the activity has no connection or it is not connected yet.
            if ((activity.mediaScannerConnection == null) || (!activity.mediaScannerConnection.isConnected())) {
                return;
            }
            // The MIME type is fixed to image/png, matching the format saveBitmapToGallery writes.
            activity.mediaScannerConnection.scanFile(filePath, "image/png");
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {
            // Disconnects after the scan result arrives; a null connection is left alone.
            if (activity.mediaScannerConnection == null) {

            } else {
                activity.mediaScannerConnection.disconnect();
            }
        }
    }
}
