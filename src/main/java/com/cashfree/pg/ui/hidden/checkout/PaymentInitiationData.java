/*
 * Holds the payment mode and the logo source for the payment-verification sheet: raw image data,
 * an image URL or a resource id. It converts to and from JSON and a string map, and both outputs
 * use the same keys. Note that the URL is written under "imageURL", and imageResource is written
 * as a decimal string.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.base.IConversion;
import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.network.response.ISerializable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentInitiationData implements IConversion, ISerializable {

    public PaymentMode paymentMode;
    public String imageRawData;
    public String imageUrl;
    public int imageResource;

    /**
     * The strings start empty and imageResource starts at 0, so toJSON and toMap emit those three
     * keys even when nothing else is set.
     */
    public PaymentInitiationData(PaymentMode paymentMode) {
        this.imageRawData = "";
        this.imageUrl = "";
        this.imageResource = 0;
        this.paymentMode = paymentMode;
    }

    /**
     * Only keys that are present overwrite fields, so missing keys keep their current values. If a
     * JSONException occurs partway through, the fields read before it stay updated.
     */
    public final void fromJSON(JSONObject json) {
        try {
            if (json.has("paymentMode"))
                paymentMode = PaymentMode.valueOf(json.getString("paymentMode"));

            if (json.has("imageRawData"))
                imageRawData = json.getString("imageRawData");

            if (json.has("imageURL"))
                imageUrl = json.getString("imageURL");

            if (json.has("imageResource"))
                imageResource = Integer.parseInt(json.getString("imageResource"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final JSONObject toJSON() {
        JSONObject response = new JSONObject();
        try {
            if (paymentMode != null)
                response.put("paymentMode", paymentMode.name());

            if (imageRawData != null)
                response.put("imageRawData", imageRawData);

            if (imageUrl != null)
                response.put("imageURL", imageUrl);

            response.put("imageResource", String.valueOf(imageResource));
        } catch (Exception e) {
            CFLoggerService service = CFLoggerService.getInstance();
            e.getMessage();
            Objects.requireNonNull(service);
        }

        return response;
    }

    @Override
    public final Map<String, String> toMap() {
        Map<String, String> responseMap = new HashMap<>();

        if (paymentMode != null)
            responseMap.put("paymentMode", paymentMode.name());

        if (imageRawData != null)
            responseMap.put("imageRawData", imageRawData);

        if (imageUrl != null)
            responseMap.put("imageURL", imageUrl);

        responseMap.put("imageResource", String.valueOf(imageResource));

        return responseMap;
    }
}
