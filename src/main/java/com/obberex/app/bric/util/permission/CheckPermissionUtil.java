/*
 * Runs the request flow for one permission. checkPermission stores the activity and either reports
 * at once or asks the system. The host activity must then forward its result to
 * onRequestPermissionsResult, which turns it into a granted or denied call on the listener.
 */
package com.obberex.app.bric.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 检查并申请单个权限。已授权时立即回调granted；否则申请，结果由Activity转交onRequestPermissionsResult。
 * 拒绝且系统不会再弹出申请框时，denied的completed为true。
 */
public class CheckPermissionUtil {

    private final OnPermissionListener listener;
    /**
     * Set by checkPermission and read later to ask whether a rationale would be shown; it stays
     * null until the first check.
     */
    private Activity activity;

    public CheckPermissionUtil(OnPermissionListener listener) {
        this.listener = listener;
    }

    public void checkPermission(Activity activity, String permission, int requestCode) {
        this.activity = activity;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.granted(permission, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty arrays produce no listener call at all.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        // Only the first entry is read, and the request code is passed through to the listener
        // without being compared.
        String permission = permissions[0];
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.granted(permission, requestCode);
        } else {
            // Without an earlier checkPermission the activity is null, so completed is false.
            boolean completed = activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            listener.denied(permission, requestCode, completed);
        }
    }

    public interface OnPermissionListener {
        void granted(String permission, int requestCode);

        void denied(String permission, int requestCode, boolean completed);
    }
}
