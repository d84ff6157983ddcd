/*
 * Handles the demo-refill status request. On success it asks the fragment to refresh the balance
 * with argument 2, the requestResetUserBalance tag and the keyboard callback. On failure or
 * throwable it reports code 1 to the callback and shows a failed-refill notice.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.iterface.KeyboardResetViewCallback;

class KeyboardRefillCallback implements DataResultCallback {
    public final TradeBaseFragment fragment;
    public final KeyboardResetViewCallback callback;

    public KeyboardRefillCallback(TradeBaseFragment fragment, KeyboardResetViewCallback keyboardResetViewCallback) {
        this.fragment = fragment;
        this.callback = keyboardResetViewCallback;
    }

    @Override
    public final <T> void onDataResultSuccess(T data) {
        // No reset code is sent here on success; the keyboard callback is passed on to
        // refreshBalance instead.
        this.fragment.refreshBalance(2, "requestResetUserBalance", "", this.callback);
    }

    @Override
    public final <T> void onDataResultFailure(T data) {
        // Code 1 reports a failed reset. The callback is optional and may be null.
        if (this.callback != null) {
            this.callback.onKeyboardReset(1);
        }
        OSTradeApp.instance.showNotificationInGroup(this.fragment.getAppResources().getString(R.string.tv_demo_account_failed_refill), false, null);
    }

    @Override
    public final <T> void onDataResultThrowable(T errorMessage, ErrorType error, String content) {
        // Code 1 reports a failed reset. The callback is optional and may be null.
        if (this.callback != null) {
            this.callback.onKeyboardReset(1);
        }
        // Both failure paths behave the same: the error type and content are not examined.
        OSTradeApp.instance.showNotificationInGroup(this.fragment.getAppResources().getString(R.string.tv_demo_account_failed_refill), false, null);
    }
}
