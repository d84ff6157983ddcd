package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

/**
 * Retry button of WithdrawInniAtivity's load-error panel, kind 0 (the only one): like the
 * "retry now" tap, it hides the panel and loads the withdrawal info again.
 */
final class RetryListener implements View.OnClickListener {
    public final WithdrawInniAtivity activity;
    public final int kind;

    RetryListener(WithdrawInniAtivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.rootBinding.retryStub.container.setVisibility(View.GONE);
        activity.loadWithdrawInfo();
    }
}
