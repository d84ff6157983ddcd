package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.beanlib.net.os_order.TimeLineBean;

import java.util.Comparator;

/**
 * Sorts timeline points by descending priceTime. For example, 1500 comes before 1000.
 */
class TradeBaseFragment$37 implements Comparator {
    public TradeBaseFragment$37() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((TimeLineBean) obj2).getPriceTime(), ((TimeLineBean) obj).getPriceTime());
    }
}
