package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.beanlib.net.os_order.TimeLineBean;

import java.util.Comparator;

/**
 * Sorts timeline points by ascending priceTime. For example, 1000 and 1500 give a negative result, so 1000
 * comes first.
 */
class TradeBaseFragment$29 implements Comparator {
    public TradeBaseFragment$29() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((TimeLineBean) obj).getPriceTime(), ((TimeLineBean) obj2).getPriceTime());
    }
}
