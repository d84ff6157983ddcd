/*
 * Extends the deposit callbacks with payment status, payment failure and verification
 * notifications.
 */
package com.obberex.app.pdatalib.pay.callback.deposit;

public interface IDepositIn extends IDeposit {

    void onPaymentStatus(String STATUS, String ORDERID);

    void onPaymentFailure(String code);

    void onPaymentVerify(String message);
}
