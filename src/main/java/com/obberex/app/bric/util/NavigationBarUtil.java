/*
 * Returns the system navigation bar height in pixels when the display's real height exceeds the
 * app's usable height by roughly that amount, and otherwise returns 0.
 */
package com.obberex.app.bric.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

public class NavigationBarUtil {


    public static int getNavigationBarHeight(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point screenDisplay = new Point();
        Point realDisplay = new Point();

        defaultDisplay.getSize(screenDisplay);
        defaultDisplay.getRealSize(realDisplay);
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int result = resources.getDimensionPixelSize(resourceId);

        int realHeight = realDisplay.y;
        int screenHeight = screenDisplay.y;

        // Allows 10 pixels of slack: with a 126 px bar, real height 2400 and usable height 2274,
        // 126 > 116, so 126 is returned.
        boolean hasVirtualKeys = (realHeight - screenHeight) > (result - 10);

        if (hasVirtualKeys) {
            return result;
        } else {
            return 0;
        }
    }
}
