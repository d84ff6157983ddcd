/*
 * Base fragment that provides keyboard hiding, status bar colouring and the same navigation
 * helpers as the base activity, working through its host activity. Each navigation helper returns
 * without doing anything when the fragment is detached (getActivity is null). It also does nothing
 * when another package started the host for a result. Otherwise it builds an explicit intent to
 * the given class with an optional bundle. exitApp finishes all activities tracked by
 * ActivityUtil.
 */
package com.obberex.app.baselib.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obberex.app.baselib.tool.ScreenUtil;

/**
 * Fragment的基类
 *
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 隐藏软键盘的方法
     */
    public void hideSoftInput(View view) {
        // The input method manager comes from the view's own context rather than the host
        // activity, and flags 0 request a plain hide.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public void initStatusBarBg(int colorResId) {
        // Skips when detached or when the host is finishing; colorResId is resolved to a colour
        // value before ScreenUtil applies it.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ScreenUtil.appStatusBarBg(getActivity(), getResources().getColor(colorResId));
        }
    }

    /**
     * activity之间的跳转
     *
     * @param clazz
     */
    public void startActivity(Class<?> clazz) {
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
        // A detached fragment has no host to serve as the intent's context, so nothing is
        // launched.
        if (getActivity() == null) {
            return;
        }
        ComponentName callingActivity = getActivity().getCallingActivity();
        if (callingActivity != null
                && !callingActivity.getPackageName().equals(
                getActivity().getPackageName())) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // This is the fragment's own startActivityForResult, so the result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Exceptions from the caller check are swallowed and the intent is then launched anyway; a
     * null host returns early.
     */
    public void startAppActivity(Intent intent) {
        try {
            if (getActivity() == null) {
                return;
            }
            ComponentName callingActivity = getActivity().getCallingActivity();
            if (callingActivity != null && !callingActivity.getPackageName().equals(getActivity().getPackageName())) {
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
        startNewTaskActivity(clazz, bundle, false);
    }

    /**
     * activity之间的跳转
     *
     * @param clazz
     * @param bundle
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        if (getActivity() == null) {
            return;
        }
        ComponentName callingActivity = getActivity().getCallingActivity();
        if (callingActivity != null
                && !callingActivity.getPackageName().equals(
                getActivity().getPackageName())) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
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
        if (getActivity() == null) {
            return;
        }
        ComponentName callingActivity = getActivity().getCallingActivity();
        if (callingActivity != null
                && !callingActivity.getPackageName().equals(
                getActivity().getPackageName())) {
            return;
        }
        // The host activity is the intent's context, and setFlags overwrites, so only the flags
        // chosen below are set.
        Intent intent = new Intent(getActivity(), clazz);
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
     * 退出整个应用程序的方法
     */
    public void exitApp() {
        // Finishes every activity ActivityUtil holds, not only this fragment's host.
        ActivityUtil.finishAll();
    }
}
