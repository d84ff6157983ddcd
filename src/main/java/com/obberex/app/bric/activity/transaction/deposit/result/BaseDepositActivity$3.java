package com.obberex.app.bric.activity.transaction.deposit.result;

class BaseDepositActivity$3 implements Runnable {

    /**
     * Does nothing when run; posting it has no effect.
     */
    @Override
    public final void run() {
    }

}
