package com.obberex.app.baselib.view.chart.entity;

/**
 * KDJ indicator values for one K-line entry.
 */
public interface IKDJ {
    /* K 值 */
    float getK();

    /* D 值 */
    float getD();

    /* J 值 */
    float getJ();
}
