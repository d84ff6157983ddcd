/*
 * Adapts a single price point to the IKLine interface so a candle-style chart can plot it. Open,
 * high and the MA20 value all return price, low falls back to price, and close, volume and every
 * other indicator getter return zero. The period string ranks the point for checkIsFF: period "20"
 * matches every supported type, while "1" matches only type 1. Fields are public and are set
 * directly by callers before the chart reads them.
 */
package com.obberex.app.bric.ui.view.chart;

import android.text.TextUtils;

import com.obberex.app.baselib.view.chart.entity.IKLine;

public class KLineModel implements IKLine {
    public boolean selected;
    public String mf;
    public float price;
    public float lowPrice;
    public int inf;
    public int level;
    public boolean valid;
    public boolean isFirst;
    public long priceTime;

    public Object extra;

    public String period;
    public String label;

    public long closeTime;

    public int sequence;

    /**
     * Falls back to the price as text when label is null or empty. For example, price 12.5 with no
     * label gives "12.5".
     */
    public String getLabelText() {
        if (TextUtils.isEmpty(label)) {
            return price + "";
        }
        return label;
    }

    @Override
    public float getClosePrice() {
        return 0;
    }

    @Override
    public float getDea() {
        return 0;
    }

    @Override
    public float getDif() {
        return 0;
    }

    @Override
    public float getHighPrice() {
        return price;
    }

    @Override
    public float getDn() {
        return 0;
    }

    @Override
    public float getD() {
        return 0;
    }

    @Override
    public float getJ() {
        return 0;
    }

    @Override
    public float getK() {
        return 0;
    }

    /**
     * A lowPrice of zero counts as unset and is overwritten with price on first read, so this
     * getter changes state. A stored low of exactly 0 always reads back as price.
     */
    @Override
    public float getLowPrice() {
        if (lowPrice == 0) {
            lowPrice = price;
        }
        return lowPrice;
    }

    @Override
    public float getMA10Price() {
        return 0;
    }

    @Override
    public float getMA10Volume() {
        return 0;
    }

    /**
     * Unlike the other moving averages, this returns price rather than zero, so an MA20 line drawn
     * from these points traces the price itself.
     */
    @Override
    public float getMA20Price() {
        return price;
    }

    @Override
    public float getMA5Price() {
        return 0;
    }

    @Override
    public float getMacd() {
        return 0;
    }

    @Override
    public float getMA5Volume() {
        return 0;
    }

    @Override
    public String getMF() {
        return mf;
    }

    @Override
    public float getMb() {
        return 0;
    }

    @Override
    public float getOpenPrice() {
        return price;
    }

    @Override
    public float getRsi1() {
        return 0;
    }

    @Override
    public float getRsi2() {
        return 0;
    }

    @Override
    public float getRsi3() {
        return 0;
    }

    @Override
    public float getUp() {
        return 0;
    }

    @Override
    public float getVolume() {
        return 0;
    }

    @Override
    public long getPriceTime() {
        return priceTime;
    }

    @Override
    public int getInf() {
        return inf;
    }

    /**
     * Same rule as matchesPeriod, which holds the period ladder.
     */
    @Override
    public boolean checkIsFF(int type) {
        return matchesPeriod(type);
    }

    @Override
    public boolean getIsFirst() {
        return isFirst;
    }

    @Override
    public boolean isSelect() {
        return selected;
    }

    @Override
    public boolean isAddPoint() {
        return false;
    }

    /**
     * Periods form a ladder 1, 5, 10, 20, and a point matches type t when its period is t or any
     * larger step. For example, period "10" matches types 10, 5 and 1 but not 20. A null or empty
     * period, or a type other than 1, 5, 10 or 20, never matches. Strings are compared exactly, so
     * "05" matches nothing.
     */
    public boolean matchesPeriod(int type) {
        if (TextUtils.isEmpty(period)) {
            return false;
        }
        switch (type) {
            case 20:
                return ("20".equals(period));
            case 10:
                return "10".equals(period) || "20".equals(period);
            case 5:
                return "5".equals(period) || "10".equals(period) || "20".equals(period);
            case 1:
                return "1".equals(period) || "5".equals(period) || "10".equals(period) || "20".equals(period);
            default:
                return false;
        }
    }
}
