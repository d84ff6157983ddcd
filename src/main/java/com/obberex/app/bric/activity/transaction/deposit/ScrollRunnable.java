package com.obberex.app.bric.activity.transaction.deposit;

import android.view.View;

/**
 * Mode 0 scrolls the deposit view back to the top; any other mode, negative values included, calls
 * fullScroll(View.FOCUS_DOWN) instead. DepositMexicoActivity posts it from validateInput so it
 * runs after the error message has been laid out.
 */
public final class ScrollRunnable implements Runnable
{
    public final int mode;
    public final DepositINActivity activity;
    public final DepositMexicoActivity mexicoActivity;
    
    @Override
    public final void run()
    {
        switch(mode)
        {
            case 0:
            {
                activity.binding.scrollView.scrollTo(0,0);
                break;
            }
            default:
            {
                (activity != null ? activity.binding.scrollView : mexicoActivity.binding.scrollView).fullScroll(View.FOCUS_DOWN);
                break;
            }
        }
    }
    
    public ScrollRunnable(DepositINActivity a, int m)
    {
        this.mode = m;
        this.activity = a;
        this.mexicoActivity = null;
    }

    public ScrollRunnable(DepositMexicoActivity activity) {
        this.mode = View.FOCUS_DOWN;
        this.activity = null;
        this.mexicoActivity = activity;
    }
}
