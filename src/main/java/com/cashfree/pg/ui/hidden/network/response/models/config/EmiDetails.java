/*
 * Builds the list of EMI options from the emiDetails array of the config JSON, handing each
 * element to EmiOption.populate. options starts as an immutable empty list and becomes a fresh
 * ArrayList only once the array is found, so a missing array leaves it empty. An element that is
 * not a JSON object stops the loop, keeping the options added before it.
 */
package com.cashfree.pg.ui.hidden.network.response.models.config;

import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.cashfree.pg.ui.hidden.network.response.ISerializable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmiDetails implements ISerializable {

    public List<EmiOption> options = Collections.emptyList();

    public final void populate(JSONObject jsonObject) {
        try {
            JSONArray emiDetails = jsonObject.getJSONArray("emiDetails");
            options = new ArrayList<>();
            for (int index = 0; index < emiDetails.length(); index++) {
                JSONObject option = emiDetails.getJSONObject(index);
                EmiOption emiOption = new EmiOption();
                emiOption.populate(option);
                options.add(emiOption);
            }
        } catch (JSONException e) {
            CustomerHelper.logJsonError(e);
        }
    }
}
