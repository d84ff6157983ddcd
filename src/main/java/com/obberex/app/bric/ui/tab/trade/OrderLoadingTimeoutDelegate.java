/*
 * Countdown finish callback: when the timer ends, it closes the loading state for the order id
 * captured at creation and reports a timeout as the reason.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.tool.DownTimerUtils;

final class OrderLoadingTimeoutDelegate implements DownTimerUtils.FinishDelegate {
    public final TradeBaseFragment fragment;
    public final String orderId;

    public OrderLoadingTimeoutDelegate(TradeBaseFragment fragment, String orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void onFinish() {
        fragment.finishOrderLoading(orderId, "15s time out");
    }
}
