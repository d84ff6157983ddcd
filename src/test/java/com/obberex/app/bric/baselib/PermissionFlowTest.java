/*
 * Drives the app's runtime-permission paths under Robolectric by giving Android's answer itself: a
 * screen asks, answer() sets the permission's granted or denied state and calls the activity's
 * onRequestPermissionsResult, and the test checks what the screen then starts or shows. Before
 * each test setUp logs a new account in through UserPView against the backend and saves it, so the
 * screens open with a session. The notification tests clear MyNotificationManager and the
 * backend's switch record for the device's gaid first, then read that record back to see what the
 * settings screen reported. started() drains the activity's started-for-result queue, so each call
 * sees only what came after the previous one.
 */
package com.obberex.app.bric.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.ValueCallback;

import com.gn.app.netlib.os_presenter.UserPView;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.activity.customer.BricSettingActivity;
import com.obberex.app.bric.activity.web.OSWebActivity;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.bric.tools.AppDestroyTool;
import com.obberex.app.bric.util.MyNotificationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The permission flow as Android runs it for the app: the app asks, Android answers through the activity's
 * onRequestPermissionsResult, and the screen goes on (CheckPermissionUtil for the notification switch,
 * PermissionPicUtils for a web page's photo upload).
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        AppDestroyTool.getInstance().destroyState = 1; // as LauchActivity leaves it
        // Clearing the singleton makes getInstance build a new UserManager, so initUser starts
        // from the application context and no user saved by an earlier test carries over.
        UserManager.sInstance = null;
        UserManager.getInstance().initUser(RuntimeEnvironment.getApplication());
        ReqLogin req = new ReqLogin();
        // System.nanoTime gives each test its own account name for the login request.
        req.setAccountNumber("perm" + System.nanoTime() + "@example.com");
        req.setPassword("secret1");
        req.setCountry("INDIA");
        req.setLanguage("en");
        // The one-element array lets the anonymous callback hand its result out; it ends holding
        // the user on success or a "refused:" or "failed:" text otherwise.
        Object[] user = new Object[1];
        new UserPView<ReqLogin>().loadUserInfoOrMessage(req, new DataResultCallback() {
            @Override public <T> void onDataResultSuccess(T data) { user[0] = data; }
            @Override public <T> void onDataResultFailure(T data) { user[0] = "refused: " + data; }
            @Override public <T> void onDataResultThrowable(T data, ErrorType type, String message) { user[0] = "failed: " + message; }
        });
        // Waits up to 15000 ms for any of the three callbacks; if the login was refused or failed,
        // user[0] holds a String and the cast below throws.
        driver.until(() -> user[0] != null, 15000);
        UserManager.getInstance().saveUserEntity((UserInfoBean) user[0]);
    }

    @Test
    public void theNotificationSwitchAsksAndTurnsOnWhenAllowed() {
        BricSettingActivity settings = openSettingsWithNotificationsOff();
        // The click is expected to make the settings screen request POST_NOTIFICATIONS; the shadow
        // records the request instead of showing a prompt.
        settings.settingBinding.imgNotificationClick.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);

        answer(settings, asked, PackageManager.PERMISSION_GRANTED);
        // The switch state reaches the backend asynchronously, so the test polls up to 10 s for
        // "01" instead of asserting at once.
        driver.until(() -> "01".equals(notifyStatus()), 10000);
        assertTrue(settings.settingBinding.imgNotificationClick.isSelected());
        // A grant opens no settings page: started() drops the permission prompt itself and finds
        // nothing else.
        assertTrue(started(settings).isEmpty());
    }

    @Test
    public void aNotificationRefusalOpensTheSystemSettingsOnlyWhenAndroidWillNotAskAgain() {
        BricSettingActivity settings = openSettingsWithNotificationsOff();
        // With the rationale flag true Android would still ask again, so the denial below must
        // leave the switch off and open nothing.
        shadowOf(settings.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        settings.settingBinding.imgNotificationClick.performClick();
        answer(settings, shadowOf(settings).getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);
        assertTrue(started(settings).isEmpty());
        assertFalse(settings.settingBinding.imgNotificationClick.isSelected());

        // With the flag false a denial counts as final, and the screen must instead send the user
        // to the app's notification settings, started with request code 121.
        shadowOf(settings.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false);
        settings.settingBinding.imgNotificationClick.performClick();
        answer(settings, shadowOf(settings).getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);
        List<ShadowActivity.IntentForResult> opened = started(settings);
        assertEquals(1, opened.size());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.get(0).intent.getAction());
        assertEquals(121, opened.get(0).requestCode);

        // the user turns notifications on there and comes back
        notifications().setNotificationsEnabled(true);
        // Hands the settings page's result back with RESULT_CANCELED, so the switch can only turn
        // on if the screen re-checks whether notifications are enabled rather than relying on the
        // result code.
        shadowOf(settings).receiveResult(opened.get(0).intent, Activity.RESULT_CANCELED, null);
        driver.until(() -> settings.settingBinding.imgNotificationClick.isSelected(), 10000);
        assertEquals("01", notifyStatus());
    }

    @Test
    public void aWebPagesPhotoUploadPicksAPhotoOnceAllowedAndOtherwiseLeadsToTheAppSettings() {
        OSWebActivity web = (OSWebActivity) driver.open(new Intent(RuntimeEnvironment.getApplication(), OSWebActivity.class)
                .putExtra("url", "https://www.broker.example/changeLoginEmail/index.html#/upload"));
        List<Object> chosen = new ArrayList<>();
        // Every value the page's chooser callback receives is collected, so a refusal shows up as
        // exactly one null delivery.
        ValueCallback<Uri[]> callback = chosen::add;

        // refused for good: the page's chooser gets nothing and a dialog leads to the app's settings
        chooseFile(web, callback);
        ShadowActivity.PermissionsRequest asked = shadowOf(web).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        answer(web, asked, PackageManager.PERMISSION_DENIED);
        // A WebView file chooser must be answered, so a refusal answers it with null rather than
        // leaving it pending.
        assertEquals(1, chosen.size());
        assertNull(chosen.get(0));
        assertTrue(web.permissionDialog.isShowing());
        web.permissionDialog.okButton.performClick();
        List<ShadowActivity.IntentForResult> opened = started(web);
        assertEquals(1, opened.size());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.get(0).intent.getAction());
        // The settings intent points at this app through a package: URI built from its package
        // name.
        assertEquals("package:" + web.getPackageName(), opened.get(0).intent.getDataString());

        // allowed: the gallery opens for the page
        chooseFile(web, callback);
        answer(web, shadowOf(web).getLastRequestedPermission(), PackageManager.PERMISSION_GRANTED);
        opened = started(web);
        assertEquals(1, opened.size());
        assertEquals(Intent.ACTION_PICK, opened.get(0).intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, opened.get(0).intent.getData());
        assertEquals(2, opened.get(0).requestCode);

        // already allowed: no question, the gallery opens at once
        ShadowActivity.PermissionsRequest lastAsked = shadowOf(web).getLastRequestedPermission();
        chooseFile(web, callback);
        assertSame(lastAsked, shadowOf(web).getLastRequestedPermission());
        // The earlier pick was drained by started() above, so the first entry now is the one this
        // call opened.
        assertEquals(Intent.ACTION_PICK, started(web).get(0).intent.getAction());
    }

    /**
     * Turns notifications off at the system level, rebuilds MyNotificationManager and runs its
     * status check, and removes the backend's record for the device, so a later "01" can only come
     * from the test's own steps.
     */
    private BricSettingActivity openSettingsWithNotificationsOff() {
        notifications().setNotificationsEnabled(false);
        MyNotificationManager.instance = null;
        MyNotificationManager.getInstance().checkNotificationEnabledStatus(true);
        BackendServer.state().notifyStatus.remove(String.valueOf(MyNotificationManager.getInstance().gaid));
        BricSettingActivity settings = (BricSettingActivity) driver.open(
                new Intent(RuntimeEnvironment.getApplication(), BricSettingActivity.class));
        assertFalse(settings.settingBinding.imgNotificationClick.isSelected());
        return settings;
    }

    /** The switch state the backend holds for this device. */
    private static String notifyStatus() {
        // Keyed by the device's gaid as a string; null while nothing is recorded for the device.
        return BackendServer.state().notifyStatus.get(String.valueOf(MyNotificationManager.getInstance().gaid));
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Android's answer to the request: the permission's new state, then the activity's callback. */
    private void answer(Activity activity, ShadowActivity.PermissionsRequest asked, int result) {
        assertNotNull(asked);
        for (String permission : asked.requestedPermissions) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
            }
        }
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        driver.settle(100);
    }

    /** The activities started for a result since the last call, without Android's own permission prompt. */
    private static List<ShadowActivity.IntentForResult> started(Activity activity) {
        List<ShadowActivity.IntentForResult> out = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) out.add(next);
        }
        return out;
    }

    /**
     * Calls the web view's WebChromeClient directly, as a page's file input would, passing no
     * FileChooserParams, then settles so the request or the pick is recorded.
     */
    private void chooseFile(OSWebActivity web, ValueCallback<Uri[]> callback) {
        shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, callback, null);
        driver.settle(100);
    }
}
