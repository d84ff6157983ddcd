// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the payment modes.
package com.cashfree.pg.core.api.state;

public enum PaymentMode {
    NET_BANKING, UPI_INTENT, UPI_COLLECT, CARD, WALLET, PAY_LATER
}
