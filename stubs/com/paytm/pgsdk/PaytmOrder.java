// Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk, not served by any registry): an order's payment parameters.
package com.paytm.pgsdk;

import java.util.HashMap;

public class PaytmOrder {
    /** ORDER_ID, MID, TXN_TOKEN, TXN_AMOUNT and CALLBACK_URL. */
    public final HashMap<String, String> a = new HashMap<>();

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        a.put("ORDER_ID", orderId);
        a.put("MID", mid);
        a.put("TXN_TOKEN", txnToken);
        a.put("TXN_AMOUNT", amount);
        a.put("CALLBACK_URL", callbackUrl);
    }
}
