/*
 * Logs the result of a batch order status update together with the list's contents. Only on
 * success is the stored "ORDER_INVALID_LIST" preference list cleared, so its entries remain after
 * a failure or error.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.tools.event.BuriedTool;

import java.util.List;

class UpdateOrderStatusCallback implements DataResultCallback {
    /**
     * Read only through toString for the log text, so its format decides how the entries appear.
     */
    private final List dataList;

    UpdateOrderStatusCallback(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public <T> void onDataResultSuccess(T object) {
        SPUtils.clearList("ORDER_INVALID_LIST");
        BuriedTool.getInstance().logEvent("update_order_status", "deposit", "response",
                "success dataList:" + dataList.toString());
    }

    @Override
    public <T> void onDataResultFailure(T object) {
        BuriedTool.getInstance().logEvent("update_order_status", "deposit", "response",
                "error dataList:" + dataList.toString());
    }

    @Override
    public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMessage) {
        BuriedTool.getInstance().logEvent("update_order_status", "deposit", "response",
                "throwable dataList:" + dataList.toString());
    }
}
