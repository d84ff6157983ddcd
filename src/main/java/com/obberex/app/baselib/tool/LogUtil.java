/*
 * Thin wrappers over android.util.Log: the one-argument versions log under the fixed tag LogUtil,
 * and the two-argument error version logs under the caller's tag.
 */
package com.obberex.app.baselib.tool;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
