/*
 * Abstract data source that the chart reads by index, oldest first: items, their timestamps,
 * segment starts and marked points. It also takes a listener through which the source tells the
 * chart about changes.
 */
package com.obberex.app.baselib.view.chart;

/**
 * 图表数据源，各项按时间从旧到新排列
 */
public abstract class KChartBaseAdapter {

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract long getPriceTime(int position);

    public abstract int getInf(int position);

    /**
     * 新一段折线的起点
     */
    public abstract boolean isFirst(int position);

    /**
     * 带订单的点
     */
    public abstract boolean isSelect(int position);

    public abstract boolean isLastIsAddPoint();

    public abstract void notifyDataSetChanged();

    public abstract void setOnKChartDataListener(OnKChartDataListener listener);
}
