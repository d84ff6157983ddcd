/*
 * Fetches the checkout configuration for a drop-checkout payment by building a
 * ConfigRequestHandler, giving it network details and a wrapping listener, and starting its
 * request on the shared executor. The handler field holds the most recent request so cancelRequest
 * can stop it, and each callback clears that field only if it still points at its own handler.
 * When the request fails and caching is allowed, a configuration stored earlier is parsed from
 * CFUIPersistence and delivered as a success instead of the error.
 */
package com.cashfree.pg.ui.hidden.repo;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.network.ConfigRequestHandler;
import com.cashfree.pg.ui.hidden.network.IConfigResponseListener;
import com.cashfree.pg.ui.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.ui.hidden.persistence.CFUIPersistence;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRepo {
  /**
   * Latest request started by fetchConfig, or null once that request has answered; read by
   * cancelRequest.
   */
  public ConfigRequestHandler handler;
  public final ExecutorService executor;
  public final INetworkChecks networkChecks;

  public ConfigRepo(ExecutorService executor, INetworkChecks networkChecks) {
    this.executor = executor;
    this.networkChecks = networkChecks;
  }

  /**
   * Cancels only the most recent request; once its callback has cleared the field, this does
   * nothing.
   */
  public final void cancelRequest() {
    ConfigRequestHandler handler = this.handler;
    if (handler != null) {
      handler.configRequest.cancel();
    }
  }

  public final void fetchConfig(
      CFDropCheckoutPayment checkoutPayment,
      IConfigResponseListener listener,
      boolean useCache) {
    ConfigRequestHandler requestHandler = new ConfigRequestHandler(checkoutPayment, executor);
    handler = requestHandler;
    INetworkDetails networkDetails =
        new INetworkDetails() {
          @Override
          public Map<String, String> getDefaultHeaders() {
            Map<String, String> headers = new HashMap<>();
            try {
              JSONObject header = new JSONObject("{\"x-api-version\":\"2021-05-21\"}");
              Iterator<String> iterator = header.keys();

              while (iterator.hasNext()) {
                String key = iterator.next();
                headers.put(key, header.getString(key));
              }
            } catch (JSONException e) {
            }

            // The request id is built from the session token and environment name each time
            // headers are requested, so every call yields a freshly computed value.
            headers.put(
                "x-request-id",
                CFUtil.getRequestId(
                    checkoutPayment.getCfSession().getToken(),
                    checkoutPayment.getCfSession().getCFEnvironment().name()));

            return headers;
          }

          @Override
          public boolean isNetworkConnected() {
            return networkChecks.isNetworkConnected();
          }
        };
    IConfigResponseListener responseListener =
        new IConfigResponseListener() {
          @Override
          public void onResponse(ConfigResponse response) {
            listener.onResponse(response);
            // Compared by identity so that an older request finishing late does not clear the
            // handler of a newer fetchConfig call.
            if (handler == requestHandler) {
              handler = null;
            }
          }

          @Override
          public void onError(CFErrorResponse errorResponse) {
            // If use cache is disabled send error
            if (!useCache) {
              listener.onError(errorResponse);
            } else {
              // Check if cache is available
              CFUIPersistence persistence = CFUIPersistence.INSTANCE;
              Objects.requireNonNull(persistence);
              ConfigResponse cachedResponse;
              try {
                // Any failure here, including stored text that is not valid JSON, leaves
                // cachedResponse null and sends the original error instead of the cache.
                cachedResponse =
                    ConfigResponse.fromJson(
                        new JSONObject(persistence.store.getString("config_data")));
              } catch (Exception e) {
                e.printStackTrace();
                cachedResponse = null;
              }
              if (cachedResponse != null) {
                listener.onResponse(cachedResponse);
              }
              // send error if cache is not available
              else {
                listener.onError(errorResponse);
              }
            }
            if (handler == requestHandler) {
              handler = null;
            }
          }
        };
    // The listener is attached before requestConfig starts, so the handler can forward the
    // response as soon as it arrives.
    requestHandler.listener = responseListener;
    requestHandler.configRequest.requestConfig(
        checkoutPayment.getCfSession(), networkDetails, requestHandler);
  }
}
