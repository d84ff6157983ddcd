/*
 * Wraps a CountDownTimer that calls the delegate once after millisInFuture milliseconds; the
 * one-second ticks are ignored. Set millisInFuture before start, because start builds the timer
 * from the value at that moment.
 */
package com.obberex.app.baselib.tool;

import android.os.CountDownTimer;

/**
 * 倒计时：start后经过millisInFuture毫秒通知FinishDelegate，再次start会重新计时
 */
public class DownTimerUtils {

    private long millisInFuture;
    private FinishDelegate finishDelegate;
    private CountDownTimer timer;

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
    }

    public void start() {
        // Cancelling first means a restart never leaves two timers that both call the delegate.
        cancel();
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
