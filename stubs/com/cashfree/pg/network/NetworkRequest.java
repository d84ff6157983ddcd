// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): its network request: an OkHttp call run on the given
// executor, reporting to a ResponseListener. Calls to the Cashfree servers are answered by PaymentServerStandIn.
package com.cashfree.pg.network;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class NetworkRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new PaymentServerStandIn()).build();

    private final String identifier;
    private final ContentType contentType;
    private final GETApi api;
    private final ExecutorService executorService;
    private INetworkChecks networkChecks;
    private ResponseListener responseListener;
    private volatile Call call;

    public NetworkRequest(String identifier, ContentType contentType, GETApi api, ExecutorService executorService) {
        this.identifier = identifier;
        this.contentType = contentType;
        this.api = api;
        this.executorService = executorService;
    }

    public abstract String getDescription();

    public String getIdentifier() {
        return identifier;
    }

    public void setNetworkChecks(INetworkChecks networkChecks) {
        this.networkChecks = networkChecks;
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void execute(String url, JSONObject body) {
        execute(url, body, null);
    }

    /** Runs the call on the executor; the listener hears the start, the outcome and the finish. */
    public void execute(String url, JSONObject body, Map<String, String> headers) {
        ResponseListener listener = responseListener;
        if (networkChecks != null && !networkChecks.isNetworkConnected()) {
            listener.onNetworkNotConnected();
            return;
        }
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        RequestBody requestBody = body == null ? null : RequestBody.create(MediaType.parse(contentType.value), body.toString());
        builder.method(api.method(body != null), requestBody);
        call = CLIENT.newCall(builder.build());
        Call current = call;
        executorService.execute(() -> {
            listener.onStart();
            try (Response response = current.execute()) {
                byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                if (response.isSuccessful()) {
                    listener.onResponse(bytes);
                } else {
                    listener.onError(bytes);
                }
            } catch (IOException e) {
                if (current.isCanceled()) {
                    listener.onRequestCancelled();
                } else {
                    listener.onErrorAfterRetry();
                }
            }
            listener.onFinish();
        });
    }

    public void cancel() {
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
