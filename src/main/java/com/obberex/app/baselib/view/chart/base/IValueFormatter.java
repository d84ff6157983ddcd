/*
 * Implementations decide how a chart turns a float into label text.
 */
package com.obberex.app.baselib.view.chart.base;

/**
 * 数值的显示格式
 */
public interface IValueFormatter {
    String format(float value);
}
