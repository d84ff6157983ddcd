/*
 * Orders TimeLineBean entries by descending priceTime: the later time comes first. Equal times
 * return 0, so their order is kept.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.beanlib.net.os_order.TimeLineBean;

import java.util.Comparator;

class TimeLineDescendingComparator implements Comparator {
    public TimeLineDescendingComparator() {
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        return Long.compare(((TimeLineBean) rhs).getPriceTime(), ((TimeLineBean) lhs).getPriceTime());
    }
}
