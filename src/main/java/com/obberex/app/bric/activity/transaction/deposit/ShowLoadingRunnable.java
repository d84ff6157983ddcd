/*
 * Runnable that, when run, shows the activity's loading view over its layoutContainer binding.
 */
package com.obberex.app.bric.activity.transaction.deposit;

class ShowLoadingRunnable implements Runnable {
    private final DepositActivity activity;

    ShowLoadingRunnable(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoading(activity.binding.layoutContainer);
    }
}
