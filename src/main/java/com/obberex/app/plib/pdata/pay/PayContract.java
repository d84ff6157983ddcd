/*
 * Defines the callbacks a deposit screen receives while a payment runs. PayPresent turns each
 * deposit event into a call on one of these View methods. The Presenter interface adds nothing to
 * the base contract.
 */
package com.obberex.app.plib.pdata.pay;

import com.obberex.app.plib.BaseContract;

public class PayContract {

    public interface View extends BaseContract.BaseView {

        void onDepositStart();

        void onDepositMessage(String message);

        void onDepositFail();

        void onDepositDetails(String orderNo, String paidAmount, String paidCurrency, String paidStatus, String paymentId);

        void onDepositResult(Object value, String message);

        void onDepositCancel();

        void onDepositComplete();

        void onDepositPending();

        void onDepositError(String message);

        void onDepositWarning(String message);

        void onDepositShown();
    }

    public interface Presenter extends BaseContract.BasePresenter {

    }

}
