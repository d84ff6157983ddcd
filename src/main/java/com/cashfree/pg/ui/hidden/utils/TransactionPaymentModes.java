package com.cashfree.pg.ui.hidden.utils;

/**
 * The modes of the payment settings; each name is also the key of its options in paymentModes.
 */
public enum TransactionPaymentModes {
    NET_BANKING, Wallet, Paypal, PAY_LATER
}
