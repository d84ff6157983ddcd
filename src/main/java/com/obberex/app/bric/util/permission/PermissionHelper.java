/*
 * Builds a permission request in steps: with, executeObj, requestCode and requestPermission fill
 * the fields, then request drops the permissions already held. If none are missing, the annotated
 * methods run at once. Otherwise the system is asked, and the host must later call
 * requestPermissionsResult with the same object and code.
 */
package com.obberex.app.bric.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请：都已授权时直接执行executeObj中带@PermissionSucceed(requestCode)的方法，
 * 否则申请未授权的权限，授权结果由Activity转交requestPermissionsResult
 */
public class PermissionHelper {

    private final Activity activity;
    private Object executeObj;
    private int requestCode;
    private String[] permissions;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper executeObj(Object executeObj) {
        this.executeObj = executeObj;
        return this;
    }

    public PermissionHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionHelper requestPermission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * requestPermission must be called before this, since permissions is iterated directly.
     */
    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            executeSucceedMethod(executeObj, requestCode);
        } else {
            // Only the missing permissions are requested, under the stored request code.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 权限已全部授权后调用
     */
    public static void requestPermissionsResult(Object executeObj, int requestCode, String[] permissions) {
        executeSucceedMethod(executeObj, requestCode);
    }

    private static void executeSucceedMethod(Object executeObj, int requestCode) {
        // getDeclaredMethods covers only the object's own class, not inherited methods, and every
        // method whose requestCode matches runs, in no fixed order.
        for (Method method : executeObj.getClass().getDeclaredMethods()) {
            PermissionSucceed succeed = method.getAnnotation(PermissionSucceed.class);
            if (succeed != null && succeed.requestCode() == requestCode) {
                try {
                    method.setAccessible(true);
                    // Invoked with no arguments, so an annotated method that takes parameters
                    // fails; that exception, like any the method throws, is printed and the loop
                    // goes on.
                    method.invoke(executeObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
