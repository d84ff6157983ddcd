/*
 * Read-only holder of a limit status string and a next-day long; the class offers no setters, so
 * nothing here changes them.
 */
package com.obberex.app.beanlib.net.os_order;

import com.obberex.app.beanlib.BaseBean;

public class ProductLimitBean extends BaseBean{

    private String isLimited;
    private long nextDay;

    public String getIsLimited() {
        return isLimited;
    }

    public long getNextDay() {
        return nextDay;
    }
}
