package com.obberex.app.bric.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.NotificationsActivity;
import com.obberex.app.bric.activity.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AccountTest {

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
}
