/*
 * Holds a price and its Unix timestamp as a plain data bean with getters, setters and a debug
 * string; nothing here checks or converts either value.
 */
package com.obberex.app.beanlib.net.os_order;

import com.obberex.app.beanlib.BaseBean;

public class CurrentProductBean extends BaseBean {
    private double currentPrice;
    private long currentUnixTime;

    public double getCurrentPrice() {
        return currentPrice;
    }

    public long getCurrentUnixTime() {
        return currentUnixTime;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setCurrentUnixTime(long currentUnixTime) {
        this.currentUnixTime = currentUnixTime;
    }

    /**
     * The price is printed inside single quotes even though it is a double, so a price of 1.5
     * prints as currentPrice='1.5'.
     */
    @Override
    public String toString() {
        return "CurrentProductDataBean{" +
            "currentUnixTime=" + currentUnixTime +
            ", currentPrice='" + currentPrice + '\'' +
            '}';
    }
}
