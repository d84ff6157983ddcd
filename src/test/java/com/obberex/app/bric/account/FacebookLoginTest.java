/*
 * Tests login through the Facebook SDK with no real network: the test delivers the SDK's login
 * result itself, and Graph answers every https request inside the JVM. Each test taps the Facebook
 * button through facebookLogin, which keeps the start request that LoginFBActivity made for a
 * result. It then hands back either a cancellation or an Intent from tokenAnswer holding an
 * AccessToken. Which profile Graph returns depends only on the token found in the query string, so
 * the chosen token decides the path: full profile and accepted login, full profile refused by the
 * backend, or a profile lacking fields.
 */
package com.obberex.app.bric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.login.LoginFBActivity;
import com.obberex.app.bric.activity.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import backend.BackendServer;
import backend.BackendState;

/**
 * The test plays Facebook: its login screen hands the SDK an access token, and its Graph server answers the
 * profile (/me) that fblib asks for. No other https host is reachable in tests.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest extends AccountTest {
    /**
     * TOKEN gets the full profile and is the only one the backend is told to accept; BARE_TOKEN
     * gets a profile without picture or permissions; any other token gets the profile with id 555.
     */
    static final String TOKEN = "EAAGtest0token", FACEBOOK_ID = "1029384756", BARE_TOKEN = "EAAGbare0token";

    static {
        try {
            // A factory applies to every URL in the JVM and can be set only once, so a second
            // loading of this class keeps the first Graph; returning null leaves other protocols
            // on their default handlers.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Graph() : null);
        } catch (Error alreadySet) {
            // one factory per JVM
        }
    }

    @Test
    public void logsInWithFacebook() {
        startAs("INDIA", "en");
        Activity login = open(LoginFBActivity.class);
        ShadowActivity.IntentForResult facebook = facebookLogin(login);

        // First a cancelled result, which the app reports in a toast and which does not end the
        // login screen.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        app.settle(300);
        app.settle(300);
        assertTrue(toast().contains(login.getString(R.string.tv_fb_cancelled)));

        // Registered before the result arrives, so the app's login call with this token can
        // succeed.
        BackendServer.state().acceptFacebookToken(TOKEN, FACEBOOK_ID);
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, tokenAnswer(facebook, TOKEN, FACEBOOK_ID));
        app.until(() -> UserManager.getInstance().isLogin(), 8000);

        assertTrue(follow() instanceof MainActivity);
        assertEquals("facebook", UserManager.getInstance().getUserEntity().getSource());
        // The backend stored the user under the email and name from the Graph profile and kept the
        // Facebook id.
        BackendState.User user = BackendServer.state().userByEmail("fb.user@example.com");
        assertEquals(FACEBOOK_ID, user.fbId);
        assertEquals("Fay Book", user.name);
    }

    @Test
    public void refusesATokenThatFacebookDidNotIssue() {
        startAs("INDIA", "en");
        Activity login = open(LoginFBActivity.class);
        ShadowActivity.IntentForResult facebook = facebookLogin(login);
        // Graph still answers with a complete profile, so the failure dialog comes from the
        // backend, which was never told to accept this token.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, tokenAnswer(facebook, "forged", "555"));
        app.until(() -> dialog() != null, 8000);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Facebook login failed, please try again"));
        assertFalse(UserManager.getInstance().isLogin());
    }

    /** A profile without its picture and permissions ends the login with Facebook's error message. */
    @Test
    public void reportsAProfileThatLacksItsFields() {
        startAs("INDIA", "en");
        Activity login = open(LoginFBActivity.class);
        ShadowActivity.IntentForResult facebook = facebookLogin(login);
        // The profile for BARE_TOKEN has only id and name, so the login ends with the tv_fb_error
        // toast and no user is logged in.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, tokenAnswer(facebook, BARE_TOKEN, "777"));
        app.until(() -> toast().contains(login.getString(R.string.tv_fb_error)), 8000);
        assertFalse(UserManager.getInstance().isLogin());
    }

    /** Taps the Facebook button; the SDK opens Facebook's login screen, which this test plays instead. */
    ShadowActivity.IntentForResult facebookLogin(Activity login) {
        tap(login.findViewById(R.id.view_fbsubmit));
        // Drops the start recorded on the application, so a later follow does not try to open
        // Facebook's screen; the login activity's own record keeps the intent needed to deliver
        // the result.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(login).getNextStartedActivityForResult();
    }

    /** Facebook's answer to the SDK's login request: an access token of the user. */
    static Intent tokenAnswer(ShadowActivity.IntentForResult facebook, String token, String userId) {
        // The SDK puts its login request in the launch intent; reading it back gives the
        // application id and the request that the result has to match.
        LoginClient.Request request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // A token granted only the email permission; the optional fields stay null.
        AccessToken accessToken = new AccessToken(token, request.getApplicationId(), userId, Collections.singleton("email"),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // The result goes under the extra key that the SDK's login fragment reads back.
        return new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, accessToken));
    }

    /** Facebook's Graph server: the profile of the user whose token the request carries. */
    static final class Graph extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            // Any https host but Graph's fails as unknown, so nothing else answers in tests.
            if (!"graph.facebook.com".equals(url.getHost())) throw new UnknownHostException(url.getHost());
            // No socket is opened: connect and disconnect do nothing, and every request is
            // answered 200 from memory.
            return new HttpURLConnection(url) {
                @Override
                public void connect() {
                }

                @Override
                public void disconnect() {
                }

                @Override
                public boolean usingProxy() {
                    return false;
                }

                @Override
                public int getResponseCode() {
                    return 200;
                }

                @Override
                public InputStream getInputStream() {
                    // String.valueOf turns a missing query into "null", which matches neither
                    // token and falls to the 555 profile.
                    if (String.valueOf(url.getQuery()).contains("access_token=" + BARE_TOKEN)) {
                        return new ByteArrayInputStream("{\"id\":\"777\",\"name\":\"No Picture\"}".getBytes(StandardCharsets.UTF_8));
                    }
                    // Only TOKEN yields the profile with an email; the other full profile has
                    // none.
                    String me = String.valueOf(url.getQuery()).contains("access_token=" + TOKEN)
                            ? "{\"id\":\"" + FACEBOOK_ID + "\",\"name\":\"Fay Book\",\"email\":\"fb.user@example.com\","
                            + "\"picture\":{\"data\":{\"url\":\"https://graph.facebook.com/" + FACEBOOK_ID + "/picture\"}},"
                            + "\"permissions\":{\"data\":[{\"permission\":\"email\",\"status\":\"granted\"}]}}"
                            : "{\"id\":\"555\",\"name\":\"Someone\","
                            + "\"picture\":{\"data\":{\"url\":\"https://graph.facebook.com/555/picture\"}},"
                            + "\"permissions\":{\"data\":[{\"permission\":\"email\",\"status\":\"granted\"}]}}";
                    return new ByteArrayInputStream(me.getBytes(StandardCharsets.UTF_8));
                }
            };
        }
    }
}
