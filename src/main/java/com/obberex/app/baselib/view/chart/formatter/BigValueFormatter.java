/*
 * Shortens large values and prints them with two decimals in the default locale.
 */
package com.obberex.app.baselib.view.chart.formatter;

import com.obberex.app.baselib.view.chart.base.IValueFormatter;

import java.util.Locale;

public class BigValueFormatter implements IValueFormatter {

    private int[] values = new int[]{10000, 1000000, 100000000};
    private String[] units = new String[]{"", "", ""};

    @Override
    public String format(float value) {
        int index = 0;
        String unit = "";
        // Thresholds are checked from largest down and the loop stops at the first one strictly
        // exceeded. For example, 2500000 fails 100000000 and passes 1000000, giving 2.50. A value
        // of 10000 or less, including any negative, prints unchanged, e.g. 10000.00.
        for (index = values.length - 1; index >= 0; index--) {
            if (value > values[index]) {
                value = value / (float) values[index];
                unit = units[index];
                break;
            }
        }
        return String.format(Locale.getDefault(), "%.2f", value) + unit;
    }


}
