/*
 * Decides at launch whether to send the user to the splash screen or only close this screen.
 * Notification extras are first copied into the NotificationInfoUtils singleton: the "direction"
 * value becomes the title, and every extra is flattened into the content. Then
 * ActivityUtil.activitys is scanned. With no WelActivity present, every tracked activity is
 * finished. With one present and a plain launcher start, this screen only finishes itself and
 * fires the registered notification callback when a MainActivity also exists. All other paths set
 * destroyState to 1 and start WelActivity.
 */
package com.obberex.app.bric.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.iterface.NotificationEvent;
import com.obberex.app.bric.iterface.NotificationEventManager;
import com.obberex.app.bric.tools.AppDestroyTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.util.NotificationInfoUtils;

import java.util.Iterator;
import java.util.Set;

/**
 * 負責啟動的管理邏輯，最終跳轉至閃屏頁
 */
public class LauchActivity extends AppCompatActivity {
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                // A non-String "direction" value throws ClassCastException here; the catch
                // swallows it, so the content string below is not collected either.
                String taskTitle = (String) bundle.get("direction");
                if (!TextUtils.isEmpty(taskTitle)) {
                    NotificationInfoUtils.getInstance().title = taskTitle;
                }
                Set<String> sets = bundle.keySet();
                if (!sets.isEmpty()) {
                    Iterator<String> iterator = sets.iterator();
                    StringBuilder content = new StringBuilder();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object o = bundle.get(key);
                        // Produces "key:value," pairs in key-set order with a trailing comma, e.g.
                        // extras direction="a" and id=5 give "direction:a,id:5," (order may
                        // differ).
                        content.append(key).append(":").append(o).append(",");
                    }
                    NotificationInfoUtils.getInstance().content = content.toString();
                }
            } catch (Exception e) {
            }
        }
        if (ActivityUtil.activitys != null && ActivityUtil.activitys.size() > 0) {// 所有歷史棧
            boolean hasWelActivity = false;
            try {
                for (Activity activity : ActivityUtil.activitys) {
                    if (activity instanceof WelActivity) {
                        hasWelActivity = true;
                        break;
                    }
                }
                // 沒有閃屏頁時關閉所有歷史頁面
                if (!hasWelActivity) {
                    // After these are finished, hasWelActivity stays false, so control drops
                    // through to the WelActivity launch at the end of onCreate.
                    for (Activity activity : ActivityUtil.activitys) {
                        activity.finish();
                    }
                }
            } catch (Exception e) {
            }
            if (hasWelActivity) {
                Intent intent = getIntent();
                if (null != intent) {
                    String action = intent.getAction();
                    // Only a launcher-icon start (CATEGORY_LAUNCHER with ACTION_MAIN) is absorbed
                    // here. Any other intent falls through and launches WelActivity again even
                    // though one exists.
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                        if (action != null && action.equals(Intent.ACTION_MAIN)) {
                            BuriedTool.getInstance().logSimpleEvent("startBefore", "other", "response");
                            // finish() only schedules closing, so the scan below still runs. The
                            // return at the end then skips setContentView and the WelActivity
                            // launch.
                            finish();
                            boolean hasMainActivity = false;
                            try {
                                for (Activity activity : ActivityUtil.activitys) {
                                    if (activity instanceof MainActivity) {
                                        hasMainActivity = true;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                            }
                            // The notification callback runs only when MainActivity is already in
                            // the stack, and only if a listener has been registered in
                            // NotificationEventManager.
                            if (hasMainActivity) {
                                NotificationEvent notificationEvent = NotificationEventManager.notificationEvent;
                                if (notificationEvent != null) {
                                    notificationEvent.onNotification();
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached when no activities are tracked, when no splash page was found, or when a splash
        // page exists but the intent is not a launcher start.
        AppDestroyTool.getInstance().destroyState = 1;
        setContentView(R.layout.layout_lauch_activity);
        Intent intent = new Intent();
        intent.setClass(this, WelActivity.class);
        startActivity(intent);
        finish();
    }
}
