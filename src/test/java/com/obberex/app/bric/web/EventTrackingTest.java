package com.obberex.app.bric.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.login.LoginNActivity;
import com.obberex.otherlib.db.DBCreate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** Event tracking: a click's event goes to the app's database and from there to the backend. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackingTest {
    private final AppDriver app = new AppDriver();


    private static boolean stored(String element) {
        List<String> rows = DBCreate.DatabaseManageHolder.INSTANCE.getPendingRecords();
        return rows != null && rows.toString().contains("\"element\":\"" + element + "\"");
    }

    /** The "reset" events that the backend received, in order (the backend keeps those of earlier tests). */
    private static List<JSONObject> resetEvents() {
        return AttributionTest.received().stream().filter(e -> "reset".equals(e.optString("element"))).collect(Collectors.toList());
    }

    /** The first start keeps the device's ad id and asks the backend for the device's person id, which events then carry. */
    @Test
    public void firstStartKeepsTheAdIdAndGetsThePersonId() {
        app.start();
        app.until(() -> !SPUtils.getString("user_device_ad_id", "").isEmpty(), 5000);
        app.until(() -> !SPUtils.getString("user_app_person_id", "").isEmpty(), 5000);
    }

    @Test
    public void clickEventIsStoredThenUploadedOnce() throws Exception {
        app.start();
        Activity login = app.open(new Intent(RuntimeEnvironment.getApplication(), LoginNActivity.class));
        int before = resetEvents().size();
        Thread.sleep(1100); // the app drops a second tap within a second
        login.findViewById(R.id.view_login_reset).performClick();

        app.until(() -> resetEvents().size() > before, 30000);
        JSONObject event = resetEvents().get(before);
        assertEquals("click", event.getString("eventName"));
        assertEquals("login", event.getString("title"));
        assertTrue(event.has("rowid")); // it came from the app's database
        // once uploaded, the row leaves the database and isn't sent again
        app.until(() -> !stored("reset"), 10000);
        app.settle(5000);
        assertEquals(before + 1, resetEvents().size());
    }
}
