package com.obberex.app.bric.activity.transaction.deposit.result;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scans one saved PNG and disconnects once that scan completes.
 */
class BaseDepositActivity$5 implements MediaScannerConnection.MediaScannerConnectionClient {
    public final BaseDepositActivity activity;
    public final String filePath;

    public BaseDepositActivity$5(BaseDepositActivity activity, String paramString) {
        super();
        this.activity = activity;
        this.filePath = paramString;
    }

    @Override
    public final void onMediaScannerConnected() {
        // Skip the scan when the connection was cleared or dropped before this callback.
        if ((activity.mediaScannerConnection == null) || (!activity.mediaScannerConnection.isConnected())) {
            return;
        }
        // The MIME type matches the PNG format that saveBitmapToGallery writes.
        activity.mediaScannerConnection.scanFile(filePath, "image/png");
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (activity.mediaScannerConnection == null) {

        } else {
            // One scan per connection; onDestroy also disconnects if this never runs.
            activity.mediaScannerConnection.disconnect();
        }
    }
}
