/*
 * Scrolls the activity's scroll view vertically to the given view's bottom coordinate, taken from
 * getBottom and so measured within that view's parent, with the horizontal offset pinned at 0; a
 * null view does nothing.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.view.View;

import com.obberex.app.bric.R;

class ScrollToViewRunnable implements Runnable {

    private final View view;
    private final DepositActivity activity;

    ScrollToViewRunnable(DepositActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        if (null == view) {
            return;
        }
        // For this input, fullScroll(View.FOCUS_UP) is called instead and the scroll below is skipped.
        if (view.getId() == R.id.edit_withdrawal_value) {
            activity.binding.scrollView.fullScroll(View.FOCUS_UP);
            return;
        }
        activity.binding.scrollView.scrollTo(0, view.getBottom());
    }
}
