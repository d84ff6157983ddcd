/*
 * Checks three notification paths from the main screen. The first opens the list from the Me tab.
 * The second cancels the delayed jump to the notifications screen when the main screen is torn
 * down. The third keeps the time of the notification check in SPUtils. The last two build a second
 * MainActivity from the registered screen's intent and change process-wide singletons before doing
 * so.
 */
package com.obberex.app.bric.account;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.NotificationsActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.bric.util.NotificationInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AccountTest {

    /**
     * The welcome entry is awaited first because the list fills after the screen opens. Its body
     * must name the registered e-mail.
     */
    @Test
    public void readsTheNotificationsFromTheMeTab() {
        MainActivity main = (MainActivity) registered("INDIA", "en", "notes@example.com");
        main.selectTab(4);
        app.settle(500);
        tap(main.findViewById(R.id.layout_notification));
        Activity notes = follow();
        assertTrue(notes instanceof NotificationsActivity);
        app.until(() -> texts(notes.getWindow().getDecorView()).contains("Welcome"), 5000);
        assertTrue(texts(notes.findViewById(R.id.rlv_notifications)).contains("Your account notes@example.com is ready."));
    }

    /** Opened from a notification, then left before its delayed jump: no notifications screen opens after the exit. */
    @Test
    public void leavingTheMainScreenCancelsTheNotificationJump() {
        MainActivity main = (MainActivity) registered("INDIA", "en", "jump@example.com");
        NotificationInfoUtils.getInstance().title = "jump"; // as LauchActivity keeps a notification's direction
        try {
            // The screen runs through destroy before settle lets 3000 ms pass, so any jump delayed
            // from its start can only come due after the exit.
            Robolectric.buildActivity(MainActivity.class, main.getIntent()).create().start().resume().pause().stop().destroy();
            app.settle(3000);
            Intent next;
            // Every started intent is drained, and none may name NotificationsActivity. An intent
            // without a component is compared as null, so it passes.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                assertNotEquals(NotificationsActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
            }
        } finally {
            // The title is reset in finally so that a failed assertion does not leave a
            // notification direction set for later tests.
            NotificationInfoUtils.getInstance().title = "";
        }
    }

    /** The main screen's notification check keeps its time, so the next start within a day skips it. */
    @Test
    public void theNotificationCheckKeepsItsTime() {
        MainActivity main = (MainActivity) registered("INDIA", "en", "daily@example.com");
        MyNotificationManager.getInstance().notificationStatus = 1; // already read from the system in this process
        // Zero marks the check as never done, so a stored value above zero can only come from this
        // start.
        SPUtils.putLong("check_notification_open_time", 0L);
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        app.settle(6000);
        assertTrue(SPUtils.getLong("check_notification_open_time", 0L) > 0);
    }
}
