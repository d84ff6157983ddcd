package com.cashfree.pg.ui.hidden.utils;

/**
 * The names in an order's comma-separated paymentModes. EnabledModes maps them by position: the
 * four card kinds first, then net banking, UPI, PayPal and pay later.
 */
public enum OrderDetailsPaymentModes {
    cc, dc, ccc, ppc, nb, upi, paypal, paylater
}
