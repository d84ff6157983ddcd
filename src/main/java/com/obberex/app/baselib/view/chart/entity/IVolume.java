/*
 * Per-bar volume contract; its open and close getters match ICandle's, so IKLine implementers
 * define them once.
 */
package com.obberex.app.baselib.view.chart.entity;

public interface IVolume {
    /* 开盘价 */
    float getOpenPrice();

    /* 收盘价 */
    float getClosePrice();

    /* 交易量 */
    float getVolume();

    /* 5日均量线 */
    float getMA5Volume();

    /* 10日均量线 */
    float getMA10Volume();
}
