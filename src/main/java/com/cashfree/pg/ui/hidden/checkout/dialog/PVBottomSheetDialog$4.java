package com.cashfree.pg.ui.hidden.checkout.dialog;

import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.dao.NativeCheckoutDAO;

/**
 * Relays polling results to the dialog. A pending result changes nothing here.
 */
class PVBottomSheetDialog$4 implements NativeCheckoutDAO.PollingListener {

    public final PVBottomSheetDialog dialog;

    public final CFDropCheckoutPayment payment;

    public PVBottomSheetDialog$4(PVBottomSheetDialog dialog, CFDropCheckoutPayment payment) {
        this.dialog = dialog;
        this.payment = payment;
    }

    @Override
    public final void onPending() {
        /* No-op */
    }

    @Override
    public final void onFailure() {
        // Polling results may arrive off the main thread, so status handling is posted to the UI
        // thread before any views are touched.
        ThreadUtil.runOnUIThread(new PaymentStatusRunnable(this, payment, 1));
    }

    @Override
    public final void onComplete() {
        ThreadUtil.runOnUIThread(new PaymentStatusRunnable(this, payment, 0));
    }
}
