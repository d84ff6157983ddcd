package com.obberex.app.bric.activity.transaction.deposit;

import android.view.View;

/**
 * Posted from validateInput so it runs after the error message has been laid out.
 */
class ScrollRunnable implements Runnable {
    public final DepositMexicoActivity activity;

    public ScrollRunnable(DepositMexicoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.scrollView.k(View.FOCUS_DOWN);
    }
}
