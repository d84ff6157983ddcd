package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.bric.ui.view.dialog.DialogConfirmClose;

class CompleteUpiActivity$7 implements DialogConfirmClose.OnClickListener {
public final CompleteUpiActivity activity;
public final DialogConfirmClose dialog;

public CompleteUpiActivity$7(CompleteUpiActivity activity, DialogConfirmClose dialog) {
    this.activity = activity;
    this.dialog = dialog;
}

@Override
public final void onLeave() {
    dialog.cancel();
    // While the UPI dialog is open only that dialog is cancelled; the page closes here only when
    // no dialog is showing.
    if (activity.dialog != null && activity.dialog.isShowing()) {
        activity.dialog.cancel();
    } else {
        activity.closePage();
    }
}
}
