/*
 * Every request method here builds a new TransactionPView and passes the caller's request object
 * and callback straight to one of its load methods. The public method name does not predict the
 * target: submitOrder, for example, calls loadDepositCustom. No fields are kept, so calls share no
 * state and need no order. reportDownOrder is the one method that sends no request; it hands a
 * host report string to a listener, if one is registered.
 */
package com.obberex.app.plib.net.transaction;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.plib.net.CheckHostBuriedUtils;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.okhttp.OSOKHttpManage;
import com.gn.app.netlib.os_presenter.TransactionPView;

/**
 * Extends the raw OSUserPresent, so inherited user methods take Object rather than this class's T.
 */
public class OSTransactionPresent<T> extends OSUserPresent {

    public final void submitOrder(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadDepositCustom(t, loadDataCallback);
    }

    public final void cancelOrder(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadFirstOrder(t, loadDataCallback);
    }

    public final void reportDownOrder() {
        // With no listener registered the report is dropped silently. With host "h" and country
        // host "c", the listener receives "downOrder:h;c".
        if (CheckHostBuriedUtils.getInstance().callback != null) {
            CheckHostBuriedUtils.getInstance().callback.onHostChecked("downOrder:" + CommonConfig.getInstance().getHost() + ";" + OSOKHttpManage.getInstance().getCountryHost());
        }
    }

    public final void queryOrderStatus(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadStatusResult(t, loadDataCallback);
    }

    public final void refundOrder(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadStatus(t, loadDataCallback);
    }

    public final void confirmOrder(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadDepositOrders(t, loadDataCallback);
    }

    public final void listOrders(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadDepositOrder(t, loadDataCallback);
    }

    public final void loadOrderDetail(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadAmountArea(t, loadDataCallback);
    }

    public final void payOrder(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadRestrictions(t, loadDataCallback);
    }

    /**
     * Forwards to loadOrderList.
     */
    public final void rateOrder(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadOrderList(t, loadDataCallback);
    }

    public final void trackOrder(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadWithdrawal(t, loadDataCallback);
    }

    public final void modifyOrder(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadWithdrawStatus(t, loadDataCallback);
    }

    public final void closeOrder(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadPayResult(t, loadDataCallback);
    }

    public final void reorder(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadBalanceWithRestrictions(t, loadDataCallback);
    }

    /**
     * The enabled flag picks the request: true calls loadDepositDetail, false calls
     * loadOrderDetail. Both get the same arguments.
     */
    public final void dispatchOrder(T t, boolean enabled, DataResultCallback loadDataCallback) {
        TransactionPView transactionPView = new TransactionPView();
        if (enabled) {
            transactionPView.loadDepositDetail(t, loadDataCallback);
        } else {
            transactionPView.loadOrderDetail(t, loadDataCallback);
        }
    }

    public final void sendReceipt(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadWithdrawalBankInfo(t, loadDataCallback);
    }

    public final void requestInvoice(T t, DataResultCallback loadDataCallback) {
        new TransactionPView().loadCancelResult(t, loadDataCallback);
    }
}
