/*
 * Drives the app under Robolectric against the test backend, whose state the tests read directly,
 * to check push handling from message to screen. Helpers register a user over HTTP, store it as
 * the app's logged-in user, and hand Firebase-shaped messages straight to the messaging service.
 * Each test then reads the shadow NotificationManager, fires a notification's content intent as a
 * tap, and waits for the activity it leads to. Registered users and announcements stay on the
 * backend between tests, so each test uses its own e-mail address and the guide test removes the
 * announcement it adds.
 */
package com.obberex.app.bric.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.NotificationsActivity;
import com.obberex.app.bric.activity.customer.login.LoginNActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.start.GuidActivity;
import com.obberex.app.bric.activity.start.LauchActivity;
import com.obberex.app.bric.tools.firebase.BricFirebaseMessagingService;
import com.obberex.app.bric.ui.view.dialog.CountryDialog;
import com.obberex.app.bric.ui.view.dialog.NotificationPushDialog;
import com.obberex.app.bric.util.MyNotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Push messages: the messaging service's notification, and the page that tapping it opens. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /** A user of India registered through the backend call that the app's register makes; its reply. */
    static String register(String email) throws IOException {
        // The backend is launched here because every helper that reaches it over HTTP goes through
        // this method, and the URL property read below must be set by then.
        BackendServer.launch();
        // The JSON is built by concatenation, so the e-mail goes in unescaped; the fixed password
        // is the one the guide test later types on the log-in screen.
        String body = "{\"accountNumber\":\"" + email + "\",\"password\":\"secret1\",\"country\":\"INDIA\",\"language\":\"en\"}";
        // The call is synchronous and the whole reply body comes back as text; the status code is
        // not checked, so a refused registration shows up only when a caller reads "data".
        return new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("backend.url") + "ou/user/userRegist")
                .post(RequestBody.create(MediaType.get("application/json"), body)).build()).execute().body().string();
    }

    /** A registered user, saved as the app's login saves one. */
    static void logIn(String email) throws IOException {
        // Only the reply's "data" object is mapped onto the app's user bean.
        UserInfoBean user = new Gson().fromJson(JsonParser.parseString(register(email)).getAsJsonObject().get("data"), UserInfoBean.class);
        // The account is marked as not simulated before it is stored.
        user.setSimulate(false);
        // Storing the user before app.start lets the app open straight onto the main screen,
        // skipping the country and guide steps that the guest tests go through.
        UserManager.getInstance().saveUserEntity(user);
    }

    /** A message as Firebase hands it to the app's messaging service: a notification's title and body, and its data. */
    static void receive(String title, String body, String... data) {
        // The notification keys make RemoteMessage expose the title and body through its
        // notification part, as for a message Firebase delivers with a notification.
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", body);
        // Extra arguments are read as key/value pairs, so ("direction", "jump") puts "jump" under
        // "direction"; an odd count throws at data[i + 1].
        for (int i = 0; i < data.length; i += 2) message.putString(data[i], data[i + 1]);
        // The service is built through Robolectric so that its onCreate runs, and is then called
        // directly, with no Firebase connection involved.
        Robolectric.setupService(BricFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
    }

    @Test
    public void messageShowsANotificationWhoseTapOpensThePageItNames() throws Exception {
        AppDriver app = new AppDriver();
        logIn("push-open@example.com");
        app.start();
        // Waits up to 5000 ms for the logged-in start to reach the main screen.
        app.until(() -> app.follow() instanceof MainActivity, 5000);

        // The "direction" value "jump" is what makes the notification's tap lead to the messages
        // page checked at the end.
        receive("Message for you", "Your deposit is credited", "direction", "jump");
        // The app's notifications are read from the shadow of the system NotificationManager,
        // which records every one posted.
        List<Notification> shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Message for you", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your deposit is credited", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        // Sending the notification's PendingIntent stands for the user's tap on it.
        shown.get(0).contentIntent.send();
        app.until(() -> app.follow() instanceof NotificationsActivity, 3000);
    }

    @Test
    public void notificationTappedWhileTheAppIsClosedStartsItAtThePageItNames() throws IOException {
        AppDriver app = new AppDriver();
        // The user is stored but the app is not started: the test begins at the launcher activity,
        // as the system does when the user taps a notification of an app that is not running.
        logIn("push-closed@example.com");
        // the system shows the message of an app in the background; its tap is the launcher intent with the data
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LauchActivity.class.getName()).putExtra("direction", "jump");
        // The launcher activity is built directly from that intent and set as the driver's current
        // screen, since app.start is not used here.
        app.current = Robolectric.buildActivity(LauchActivity.class, launch).setup().get();
        app.until(() -> app.follow() instanceof NotificationsActivity, 8000);
        // The second-newest entry of the app's own activity list is the main screen, so going back
        // from the messages page lands on main instead of leaving the app.
        assertTrue(ActivityUtil.activitys.get(ActivityUtil.activitys.size() - 2) instanceof MainActivity);
    }

    /** A push token that changes while the main screen is open reaches the backend then, not at the next start. */
    @Test
    public void newPushTokenIsSentToTheBackendAtOnce() throws IOException {
        AppDriver app = new AppDriver();
        logIn("push-token@example.com");
        app.start();
        app.until(() -> app.follow() instanceof MainActivity, 5000);

        // A fresh service instance receives the new token while the main screen is open.
        Robolectric.setupService(BricFirebaseMessagingService.class).onNewToken("push-token-2");
        // Polls the backend's stored user for up to 3000 ms until its push token is the new one.
        app.until(() -> "push-token-2".equals(BackendServer.state().userByEmail("push-token@example.com").pushToken), 3000);
    }

    /** AppsFlyer's uninstall ping shows nothing; a guest's tap on a "jump" message opens the main screen, not the list. */
    @Test
    public void uninstallPingShowsNothingAndAGuestsTapOpensTheMainScreen() throws Exception {
        AppDriver app = new AppDriver();
        app.start();
        // With no user stored, the app starts as a guest and asks for a country first.
        app.until(() -> ShadowDialog.getLatestDialog() instanceof CountryDialog, 5000);
        ((CountryDialog) ShadowDialog.getLatestDialog()).choiceOk.performClick();
        app.until(() -> app.follow() instanceof GuidActivity, 5000);
        // Skipping the guide leads on to the main screen.
        app.current.findViewById(R.id.tv_skip).performClick();
        app.until(() -> app.follow() instanceof MainActivity, 5000);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

        // A message with an empty title and body and only the uninstall-tracking flag; the
        // assertion that follows shows that nothing is posted.
        receive("", "", "af-uinstall-tracking", "true");
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        receive("Message for you", "Read it in your messages", "direction", "jump");
        // Kept so that the end of the test can show the tap made a new main screen rather than
        // leaving this one in place.
        Activity main = app.current;
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        // A fixed pause instead of a wait, because the expected end state is again a MainActivity,
        // which a wait would accept at once.
        app.settle(500);
        assertTrue(app.follow() instanceof MainActivity);
        assertNotSame(main, app.current);
    }

    /**
     * Returns the first NotificationPushDialog still showing among every dialog shown, or null.
     * Dismissed dialogs stay in that list, hence the isShowing filter.
     */
    static NotificationPushDialog pushPrompt() {
        return (NotificationPushDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof NotificationPushDialog && d.isShowing()).findFirst().orElse(null);
    }

    /** After a log-in, the guide that the backend's announcements configure asks to turn notifications on; the choice is saved. */
    @Test
    public void afterLogInTheGuideTurnsNotificationsOnAndTheBackendKeepsTheChoice() throws Exception {
        MyNotificationManager.instance = null; // a new process
        // Both statics outlive a test in the same JVM, so they are reset before the app starts.
        MyNotificationManager.isDialogAlreadyShown = false;
        Map<String, Object> guide = new HashMap<>();
        // The announcement of type 4 is the one whose title and button text reappear on the prompt
        // checked below.
        guide.put("type", 4);
        guide.put("title", "Never miss a result");
        guide.put("buttonText", "Turn on notifications");
        guide.put("interval", "1");
        BackendServer.state().tips.add(guide);
        BackendServer.state().notifyStatus.clear(); // no choice saved for this device yet
        try {
            AppDriver app = new AppDriver();
            // Registered on the backend but not stored in the app, so the app starts as a guest
            // and the log-in typed on screen is what brings up the guide.
            register("push-guide@example.com");
            app.start();
            app.until(() -> ShadowDialog.getLatestDialog() instanceof CountryDialog, 5000);
            ((CountryDialog) ShadowDialog.getLatestDialog()).choiceOk.performClick();
            app.until(() -> app.follow() instanceof GuidActivity, 5000);
            app.current.findViewById(R.id.tv_skip).performClick();
            app.until(() -> app.follow() instanceof MainActivity, 5000);

            // Opens the log-in screen over the main one.
            Activity login = app.open(new Intent(RuntimeEnvironment.getApplication(), LoginNActivity.class));
            ((EditText) login.findViewById(R.id.view_login_email_input)).setText("push-guide@example.com");
            ((EditText) login.findViewById(R.id.view_login_pwd_input)).setText("secret1");
            Thread.sleep(1100); // the app drops a second tap within a second
            login.findViewById(R.id.view_login_submit).performClick();
            // Waits up to 10000 ms for both the return to the main screen and a showing prompt,
            // since the log-in and the announcement both come from the backend.
            app.until(() -> app.follow() instanceof MainActivity && pushPrompt() != null, 10000);
            NotificationPushDialog prompt = pushPrompt();
            assertEquals("Never miss a result", prompt.titleView.getText().toString());
            assertEquals("Turn on notifications", prompt.turnOnDesView.getText().toString());

            prompt.openButton.performClick();
            // The backend keeps the choice under the manager's gaid value, so it is read after the
            // tap.
            String gaid = MyNotificationManager.getInstance().gaid;
            // Polls until the backend has stored "01" for this gaid.
            app.until(() -> "01".equals(BackendServer.state().notifyStatus.get(gaid)), 5000);
            // Then waits until the prompt's open button shows as selected.
            app.until(() -> prompt.openButton.isSelected(), 3000);
        } finally {
            // The announcement list is shared backend state, so the tip is removed even when the
            // test fails, which keeps the guide out of later tests; notifyStatus is left cleared.
            BackendServer.state().tips.remove(guide);
        }
    }
}
