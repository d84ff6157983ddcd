/*
 * Plain mutable holder for the paths, label lists, positions and scaling values of one chart draw
 * pass. It has no behaviour: every field is public and keeps its default (null, 0, false) until a
 * caller assigns it.
 */
package com.obberex.app.baselib.view.chart.entity;

import android.graphics.Path;

import java.util.List;

public class DrawDataBean {
    public Path drawKLinePath;
    public Path drawBgPath;
    public Path drawYLinePath;
    public List<Integer> orderPositionList;
    public List<String> yShowPriceList;
    public float animLastXPosition;
    public float animLastYPosition;
    public List<String> xShowTimeList;
    public Path drawLastAnimPath;
    //y轴的虚线 start
    public float realMainSpaceY;
    public float percent;
    public List<Float> yLineYPosition; //每条虚线yLine的y位置
    public List<Float> xTimeLocation; //时时价格数轴xLine的X位置
    public float realMainMaxValue;
    public float realMainMinValue;
    public float realMainScanY;
    public float mYSpaceValue;
    public float mMainMinValue;
    public float mMainMaxValue;
    public float mMainScaleY;
    public int addNewCount;
    public int mStartIndex;
    public int mStopIndex;
    public boolean isFreeWork; //非交易时间标识
    public boolean drawHasInfPoints;
}
