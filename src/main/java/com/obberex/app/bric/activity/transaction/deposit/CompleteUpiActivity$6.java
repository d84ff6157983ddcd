package com.obberex.app.bric.activity.transaction.deposit;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import com.obberex.app.bric.ui.view.UpiCountdownTimeView;

class CompleteUpiActivity$6 implements DialogInterface.OnDismissListener {
public final CompleteUpiActivity activity;

public CompleteUpiActivity$6(CompleteUpiActivity activity) {
    this.activity = activity;
}

@Override
public final void onDismiss(DialogInterface dialogInterface) {
    UpiCountdownTimeView countdownView = activity.dialog.countdownView;
    if (countdownView != null) {
        CountDownTimer timer = countdownView.timer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
}
