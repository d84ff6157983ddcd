// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): its text helper.
package com.cashfree.pg.base.util;

public class CFTextUtil {

    /** True for null, empty or blank text. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean a(String text) {
        return isEmpty(text);
    }
}
