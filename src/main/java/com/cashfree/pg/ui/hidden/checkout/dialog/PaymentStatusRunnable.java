package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/**
 * Shows the outcome of the polling: kind 0 fades in the success view, any other kind the failure
 * view. Polling and countdown stop first. Only the first outcome is shown: later ones, and any
 * that arrive after the sheet closed, are dropped.
 */
public final class PaymentStatusRunnable implements Runnable {
    public final PVBottomSheetDialog.PaymentPollingListener outer;
    public final CFDropCheckoutPayment payment;
    public final int kind;

    public PaymentStatusRunnable(PVBottomSheetDialog.PaymentPollingListener outer, CFDropCheckoutPayment payment, int kind) {
        this.outer = outer;
        this.payment = payment;
        this.kind = kind;
    }

    @Override
    public void run() {
        PVBottomSheetDialog dialog = outer.dialog;
        if (!dialog.isShowing() || dialog.progressBar.getVisibility() != View.VISIBLE) return;
        dialog.pollTimer.cancel();
        dialog.countdownTimer.cancel();
        dialog.progressBar.setVisibility(View.GONE);
        dialog.timerLayout.setVisibility(View.GONE);
        ViewGroup status = kind == 0 ? dialog.successLayout : dialog.failureLayout;
        status.setAlpha(0f);
        status.setVisibility(View.VISIBLE);
        status.animate().alpha(1f).setDuration(500L).setListener(
                kind == 0 ? new PVBottomSheetDialog.SuccessAnimationListener(dialog, payment) : new PVBottomSheetDialog.FailureAnimationListener(dialog));
    }
}
