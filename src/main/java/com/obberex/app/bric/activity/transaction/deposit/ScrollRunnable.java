package com.obberex.app.bric.activity.transaction.deposit;

/**
 * Mode 0 scrolls the deposit view back to the top; any other mode, negative values included, calls
 * k(130) instead.
 */
public final class ScrollRunnable implements Runnable
{
    public final int mode;
    public final DepositINActivity activity;
    
    @Override
    public final void run()
    {
        switch(mode)
        {
            case 0:
            {
                activity.binding.viewScroll.scrollTo(0,0);
                break;
            }
            default:
            {
                activity.binding.viewScroll.k(130);
                break;
            }
        }
    }
    
    public ScrollRunnable(DepositINActivity a, int m)
    {
        this.mode = m;
        this.activity = a;
    }
}
