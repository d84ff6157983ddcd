/*
 * Processes a completed order on the fragment. It builds a tracking key from the position id and
 * advances the tracking chain. A per-user preference then decides between showing the result with
 * quote timing and only applying the trade update. Last, it sends a track event and requests
 * unfinished orders.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_product.TradesBean;

class TradeResultRunnable implements Runnable {
    public final TradeBaseFragment fragment;
    public final TradesBean tradesBean;

    public TradeResultRunnable(TradeBaseFragment fragment, TradesBean tradesBean) {
        this.fragment = fragment;
        this.tradesBean = tradesBean;
    }

    @Override
    public final void run() {
        if (this.tradesBean != null) {
            // Account type 11 selects the real-account key; every other type uses the demo key.
            String keyOrder = this.fragment.accountType == 11 ? "down_order_result_real" : "down_order_result_demo";
            // The preference is read per user id and defaults to true, so a user with no stored
            // choice gets the result dialog.
            boolean visible = SPUtils.getBoolean("user_order_result_dialog_show" + UserManager.getInstance().getUserEntity().getUserId(), true);
            long positionId = this.tradesBean.getPositionId();
            String beanOrderResult = this.fragment.formatTime(positionId);
            TagBeanM.getInstance().nextSynToStringJson(beanOrderResult, "request_balance", "request_unComplete_order");
            if (visible) {
                // A hidden fragment skips the dialog, but onQuoteTime still runs.
                if (!this.fragment.isHidden()) {
                    this.fragment.showOrderResult(keyOrder, beanOrderResult, this.tradesBean);
                }
                this.fragment.onQuoteTime(positionId, keyOrder);
            } else {
                this.fragment.onTradeUpdate(keyOrder, this.tradesBean);
            }
            this.fragment.sendTrackEvent(beanOrderResult, "request_balance");
            this.fragment.requestUnCompleteOrders(true, beanOrderResult, "request_unComplete_order");
        }
    }
}
