package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.DialogInterface;

/**
 * Stops the polling and the countdown once the sheet is gone, however it was closed.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final PVBottomSheetDialog dialog;

    public DismissListener(PVBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog.pollTimer != null) dialog.pollTimer.cancel();
        if (dialog.countdownTimer != null) dialog.countdownTimer.cancel();
    }
}
