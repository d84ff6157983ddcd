// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the base of a payment.
package com.cashfree.pg.core.api.base;

public abstract class CFPayment {
    public abstract String getDescription();
}
