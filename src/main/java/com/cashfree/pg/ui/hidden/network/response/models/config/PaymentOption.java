/*
 * Maps one payment option object onto code, nick, display, active and paymentGroup, reading the
 * keys in that order. A missing or mistyped key stops reading at that point, so the later fields
 * keep their defaults: paymentGroup stays the empty string and active stays false.
 */
package com.cashfree.pg.ui.hidden.network.response.models.config;

import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.cashfree.pg.ui.hidden.network.response.ISerializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOption implements ISerializable {

    public int code;
    public String nick, display;
    public String paymentGroup = "";
    public boolean active;

    public final void populate(JSONObject object) {
        try {
            this.code = object.getInt("code");
            this.nick = object.getString("nick");
            this.display = object.getString("display");
            this.active = object.getBoolean("isActive");
            this.paymentGroup = object.getString("paymentGroup");

        } catch (JSONException e) {
            CustomerHelper.logJsonError(e);
        }
    }

}
