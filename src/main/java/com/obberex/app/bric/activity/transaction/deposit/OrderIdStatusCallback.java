/*
 * Logs the result of an order status update, tagging each of the three outcomes with the order id
 * given at construction; the response payload and error details are not read.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.tools.event.BuriedTool;

class OrderIdStatusCallback implements DataResultCallback {

    /**
     * Used only to label the log line; for example, orderId "A1" on failure gives "failure
     * orderId:A1".
     */
    private final String orderId;

    OrderIdStatusCallback(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public <T> void onDataResultSuccess(T object) {
        BuriedTool.getInstance().logEvent("update_order_status", "deposit", "response",
                "success orderId:" + orderId);
    }

    @Override
    public <T> void onDataResultFailure(T object) {
        BuriedTool.getInstance().logEvent("update_order_status", "deposit", "response",
                "failure orderId:" + orderId);
    }

    @Override
    public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMessage) {
        BuriedTool.getInstance().logEvent("update_order_status", "deposit", "response",
                "throwable orderId:" + orderId);
    }
}
