package com.obberex.app.bric.activity.transaction.deposit;

import android.os.Build;
import android.os.Handler;

import com.obberex.app.bric.util.KeyBoardListenerHelper;

/**
 * Keyboard height listener of the India deposit screen. The scroll runs later (300 ms on a
 * "Mi A3", at once elsewhere) in IndiaKeyboardScrollRunnable, with the reported height.
 */
class IndiaKeyboardListener implements KeyBoardListenerHelper.OnKeyBoardChangeListener
{
    public final DepositINActivity activity;

    @Override
    public void onKeyBoardHeightChanged(final int keyBoardHeight)
    {
        int layoutTime = Build.MODEL.equals("Mi A3") ? 300 : 0;
        if (activity.binding != null)
            new Handler().postDelayed(new IndiaKeyboardScrollRunnable(this, keyBoardHeight), layoutTime);
    }

    public IndiaKeyboardListener(final DepositINActivity activity)
    {
        this.activity = activity;
    }
}
