/*
 * Tracks whether the app is in the foreground by counting started activities through application
 * lifecycle callbacks. A background switch is reported when the count falls to 0, and a foreground
 * return when it rises back to 1; both go to BuriedNewTool and BuriedTool. The first start after
 * launch is not reported. Restarts caused by configuration changes are skipped by carrying a flag
 * from the stop callback into the next start.
 */
package com.obberex.app.bric.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;

public class AppFontBackUtils {
    public int activityStartCount;//统计活动中的activity个数
    /**
     * Stays true until the first activity stop, so the launch start is never reported as a return.
     */
    public boolean firstLaunch;

    public AppFontBackUtils() {
        activityStartCount = 0;
        firstLaunch = true;
    }

    /**
     * Registers a new callback on every call; a null application does nothing.
     */
    public final void registerLifecycleCallbacks(Application mainApplication) {
        if (mainApplication != null) {
            mainApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // Set by the last stop when the stopped activity is being recreated, and read by
                // the next start.
                private boolean changingConfigurations;

                @Override
                public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                }

                @Override
                public final void onActivityDestroyed(@NonNull Activity activity) {

                }

                @Override
                public final void onActivityStarted(@NonNull Activity activity) {
                    // The count reaches 1 only when no other activity is started, meaning the app
                    // is coming back to the foreground unless an activity is being recreated.
                    activityStartCount++;
                    //判断当前activity是否处于前台
                    if (activityStartCount == 1 && !firstLaunch && !changingConfigurations) {
                        //从后台回到前台
                        BuriedNewTool.getInstance().trackSimpleEvent("04");
                        BuriedTool.getInstance().reportEventWithRemark("switch", "main", "loadComplete", "backToFront");
                    }
                    // Cleared after the check, so only the start right after a
                    // configuration-change stop is skipped.
                    changingConfigurations = false;
                }

                @Override
                public final void onActivityResumed(@NonNull Activity activity) {

                }

                @Override
                public final void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public final void onActivityStopped(@NonNull Activity activity) {
                    // Reaching 0 means the last started activity has stopped, so the app went to
                    // the background unless the activity is being recreated for a configuration change.
                    activityStartCount--;
                    //判断当前activity是否处于后台
                    firstLaunch = false;
                    // Rotating with one activity: the stop takes the count from 1 to 0 with this
                    // flag true, so nothing is reported. The recreated start takes it back to 1
                    // with the flag still true, so again nothing is reported.
                    changingConfigurations = activity.isChangingConfigurations();
                    if (activityStartCount == 0 && !changingConfigurations) {
                        BuriedNewTool.getInstance().trackSimpleEvent("03");
                        BuriedTool.getInstance().reportEventWithRemark("switch", "main", "loadComplete", "frontToBack");
                    }
                }

                @Override
                public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                }
            });
        }
    }
}
