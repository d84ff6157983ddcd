package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.beanlib.net.os_order.TimeLineBean;

import java.util.Comparator;

/**
 * Sorts timeline points by ascending priceTime. For example, 1000 and 1500 give a negative result, so 1000
 * comes first.
 */
class TimeLineAscendingComparator implements Comparator {
    public TimeLineAscendingComparator() {
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        return Long.compare(((TimeLineBean) lhs).getPriceTime(), ((TimeLineBean) rhs).getPriceTime());
    }
}
