/*
 * Holds the activity that ScrollCheckRunnable reaches through its owner.
 */
package com.obberex.app.bric.activity.transaction.deposit;

class ScrollWatcher {
    final DepositActivity activity;

    ScrollWatcher(DepositActivity activity) {
        this.activity = activity;
    }
}
