/*
 * Holds the net banking, wallet and pay-later option lists and turns one mode's JSON array into
 * PaymentOption objects. parseOptions looks up the key equal to the mode's enum name, so the JSON
 * key must match the constant's spelling exactly. It returns a new list on each call, which the
 * caller assigns to the matching field.
 */
package com.cashfree.pg.ui.hidden.network.response.models.config;

import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.cashfree.pg.ui.hidden.network.response.ISerializable;
import com.cashfree.pg.ui.hidden.utils.TransactionPaymentModes;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentModes implements ISerializable {

    public ArrayList<PaymentOption> netBankingOptions = new ArrayList<>();
    public ArrayList<PaymentOption> walletOptions = new ArrayList<>();
    public ArrayList<PaymentOption> payLaterOptions = new ArrayList<>();

    /**
     * An explicit JSON null returns an empty list. A missing key also ends with an empty list,
     * because get then throws and the catch falls through to the return. A non-object element
     * stops the loop but keeps the options already added.
     */
    public final ArrayList<PaymentOption> parseOptions(TransactionPaymentModes mode, JSONObject object) {
        ArrayList<PaymentOption> options = new ArrayList<>();
        try {
            if (object.get(mode.name()) == JSONObject.NULL) return options;
            JSONArray jsonArray = object.getJSONArray(mode.name());
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject optionObject = jsonArray.getJSONObject(index);
                PaymentOption option = new PaymentOption();
                option.populate(optionObject);
                options.add(option);
            }
        } catch (JSONException e) {
            CustomerHelper.logJsonError(e);
        }
        return options;
    }

}
