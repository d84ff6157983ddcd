/*
 * Scrolls the deposit form to its bottom view once a recorded scroll offset reaches 150.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.view.View;

class ScrollCheckRunnable implements Runnable {
    private final int scrollY;
    private final ScrollWatcher owner;

    ScrollCheckRunnable(ScrollWatcher owner, int scrollY) {
        this.owner = owner;
        this.scrollY = scrollY;
    }

    @Override
    public void run() {
        // For example, 149 returns at once, while 150 posts the scroll onto the scroll view's
        // queue.
        if (scrollY < 150) {
            return;
        }
        DepositActivity activity = owner.activity;
        final View view = activity.binding.viewBottom;
        activity.binding.scrollView.post(new ScrollToViewRunnable(activity, view));
    }
}
