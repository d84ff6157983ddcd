/*
 * Acts on the confirm-order dialog's result without reading the tag or the value. Depending on the
 * fragment's needRefill flag, it either shows the deposit confirmation with TempHolder's pending
 * message or logs a confirm-order event and places the order.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.IDialogCallback;

class ConfirmOrderCallback implements IDialogCallback {
    public final TradeBaseFragment fragment;

    public ConfirmOrderCallback(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onResult(String tag, Object valueResult) {
        // While needRefill is set, only the pending-withdrawal prompt is shown and no order is placed.
        if (this.fragment.needRefill) {
            this.fragment.showDepositConfirm(TempHolder.getInstance().pendingMessage, "");
        } else {
            String beanOrderConfirm = TagBeanM.getInstance().createBean("trade_confirmation_order");
            BuriedTool.getInstance().logEventWithAction("confirm_order", "main", "click", "", TagBeanM.getInstance().tagBeanToString(beanOrderConfirm));
            // The bean created above is used for the log event, then passed to placeOrder, and
            // then closed with endNormalToStringJson, in that order.
            this.fragment.placeOrder(false, beanOrderConfirm);
            TagBeanM.getInstance().endNormalToStringJson(beanOrderConfirm);
        }
    }
}
