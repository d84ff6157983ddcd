// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): its request-id and error helpers.
package com.cashfree.pg.core.api.utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CFUtil {

    /** The same token and environment always give the same id. */
    public static String getRequestId(String token, String environment) {
        return UUID.nameUUIDFromBytes((token + ":" + environment).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Reads the error's message; a missing one gives an empty text. */
    public static CFErrorResponse getResponseFromError(JSONObject error) {
        return new CFErrorResponse(error.optString("message"));
    }

    public static JSONObject getNoInternetJSON() {
        JSONObject error = new JSONObject();
        try {
            error.put("status", "FAILED");
            error.put("message", "No internet connection.");
            error.put("code", "network_error");
            error.put("type", "network_error");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return error;
    }
}
