/*
 * Reads one EMI option object and collects its schemes array into a list of Scheme objects.
 * schemes begins as an immutable empty list. It is replaced only after the paymentCode, nick, name
 * and schemes keys are all read, so any failing key reaches the outer catch and leaves schemes
 * unchanged.
 */
package com.cashfree.pg.ui.hidden.network.response.models.config;

import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.ui.hidden.network.response.ISerializable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmiOption implements ISerializable {

    public List<Scheme> schemes = Collections.emptyList();

    public final void populate(JSONObject emiObject) {
        try {
            int paymentCode = emiObject.getInt("paymentCode");
            String nick = emiObject.getString("nick");
            String name = emiObject.getString("name");
            JSONArray schemes = emiObject.getJSONArray("schemes");
            List<Scheme> schemesPlans = new ArrayList<>();

            // The inner try keeps a partial list. If the third scheme is not a JSON object, the
            // first two are still assigned to schemes at the next step. Errors inside
            // Scheme.populate are caught there and do not end this loop.
            try {
                for (int index = 0; index < schemes.length(); index++) {
                    JSONObject scheme = schemes.getJSONObject(index);
                    Scheme scheme1 = new Scheme();
                    scheme1.populate(scheme);
                    schemesPlans.add(scheme1);
                }
            } catch (JSONException e) {
                CFLoggerService.a();
            }
            this.schemes = schemesPlans;
        } catch (JSONException e) {
            CustomerHelper.logJsonError(e);
        }
    }

}
