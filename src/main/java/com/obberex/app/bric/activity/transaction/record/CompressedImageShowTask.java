/*
 * Shows a picked image on the upload slot after compression succeeds, running on the UI thread. It
 * hides loading, records the image's URI string in the activity's imagePath and shows the bitmap
 * with the clear button.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;

class CompressedImageShowTask implements Runnable {

    public final DepositOrderDropDetailActivity activity;
    public final Uri uri;
    public final Bitmap bitmap;

    public CompressedImageShowTask(DepositOrderDropDetailActivity activity, Uri uri, Bitmap bitmap) {
        this.activity = activity;
        this.uri = uri;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        activity.hideLoading();
        // The submit handler treats a non-empty imagePath as meaning an image was chosen, and it
        // uploads from this string.
        activity.imagePath = uri.toString();
        activity.binding.uploadPicImage.setBackgroundResource(R.mipmap.icon_drop_upload_bg_normal);

        //防范OutOfMemoryError
        try {
            activity.binding.uploadPicImage.setVisibility(View.VISIBLE);
            activity.binding.uploadPicImage.setImageBitmap(this.bitmap);
            activity.binding.clearImage.setVisibility(View.VISIBLE);
        } catch (Exception | OutOfMemoryError e) {
            // If showing the bitmap fails, the user sees the too-large notice and the event is
            // logged under choose_pic.
            activity.hideLoading();
            String errorMsg = activity.getString(R.string.tv_image_too_large);
            OSTradeApp.instance.showNotificationInGroup(errorMsg, false, null);
            BuriedTool.getInstance().logEvent("choose_pic", "change_withdraw_account", "response", "too large");
        }

    }
}
