/*
 * Read-only contract exposing three RSI values for one chart entry.
 */
package com.obberex.app.baselib.view.chart.entity;

public interface IRSI {
    /* rsi1 */
    float getRsi1();

    /* rsi2 */
    float getRsi2();

    /* rsi3 */
    float getRsi3();
}
