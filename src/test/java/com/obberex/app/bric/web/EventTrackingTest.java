package com.obberex.app.bric.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.login.LoginNActivity;
import com.obberex.otherlib.db.DBCreate;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Event tracking: a click's event goes to the app's database and from there to the backend. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackingTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void freshProcess() {
        ActivityUtil.activitys.clear();
    }

    private static boolean stored(String element) {
        List<String> rows = DBCreate.DatabaseManageHolder.INSTANCE.getPendingRecords();
        return rows != null && rows.toString().contains("\\\"element\\\":\\\"" + element + "\\\"") || rows != null && rows.toString().contains("\"element\":\"" + element + "\"");
    }

    @Test
    public void clickEventIsStoredThenUploadedOnce() throws Exception {
        app.start();
        Activity login = app.open(new Intent(RuntimeEnvironment.getApplication(), LoginNActivity.class));
        Thread.sleep(1100); // the app drops a second tap within a second
        login.findViewById(R.id.view_login_reset).performClick();

        app.until(() -> AttributionTest.receivedWhere("rowid", "\"element\":\"reset\"") != null, 60000);
        JSONObject event = AttributionTest.receivedWhere("rowid", "\"element\":\"reset\"");
        assertEquals("click", event.getString("eventName"));
        assertEquals("login", event.getString("title"));
        // once uploaded, the row leaves the database and isn't sent again
        app.until(() -> !stored("reset"), 20000);
        app.settle(5000);
        long copies = AttributionTest.received().stream().filter(e -> "reset".equals(e.optString("element"))).count();
        assertEquals(1, copies);
    }
}
