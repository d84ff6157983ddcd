/*
 * Reaches the dialog through the failure-animation listener and reports the error before
 * dismissing, so the verification listener is told while the sheet still shows.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

/**
 * Reports the failed payment and closes the sheet.
 */
public final class DismissRunnable implements Runnable {
    public final PVBottomSheetDialog.FailureAnimationListener outer;

    public DismissRunnable(PVBottomSheetDialog.FailureAnimationListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.dialog.verificationListener.onError("Payment failed");
        outer.dialog.dismiss();
    }
}
