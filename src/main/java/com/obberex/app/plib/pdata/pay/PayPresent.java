/*
 * Starts a deposit through DepositCall and turns each IDepositIn event into a call on the screen
 * held in view. Handlers read the view field when the event arrives, so replacing view sends later
 * events to the new screen. A null view drops events silently. Three events (onProgress,
 * onPaymentVerify, onPaymentStatus) reach only a view that implements PayInContract.View. The
 * first startDeposit stores its DepositCall in depositCall, and later calls reuse that stored
 * instance.
 */
package com.obberex.app.plib.pdata.pay;

import android.app.Activity;

import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.pdatalib.pay.call.deposit.DepositCall;
import com.obberex.app.pdatalib.pay.callback.deposit.IDepositIn;

public class PayPresent implements PayContract.Presenter {

    public PayContract.View view;
    public DepositCall depositCall;

    public PayPresent(PayContract.View view) {
        this.view = view;
    }

    /**
     * The five deposit arguments go unchanged to openPayService.
     */
    public final void startDeposit(Activity activity, String currencyId, String currencyName, PTMModelBean aModel, boolean isAuthCard, String amount) {
        // Several events map to differently named callbacks: onPaymentFailure to onDepositMessage,
        // onBack to onDepositFail, onDismiss to onDepositPending, onFailure to onDepositWarning.
        DepositCall registerCall = new DepositCall(activity, new IDepositIn() {

            @Override
            public void onStart() {
                if (view != null) {
                    view.onDepositStart();
                }
            }

            @Override
            public void onResult(Object value, String sign, String message) {
                if (view != null){
                    view.onDepositResult(value, message);
                }

            }

            @Override
            public void onPaymentFailure(String value) {
                if (view != null){
                    view.onDepositMessage(value);
                }
            }

            @Override
            public void onBack() {
                if (view != null){
                    view.onDepositFail();
                }
            }

            @Override
            public void onCancel() {
                if (view != null) {
                    view.onDepositCancel();
                }
            }

            @Override
            public void onProgress(String value) {
                // instanceof is false for a null view, so no separate null check is needed. The
                // value argument is not passed on.
                if (view instanceof PayInContract.View) {
                    ((PayInContract.View) view).onDepositShown();
                }
            }

            @Override
            public void onPaymentVerify(String value) {
                if (view instanceof PayInContract.View) {
                    ((PayInContract.View) view).onPaymentVerified();
                }
            }

            @Override
            public void onSuccess(String value1, String value2, String value3, String value4, String value5) {
                if (view != null) {
                    view.onDepositDetails(value1, value2, value3, value4, value5);
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.onDepositComplete();
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onDepositError(message);
                }
            }

            @Override
            public void onDismiss() {
                if (view != null) {
                    view.onDepositPending();
                }
            }

            @Override
            public void onFailure(String value) {
                if (view != null) {
                    view.onDepositWarning(value);
                }
            }

            @Override
            public void onPaymentStatus(String value, String key) {
                if (view instanceof PayInContract.View){
                    ((PayInContract.View)view).onDepositRedirect(value);
                }
            }

        });

        // After the first call, the stored DepositCall and its listener are kept. Each later call
        // builds a new DepositCall and does not use it, and openPayService runs on the first
        // instance.
        if (depositCall == null) {
            depositCall = registerCall;
        }
        if (depositCall == null) {
            return;
        }
        depositCall.openPayService(currencyId, currencyName, aModel, isAuthCard, amount);

    }

}
