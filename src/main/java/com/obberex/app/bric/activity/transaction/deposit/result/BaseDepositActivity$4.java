package com.obberex.app.bric.activity.transaction.deposit.result;

import android.graphics.Bitmap;

/**
 * Save task that saves the bitmap and reports the outcome through the listener.
 */
class BaseDepositActivity$4 implements Runnable {
    public final BaseDepositActivity activity;
    public final BaseDepositActivity.DownListener listener;
    public final Bitmap bitmap;
    public final String fileName;

    public BaseDepositActivity$4(BaseDepositActivity activity,
                          BaseDepositActivity.DownListener listener,
                          Bitmap b, String fn) {
        super();
        this.activity = activity;
        this.listener = listener;
        this.bitmap = b;
        this.fileName = fn;

    }

    @Override
    public final void run() {
        // Nothing is saved without a listener. Any exception, including an unchecked IOException,
        // reports onFailure instead of propagating.
        try {
            //save to gallery

            if (listener != null) {
                BaseDepositActivity.saveBitmapToGallery(activity, bitmap, fileName);
                // Runs on whichever thread ran this task.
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
