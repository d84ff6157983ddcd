package com.obberex.app.bric.activity.transaction.deposit;

import android.os.Build;
import android.os.Handler;

import com.obberex.app.bric.util.KeyBoardListenerHelper;

/**
 * Keyboard height listener of the India deposit screen. The scroll runs later (300 ms on a
 * "Mi A3", at once elsewhere) in DepositINActivity$5$1, with the reported height.
 */
class DepositINActivity$5 implements KeyBoardListenerHelper.OnKeyBoardChangeListener
{
    public final DepositINActivity activity;

    @Override
    public void onKeyBoardHeightChanged(final int keyBoardHeight)
    {
        int layoutTime = Build.MODEL.equals("Mi A3") ? 300 : 0;
        if (activity.binding != null)
            new Handler().postDelayed(new DepositINActivity$5$1(this, keyBoardHeight), layoutTime);
    }

    public DepositINActivity$5(final DepositINActivity activity)
    {
        this.activity = activity;
    }
}
