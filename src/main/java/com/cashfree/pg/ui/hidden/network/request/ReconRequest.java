/*
 * Sends a GET request that looks up a reconciliation record for the current order. requestRecon
 * installs a network check and the caller's listener, and builds a recon id from the session
 * token. It then picks the sandbox or production host from the session environment and executes on
 * the executor given to the constructor. The request id is read from the CFPersistence singleton
 * at call time, so the id in effect then is the one used.
 */
package com.cashfree.pg.ui.hidden.network.request;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.GETApi;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.ResponseListener;

import network.check.NetworkCheck;

import java.util.concurrent.ExecutorService;

public class ReconRequest extends NetworkRequest {

    public ReconRequest(ExecutorService executorService) {
        super("ReconRequest", ContentType.APPLICATION_JSON, new GETApi(), executorService);
    }

    @Override
    public final String getDescription() {
        return this.getIdentifier();
    }

    public final void requestRecon(CFSession cfSession, INetworkDetails iNetworkDetails, ResponseListener responseListener) {
        setNetworkChecks(new NetworkCheck(iNetworkDetails, 9));
        setResponseListener(responseListener);

        // This is plain concatenation with no separator: a token of tok1 and a request id of 42
        // give tok142, placed after view/recon/ in the path.
        String reconId = cfSession.getToken() + CFPersistence.getInstance().getRequestId();

        String apiEndPoint;

        // SANDBOX selects the sandbox host, and every other environment the production host.
        if (cfSession.getCFEnvironment() == CFSession.Environment.SANDBOX) {
            apiEndPoint = "https://sandbox.cashfree.com/pg/" + String.format("view/recon/%s", reconId);
        } else {
            apiEndPoint = "https://api.cashfree.com/pg/" + String.format("view/recon/%s", reconId);
        }

        String url = apiEndPoint;

        // The request has no body (null) and only the default headers from the network details.
        execute(url, null, iNetworkDetails.getDefaultHeaders());
    }

}
