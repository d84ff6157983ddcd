/*
 * Builds and sends a GET request for one order's payment configuration. The constructor fixes the
 * request identifier, JSON content type and GET method, and leaves execution to the supplied
 * executor. requestConfig first installs the network check and the caller's listener and only then
 * calls execute, so the response reaches the listener passed in that same call.
 */
package com.cashfree.pg.ui.hidden.network.request;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.GETApi;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.ResponseListener;

import network.check.NetworkCheck;

import java.util.concurrent.ExecutorService;

public class ConfigRequest extends NetworkRequest {

    public ConfigRequest(ExecutorService executorService) {
        super("ConfigRequest", ContentType.APPLICATION_JSON, new GETApi(), executorService);
    }

    /**
     * The description is the identifier passed to the superclass constructor.
     */
    @Override
    public final String getDescription() {
        return this.getIdentifier();
    }

    public final void requestConfig(CFSession cfSession, INetworkDetails iNetworkDetails, ResponseListener responseListener) {
        setNetworkChecks(new NetworkCheck(iNetworkDetails, 8));
        setResponseListener(responseListener);

        String apiEndPoint;

        // The host depends only on the session environment: SANDBOX selects the sandbox host and
        // every other environment selects the production host. Both append orders/<token>/config,
        // so a token of abc123 gives a path ending in orders/abc123/config.
        if (cfSession.getCFEnvironment() == CFSession.Environment.SANDBOX) {
            apiEndPoint = "https://sandbox.cashfree.com/pg/" + String.format("orders/%s/config", cfSession.getToken());
        } else {
            apiEndPoint = "https://api.cashfree.com/pg/" + String.format("orders/%s/config", cfSession.getToken());
        }

        String url = apiEndPoint;

        // The request has no body (null) and only the default headers from the network details.
        execute(url, null, iNetworkDetails.getDefaultHeaders());
    }

}
