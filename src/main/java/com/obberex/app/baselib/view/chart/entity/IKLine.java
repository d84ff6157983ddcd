/*
 * Merges the candle, indicator and volume contracts into one chart entity type.
 */
package com.obberex.app.baselib.view.chart.entity;

/**
 * K线图中实体必须实现该接口
 */
public interface IKLine extends ICandle, IBOLL, IMACD, IKDJ, IRSI, IVolume {
    int getInf();
    boolean isAddPoint();
    boolean getIsFirst();
    boolean isSelect();
}
