/*
 * Turns a date into a label through the shared ChartDateUtil.DateFormat formatter; a null date
 * yields an empty string instead of reaching the formatter.
 */
package com.obberex.app.baselib.view.chart.formatter;

import com.obberex.app.baselib.tool.ChartDateUtil;
import com.obberex.app.baselib.view.chart.base.IDateTimeFormatter;

import java.util.Date;

public class DateFormatter implements IDateTimeFormatter {

    @Override
    public String format(Date date) {
        if (date != null) {
            return ChartDateUtil.DateFormat.format(date);
        } else {
            return "";
        }

    }

}
