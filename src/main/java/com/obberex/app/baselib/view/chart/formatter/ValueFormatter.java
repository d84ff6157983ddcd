/*
 * Formats any float to two decimals in the default locale, e.g. 3.14159 becomes 3.14.
 */
package com.obberex.app.baselib.view.chart.formatter;

import com.obberex.app.baselib.view.chart.base.IValueFormatter;

public class ValueFormatter implements IValueFormatter {

    @Override
    public String format(float value) {
        return String.format("%.2f", value);
    }
}
