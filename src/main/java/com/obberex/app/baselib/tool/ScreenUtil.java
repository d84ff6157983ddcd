/*
 * Static helpers for the display: dp to pixel conversion, screen size in pixels, a small-screen
 * test, view measurement and status bar colour.
 */
package com.obberex.app.baselib.tool;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obberex.app.bric.util.NavigationBarUtil;

/**
 * 屏幕尺寸、dp换算与状态栏工具
 */
public class ScreenUtil {

    /**
     * 屏幕高度低于此dp值的手机按小屏处理
     */
    private static final int SMALL_PHONE_HEIGHT_DP = 640;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(float dpValue) {
        // Uses the system display metrics, so it works without a Context.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int Width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int Height(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isSmallPhone(Context context) {
        // Converts the pixel height to dp. For example, 1920 px at density 3 is 640 dp, which is
        // not below 640, so the phone does not count as small.
        return Height(context) / context.getResources().getDisplayMetrics().density < SMALL_PHONE_HEIGHT_DP;
    }

    public static int getNavigationBarHeight(Activity activity) {
        return NavigationBarUtil.getNavigationBarHeight(activity);
    }

    /**
     * 测量View的宽高，之后可用getMeasuredWidth/getMeasuredHeight读取
     */
    public static void measureWidthAndHeight(View view) {
        // UNSPECIFIED with size 0 lets the view take its full desired size in both directions.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /**
     * 设置状态栏背景色
     */
    public static void appStatusBarBg(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent status flag must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
