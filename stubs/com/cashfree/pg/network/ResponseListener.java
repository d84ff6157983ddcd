// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the listener of a network request.
package com.cashfree.pg.network;

public interface ResponseListener {
    void onStart();

    void onFinish();

    void onRequestCancelled();

    void onError(byte[] response);

    void onResponse(byte[] response);

    void onErrorAfterRetry();

    void onNetworkNotConnected();
}
