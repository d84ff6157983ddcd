package com.obberex.app.bric.activity.transaction.deposit;

import android.os.Build;
import android.os.Handler;

import com.obberex.app.bric.util.KeyBoardListenerHelper;

/**
 * Keyboard height listener of the Brazil deposit screen. The scroll runs later (300 ms on a
 * "Mi A3", at once elsewhere) in BrazilKeyboardScrollRunnable, with the reported height.
 */
class BrazilKeyboardListener implements KeyBoardListenerHelper.OnKeyBoardChangeListener {
    public final DepositBrazilActivity activity;

    @Override
    public void onKeyBoardHeightChanged(final int height) {
        int delay = 0;
        if (Build.MODEL.equals("Mi A3")) {
            delay = 300;
        }
        if (activity.binding != null) {
            new Handler().postDelayed(new BrazilKeyboardScrollRunnable(this, height), delay);
        }
    }

    public BrazilKeyboardListener(DepositBrazilActivity activity) {
        this.activity = activity;
    }
}
