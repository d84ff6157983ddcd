// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the payment modes a checkout can offer.
package com.cashfree.pg.ui.api;

public class CFPaymentComponent {
    public enum CFPaymentModes {
        CARD, EMI, UPI, NB, WALLET, PAY_LATER, PAYPAL
    }
}
