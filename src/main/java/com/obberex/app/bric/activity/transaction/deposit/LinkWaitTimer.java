/*
 * Counts down the given time in one-second ticks, writing the remaining milliseconds to the
 * activity's linkWaitTime and setting it to 0 when the countdown ends.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.os.CountDownTimer;

class LinkWaitTimer extends CountDownTimer {
    private final DepositActivity activity;

    LinkWaitTimer(DepositActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.linkWaitTime = 0;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.linkWaitTime = millisUntilFinished;
    }
}
