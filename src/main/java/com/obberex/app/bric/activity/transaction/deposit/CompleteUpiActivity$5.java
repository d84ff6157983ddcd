package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.bric.ui.view.dialog.CompleteUpiDialog;
import com.obberex.app.bric.ui.view.dialog.DialogConfirmClose;

class CompleteUpiActivity$5 implements CompleteUpiDialog.OnEventListener {
public final CompleteUpiActivity activity;

public CompleteUpiActivity$5(CompleteUpiActivity activity) {
    this.activity = activity;
}

@Override
public final void onCountdownFinish() {
    activity.dialog.cancel();
    activity.closeRequested = true;
    // With a payment in progress the close is deferred; closeRequested records that the countdown
    // already ran out.
    if (activity.paymentInProgress) {
        return;
    }
    activity.closePage();
}

@Override
public final void onClose() {
    // Closing manually always asks for confirmation first.
    DialogConfirmClose close = new DialogConfirmClose(activity);
    close.leaveListener = new CompleteUpiActivity$7(activity, close);
    close.showDialog();
}
}
