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

/**
 * Base for deposit result screens that save a receipt bitmap and own the media scanner connection.
 */
public abstract class BaseDepositActivity extends AppBaseActivity {

    public static final int defaultCode = 0;
    public MediaScannerConnection mediaScannerConnection;

    /**
     * Outcome of a save run: onSuccess after the file is written, onFailure when saving throws.
     */
    public interface DownListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * SneakyThrows lets IOException from creating or writing the file escape unchecked, so callers
     * must catch Exception.
     */
    @SneakyThrows
    public static void saveBitmapToGallery(BaseDepositActivity activity, Bitmap bitmap, String fileName) {
        // A null bitmap writes nothing and the method returns normally.
        if (null == bitmap) {
            new Throwable("bitmap is null");
        } else {
            File parentDir = new File(activity.getExternalFilesDir(null).getAbsolutePath());
            // Walk up to the first directory above the app-specific "/Android" tree.
            do {
                parentDir = parentDir.getParentFile();
            } while (parentDir.getAbsolutePath().contains("/Android"));
            // Example: /storage/emulated/0/Android/data/x/files climbs to /storage/emulated/0,
            // giving /storage/emulated/0/RubikImgDownload.
            final String filePath = parentDir.getAbsolutePath() + File.separator + "RubikImgDownload";
            File appDir = new File(filePath);
            if (!appDir.exists()) {
                // mkdir creates only this last level, whose parent was found by the walk above.
                appDir.mkdir();
            }
            File file = new File(appDir + File.separator + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // An existing file with the same name is truncated and overwritten.
            FileOutputStream os = new FileOutputStream(file);
            try {
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                    os.flush();
                }
            } finally {
                os.close();
            }

            // A media store failure is only printed; the PNG stays on disk and the method still
            // returns normally.
            try {
                // Insert the image entry into the media store.
                MediaStore.Images.Media.insertImage(activity.getApplication().getContentResolver(), file.getAbsolutePath(), fileName, fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            activity.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    /**
     * These resources come from the application, not from this activity.
     */
    public final Resources getAppResources2() {
        return BaseApplication.getInstance().getResources();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnect so the scanner service binding does not outlive the activity.
        if (mediaScannerConnection != null) {
            mediaScannerConnection.disconnect();
        }
    }
}
