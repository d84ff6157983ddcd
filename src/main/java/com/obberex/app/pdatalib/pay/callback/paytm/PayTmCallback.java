package com.obberex.app.pdatalib.pay.callback.paytm;

/**
 * Paytm payment events as PaytmCall reports them through PayTmCallBackUtils.
 */
public interface PayTmCallback {

    void onStart();

    /**
     * @param message the RESPMSG of the transaction response, or "" when it has none
     */
    void onError(String message);

    void onCancel();

    void onBack();

    void onComplete();

    void onDismiss();

    /**
     * The payment could not be started, e.g. "context is null".
     */
    void onFailure(String message);

    /**
     * The Paytm app or the web payment has been opened.
     */
    void onPaymentLaunched();
}
