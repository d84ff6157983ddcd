/*
 * Builds the enabled-mode sets and the per-mode option lists from the config JSON. populate needs
 * a paymentSettings object, and a missing one leaves both fields null. The net banking, wallet and
 * pay-later arrays are read from paymentSettings.paymentModes. If paymentModes is absent,
 * enabledModes is still filled and paymentModes holds three empty lists.
 */
package com.cashfree.pg.ui.hidden.network.response.models.config;

import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.cashfree.pg.ui.hidden.network.response.ISerializable;
import com.cashfree.pg.ui.hidden.utils.TransactionPaymentModes;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentSettings implements ISerializable {
    public EnabledModes enabledModes;
    public PaymentModes paymentModes;

    public final void populate(JSONObject jsonObject) {
        try {
            JSONObject object = jsonObject.getJSONObject("paymentSettings");
            this.enabledModes = new EnabledModes();
            // The root object is passed, not the paymentSettings object, because EnabledModes
            // looks up both paymentSettings and orderDetails itself.
            enabledModes.populate(jsonObject);
            this.paymentModes = new PaymentModes();
            JSONObject modesObject = object.getJSONObject("paymentModes");
            paymentModes.netBankingOptions = paymentModes.parseOptions(TransactionPaymentModes.NET_BANKING, modesObject);
            paymentModes.walletOptions = paymentModes.parseOptions(TransactionPaymentModes.Wallet, modesObject);
            paymentModes.parseOptions(TransactionPaymentModes.Paypal, modesObject);
            paymentModes.payLaterOptions = paymentModes.parseOptions(TransactionPaymentModes.PAY_LATER, modesObject);

        } catch (JSONException e) {
            CustomerHelper.logJsonError(e);
        }
    }

}
