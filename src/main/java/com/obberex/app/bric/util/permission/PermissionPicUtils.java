/*
 * Checks several permissions before taking or picking pictures, always under the request code
 * REQUEST_CODE. checkPermissions stores the activity and asks only for the missing permissions.
 * The activity's result must be forwarded to onRequestPermissionsResult, which ignores other
 * request codes and reports either the first refusal or a grant.
 */
package com.obberex.app.bric.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照、选图前检查权限。都已授权时立即回调granted；否则申请未授权的权限，结果由Activity转交
 * onRequestPermissionsResult。有权限被拒绝且系统不会再弹出申请框（不再提醒）时，denied的第二个参数为true。
 */
public class PermissionPicUtils {

    public static final int REQUEST_CODE = 1003;

    private final OnPermissionListener listener;
    private Activity activity;

    public PermissionPicUtils(OnPermissionListener listener) {
        this.listener = listener;
    }

    public void checkPermission(Activity activity, String permission) {
        checkPermissions(activity, permission);
    }

    public void checkPermissions(Activity activity, String... permissions) {
        this.activity = activity;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // granted always names the first requested permission, so at least one permission must
            // be passed.
            listener.granted(permissions[0]);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || permissions.length == 0) {
            return;
        }
        // Stops at the first refused entry: with camera granted and storage refused, denied fires
        // once for storage and granted is never called.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // If checkPermissions was never called, the activity is null and neverRemind is
                // false.
                boolean neverRemind = activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                listener.denied(permissions[i], neverRemind);
                return;
            }
        }
        // Reached only when every result is granted; it names the first entry of the result, which
        // is the first permission that was missing.
        listener.granted(permissions[0]);
    }

    public interface OnPermissionListener {
        void granted(String permission);

        void denied(String permission, boolean neverRemind);
    }
}
