package com.obberex.app.bric;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.gn.app.netlib.os_socket.OSSocketManage;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.baselib.view.dialog.DialogManager;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.activity.start.LauchActivity;
import com.obberex.app.bric.tools.CrashHandler;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.plib.net.socket.SocketPresent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the app as Android does (the Application, then the launcher intent to LauchActivity), against the
 * backend stand-in, and follows each activity that the app starts to the next.
 */
public final class AppDriver {
    public Activity current;

    public AppDriver() {
        BackendServer.launch();
        freshProcess();
        installProviders();
    }

    /**
     * A new process of the app: Robolectric keeps static fields from test to test, so the activity list and the
     * singletons that hold one run's user, screens and socket are emptied, and the user read again as
     * OSTradeApp.init does.
     */
    private static void freshProcess() {
        ActivityUtil.activitys.clear();
        DialogManager.getInstance().clearDialog(); // the queue of dialogs waiting to show
        // OSTradeApp passes a crash on to the handler it found, which in this JVM is its own from the last test:
        // a crash would loop there, closing every screen each second. The platform's part is to report the crash.
        CrashHandler.defaultHandler = (thread, crash) -> {
            crash.printStackTrace();
            throw new IllegalStateException("crash in " + thread + "; the test JVM stays up");
        };
        if (OSSocketManage.instance != null) OSSocketManage.instance.closeConnection();
        OSSocketManage.instance = null;
        SocketPresent.instance = null;
        TempHolder.instance = null;
        ServiceFixUtils.instance = null;
        UserManager.sInstance = null;
        UserManager.getInstance().initUser(RuntimeEnvironment.getApplication());
        TagBeanM.getInstance().clear();
        BuriedNewTool.instance = null;
        try { // the install's device id, made anew from the (empty) preferences
            Field deviceId = SystemUtil.class.getDeclaredField("strDeviceID");
            deviceId.setAccessible(true);
            deviceId.set(null, "");
            // Firebase Analytics, with its one-thread executor: here its session-id task waits 120 s for a
            // measurement service that never answers, and a JVM's worth of queued tasks would overflow it
            Field analytics = FirebaseAnalytics.class.getDeclaredField("zza");
            analytics.setAccessible(true);
            analytics.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As Android does before the app runs: creates each content provider that the merged manifest declares. */
    @SuppressWarnings("unchecked")
    private static void installProviders() {
        try {
            ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(info.name), info.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher intent to LauchActivity, then every activity it starts, until one stays open. */
    public Activity start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LauchActivity.class.getName());
        current = Robolectric.buildActivity(LauchActivity.class, launch).setup().get();
        follow();
        return current;
    }

    /** Opens each activity that was started since the last call; returns the last one. */
    public Activity follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            current = open(next);
            settle(300);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, and its clock, for the given time while background threads answer. */
    public void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
    }

    /** Runs the main looper until the condition holds; fails after the given time of app clock. */
    public void until(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis && !condition.getAsBoolean(); t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(25); // room for the backend's replies on a slow machine
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached; on " + current);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
