/*
 * Keeps a process-wide static list of activities in the order they were added, so finishAll can
 * close each one still open and then empty the list.
 */
package com.obberex.app.baselib.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录所有存活的Activity，最新打开的在最后
 */
public class ActivityUtil {

    public static List<Activity> activitys = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activitys.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activitys.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public static void finishAll() {
        // Iterating over a copy means that if finishing an activity leads to removeActivity, the
        // live list is not changed during the loop, which would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activitys)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activitys.clear();
    }
}
