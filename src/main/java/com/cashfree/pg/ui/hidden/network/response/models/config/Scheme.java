/*
 * Reads the paymentCode, totalAmount, months, emiAmount, interest and emiPlan entries of one EMI
 * scheme object, in that order. A missing or mistyped key makes the org.json getter throw. That
 * exception is logged through CustomerHelper instead of reaching EmiOption's scheme loop.
 */
package com.cashfree.pg.ui.hidden.network.response.models.config;

import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.cashfree.pg.ui.hidden.network.response.ISerializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Scheme implements ISerializable {

    public final void populate(JSONObject jsonObject) {
        try {
            int paymentCode = jsonObject.getInt("paymentCode");
            double totalAmount = jsonObject.getDouble("totalAmount");
            int months = jsonObject.getInt("months");
            double emiAmount = jsonObject.getDouble("emiAmount");
            double interest = jsonObject.getDouble("interest");
            int emiPlan = jsonObject.getInt("emiPlan");
        } catch (JSONException e) {
            CustomerHelper.logJsonError(e);
        }
    }
}
