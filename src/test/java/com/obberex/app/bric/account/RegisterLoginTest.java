/*
 * Covers e-mail sign-up and login against the in-test backend. The cases are the first-start path
 * into registration, logging out and back in, the reCAPTCHA demand after repeated wrong passwords,
 * and a Me tab cleared on logout. They also cover refusals of an unknown account, a malformed
 * e-mail and a taken one. Outcomes are read both from UserManager's login state and from
 * BackendServer.state() user records.
 */
package com.obberex.app.bric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.recaptcha.Recaptcha;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.login.LoginNActivity;
import com.obberex.app.bric.activity.customer.login.RegisterNActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.start.GuidActivity;
import com.obberex.app.bric.ui.view.dialog.CountryDialog;
import com.obberex.app.bric.ui.view.dialog.DialogRegisterAccept;
import com.obberex.app.bric.ui.view.dialog.DialogRegisterCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterLoginTest extends AccountTest {

    /** From the first start: region, guide, the Me tab's sign-in, then the e-mail form with the terms accepted in the dialog. */
    @Test
    public void registersWithEmailAfterAcceptingTheTerms() {
        app.start();
        app.until(() -> dialog() instanceof CountryDialog, 5000);
        // OK is tapped without picking a country, unlike the region test.
        tap(((CountryDialog) dialog()).choiceOk);
        app.until(() -> app.follow() instanceof GuidActivity, 5000);
        tap(app.current.findViewById(R.id.tv_skip));
        app.until(() -> app.follow() instanceof MainActivity, 5000);
        MainActivity main = (MainActivity) app.current;
        main.selectTab(4);
        app.settle(500);
        tap(main.findViewById(R.id.tv_tab_to_sign));
        Activity register = follow();
        assertTrue(register instanceof RegisterNActivity);
        type(register, R.id.view_email_input, "reg@example.com");
        type(register, R.id.view_pwd_input, "secret12");
        // The terms box is left unticked here, so submit brings up the accept dialog, whose OK
        // lets the sign-up go on.
        tap(register.findViewById(R.id.view_submit));
        Dialog accept = dialog();
        assertTrue(accept instanceof DialogRegisterAccept);
        tap(accept.findViewById(R.id.tv_ok));
        // Sign-up gets up to 10000 ms, twice the other waits.
        app.until(() -> UserManager.getInstance().isLogin(), 10000);

        assertTrue(follow() instanceof MainActivity);
        assertEquals("reg@example.com", UserManager.getInstance().getUserEntity().getEmail());
        assertEquals("secret12", BackendServer.state().userByEmail("reg@example.com").password);
    }

    @Test
    public void logsOutAndLogsBackIn() {
        MainActivity main = (MainActivity) registered("INDIA", "en", "inout@example.com");
        main.selectTab(4);
        app.settle(500);
        tap(main.findViewById(R.id.tv_log_out));
        // Logout takes effect as the confirmation's OK is tapped, so isLogin is checked without a
        // wait.
        tap(dialog().findViewById(R.id.tv_ok));
        assertFalse(UserManager.getInstance().isLogin());

        tap(main.findViewById(R.id.tv_tab_to_sign));
        Activity register = follow();
        // The link to the login screen sits within tv_to_log_in's text, so it is tapped by its
        // log-in string.
        tapText(register.findViewById(R.id.tv_to_log_in), register.getString(R.string.tv_log_in));
        Activity login = follow();
        assertTrue(login instanceof LoginNActivity);
        type(login, R.id.view_login_email_input, "inout@example.com");
        type(login, R.id.view_login_pwd_input, "wrong123");
        tap(login.findViewById(R.id.view_login_submit));
        app.until(() -> dialog() != null, 5000);
        // A wrong password shows a dialog with the tv_pwd_error text. It is dismissed so the retry
        // starts with no dialog up.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(login.getString(R.string.tv_pwd_error)));
        dialog().dismiss();

        type(login, R.id.view_login_pwd_input, "secret12");
        tap(login.findViewById(R.id.view_login_submit));
        app.until(() -> UserManager.getInstance().isLogin(), 5000);
        assertTrue(follow() instanceof MainActivity);
        // The account number must equal the e-mail used to log in.
        assertEquals("inout@example.com", UserManager.getInstance().getUserEntity().getAccountNumber());
    }

    /** Three wrong passwords, then the server asks for reCAPTCHA: the right password alone is refused, with a handed-out token it logs in. */
    @Test
    public void afterWrongPasswordsLoginNeedsAHandedOutToken() {
        registered("INDIA", "en", "robot@example.com");
        UserManager.getInstance().logout();
        Activity login = open(LoginNActivity.class);
        TextView error = login.findViewById(R.id.view_login_error_msg);
        type(login, R.id.view_login_email_input, "robot@example.com");
        // Each of the three failures may show either as a dialog or as the inline error. A dialog
        // is dismissed so the next attempt's wait can only see a new one.
        for (int i = 0; i < 3; i++) {
            type(login, R.id.view_login_pwd_input, "wrong123");
            tap(login.findViewById(R.id.view_login_submit));
            app.until(() -> dialog() != null || error.isShown(), 5000);
            if (dialog() != null) dialog().dismiss();
        }
        type(login, R.id.view_login_pwd_input, "secret12");
        tap(login.findViewById(R.id.view_login_submit));
        // The right password is now refused with the reCAPTCHA server message, since no token has
        // been set yet.
        app.until(() -> error.isShown() && error.getText().toString().equals(login.getString(R.string.tv_failed_recaptcha_server)), 5000);
        assertFalse(UserManager.getInstance().isLogin());

        // The token is cleared in finally so later tests start without one.
        Recaptcha.setToken("human-token");
        try {
            // The password field still holds secret12, so only the token differs from the refused
            // attempt.
            tap(login.findViewById(R.id.view_login_submit));
            app.until(() -> UserManager.getInstance().isLogin(), 5000);
        } finally {
            Recaptcha.setToken(null);
        }
    }

    /** Logging out on the Me tab leaves no e-mail or id of the user who left on it. */
    @Test
    public void logOutLeavesNoUserOnTheMeTab() {
        MainActivity main = (MainActivity) registered("INDIA", "en", "left@example.com");
        main.selectTab(4);
        app.settle(500);
        // Both views are taken from the fragment's binding before logout, so the same objects are
        // checked after it.
        View email = main.meFragment.binding8.tvName;
        View userId = main.meFragment.binding8.tvUserId;
        assertTrue(email.isShown() && userId.isShown());

        tap(main.findViewById(R.id.tv_log_out));
        tap(dialog().findViewById(R.id.tv_ok));
        assertFalse(email.isShown());
        assertFalse(userId.isShown());
        assertFalse(texts(main.getWindow().getDecorView()).contains("left@example.com"));
    }

    @Test
    public void unknownAccountOffersToRegister() {
        // No user is registered before this attempt, so the backend has no record for the address.
        startAs("INDIA", "en");
        Activity login = open(LoginNActivity.class);
        type(login, R.id.view_login_email_input, "nobody@example.com");
        type(login, R.id.view_login_pwd_input, "secret12");
        tap(login.findViewById(R.id.view_login_submit));
        app.until(() -> dialog() instanceof DialogRegisterCheck, 5000);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("nobody@example.com"));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void registrationRefusesABadEmailAndATakenOne() {
        startAs("INDIA", "en");
        Activity register = open(RegisterNActivity.class);
        type(register, R.id.view_email_input, "not-an-email");
        type(register, R.id.view_pwd_input, "secret12");
        // The terms box is ticked before submit, unlike the first-start sign-up.
        tap(register.findViewById(R.id.view_check_img));
        tap(register.findViewById(R.id.view_submit));
        TextView error = register.findViewById(R.id.view_error_msg);
        // The malformed address is refused without a wait. The inline error shows at once, and the
        // backend holds no record of it.
        assertTrue(error.isShown());
        assertNull(BackendServer.state().userByEmail("not-an-email"));

        registered("INDIA", "en", "taken@example.com");
        // Logging out frees the registration form for another try with the same address.
        UserManager.getInstance().logout();
        Activity again = open(RegisterNActivity.class);
        type(again, R.id.view_email_input, "taken@example.com");
        type(again, R.id.view_pwd_input, "other123");
        tap(again.findViewById(R.id.view_check_img));
        tap(again.findViewById(R.id.view_submit));
        app.until(() -> dialog() != null, 5000);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("This e-mail is already registered"));
        // The taken account keeps its first password, so the refused sign-up changed nothing on
        // the backend.
        assertEquals("secret12", BackendServer.state().userByEmail("taken@example.com").password);
    }
}
