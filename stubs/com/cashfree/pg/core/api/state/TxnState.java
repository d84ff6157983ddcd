// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the states of a transaction as the server reports them.
package com.cashfree.pg.core.api.state;

public enum TxnState {
    SUCCESS, FAILED, PENDING
}
