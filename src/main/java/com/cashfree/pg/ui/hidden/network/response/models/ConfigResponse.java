/*
 * Turns the order config JSON into one ConfigResponse by filling four parts in sequence. Order
 * details come from the orderDetails object, payment settings and EMI details from the root
 * object, and the merchant name and logo from merchantInfo. Each part is created just before it is
 * populated, so a later failure leaves the earlier parts filled and any unreached part null.
 * JSONExceptions are caught, and the partly filled response is returned rather than thrown.
 */
package com.cashfree.pg.ui.hidden.network.response.models;

import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.ui.hidden.network.response.ISerializable;
import com.cashfree.pg.ui.hidden.network.response.models.config.EmiDetails;
import com.cashfree.pg.ui.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.ui.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.network.response.models.config.PaymentSettings;

import org.json.JSONException;
import org.json.JSONObject;

// Payment Config
public class ConfigResponse implements ISerializable {

    public OrderDetails orderDetails;
    public PaymentSettings paymentSettings;
    public EmiDetails emiDetails;
    public MerchantInfo merchantInfo;

    public static ConfigResponse fromJson(JSONObject jsonObject) {

        ConfigResponse response = new ConfigResponse();

        // A JSONException from a lookup in this block ends the whole sequence: if orderDetails is
        // absent, paymentSettings, emiDetails and merchantInfo all stay null.
        try {
            response.orderDetails = new OrderDetails();
            response.orderDetails.populate(jsonObject.getJSONObject("orderDetails"));

            response.paymentSettings = new PaymentSettings();
            // PaymentSettings and EmiDetails take the root object and look up their own keys. Each
            // catches its own JSONException, so a parse failure inside them does not stop the next
            // step.
            response.paymentSettings.populate(jsonObject);

            response.emiDetails = new EmiDetails();
            response.emiDetails.populate(jsonObject);

            response.merchantInfo = new MerchantInfo();
            JSONObject merchantObject = jsonObject.getJSONObject("merchantInfo");
            // A missing merchant key is caught by this inner try, and fields set before it are
            // kept. If merchantEmail is absent, name is set but logo stays null; if merchantId is
            // absent, both stay null.
            try {
                String id = merchantObject.getString("merchantId");
                response.merchantInfo.name = merchantObject.getString("merchantName");
                String email = merchantObject.getString("merchantEmail");
                response.merchantInfo.logo = merchantObject.getString("merchantLogo");
            } catch (JSONException e) {
                CFLoggerService.a();
            }


        } catch (JSONException e) {
            CustomerHelper.logJsonError(e);
        }

        return response;
    }

}
