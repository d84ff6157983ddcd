/*
 * Success counterpart of DismissRunnable: it reaches the dialog through the success-animation
 * listener, calls onSuccess on its verification listener, then dismisses the sheet.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/**
 * Reports the verified payment and closes the sheet.
 */
public final class VerifyPaymentRunnable implements Runnable {
    public final PVBottomSheetDialog.SuccessAnimationListener outer;
    public final CFDropCheckoutPayment payment;

    public VerifyPaymentRunnable(PVBottomSheetDialog.SuccessAnimationListener outer, CFDropCheckoutPayment payment) {
        this.outer = outer;
        this.payment = payment;
    }

    @Override
    public void run() {
        // Reporting comes before dismiss, so the listener is told while the sheet is still on
        // screen.
        outer.dialog.verificationListener.onSuccess();
        outer.dialog.dismiss();
    }
}
