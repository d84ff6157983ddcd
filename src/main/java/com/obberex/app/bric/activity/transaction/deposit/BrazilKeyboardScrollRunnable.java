package com.obberex.app.bric.activity.transaction.deposit;

import android.view.View;

import com.obberex.app.bric.R;

/**
 * Gets a measured height. Below 150 nothing runs, not even the touch-effect binding.
 */
class BrazilKeyboardScrollRunnable implements Runnable {
    public final int height;
    public final BrazilKeyboardListener parent;

    public final void run() {
        if (this.height < 150) {
            return;
        }
        final View view = this.parent.activity.binding.viewStroke;
        // The scroll is posted to scrollView's queue. The view is captured now, but its id and
        // bottom are read when the task runs.
        this.parent.activity.binding.scrollView.post(new Runnable() {
            public void run() {
                if (view == null) {
                    return;
                }
                // For the edit_withdrawal_value field, fullScroll(View.FOCUS_UP) is called. Otherwise scrollY is set
                // to the view's bottom.
                if (view.getId() == R.id.edit_withdrawal_value) {
                    parent.activity.binding.scrollView.fullScroll(View.FOCUS_UP);
                } else {
                    parent.activity.binding.scrollView.scrollTo(0, view.getBottom());
                }
            }
        });
        this.parent.activity.bindTouchEffect(this.parent.activity.binding.titleBar.tvBack, this.parent.activity.binding.titleBar.layoutBack);
    }

    public BrazilKeyboardScrollRunnable(BrazilKeyboardListener parent, int height) {
        this.parent = parent;
        this.height = height;
    }
}
