/*
 * Read-only per-bar contract for prices, timestamp and moving averages; checkIsFF is a yes/no test
 * against a maximum volume supplied by the caller.
 */
package com.obberex.app.baselib.view.chart.entity;

/**
 * K线图中的价格实体必须实现该接口
 */
public interface ICandle {
    /* 开盘价格 */
    float getOpenPrice();

    /* 收盘价格 */
    float getClosePrice();

    /* 最高价格 */
    float getHighPrice();

    /* 最低价格 */
    float getLowPrice();

    /* 价格所属的时间 */
    long getPriceTime();

    /* 5日均线价格 */
    float getMA5Price();

    /* 10日均线价格 */
    float getMA10Price();

    /* 20日均线价格 */
    float getMA20Price();

    boolean checkIsFF(int maxVolume);

    String getMF();
}
