/*
 * Handles taps on an order result's close button. It takes the order carried in the model's extra,
 * fetches the stored result string for the bound order, and logs a click event for typeO 11 or 10.
 * It then has the layout remove the order by the clicked order's position id.
 */
package com.obberex.app.bric.ui.view.chart;

import util.MessageBuilder;

import android.view.View;

import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.obberex.app.bric.tools.event.BuriedTool;

class OrderResultCloseClickListener implements View.OnClickListener {
    public final KChartLayout layout;
    public final KLineModel model;
    public final TradesBean order;
    public final int typeO;

    public OrderResultCloseClickListener(KChartLayout layout, KLineModel kLineModel, TradesBean tradesBean, int typeO) {
        this.layout = layout;
        this.model = kLineModel;
        this.order = tradesBean;
        this.typeO = typeO;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing when there is no model or its extra is not a TradesBean.
        if (this.model != null && (this.model.extra instanceof TradesBean)) {
            TradesBean clickOrder = (TradesBean) this.model.extra;
            long clickOrderNo = clickOrder.getPositionId();
            String strPrice = "";
            // The result string is looked up by the constructor's order id, while removal uses the
            // id from the model's extra; the string stays empty when no result is stored.
            if (this.layout.pendingOrderResults != null && this.layout.pendingOrderResults.containsKey(this.order.getPositionId())) {
                strPrice = this.layout.pendingOrderResults.get(this.order.getPositionId());
            }
            // Other typeO values log nothing and pass an empty key to removeOrderById.
            String buriedKey = "";
            if (this.typeO == 11) {
                buriedKey = "down_order_real_result";
                BuriedTool.getInstance().logEventWithAction("down_order_real_result", "main", "click", MessageBuilder.join("close_order_result_real, trade no:", clickOrderNo), TagBeanM.getInstance().nextToStringJson(strPrice));
            } else if (this.typeO == 10) {
                buriedKey = "down_order_result_demo";
                BuriedTool.getInstance().logEventWithAction("down_order_result_demo", "main", "click", MessageBuilder.join("close_order_result_demo, trade no:", clickOrderNo), TagBeanM.getInstance().nextToStringJson(strPrice));
            }
            this.layout.removeOrderById(clickOrderNo, buriedKey, "click result_close button", false);
        }
    }
}
