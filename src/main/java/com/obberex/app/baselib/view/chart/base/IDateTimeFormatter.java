/*
 * Implementations decide how a chart turns a Date into label text.
 */
package com.obberex.app.baselib.view.chart.base;

import java.util.Date;

/**
 * 时间的显示格式
 */
public interface IDateTimeFormatter {
    String format(Date date);
}
