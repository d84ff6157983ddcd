// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): what a request needs to know of the network: default headers and connectivity.
package com.cashfree.pg.core.api.network.request;

import java.util.Map;

public interface INetworkDetails {
    Map<String, String> getDefaultHeaders();

    boolean isNetworkConnected();
}
