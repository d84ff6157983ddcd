/*
 * Base activity that pins the font scale to 1.0 and turns off autofill for the whole window. It
 * registers itself with ActivityUtil between onCreate and onDestroy, so exitApp can finish the
 * activities tracked there. Its navigation helpers build explicit intents to a given class with an
 * optional bundle. Most of them first check getCallingActivity and do nothing when another package
 * started this activity for a result. The setResult helpers return RESULT_OK with an intent naming
 * a class and then finish.
 */
package com.obberex.app.baselib.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity的基类
 *
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * 禁止字体的更改
     */
    @Override
    public Resources getResources() {
        // Rewriting the configuration on each call keeps text size fixed whatever the system font
        // setting; for example, a user scale of 1.3 is reset to 1.0 before the Resources are
        // returned.
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            //非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果 API > 26 则禁止自动填充
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Setting this on the decor view with EXCLUDE_DESCENDANTS covers every child view, so
            // individual fields need no setting.
            getWindow().getDecorView()
                    .setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // Adding here and removing in onDestroy keeps ActivityUtil's list limited to activities of
        // this base class that are still alive.
        ActivityUtil.addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtil.removeActivity(this);
    }

    /**
     * Activity间返回的方法
     *
     * @param clazz
     * @param bundle
     */
    public void setResult(Class<?> clazz, Bundle bundle) {
        // The result intent names clazz explicitly, and finish closes this screen straight after
        // so the caller receives the result.
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * activity之间的跳转
     *
     * @param clazz
     */
    public void startActivity(Class<?> clazz) {
        // Delegates with a null bundle, so the calling-package check in the two-argument version
        // still applies.
        startActivity(clazz, null);
    }

    /**
     * 带返回的方法
     *
     * @param clazz       目标activity
     * @param bundle      数据
     * @param requestCode 请求code
     */
    public void startActivityForResult(Class<?> clazz, Bundle bundle,
                                       int requestCode) {
        // If another package started this activity for a result, the launch is silently dropped.
        // After a plain startActivity, getCallingActivity is null and the launch goes ahead.
        ComponentName callingActivity = getCallingActivity();
        if (callingActivity != null
                && !callingActivity.getPackageName().equals(getPackageName())) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Takes a ready intent instead of a class. An exception raised while checking the caller is
     * swallowed, and the intent is then still launched through super.startActivity.
     */
    public void startAppActivity(Intent intent) {
        try {
            ComponentName callingActivity = getCallingActivity();
            if (callingActivity != null && !callingActivity.getPackageName().equals(getPackageName())) {
                return;
            }
        } catch (Exception e) {

        }
        super.startActivity(intent);
    }

    /**
     * 在新的任务栈中启动activity
     *
     * @param clazz
     * @param bundle
     */
    public void startNewTaskActivity(Class<?> clazz, Bundle bundle) {
        // Delegates with reset false, giving a launch flagged only with NEW_TASK.
        startNewTaskActivity(clazz, bundle, false);
    }

    /**
     * activity之间的跳转
     *
     * @param clazz
     * @param bundle
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        ComponentName callingActivity = getCallingActivity();
        if (callingActivity != null
                && !callingActivity.getPackageName().equals(getPackageName())) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 在新的任务栈中启动activity
     *
     * @param clazz
     * @param bundle
     * @param reset  true 清空任务栈且不保留历史 false 仅新任务栈
     */
    public void startNewTaskActivity(Class<?> clazz, Bundle bundle, boolean reset) {
        ComponentName callingActivity = getCallingActivity();
        if (callingActivity != null
                && !callingActivity.getPackageName().equals(getPackageName())) {
            return;
        }
        // setFlags replaces rather than adds, so the intent carries only the flags chosen below.
        Intent intent = new Intent(this, clazz);
        if (reset) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Activity间返回的方法
     *
     * @param clazz
     */
    public void setResult(Class<?> clazz) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 退出整个应用
     */
    public void exitApp() {
        // Finishes every activity ActivityUtil holds, not only this one.
        ActivityUtil.finishAll();
    }
}
