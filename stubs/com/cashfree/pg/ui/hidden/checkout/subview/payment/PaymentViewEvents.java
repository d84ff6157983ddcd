// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the events of a payment view.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public interface PaymentViewEvents {
    /** The view gave up its selection. */
    void b();
}
