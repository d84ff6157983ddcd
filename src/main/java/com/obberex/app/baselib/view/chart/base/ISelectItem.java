package com.obberex.app.baselib.view.chart.base;

/**
 * 图表绘制时报告各点的位置（视图坐标）
 */
public interface ISelectItem {

    /**
     * 每个被选中（带订单）且在屏幕内的点
     */
    void currentPosition(Object values, float xCoordinateValue, float yCoordinateValue);

    /**
     * 加载历史数据时，第一个点的x
     */
    void currentFirstXPosition(float xCoordinateValue);

    /**
     * 屏幕内最后一个点的下标
     */
    void currentLastPosition(int lastDataIndex);

    /**
     * 历史数据加载结束
     */
    void setLoadMoreGone();
}
