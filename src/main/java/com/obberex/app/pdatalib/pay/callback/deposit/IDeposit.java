/*
 * Declares the callbacks a deposit flow reports through: five lifecycle events, string codes for
 * progress, failure and error, a generic result, and a success carrying five strings.
 */
package com.obberex.app.pdatalib.pay.callback.deposit;

/**
 * 充值： 数据处理结果 CallBack
 */
public interface IDeposit {

    void onStart();

    void onCancel();

    void onBack();

    void onComplete();

    void onDismiss();

    void onResult(Object request, String message, String code);

    void onProgress(String code);

    void onFailure(String code);

    void onError(String code);

    void onSuccess(String orderIDSign, String value1, String value2, String value3, String value4);

}
