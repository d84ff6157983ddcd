/*
 * Debounces clicks with static state shared by all callers. It returns true when the same id as
 * the last accepted click comes again within diff milliseconds. Only a false result records the
 * new time and id.
 */
package com.obberex.app.baselib.tool;

public class ButtonClickUtil {
    private static long lastClickTime;
    private static int lastButtonId = -1;
    private static long DIFF = 1000;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long currentTimeMillis = System.currentTimeMillis();
        // If the clock went backwards, back-date the last click by twice DIFF so that this click
        // is not treated as a repeat.
        if (lastClickTime > currentTimeMillis) {
            lastClickTime = currentTimeMillis - DIFF * 2;
        }
        if (lastClickTime < 0) {
            lastClickTime = currentTimeMillis;
        }
        long timeD = lastClickTime;
        long lastClickDuring = currentTimeMillis - lastClickTime;
        // Example: id 5 is accepted at 10000, then comes again at 10600 with diff 1000, which
        // gives 600 and true; at 11100 it gives 1100 and false. The first call returns false
        // because lastClickTime starts at 0.
        if (lastButtonId == buttonId && timeD > 0 && lastClickDuring < diff) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        lastButtonId = buttonId;
        return false;
    }

}
