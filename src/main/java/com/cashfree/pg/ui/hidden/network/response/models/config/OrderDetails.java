/*
 * Fills an order's status, currency, amount, id and customer phone from the orderDetails JSON
 * object, then may change the status to EXPIRED. The expiry string is parsed with the yyyy-MM-dd
 * HH:mm:ss pattern in the IST zone, moved back 19,800,000 ms, and compared with the current clock.
 * A missing key stops parsing at that key, leaving the later fields at their defaults.
 */
package com.cashfree.pg.ui.hidden.network.response.models.config;

import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.cashfree.pg.ui.hidden.network.response.ISerializable;
import com.cashfree.pg.ui.hidden.utils.OrderStatus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetails implements ISerializable {
    public OrderStatus status;
    public String currency;
    public double amount;
    public String orderId, customerPhone;

    public final void populate(JSONObject jsonObject) {
        try {
            // An orderStatus value with no matching OrderStatus constant throws
            // IllegalArgumentException. The JSONException catch does not handle it, so it
            // propagates to the caller.
            this.status = OrderStatus.valueOf(jsonObject.getString("orderStatus"));
            this.currency = jsonObject.getString("orderCurrency");
            this.amount = jsonObject.getDouble("orderAmount");
            this.orderId = jsonObject.getString("orderId");
            this.customerPhone = jsonObject.getString("customerPhone");
            String expiryTime = jsonObject.getString("orderExpiryTime");
            final DateFormat ISTdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            ISTdf.setTimeZone(TimeZone.getTimeZone("IST"));
            try {
                java.util.Date date = ISTdf.parse(expiryTime);
                if(date != null) {
                    // The offset is 5 × 3,600,000 + 30 × 60,000 = 19,800,000 ms. The comparison is
                    // inclusive, so an adjusted time equal to now already counts as expired.
                    date.setTime(date.getTime() - 19800000); // 5 Hours 30 minutes in milli seconds.
                    if(System.currentTimeMillis() >= date.getTime()) {
                        this.status = OrderStatus.EXPIRED;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            CustomerHelper.logJsonError(e);
        }
    }

}
