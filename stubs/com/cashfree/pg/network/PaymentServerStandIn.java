// Stand-in for the Cashfree payment servers, which can't be had: an OkHttp interceptor that answers
// the SDK's calls to *.cashfree.com in process and lets every other call through. It knows the orders
// whose payment was started, and answers their config and recon; a payment stays unpaid unless a test's own call sets it paid.
package com.cashfree.pg.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentServerStandIn implements Interceptor {
    /** Order token to order id, for each payment that was started. */
    private static final Map<String, String> orders = new HashMap<>();
    private static boolean paid;

    /** Only a test sets this; until then every payment answers unpaid. */
    public static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static synchronized void openOrder(String orderToken, String orderId) {
        orders.put(orderToken, orderId);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!request.url().host().endsWith("cashfree.com")) {
            return chain.proceed(request);
        }
        String path = request.url().encodedPath();
        JSONObject answer = null;
        try {
            if (path.startsWith("/pg/view/recon/")) {
                answer = recon(path.substring("/pg/view/recon/".length()));
            } else if (path.startsWith("/pg/orders/") && path.endsWith("/config")) {
                answer = config(path.substring("/pg/orders/".length(), path.length() - "/config".length()));
            } else if (path.equals("/pg/sdk/log") && "POST".equals(request.method())) {
                answer = new JSONObject().put("status", "OK");
            }
        } catch (JSONException e) {
            answer = null;
        }
        int code = answer == null ? 404 : 200;
        String body = answer == null ? "{\"message\":\"not found\",\"code\":\"not_found\",\"type\":\"invalid_request_error\"}" : answer.toString();
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message(code == 200 ? "OK" : "Not Found")
                .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
    }

    /** The checkout config of the order that the session's token opened. */
    private static synchronized JSONObject config(String orderToken) throws JSONException {
        String orderId = orders.get(orderToken);
        if (orderId == null) {
            return null;
        }
        return new JSONObject().put("orderDetails", new JSONObject().put("orderStatus", paid ? "PAID" : "ACTIVE").put("orderId", orderId));
    }

    /** The recon id is the order token followed by the request id. */
    private static synchronized JSONObject recon(String reconId) throws JSONException {
        for (Map.Entry<String, String> order : orders.entrySet()) {
            if (reconId.startsWith(order.getKey())) {
                return new JSONObject().put("orderId", order.getValue()).put("transactionId", reconId)
                        .put("txStatus", paid ? "SUCCESS" : "FAILED");
            }
        }
        return null;
    }
}
