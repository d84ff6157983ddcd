/*
 * Turns network callbacks for the config request into IConfigResponseListener calls. A successful
 * body is cached in CFUIPersistence under "config_data" and parsed into a ConfigResponse. An error
 * body is converted to a CFErrorResponse. A failed parse or exhausted retries give onError(null),
 * and no connection gives a built no-internet error. The listener is never null-checked, so it
 * must be assigned before any callback fires. The payment argument is not stored.
 */
package com.cashfree.pg.ui.hidden.network;

import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.network.ResponseListener;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.network.request.ConfigRequest;
import com.cashfree.pg.ui.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.ui.hidden.persistence.CFUIPersistence;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class ConfigRequestHandler implements ResponseListener {

    public final ConfigRequest configRequest;
    public IConfigResponseListener listener;

    public ConfigRequestHandler(CFDropCheckoutPayment payment, ExecutorService executors) {
        configRequest = new ConfigRequest(executors);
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
        try {
            // The bytes are decoded with the platform default charset.
            String errorMessage = new String(response);

            Objects.requireNonNull(CFLoggerService.getInstance());
            listener.onError(CFUtil.getResponseFromError(new JSONObject(errorMessage)));
        } catch (Exception e) {
            CFLoggerService service = CFLoggerService.getInstance();
            e.getMessage();
            Objects.requireNonNull(service);
            // A body that is not valid JSON ends here, and the listener gets null instead of an
            // error object.
            listener.onError(null);
        }
    }

    @Override
    public final void onResponse(byte[] response) {
        try {
            String responseMessage = new String(response);
            // The raw body is stored before parsing, so it stays cached even when parsing fails
            // below.
            CFUIPersistence.INSTANCE.store.putString("config_data", responseMessage);

            // If parsing fails here, the exception is caught and the listener receives null as an
            // error.
            ConfigResponse configResponse = ConfigResponse.fromJson(new JSONObject(responseMessage));

            listener.onResponse(configResponse);
        } catch (Exception e) {
            CFLoggerService service = CFLoggerService.getInstance();
            e.getMessage();
            Objects.requireNonNull(service);
            listener.onError(null);
        }
    }

    @Override
    public final void onErrorAfterRetry() {
        // No body is available after retries, so the error is passed as null.
        listener.onError(null);
    }

    @Override
    public final void onNetworkNotConnected() {
        listener.onError(CFUtil.getResponseFromError(CFUtil.getNoInternetJSON()));
    }
}
