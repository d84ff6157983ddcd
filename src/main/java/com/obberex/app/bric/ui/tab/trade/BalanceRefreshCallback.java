/*
 * Receives the result of a balance request made for a given operation and order id and hands it
 * back to the trade fragment, which does all of the display work.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.tools.TempHolder;

final class BalanceRefreshCallback implements DataResultCallback {
    public final TradeBaseFragment fragment;
    public final String operation;
    public final String orderId;

    public BalanceRefreshCallback(TradeBaseFragment fragment, String operation, String orderId) {
        this.fragment = fragment;
        this.operation = operation;
        this.orderId = orderId;
    }

    @Override
    public <T> void onDataResultSuccess(T data) {
        if (data instanceof BalanceBean) {
            BalanceBean balanceBean = (BalanceBean) data;
            // Only a BalanceBean payload is applied; any other success payload is dropped with no
            // change on screen.
            fragment.applyBalance(operation, orderId, balanceBean);
        }
    }

    @Override
    public <T> void onDataResultFailure(T data) {
        // On failure the last balance cached in TempHolder is shown again with an "update fail"
        // status, so the text still holds a value.
        BalanceBean balanceBean = TempHolder.getInstance().balance;
        fragment.updateBalanceText(operation, orderId, "update fail", balanceBean);
    }

    /**
     * Throwable results are ignored, leaving the balance display as it was.
     */
    @Override
    public <T> void onDataResultThrowable(T data, ErrorType errorType, String error) {

    }
}
