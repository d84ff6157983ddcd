package com.obberex.app.bric.activity.transaction.deposit;

import android.view.View;

import com.obberex.app.bric.R;

class IndiaScrollToViewRunnable implements Runnable
{
    public final DepositINActivity activity;
    public final View view;
    
    @Override
    public final void run()
    {
        // A null view leaves the scroll position unchanged.
        if(view == null)
        {
            return;
        }
        // The withdrawal-value field uses the scroll view's fullScroll(View.FOCUS_UP); any other view scrolls
        // vertically to its bottom coordinate.
        if(view.getId() == R.id.edit_withdrawal_value)
        {
            activity.binding.scrollView.fullScroll(View.FOCUS_UP);
        }
        else
        {
            activity.binding.scrollView.scrollTo(0,view.getBottom());
        }
    }
    
    public IndiaScrollToViewRunnable(final DepositINActivity activity, final View view)
    {
        this.activity = activity;
        this.view = view;
    }
}
