/*
 * Listener a chart calls when its data changes, is invalidated, or history loads.
 */
package com.obberex.app.baselib.view.chart;

/**
 * 图表数据变化的通知
 */
public interface OnKChartDataListener {

    void onChanged();

    void onInvalidated();

    /**
     * 历史数据加载完成，noMore为true表示没有更早的数据
     */
    void onLoadHisMore(boolean noMore);
}
