/*
 * Checks the WebView screens under Robolectric: which URL the app loads, how the page's JavaScript
 * bridge calls into native screens, how a Facebook OAuth redirect becomes an activity result, and
 * where a browser return link is routed. Page script is played by invoking the registered bridge
 * object's methods through reflection, and page loads by calling the WebViewClient's callbacks
 * directly through the shadow WebView, so no network is involved.
 */
package com.obberex.app.bric.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.ForgetPwdActivity;
import com.obberex.app.bric.activity.customer.login.LoginNActivity;
import com.obberex.app.bric.activity.customer.login.RegisterNActivity;
import com.obberex.app.bric.activity.start.GuidActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositActivity;
import com.obberex.app.bric.activity.web.CustomH5CallBackActivity;
import com.obberex.app.bric.activity.web.OSWebActivity;
import com.obberex.app.bric.ui.view.dialog.CountryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Web pages in the app's WebView: what the app loads, and the page's calls into the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own driver.
     */
    private final AppDriver app = new AppDriver();


    /** The page's script calls window.guruJSM.<name>(), the interface the app registers on its WebView. */
    static void callFromPage(OSWebActivity web, String name) throws Exception {
        // Gets the object the activity registered under this name with addJavascriptInterface, the
        // same object page script reaches.
        Object bridge = shadowOf(web.webView).getJavascriptInterface("guruJSM");
        // getMethod finds only public methods and none with arguments is looked up, so a missing
        // name fails the test with NoSuchMethodException.
        bridge.getClass().getMethod(name).invoke(bridge);
    }

    /** Log in screen, forgot password, "change e-mail" page; the page's register button opens registration. */
    @Test
    public void changeEmailPageOpensAndItsRegisterCallReachesTheApp() throws Exception {
        app.start();
        // A guest start, so the country has to be chosen before the guide appears.
        app.until(() -> ShadowDialog.getLatestDialog() instanceof CountryDialog, 5000);
        ((CountryDialog) ShadowDialog.getLatestDialog()).choiceOk.performClick();
        app.until(() -> app.follow() instanceof GuidActivity, 5000);
        Activity login = app.open(new Intent(RuntimeEnvironment.getApplication(), LoginNActivity.class));
        Thread.sleep(1100); // the app drops a second tap within a second
        login.findViewById(R.id.view_login_reset).performClick();
        Activity forget = app.follow();
        assertTrue(forget instanceof ForgetPwdActivity);
        Thread.sleep(1100);
        forget.findViewById(R.id.tv_change_email).performClick();
        // The cast fails the test if the change-e-mail link opened anything other than the web
        // screen.
        OSWebActivity web = (OSWebActivity) app.follow();

        ShadowWebView page = shadowOf(web.webView);
        // The loaded URL is also the failure message, so a mismatch shows what was loaded instead.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("/changeLoginEmail/index.html#/?isApp=1"));

        callFromPage(web, "openRegister");
        assertTrue(app.follow() instanceof RegisterNActivity);
        // The register call finishes the whole chain of web page, forgot password and log-in, so
        // going back from registration does not return to them.
        assertTrue(web.isFinishing() && forget.isFinishing() && login.isFinishing());
    }

    /** The Facebook log-in page hands its access token back when it reaches the redirect page. */
    @Test
    public void facebookPageReturnsTheAccessTokenToTheLogin() {
        Bundle extras = new Bundle();
        // The web screen loads whatever URL arrives in its "url" extra.
        extras.putString("url", "https://www.facebook.com/v6.0/dialog/oauth?client_id=1&response_type=token");
        OSWebActivity web = (OSWebActivity) app.open(new Intent(RuntimeEnvironment.getApplication(), OSWebActivity.class).putExtras(extras));

        // Calls the client's onPageFinished directly with the redirect page, whose fragment
        // carries the token; nothing is loaded.
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView,
                "https://www.facebook.com/connect/login_success.html#access_token=EAAB12&expires_in=5183999");

        ShadowActivity shadow = shadowOf(web);
        assertEquals(132, shadow.getResultCode());
        // The token is the access_token value cut at the next '&', so the expires_in part is not
        // included.
        assertEquals("EAAB12", shadow.getResultIntent().getStringExtra("access_token"));
        assertTrue(web.isFinishing());
    }

    /** A payment page in the browser returns to the app by its link: a finished deposit opens the deposit screen. */
    @Test
    public void paymentPageReturnLinkOpensTheDepositScreenOnlyWhenTheDepositIsDone() {
        // Resolving the browsable intent checks that the manifest's intent filter sends the
        // callback link to CustomH5CallBackActivity.
        Intent done = new Intent(Intent.ACTION_VIEW, Uri.parse("bweb://bric.bweb.callback?isdeposit=1")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(done, 0);
        assertEquals(CustomH5CallBackActivity.class.getName(), target.activityInfo.name);

        // The resolved activity is opened with the same link data.
        app.open(done.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name));
        // With isdeposit=1 the callback starts the deposit screen. getNextStartedActivity also
        // takes that intent off the shadow's queue, so the null check at the end sees only what
        // the second open started.
        assertEquals(DepositActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Activity notDone = app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bweb://bric.bweb.callback?isdeposit=0"))
                .setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name));
        // With isdeposit=0 the callback screen finishes without opening anything.
        assertTrue(notDone.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
