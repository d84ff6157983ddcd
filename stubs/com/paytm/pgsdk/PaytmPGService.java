// Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk, not served by any registry): its web payment service. The payment service can't be had:
// each payment answers on the main thread with a transaction response that is unpaid (TXN_FAILURE) unless a
// test's own call sets it paid.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {
    private static boolean paid;

    private PaytmOrder order;
    public boolean h;

    /** Only a test sets this. */
    public static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static PaytmPGService c(PaytmOrder order) {
        PaytmPGService service = new PaytmPGService();
        service.order = order;
        return service;
    }

    public void e(PaytmOrder order) {
        this.order = order;
    }

    public void f(Context context, PaytmPaymentTransactionCallback callback) {
        pay(order, callback);
    }

    static void pay(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        boolean success;
        synchronized (PaytmPGService.class) {
            success = paid;
        }
        Bundle response = new Bundle();
        response.putString("ORDERID", order.a.get("ORDER_ID"));
        response.putString("TXNAMOUNT", order.a.get("TXN_AMOUNT"));
        response.putString("STATUS", success ? "TXN_SUCCESS" : "TXN_FAILURE");
        response.putString("RESPMSG", success ? "Txn Success" : "Txn not completed");
        new Handler(Looper.getMainLooper()).post(() -> callback.b(response));
    }
}
