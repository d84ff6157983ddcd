// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the connectivity check a request runs first.
package com.cashfree.pg.network;

public interface INetworkChecks {
    boolean isNetworkConnected();
}
