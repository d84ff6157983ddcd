package com.obberex.app.bric.activity.transaction;

import android.view.View;

class DepositTransactionBaseActivity$12
        implements Runnable {
    public final View view;

    @Override
    public final void run() {
        // 8 is View.GONE. This runs after the one-second delay from setViewVisible.
        view.setVisibility(8);
    }

    public DepositTransactionBaseActivity$12(View view) {
        this.view = view;
    }
}
