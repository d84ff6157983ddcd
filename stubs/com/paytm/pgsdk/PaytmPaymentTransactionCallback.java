// Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk, not served by any registry): the callback that hears a payment's outcome.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void a();

    /** The transaction response: STATUS, RESPMSG, ORDERID and TXNAMOUNT. */
    void b(Bundle response);

    void c();

    void d();

    void e();

    void f();
}
