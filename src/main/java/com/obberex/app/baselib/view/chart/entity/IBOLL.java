/*
 * Read-only contract for the three Bollinger band values of one chart entry.
 */
package com.obberex.app.baselib.view.chart.entity;

public interface IBOLL {
    /* 上轨 */
    float getUp();

    /* 中轨 */
    float getMb();

    /* 下轨 */
    float getDn();
}
