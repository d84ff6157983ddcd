/*
 * Turns network callbacks for the reconciliation request into IReconResponseListener calls. Any
 * error body, exhausted retries, lost connection or body that is not JSON produces onFailure. A
 * parsed body produces a ReconResponse carrying orderId and txnState. Every call checks for a null
 * listener, so results are dropped when none is set. The payment argument is not stored.
 */
package com.cashfree.pg.ui.hidden.network;

import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.network.ResponseListener;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.network.request.ReconRequest;
import com.cashfree.pg.ui.hidden.network.response.models.ReconResponse;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class ReconRequestHandler implements ResponseListener {

    public final ReconRequest reconRequest;
    public IReconResponseListener listener;

    public ReconRequestHandler(CFDropCheckoutPayment payment, ExecutorService executors) {
        reconRequest = new ReconRequest(executors);
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final void onRequestCancelled() {

    }

    @Override
    public final void onError(byte[] response) {
        // The error body is ignored, and all failures look the same to the listener.
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public final void onResponse(byte[] response) {
        try {
            String responseMessage = new String(response);
            // A body that is not JSON throws JSONException here, and the outer catch reports
            // onFailure.
            JSONObject responseJSONObject = new JSONObject(responseMessage);

            ReconResponse reconResponse = new ReconResponse();

            // A missing key stops reading at that key, but the response is still delivered. For
            // example, a body without "transactionId" gives a response with orderId set and
            // txnState never assigned.
            try {
                reconResponse.orderId = responseJSONObject.getString("orderId");
                // transactionId must be present; its value is not kept
                responseJSONObject.getString("transactionId");
                // txStatus must match a TxnState name exactly. Otherwise valueOf throws
                // IllegalArgumentException, the outer catch takes it, and the listener gets onFailure.
                reconResponse.txnState = TxnState.valueOf(responseJSONObject.getString("txStatus"));
            } catch (JSONException e) {
                CFLoggerService service = CFLoggerService.getInstance();
                e.getMessage();
                Objects.requireNonNull(service);
            }

            if (listener != null) {
                // onResponse is reached even when the inner catch fired, so callers may receive
                // partly filled responses.
                listener.onResponse(reconResponse);
            }
        } catch (Exception e) {
            CFLoggerService service = CFLoggerService.getInstance();
            e.getMessage();
            Objects.requireNonNull(service);
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    @Override
    public final void onErrorAfterRetry() {
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public final void onNetworkNotConnected() {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
