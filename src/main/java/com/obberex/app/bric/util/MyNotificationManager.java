/*
 * Shows a one-time guide dialog on Android 13 and higher that asks the user to turn on push
 * notifications, requests the POST_NOTIFICATIONS permission or opens the app's notification
 * settings, and reports the outcome to the server. One process-wide instance holds the shared
 * state: notificationStatus from the system switch, notificationEnabledByUser cached under the
 * USER_NOTIFICATION_OPEN_STATUS preference, and the waitingForDisplay flag. Screens first call
 * updateWaitingForDisplay (or one of its aliases) and then showNotificationPromptIfNeeded. Dialog
 * toggles come back through onOpenToggled, and the hosting activity must forward permission
 * results (code 120) and settings-page results (code 121). Every outcome ends in
 * uploadNotificationStatus, whose success callback updates the cached choice, the dialog and
 * selectedCallBack.
 */
package com.obberex.app.bric.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.net.os_other.AlertBean;
import com.obberex.app.beanlib.net.os_other.NotificationStatusBean;
import com.obberex.app.bric.req.ReqNotify;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.NotificationPushDialog;
import com.obberex.app.bric.util.permission.CheckPermissionUtil;
import com.gn.app.netlib.os_presenter.OtherPView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;

/**
 * Notification manager that displays a notification push prompt dialog after requesting permission at the right time
 */
public class MyNotificationManager implements NotificationPushDialog.OnNotificationCallBack {

    /**
     * Created on the first getInstance call, so every screen reads and writes the same status
     * fields.
     */
    public static MyNotificationManager instance;
    /**
     * Optional listener: onLoading marks the start of an upload and onUpdateSuccess its end; each
     * call checks it for null first.
     */
    public UpdateSelectedCallBack selectedCallBack;
    //Notification switch status in system settings: 0 - off, 1 - on, -1 - unknown
    public int notificationStatus = -1;
    //Whether the notification guide dialog is waiting to be shown
    public boolean waitingForDisplay = false;
    //Whether the notification guide dialog has already been shown
    public static boolean isDialogAlreadyShown;
    //Notification status chosen by the user, cached in the preferences
    public boolean notificationEnabledByUser;
    //Whether running on Android 13 or higher
    public static boolean isAndroid13OrAbove;
    //Open Guide Popup
    public NotificationPushDialog pushDialog;
    /**
     * Weak, so the singleton does not keep the showing activity alive; it is set when the dialog
     * is shown and cleared in onDismissed.
     */
    public WeakReference<Activity> activityRef;
    //Advertising id sent with each request
    public String gaid;

    // Configuration file for push notification guide popup
    public AlertBean pushGuideAlert;

    /**
     * On Android 13 and higher it restores the last uploaded choice (false if none was saved).
     * Below 13 the runtime notification permission does not exist, so the dialog is marked as
     * already shown and never appears.
     */
    public MyNotificationManager() {
        gaid = BuriedNewTool.getInstance().getGaid();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isAndroid13OrAbove = true;
            notificationEnabledByUser = SPUtils.getBoolean("USER_NOTIFICATION_OPEN_STATUS", false);
        } else {
            isDialogAlreadyShown = true;
            isAndroid13OrAbove = false;
        }
    }

    /**
     * Double-checked locking, so concurrent first calls still create only one instance.
     */
    public static MyNotificationManager getInstance() {
        if (instance == null) {
            synchronized (MyNotificationManager.class) {
                if (instance == null) {
                    instance = new MyNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Check if the notification is currently authorized
     *
     * @param isForce Whether to check again even if the status is already known
     */
    public void checkNotificationEnabledStatus(boolean isForce) {
        // -1 means the status was never read. Without isForce a known value is reused, so a change
        // made later in system settings is seen only on a forced check.
        if (notificationStatus == -1 || isForce) {
            Context context = BaseApplication.getInstance().getApplicationContext();
            boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            notificationStatus = isEnabled ? 1 : 0;
            // Record when the system status was checked
            SPUtils.putLong("check_notification_open_time", System.currentTimeMillis());
            // Log the result
            BuriedTool.getInstance().logEvent("notification", "main", "request", "isNotification:" + (notificationStatus == 1));
        }
    }

    //Handling the return result of the system settings page
    public void handleSettingsResultIfNeeded(int requestCode) {
        // 121 is the request code used when the denied path opens the notification settings page.
        // The status is re-read with force because the user may have changed the switch there, and
        // the new system state is uploaded as the user's choice.
        if (requestCode == 121) {
            checkNotificationEnabledStatus(true);
            if (notificationStatus == 1) {
                uploadNotificationStatus(true);
            } else {
                uploadNotificationStatus(false);
            }
        }
    }

    public CheckPermissionUtil permissionUtil;

    /**
     * Handles the dialog switch; isOpen is the requested state, and the logged pre value is its
     * negation. If the system switch is already on, it shows the dialog's loading view and uploads
     * at once. Otherwise it requests POST_NOTIFICATIONS with code 120, and the listener either
     * uploads true or, on a completed denial, opens the settings page.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public void onOpenToggled(boolean isOpen) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        if (notificationStatus == 1) {
            if (pushDialog != null && pushDialog.isShowing()) {
                pushDialog.loadingLayout.setVisibility(View.VISIBLE);
                if (!pushDialog.lottieLoading.isAnimating()) {
                    pushDialog.lottieLoading.playAnimation();
                }
            }
            if (selectedCallBack != null) {
                selectedCallBack.onLoading();
            }
            //If the system switch status is enabled, upload directly
            uploadNotificationStatus(isOpen);
            BuriedTool.getInstance().logEvent("notification", "main", "click", "pre:" + !isOpen + ",permissionIsOpen");
        } else {
            // Built once and reused until onDismissed clears it.
            if (permissionUtil == null) {
                //Initialize the permission utility
                permissionUtil = new CheckPermissionUtil(new CheckPermissionUtil.OnPermissionListener() {
                    @Override
                    public void granted(String permission, int requestCode) {
                        // The dialog and listener are set to on before the upload finishes; the
                        // upload's own callback then confirms the state or reports failure.
                        notificationStatus = 1;
                        if (pushDialog != null && pushDialog.isShowing()) {
                            pushDialog.setOpenState(true);
                        }
                        if (selectedCallBack != null) {
                            selectedCallBack.onUpdateSuccess(true, true);
                        }
                        uploadNotificationStatus(true);
                        BuriedTool.getInstance().logEvent("notification", "main", "response", "granted");
                    }

                    @Override
                    public void denied(String permission, int requestCode, boolean completed) {
                        notificationStatus = 0;
                        // With completed false the denial is only logged; with completed true the
                        // user is sent to the app's notification settings instead.
                        if (!completed) {
                            BuriedTool.getInstance().logEvent("notification", "main", "response", "denied");
                        } else {
                            if (activityRef == null || activityRef.get() == null) {
                                return;
                            }
                            try {
                                Intent settingsIntent = new Intent();
                                settingsIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activityRef.get().getPackageName());
                                // The result returns through handleSettingsResultIfNeeded with
                                // code 121.
                                activityRef.get().startActivityForResult(settingsIntent, 121);
                            } catch (Exception e) {
                                // If the settings page cannot be started, the exception is
                                // recorded and not thrown, and the dialog stays as it was.
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                            BuriedTool.getInstance().logEvent("notification", "main", "response", "denied,to_system_setting");
                        }
                    }
                });
            }
            //Prompt the user to authorize notifications
            permissionUtil.checkPermission(activityRef.get(), Manifest.permission.POST_NOTIFICATIONS, 120);
            BuriedTool.getInstance().logEvent("notification", "main", "click", "pre:" + !isOpen + ",requestPermission");
        }
    }

    /**
     * Clearing these lets the dialog and activity be collected. The next show call builds a fresh
     * dialog, and the next toggle builds a new permission listener.
     */
    @Override
    public void onDismissed() {
        // Release resources
        pushDialog = null;
        permissionUtil = null;
        activityRef = null;
    }

    /**
     * Permission request result callback
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 120 is forwarded, and only while permissionUtil exists; a result that arrives
        // after onDismissed is dropped.
        if (requestCode == 120 && permissionUtil != null) {
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Asks the server for the status stored for this gaid. When a NotificationStatusBean arrives,
     * it re-uploads that value ("01" means on, anything else off), which refreshes the cached
     * choice. The call is asynchronous, so nothing has changed when it returns.
     */
    public void fetchNotificationSystemStatus() {
        //Query the saved notification status
        ReqNotify req = new ReqNotify();
        req.setGaid(gaid);
        DataResultCallback callBack = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof NotificationStatusBean) {
                    NotificationStatusBean bean = (NotificationStatusBean) data;
                    uploadNotificationStatus("01".equals(bean.status));
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // 失败时 不做处理
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errType, String errMsg) {
                // 失败时 不做处理
            }
        };
        new OtherPView().queryBalance(req, callBack);
    }

    /**
     * Update whether the guide popup waits to be shown
     *
     * @param isBackground
     */
    public void updateWaitingForDisplay(boolean isBackground) {
        // Decides whether the next show call may display the dialog. It is false once the dialog
        // has been shown, below Android 13, or when both the system switch and the user's choice
        // are on; otherwise it takes the argument. Example: on Android 13 with notificationStatus
        // 0, passing true sets it to true.
        if (isDialogAlreadyShown) {
            waitingForDisplay = false;
            return;
        }
        if (!isAndroid13OrAbove) {
            waitingForDisplay = false;
            return;
        }
        if (notificationStatus == 1 && notificationEnabledByUser) {
            waitingForDisplay = false;
            return;
        }
        waitingForDisplay = isBackground;
    }

    // The names below are the forms the screens call; each is one of the methods above.
    public void updatePendingShow(boolean pending) {
        // All of these setters write the same flag, so whichever is called last decides.
        updateWaitingForDisplay(pending);
    }

    public void setCanShow(boolean canShow) {
        updateWaitingForDisplay(canShow);
    }

    public void setDepositing(boolean depositing) {
        updateWaitingForDisplay(depositing);
    }

    public void setDetailOpened(boolean opened) {
        updateWaitingForDisplay(opened);
    }

    public void showNotificationDialog(Activity activity) {
        showNotificationPromptIfNeeded(activity);
    }

    public void checkNotification(Activity activity) {
        showNotificationPromptIfNeeded(activity);
    }

    public void handleSettingsResult(int requestCode) {
        handleSettingsResultIfNeeded(requestCode);
    }

    public void onActivityResult(int requestCode) {
        handleSettingsResultIfNeeded(requestCode);
    }

    /**
     * Show notification guide pop-up
     */
    public void showNotificationPromptIfNeeded(Activity activity) {
        if (activity == null) return;
        // A null activity returns without consuming the pending request; every later check runs
        // only after the flag has been cleared.
        if (!waitingForDisplay) {
            return;
        }
        // Cleared before the remaining checks, so a request that fails any of them is spent and
        // the flag must be set again.
        waitingForDisplay = false;
        if (!isAndroid13OrAbove) {
            return;
        }
        if (notificationStatus == 1 && notificationEnabledByUser) {
            return;
        }
        if (isDialogAlreadyShown) {
            BuriedTool.getInstance().logEvent("notifyDialog", "main", "loadComplete", "already show");
            return;
        }
        if (pushGuideAlert == null) {
            BuriedTool.getInstance().logEvent("notifyDialog", "main", "loadComplete", "error:no content");
            return;
        }
        // On first use the status is read here. The server fetch is asynchronous, so in this call
        // only the local system check can stop the dialog.
        if (notificationStatus == -1) {
            notificationEnabledByUser = SPUtils.getBoolean("USER_NOTIFICATION_OPEN_STATUS", false);
            checkNotificationEnabledStatus(false);
            fetchNotificationSystemStatus();
            if (notificationStatus == 1 && notificationEnabledByUser) {
                return;
            }
        }
        activityRef = new WeakReference<>(activity);
        // An existing dialog is reused; after onDismissed a new one is built for the current
        // activity.
        if (pushDialog == null) {
            pushDialog = new NotificationPushDialog(activityRef.get());
        }
        // Routes the switch and dismissal back to onOpenToggled and onDismissed.
        pushDialog.callBack = this;
        if (pushGuideAlert != null) {
            pushDialog.titleView.setText(pushGuideAlert.getTitle());
            pushDialog.warnDesView.setText(pushGuideAlert.getSubtitle());
            pushDialog.contentView.setText(pushGuideAlert.getContent());
            pushDialog.turnOnDesView.setText(pushGuideAlert.getButtonText());
        }
        pushDialog.showDialog();// Show dialog box
        // The flag is static and never set back to false in this class, so the dialog appears at
        // most once per process. The display time is stored under USER_SHOW_NOTIFICATION_TIME.
        isDialogAlreadyShown = true;
        SPUtils.putLong("USER_SHOW_NOTIFICATION_TIME", System.currentTimeMillis());
    }

    /**
     * Notification status upload
     *
     * @param isOpen New status
     */
    public void uploadNotificationStatus(boolean isOpen) {
        // Sends the user's choice as status and the system switch as sysStatus, each "01" for on
        // and "02" for off. A known-off system switch forces the choice off: isOpen true with
        // notificationStatus 0 sends "02"/"02". With -1 the choice is kept, but sysStatus is sent
        // as "02".
        boolean status = isOpen;
        if (notificationStatus == 0) {
            status = false;
        }
        ReqNotify req = new ReqNotify();
        // An empty string is sent when no token has been stored.
        req.setGoogleToken(SPUtils.getString("user_gp_token", ""));
        req.setStatus(status ? "01" : "02");
        req.setSysStatus(notificationStatus != 1 ? "02" : "01");
        req.setGaid(gaid);
        // Final copy so the anonymous callback can read it.
        final boolean newStatus = status;
        // On success the dialog switch and the cached choice are updated. The choice is saved
        // under the key the constructor reads, so it survives a restart. Failure only hides the
        // loading view and reports (false, false), leaving the cached choice as it was.
        DataResultCallback callBack = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (pushDialog != null && pushDialog.isShowing()) {
                    pushDialog.hideLoading();
                }
                if (pushDialog != null && pushDialog.isShowing()) {
                    pushDialog.setOpenState(newStatus);
                }
                notificationEnabledByUser = newStatus;
                if (selectedCallBack != null) {
                    selectedCallBack.onUpdateSuccess(true, notificationEnabledByUser);
                }
                SPUtils.putBoolean("USER_NOTIFICATION_OPEN_STATUS", newStatus);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (pushDialog != null && pushDialog.isShowing()) {
                    pushDialog.hideLoading();
                }
                if (selectedCallBack != null) {
                    selectedCallBack.onUpdateSuccess(false, false);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errType, String errMsg) {
                if (pushDialog != null && pushDialog.isShowing()) {
                    pushDialog.hideLoading();
                }
                if (selectedCallBack != null) {
                    selectedCallBack.onUpdateSuccess(false, false);
                }
            }
        };
        new OtherPView().queryAlert(req, callBack);
    }

    /**
     * isSuccess tells whether the update went through; isOpen is the choice now in effect, which
     * is always false on failure.
     */
    public interface UpdateSelectedCallBack {
        void onUpdateSuccess(boolean isSuccess, boolean isOpen);

        void onLoading();
    }
}
