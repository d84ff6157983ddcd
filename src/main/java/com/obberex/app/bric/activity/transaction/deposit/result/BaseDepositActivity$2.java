package com.obberex.app.bric.activity.transaction.deposit.result;

class BaseDepositActivity$2 implements Runnable {

    /**
     * Always throws NullPointerException when run, so callers must expect it.
     */
    @Override
    public final void run() {
        throw null;
    }
}
