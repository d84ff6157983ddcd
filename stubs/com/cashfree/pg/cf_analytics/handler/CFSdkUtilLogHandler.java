// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the upload of one log request; the action hears
// true once the server took it, false otherwise.
package com.cashfree.pg.cf_analytics.handler;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.cf_analytics.network.request.SDKLogRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.GETApi;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.network.NetworkRequest;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class CFSdkUtilLogHandler implements com.cashfree.pg.network.ResponseListener {
    public final LogUpload a;
    public final SDKLogRequest b;
    public final INetworkChecks c;
    public final IAction d;

    public CFSdkUtilLogHandler(SDKLogRequest request, ExecutorService executor, INetworkChecks networkChecks, IAction action) {
        this.a = new LogUpload(executor);
        this.b = request;
        this.c = networkChecks;
        this.d = action;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onRequestCancelled() {
        d.a(false);
    }

    @Override
    public void onError(byte[] response) {
        d.a(false);
    }

    @Override
    public void onResponse(byte[] response) {
        d.a(true);
    }

    @Override
    public void onErrorAfterRetry() {
        d.a(false);
    }

    @Override
    public void onNetworkNotConnected() {
        d.a(false);
    }

    public static class LogUpload extends NetworkRequest {
        public LogUpload(ExecutorService executor) {
            super("SDKLogRequest", ContentType.APPLICATION_JSON, new GETApi(), executor);
        }

        @Override
        public String getDescription() {
            return getIdentifier();
        }

        /** Posts the request; its outcome goes to handler, which hands it to action. */
        public void b(SDKLogRequest request, Map<String, String> headers, CFSdkUtilLogHandler handler, IAction action) {
            setNetworkChecks(handler.c);
            setResponseListener(handler);
            execute("https://api.cashfree.com/pg/sdk/log", request.toJSON(), headers);
        }
    }
}
