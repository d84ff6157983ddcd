/*
 * Drives the app's start from a cold launch with AppDriver against the test backend, and checks
 * where each case lands. A first start goes through the country dialog and the guide to the main
 * screen on a demo account, and a later start goes straight to main. A saved user opens main,
 * while a saved user the backend no longer knows falls back to the demo account and its quote
 * stream. Losing the network shows a retry dialog, planned maintenance opens the service-fix
 * screen, and a newer version shows an update prompt. State is seeded through UserManager or by
 * posting to the backend directly with OkHttp.
 */
package com.obberex.app.bric.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.start.GuidActivity;
import com.obberex.app.bric.activity.start.ServiceFixActivity;
import com.obberex.app.bric.activity.start.WelActivity;
import com.obberex.app.bric.ui.tab.trade.TradeFragment;
import com.obberex.app.bric.ui.view.dialog.CountryDialog;
import com.obberex.app.bric.ui.view.dialog.DialogAccountBric;
import com.obberex.app.bric.ui.view.dialog.DialogCommonNet;
import com.obberex.app.bric.ui.view.dialog.DialogUpdate;
import com.obberex.app.plib.net.socket.SocketPresent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.BackendServer;
import backend.BackendState;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The start: LauchActivity → WelActivity → country choice, guide or main; maintenance and the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartChoosesCountryThenGuideThenMainAndNextStartGoesStraightToMain() {
        AppDriver app = new AppDriver();
        app.start();
        app.until(() -> ShadowDialog.getLatestDialog() instanceof CountryDialog, 5000);
        CountryDialog countryDialog = (CountryDialog) ShadowDialog.getLatestDialog();
        // the IP check's country is chosen already
        assertEquals(app.current.getString(R.string.tv_india_country), countryDialog.countryText.getText().toString());
        // Accepting the preselected country ends the first start's choice and leads on to the
        // guide.
        countryDialog.choiceOk.performClick();
        app.until(() -> app.follow() instanceof GuidActivity, 5000);

        // Skipping the guide leads to the main screen, where the account dialog then appears.
        app.current.findViewById(R.id.tv_skip).performClick();
        app.until(() -> app.follow() instanceof MainActivity, 5000);
        app.until(() -> ShadowDialog.getLatestDialog() instanceof DialogAccountBric, 3000);
        assertEquals("INDIA", UserManager.getInstance().getUserEntity().getCountry());

        // A second driver acts as the next launch in the same test. The user saved by the first
        // start is still there, so this launch skips the country dialog and the guide.
        AppDriver again = new AppDriver();
        again.start();
        again.until(() -> again.follow() instanceof MainActivity, 5000);
        assertTrue(UserManager.getInstance().getUserEntity().isSimulate());
    }

    @Test
    public void startWithLoggedInUserOpensMainWithItsTabs() throws IOException {
        // The user is saved before the launch, so the start finds a logged-in user.
        logIn("start-main@example.com");
        AppDriver app = new AppDriver();
        app.start();
        app.until(() -> app.follow() instanceof MainActivity, 5000);
        MainActivity main = (MainActivity) app.current;
        // The trade tab is the one first shown; its fragment must be resumed before the radio
        // state is checked.
        app.until(() -> main.tradeFragment.isResumed(), 3000);
        assertTrue(main.binding.tradeRadioButton.isChecked());

        main.binding.meRadioButton.performClick();
        // Switching tabs hides the trade fragment and shows the me fragment; the settle lets that
        // change run.
        app.settle(300);
        assertTrue(main.meFragment.isVisible());
        assertTrue(main.tradeFragment.isHidden());
    }

    /** A device that kept a user whose account is gone (its token refused) starts on its demo account, whose quotes it gets. */
    @Test
    public void savedUserWhoseTokenIsRefusedStartsOnTheDemoAccount() throws IOException {
        // the demo account of the first start, saved as the app saves it
        UserInfoBean demo = post("ou/user/userLogin", "{\"source\":\"simulation\",\"password\":\"device-of-start-gone\",\"country\":\"INDIA\",\"language\":\"en\"}");
        // Marks the account simulated, as for a demo account, before saving it. logIn then saves a
        // real user as the current one.
        demo.setSimulate(true);
        UserManager.getInstance().saveUserEntity(demo);
        logIn("start-gone@example.com");
        BackendState state = BackendServer.state();
        // Removes the user while holding the state's monitor, the same lock any code synchronized
        // on the state uses.
        synchronized (state) { // the deletion date has passed
            state.users.remove(state.userByEmail("start-gone@example.com").userId);
        }

        AppDriver app = new AppDriver();
        app.start();
        app.until(() -> app.follow() instanceof MainActivity, 5000);
        assertEquals(demo.getUserId(), UserManager.getInstance().getUserEntity().getUserId());

        // the refused login's connection is ended, and the fallback's connects anew as the demo account
        SocketPresent socket = SocketPresent.getInstance(null);
        TradeFragment trade = ((MainActivity) app.current).tradeFragment;
        // Waits until the socket is connected with the demo account's token and the chart holds
        // data, so a quote can be read.
        app.until(() -> socket.isConnected() && demo.getToken().equals(socket.token) && trade.chartModels.size() > 0, 10000);
        String quote = trade.chartLayout.valueFront.getText().toString();
        // A change in the front value shows that quotes keep arriving on the new connection.
        app.until(() -> !trade.chartLayout.valueFront.getText().toString().equals(quote), 10000);
        assertFalse(socket.loginFailed);
        // layoutNetError holds no child, so no network error view is shown on the trade tab.
        assertEquals(0, trade.binding.layoutNetError.getChildCount());
    }

    @Test
    public void lostNetworkShowsTheNetworkDialogWhoseRetryClosesItOnceTheNetworkIsBack() {
        AppDriver app = new AppDriver();
        app.start();
        app.until(() -> ShadowDialog.getLatestDialog() instanceof CountryDialog, 5000);
        ((CountryDialog) ShadowDialog.getLatestDialog()).choiceOk.performClick();
        app.until(() -> app.follow() instanceof GuidActivity, 5000);

        ConnectivityManager connectivity = (ConnectivityManager) app.current.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network and then broadcasting the connectivity change makes the app
        // see that it is offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.current.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogCommonNet && dialog.isShowing());

        // The network is restored before the retry tap, so the retry finds it back and closes the
        // dialog.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.layout_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void maintenanceOpensServiceFixScreenAndReconnectGoesOnOnceTheServerAnswers() {
        long now = System.currentTimeMillis() / 1000;
        // Maintenance began a minute ago and ends 2 h 30 min from now.
        BackendServer.state().setMaintenance(now - 60, now + 2 * 3600 + 30 * 60, "Upgrade", "Back soon");
        AppDriver app = new AppDriver();
        try {
            app.start();
            app.until(() -> app.follow() instanceof ServiceFixActivity, 5000);
            app.settle(1500);
            // About 2 h 29 to 30 min remain, so the hours read 0 and 2, and the first minute digit
            // reads 2 whether 29 or 30 minutes are left.
            assertEquals("0", text(app, R.id.tv_hour_left));
            assertEquals("2", text(app, R.id.tv_hour_right));
            assertEquals("2", text(app, R.id.tv_min_left));
        } finally {
            // Cleared in finally, so a failed assertion does not leave maintenance on for later
            // tests.
            BackendServer.state().setMaintenance(null, null, "", "");
        }
        // the welcome screen beneath offers Reconnect
        WelActivity welcome = (WelActivity) ActivityUtil.activitys.stream().filter(WelActivity.class::isInstance).findFirst().get();
        assertEquals(View.VISIBLE, welcome.binding.tvReconnect.getVisibility());
        assertEquals(welcome.getString(R.string.tv_connect_error), welcome.binding.tvLoading.getText().toString());
        // With maintenance cleared, reconnecting reaches the server and the start goes on to the
        // country dialog.
        welcome.binding.tvReconnect.performClick();
        app.until(() -> ShadowDialog.getLatestDialog() instanceof CountryDialog, 5000);
    }

    @Test
    public void newerVersionShowsUpdatePromptAndLaterLetsTheStartGoOn() {
        BackendServer.state().setLatestVersion("2.0.0", "0", "New version", "Faster quotes");
        try {
            AppDriver app = new AppDriver();
            app.start();
            app.until(() -> ShadowDialog.getLatestDialog() instanceof DialogUpdate, 5000);
            DialogUpdate update = (DialogUpdate) ShadowDialog.getLatestDialog();
            assertEquals("New version", update.titleText.getText().toString());
            assertEquals("Faster quotes", update.contentText.getText().toString());
            // The visible remind button is what lets the prompt be put off; the next step relies
            // on it.
            assertEquals(View.VISIBLE, update.remindButton.getVisibility());

            update.remindButton.performClick();
            // The shown dialogs are searched because a dialog other than the country one may be
            // the latest by then.
            app.until(() -> !update.isShowing() && ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d instanceof CountryDialog && d.isShowing()), 5000);
        } finally {
            // Resets the backend's latest version in finally, so a failed assertion does not leave
            // the prompt for later tests.
            BackendServer.state().setLatestVersion("1.9.9", "0", "", "");
        }
    }

    private static String text(AppDriver app, int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    /** A registered user, saved as the app's login saves one. */
    private static void logIn(String email) throws IOException {
        // Registers on the backend directly, then marks the user as a real account before saving
        // it as current.
        UserInfoBean user = post("ou/user/userRegist", "{\"accountNumber\":\"" + email + "\",\"password\":\"secret1\",\"country\":\"INDIA\",\"language\":\"en\"}");
        user.setSimulate(false);
        UserManager.getInstance().saveUserEntity(user);
    }

    /** The user that the backend's reply to the call names. */
    private static UserInfoBean post(String path, String body) throws IOException {
        // BackendServer.launch runs before each call, and the base address comes from the
        // backend.url system property.
        BackendServer.launch();
        String reply = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("backend.url") + path)
                .post(RequestBody.create(MediaType.get("application/json"), body)).build()).execute().body().string();
        // Only the data member of the JSON reply is mapped to UserInfoBean; a reply without it
        // gives null.
        return new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), UserInfoBean.class);
    }
}
