package com.obberex.app.bric.activity.transaction.deposit.result;

class BaseDepositActivity$1 implements Runnable {

    /**
     * Reads defaultCode, then always throws NullPointerException when run.
     */
    @Override
    public final void run() {
        int defaultCode = BaseDepositActivity.defaultCode;
        throw null;
    }


}
