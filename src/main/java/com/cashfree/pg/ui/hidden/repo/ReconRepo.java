/*
 * Requests reconciliation data for a drop-checkout payment through a ReconRequestHandler run on
 * the supplied executor, sending API-version and request-id headers along with the caller's
 * connectivity check. The handler field tracks the latest request so cancelRequest can stop it.
 * Both callbacks forward to the caller first, then clear that field if it still refers to their
 * own request. Unlike the config repository, a failure carries no error details and has no cached
 * fallback.
 */
package com.cashfree.pg.ui.hidden.repo;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.network.IReconResponseListener;
import com.cashfree.pg.ui.hidden.network.ReconRequestHandler;
import com.cashfree.pg.ui.hidden.network.response.models.ReconResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class ReconRepo {

  /**
   * Most recent request from fetchRecon; null after that request's callback has run.
   */
  public ReconRequestHandler handler;
  public final ExecutorService executor;
  public final INetworkChecks networkChecks;

  public ReconRepo(ExecutorService executor, INetworkChecks networkChecks) {
    this.executor = executor;
    this.networkChecks = networkChecks;
  }

  public final void cancelRequest() {
    ReconRequestHandler handler = this.handler;
    if (handler != null) {
      handler.reconRequest.cancel();
    }
  }

  public final void fetchRecon(CFDropCheckoutPayment checkoutPayment, IReconResponseListener listener) {
    ReconRequestHandler requestHandler = new ReconRequestHandler(checkoutPayment, executor);
    handler = requestHandler;
    INetworkDetails networkDetails =
        new INetworkDetails() {
          @Override
          public Map<String, String> getDefaultHeaders() {
            Map<String, String> headers = new HashMap<>();
            try {
              // Fixed header set whose keys are copied into the map; a JSONException here would
              // leave only the request id in the headers.
              JSONObject header = new JSONObject("{\"x-api-version\":\"2021-05-21\"}");
              Iterator<String> iterator = header.keys();

              while (iterator.hasNext()) {
                String key = iterator.next();
                headers.put(key, header.getString(key));
              }
            } catch (JSONException e) {
            }

            headers.put(
                "x-request-id",
                CFUtil.getRequestId(
                    checkoutPayment.getCfSession().getToken(),
                    checkoutPayment.getCfSession().getCFEnvironment().name()));

            return headers;
          }

          @Override
          public boolean isNetworkConnected() {
            // Connectivity is checked through the injected INetworkChecks on each call.
            return networkChecks.isNetworkConnected();
          }
        };
    IReconResponseListener responseListener =
        new IReconResponseListener() {
          @Override
          public void onResponse(ReconResponse response) {
            listener.onResponse(response);
            // The identity check keeps a newer fetchRecon's handler from being cleared by an older
            // request's late reply.
            if (handler == requestHandler) {
              handler = null;
            }
          }

          @Override
          public void onFailure() {
            listener.onFailure();
            if (handler == requestHandler) {
              handler = null;
            }
          }
        };
    // Set before the request runs, so the handler has a listener when the response arrives.
    requestHandler.listener = responseListener;
    requestHandler.reconRequest.requestRecon(
        checkoutPayment.getCfSession(), networkDetails, requestHandler);
  }
}
