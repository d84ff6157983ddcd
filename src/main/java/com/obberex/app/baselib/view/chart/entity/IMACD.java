package com.obberex.app.baselib.view.chart.entity;

/**
 * MACD indicator values for one entry: the dif and dea lines and the macd bar.
 */
public interface IMACD {
    /* dif指标 */
    float getDif();

    /* dea 指标 */
    float getDea();

    /* macd指标 */
    float getMacd();
}
