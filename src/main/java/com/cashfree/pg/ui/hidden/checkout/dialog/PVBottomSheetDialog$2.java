package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/**
 * Continues the success flow once the success animation has finished.
 */
class PVBottomSheetDialog$2 extends AnimatorListenerAdapter {

    public final PVBottomSheetDialog dialog;

    public final CFDropCheckoutPayment payment;

    public PVBottomSheetDialog$2(PVBottomSheetDialog dialog, CFDropCheckoutPayment payment) {
        this.dialog = dialog;
        this.payment = payment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Post delayed on payment status view
        dialog.successLayout.postDelayed(new VerifyPaymentRunnable(this, payment), 1000L);
    }
}
