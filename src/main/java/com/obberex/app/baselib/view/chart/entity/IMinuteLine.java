/*
 * Read-only contract for one point of a minute-line chart.
 */
package com.obberex.app.baselib.view.chart.entity;

import java.util.Date;

public interface IMinuteLine {
    /* 时间 */
    Date getDate();
    /* 价格 */
    float getPrice();
    /* 平均价 */
    float getAvgPrice();
    /* 交易量 */
    float getVolume();
}
