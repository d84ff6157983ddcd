/*
 * Holds one point on a price time line: a price, its time and a first-point marker, plus several
 * short-named fields exposed by getters. Only price, time, first marker, inf and symbol have
 * setters; ff, mf and it can be read but not set here.
 */
package com.obberex.app.beanlib.net.os_order;

import android.text.TextUtils;

import com.obberex.app.beanlib.BaseBean;

public class TimeLineBean extends BaseBean {

    private int inf;
    private double cp;
    private long ct;
    private int it;
    private String isFirst;
    private String symbol;
    private String mf;
    private String ff;


    /**
     * @return 当前时间价格
     */
    public double getCurrentPrice() {
        return cp;
    }

    public String getFf() {
        return ff;
    }

    public int getInf() {
        return inf;
    }

    /**
     * Returns true only for the exact string "1"; null, empty or any other value such as "0" or "
     * 1" gives false. The emptiness check runs first so equals is never called on null.
     */
    public boolean getIsFirst() {

        if (!TextUtils.isEmpty(isFirst) && isFirst.equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    public int getIt() {
        return it;
    }

    public String getMf() {
        return mf;
    }

    /**
     * @return 当前时间价格时间
     */
    public long getPriceTime() {
        return ct;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setCurrentPrice(double cp) {
        this.cp = cp;
    }

    public void setInf(int inf) {
        this.inf = inf;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public void setPriceTime(long ct) {
        this.ct = ct;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
