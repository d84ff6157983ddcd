/*
 * Runs a deferred scroll for DepositINActivity with the scroll distance its keyboard listener
 * measured. At 150 or more it posts a scroll that brings the bottom view into sight and rebinds
 * the title bar's back-button touch effect.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.view.View;

import com.obberex.app.bric.databinding.ActivityDepositInniLayoutBinding;
import com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding;

class IndiaKeyboardScrollRunnable implements Runnable
{
    public final IndiaKeyboardListener host;
    public final int scrollY;
    
    @Override
    public final void run()
    {
        // The threshold is inclusive: a scrollY of 149 returns at once, while 150 goes on.
        if(scrollY < 150)
        {
            return;
        }
        DepositINActivity activity = host.activity;
        ActivityDepositInniLayoutBinding binding = activity.binding;
        View viewBottom = binding.viewBottom;
        
        // Posting to the scroll view runs the scroll as a later message on that view's queue
        // rather than inline.
        binding.scrollView.post(new IndiaScrollToViewRunnable(activity,viewBottom));
        ViewTitleBarLayoutBinding titleBar = activity.binding.titleBar;
        activity.bindTouchEffect(titleBar.tvBack,titleBar.layoutBack);
    }
    
    public IndiaKeyboardScrollRunnable(final IndiaKeyboardListener host, final int scrollY)
    {
        this.host = host;
        this.scrollY = scrollY;
    }
}
