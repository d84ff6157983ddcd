package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the sheet after the failure animation.
 */
class PVBottomSheetDialog$3 extends AnimatorListenerAdapter {

    public final PVBottomSheetDialog dialog;

    public PVBottomSheetDialog$3(PVBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Waits one second so the failure state stays visible before dismissing.
        dialog.failureLayout.postDelayed(new DismissRunnable(this), 1000L);
    }
}
