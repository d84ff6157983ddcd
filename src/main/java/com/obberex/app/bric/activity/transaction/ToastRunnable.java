package com.obberex.app.bric.activity.transaction;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows the copy result of TransactionBaseActivity.copyToClipboard on the UI thread. The
 * activity's one Toast is reused, so repeated taps replace its text instead of queuing toasts.
 */
final class ToastRunnable implements Runnable {
    private final TransactionBaseActivity activity;
    private final String message;
    private final Context context;

    ToastRunnable(TransactionBaseActivity activity, String message, Context context) {
        this.activity = activity;
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || TextUtils.isEmpty(message)) {
            return;
        }
        if (activity.toast == null) {
            activity.toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            activity.toast.setText(message);
        }
        activity.toast.show();
    }
}
