/*
 * Holds the shared date formatter for chart labels and reuses TimeUtil's short time formatter.
 */
package com.obberex.app.baselib.tool;

import java.text.SimpleDateFormat;

/**
 * 图表横轴的日期与时间格式
 */
public class ChartDateUtil {

    public static SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy/MM/dd");

    public static SimpleDateFormat shortTimeFormat = TimeUtil.shortTimeFormat;
}
