/*
 * Checks the two ways the app reports where an install came from: the Play Store install referrer
 * on first start, and a link that opens the app. A fake store service is registered on
 * Robolectric's package manager so that the install-referrer library's bind succeeds and returns a
 * fixed referrer. received unpacks every upload the backend kept into single events, and
 * receivedWhere finds the first event that matches. The tests poll that helper until the app's
 * event arrives, then check its fields and the values kept in SPUtils.
 */
package com.obberex.app.bric.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.activity.start.WelActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Attribution as the app starts it: the Play Store's install referrer and a link that opens the app. */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    /**
     * Each test gets its own driver, because JUnit creates a new instance for every test method.
     */
    private final AppDriver app = new AppDriver();


    /** The Play Store's referrer service of the device, as the install-referrer library binds it. */
    private static void installPlayStore(String referrer) {
        // The package and class must be those the install-referrer library looks for, or its bind
        // finds no service.
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = service.getPackageName();
        store.setLongVersionCode(80837300);
        // The store package is installed, the service is registered, and an intent filter for the
        // bind action is added, so that resolving the action finds this service.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // The override of c returns the referrer and two server timestamps in the bundle keys that
        // the library reads.
        IGetInstallReferrerService.Stub binder = new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                // These two seconds values come back in the remark as referrerClickTime and
                // appInstallTime.
                details.putLong("referrer_click_timestamp_server_seconds", 1700000000L);
                details.putLong("install_begin_timestamp_server_seconds", 1700000100L);
                return details;
            }
        };
        // Any bindService with this exact intent connects to the stub binder above, with no real
        // store running.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), service, binder);
    }

    /** Each single event and each stored event that the backend received, in order. */
    static List<JSONObject> received() {
        // Events are listed in upload order, and within a batch in array order.
        List<JSONObject> events = new ArrayList<>();
        for (String upload : BackendServer.state().events()) {
            try {
                JSONObject body = new JSONObject(upload);
                // buriedInfo holds one event as JSON text, so it is parsed a second time.
                if (body.has("buriedInfo")) events.add(new JSONObject(body.getString("buriedInfo")));
                // The loop condition checks buriedInfos on every pass, so a body without it adds
                // nothing here. Each element is itself JSON text.
                for (int i = 0; body.has("buriedInfos") && i < body.getJSONArray("buriedInfos").length(); i++) {
                    events.add(new JSONObject(body.getJSONArray("buriedInfos").getString(i)));
                }
                // A body with neither wrapper is taken as the event itself.
                if (!body.has("buriedInfo") && !body.has("buriedInfos")) events.add(body);
            } catch (JSONException e) {
                // a socket event that isn't JSON text
            }
        }
        return events;
    }

    static JSONObject receivedWhere(String key, String text) {
        for (JSONObject event : received()) {
            // Matches the text anywhere in the event's JSON and also requires the key. It returns
            // the first match in upload order, or null when none matches yet, which makes the
            // callers' until keep polling.
            if (event.toString().contains(text) && event.has(key)) return event;
        }
        return null;
    }

    @Test
    public void installReferrerReachesTheBackendOnFirstStart() {
        installPlayStore("utm_source=google-play&utm_campaign=spring-sale");
        app.start();
        app.until(() -> receivedWhere("element", "utm_campaign=spring-sale") != null, 30000);

        JSONObject event = receivedWhere("element", "utm_campaign=spring-sale");
        assertEquals("install_referrer", event.optString("element"));
        // startsWith allows more text after these fields, and the message argument shows the
        // actual remark if the check fails.
        assertTrue(event.optString("remark"), event.optString("remark").startsWith(",referrerUrl:utm_source=google-play&utm_campaign=spring-sale,referrerClickTime:1700000000,appInstallTime:1700000100"));
        // kept for the next start, which reports it again without asking the store
        assertEquals("1.9.9", SPUtils.getString("GPInstallUploadVersion", ""));
    }

    @Test
    public void linkThatOpensTheAppIsReportedAndKeptAsTheAdSource() throws JSONException {
        // The link is sent straight to WelActivity, as a view intent would be on a device.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://partner-ads/summer?utm_source=partner-ads"))
                .setClassName(RuntimeEnvironment.getApplication(), WelActivity.class.getName());
        app.current = app.open(link);
        app.until(() -> receivedWhere("ei", "t_3_03") != null, 30000);

        // The payload is nested: the da object's s field is a JSON string that is parsed again to
        // read link and utm_source.
        JSONObject reported = new JSONObject(receivedWhere("ei", "t_3_03").getJSONObject("da").getString("s"));
        assertEquals("https://partner-ads/summer?utm_source=partner-ads", reported.getString("link"));
        assertEquals("partner-ads", reported.getString("utm_source"));
        // The link's utm_source is kept as ad_source, and its path, here /summer, is kept as
        // AD_Link.
        assertEquals("partner-ads", SPUtils.getString("ad_source", ""));
        assertEquals("/summer", SPUtils.getString("AD_Link", ""));
        app.until(() -> receivedWhere("element", "AD_GP") != null, 30000);
        // The later AD_GP event joins the two kept values into its remark.
        assertEquals("source:partner-ads, channel:/summer", receivedWhere("element", "AD_GP").getString("remark"));
    }
}
