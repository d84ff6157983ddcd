/*
 * Acts as a fixed ten-second deadline that ignores its one-second ticks. When it runs out, it
 * hides loading, closes the processing dialog, scrolls back to the amount input and shows the
 * deposit error notification.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.os.CountDownTimer;

import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;

class ProcessingTimeoutTimer extends CountDownTimer {

    private final DepositActivity activity;

    ProcessingTimeoutTimer(DepositActivity activity) {
        super(10000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.hideLoading();
        activity.cancelProcessingDialog();
        activity.scrollToAmountInput();
        OSTradeApp.instance.showNotificationInGroup(activity.getResources()
                .getString(R.string.tv_deposit_error), false, null);
    }
}
