/*
 * Wraps a single int count with one getter, one setter and a debug string; the count is 0 until it
 * is set.
 */
package com.obberex.app.beanlib.net.os_order;

import com.obberex.app.beanlib.BaseBean;

public class OrderBean extends BaseBean{
    private int dateSize;

    public int getDateSize() {
        return dateSize;
    }

    public void setDateSize(int dateSize) {
        this.dateSize = dateSize;
    }


    @Override
    public String toString() {
        return "OrderModelBean{" +
            "dateSize=" + dateSize +
            '}';
    }
}
