package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

/**
 * The cancel button: the verification ends as an error and the sheet closes.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final PVBottomSheetDialog dialog;
    public final int kind;

    public CancelClickListener(PVBottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.verificationListener.onError("Payment cancelled");
        dialog.dismiss();
    }
}
