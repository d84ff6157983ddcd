// Stand-in for the Cashfree payment servers, which can't be had: an OkHttp interceptor that answers
// the SDK's calls to *.cashfree.com in process and lets every other call through. It knows the orders that
// the merchant's server (the backend stand-in) opened, and answers their config and recon: an order is paid once
// a test's own call sets it paid or the merchant's server holds it paid, pending while ACTIVE and unpaid, failed once expired.
package com.cashfree.pg.network;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentServerStandIn implements Interceptor {
    /** Order token to the order's details as the checkout config answers them, for each order opened. */
    private static final Map<String, JSONObject> orders = new HashMap<>();
    /** Order token to the order's expiry (epoch ms), and to whether the merchant's server holds it paid. */
    private static final Map<String, Long> expiries = new HashMap<>();
    private static final Map<String, BooleanSupplier> paidAtMerchant = new HashMap<>();
    private static boolean paid;

    /** Only a test sets this; until then every payment answers unpaid. */
    public static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** An order that a merchant's server opened, paid through the checkout of its token until the expiry (epoch ms). */
    public static synchronized void openOrder(String orderToken, String orderId, double amount, String currency, String customerPhone, long expiry,
                                              BooleanSupplier paidAtMerchantServer) {
        expiries.put(orderToken, expiry);
        paidAtMerchant.put(orderToken, paidAtMerchantServer);
        // the checkout reads this time in IST and then takes 5h30 off it
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        time.setTimeZone(TimeZone.getTimeZone("IST"));
        try {
            orders.put(orderToken, new JSONObject().put("orderCurrency", currency).put("orderAmount", amount).put("orderId", orderId)
                    .put("customerPhone", customerPhone == null ? "" : customerPhone).put("orderExpiryTime", time.format(new Date(expiry + 19800000))));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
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
        JSONObject order = orders.get(orderToken);
        if (order == null) {
            return null;
        }
        return new JSONObject().put("orderDetails", new JSONObject(order.toString()).put("orderStatus", status(orderToken)));
    }

    private static String status(String orderToken) {
        if (paid || paidAtMerchant.get(orderToken).getAsBoolean()) return "PAID";
        return System.currentTimeMillis() < expiries.get(orderToken) ? "ACTIVE" : "EXPIRED";
    }

    /** The recon id is the order token followed by the request id. */
    private static synchronized JSONObject recon(String reconId) throws JSONException {
        for (Map.Entry<String, JSONObject> order : orders.entrySet()) {
            if (reconId.startsWith(order.getKey())) {
                String status = status(order.getKey());
                return new JSONObject().put("orderId", order.getValue().getString("orderId")).put("transactionId", reconId)
                        .put("txStatus", status.equals("PAID") ? "SUCCESS" : status.equals("ACTIVE") ? "PENDING" : "FAILED");
            }
        }
        return null;
    }
}
