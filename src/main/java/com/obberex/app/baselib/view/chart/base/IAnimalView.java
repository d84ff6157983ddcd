package com.obberex.app.baselib.view.chart.base;

import android.graphics.Path;

import java.util.List;

/**
 * 图表上层的浮动视图：最新一段折线的动画、中心线、y轴刻度与缩放
 */
public interface IAnimalView {

    /**
     * 新点到达：path为上一个点到新点的折线，(pointX, pointY)为上一个点
     */
    void drawListAnimal(Path path, float pointX, float pointY, boolean drawSegment);

    /**
     * 最新点的价格变化而没有新的一段
     */
    void drawRestAnimal(float pointX, float pointY);

    /**
     * 图表离开（true）或回到（false）原始位置
     */
    void isTranslatePaint(boolean translate);

    /**
     * 最新点的位置
     */
    void updateCenterLine(float centerX, float y);

    /**
     * 缩放：scrollRate为当前缩放值，change为缩放前的值
     */
    void updateScaleValue(float scrollRate, float change);

    /**
     * y轴刻度线的位置与文字
     */
    void updateYAxis(List<Float> yAxisValues, List<String> yAxisLabels, float yViewTop);
}
