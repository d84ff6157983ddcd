/*
 * Turns a decimal string into a whole number of hundredths, truncating any remainder, so "1.234"
 * gives "123". Null or unparseable input is returned unchanged.
 */
package com.obberex.app.bric.util;

import java.math.BigDecimal;

public class FormatBonusUtils {
    public static String formatBonus(String bonus) {
        try {
            String tempBonus = BigDecimal.valueOf(Double.parseDouble(bonus)).movePointRight(2).toPlainString();
            if (tempBonus.contains(".")) {
                return tempBonus.substring(0, tempBonus.indexOf("."));
            }
            return tempBonus;
        } catch (Exception e) {
            return bonus;
        }

    }
}
