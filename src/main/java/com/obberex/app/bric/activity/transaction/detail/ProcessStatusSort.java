package com.obberex.app.bric.activity.transaction.detail;

import com.obberex.app.beanlib.net.os_transaction.OrderDetailBean;

import java.util.Comparator;

/**
 * Orders the steps of an order's timeline by ascending timeType, as the other detail screens do.
 */
public final class ProcessStatusSort {
    public static final Comparator<OrderDetailBean.ProcessStatus> statusComparator = new Comparator<OrderDetailBean.ProcessStatus>() {
        @Override
        public int compare(OrderDetailBean.ProcessStatus o1, OrderDetailBean.ProcessStatus o2) {
            return o1.getTimeType() - o2.getTimeType();
        }
    };
}
