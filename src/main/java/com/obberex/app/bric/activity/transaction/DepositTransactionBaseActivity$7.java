package com.obberex.app.bric.activity.transaction;

class DepositTransactionBaseActivity$7
        implements Runnable {

    @Override
    public final void run() {
        throw null;
    }
}
