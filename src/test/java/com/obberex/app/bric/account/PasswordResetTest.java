/*
 * Runs the forgotten-password flow against the in-test backend. An e-mail code is sent, typed on
 * the OTP screen, and followed by a new password. The backend user record is then checked for a
 * changed or unchanged password. Each code typed is read back from BackendServer.state(), so the
 * test never has to know it in advance.
 */
package com.obberex.app.bric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.ForgetPwdActivity;
import com.obberex.app.bric.activity.customer.OTPActivity;
import com.obberex.app.bric.activity.customer.ResetPwdActivity;
import com.obberex.app.bric.activity.customer.login.LoginNActivity;
import com.obberex.app.bric.ui.view.InputEmailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest extends AccountTest {

    /** From the login screen: the e-mail code, then a new password, which the next login takes. */
    @Test
    public void resetsThePasswordWithTheEmailCode() {
        registered("INDIA", "en", "reset@example.com");
        // Logging out after registration lets the login screen open without a signed-in user.
        UserManager.getInstance().logout();
        Activity login = open(LoginNActivity.class);
        type(login, R.id.view_login_email_input, "reset@example.com");
        tap(login.findViewById(R.id.view_login_reset));
        Activity forget = follow();
        assertTrue(forget instanceof ForgetPwdActivity);
        tap(forget.findViewById(R.id.tv_send_otp));
        // The OTP screen is only followed once the backend has recorded a code for this address,
        // so the code read below is not null.
        app.until(() -> BackendServer.state().lastEmailCode("reset@example.com") != null, 5000);
        Activity otp = follow();
        assertTrue(otp instanceof OTPActivity);
        assertEquals("reset@example.com", ((TextView) otp.findViewById(R.id.tv_email_value)).getText().toString());

        type(otp, R.id.code_editText, BackendServer.state().lastEmailCode("reset@example.com"));
        tap(otp.findViewById(R.id.tv_confirm));
        // The reset screen is awaited by polling app.follow(), and the test then reads it from
        // app.current.
        app.until(() -> app.follow() instanceof ResetPwdActivity, 5000);
        Activity reset = app.current;
        type(reset, R.id.view_pwd_input, "newpass1");
        tap(reset.findViewById(R.id.tv_confirm));
        // Success is judged first by the success layout being shown, then by the backend record
        // holding the new password.
        app.until(() -> reset.findViewById(R.id.linear_success).isShown(), 5000);
        assertEquals("newpass1", BackendServer.state().userByEmail("reset@example.com").password);
    }

    /**
     * The unknown address is tried before any user is registered, so the backend holds no record
     * for it.
     */
    @Test
    public void refusesAnUnknownEmailAndAWrongCode() {
        startAs("INDIA", "en");
        Activity forget = open(ForgetPwdActivity.class);
        ((InputEmailView) forget.findViewById(R.id.input_email_view)).setEmailText("ghost@example.com");
        tap(forget.findViewById(R.id.tv_send_otp));
        app.until(() -> toast().contains("This e-mail is not registered"), 5000);

        // Registering mid-test creates the user for the second half. The last assertion expects
        // its password, secret12, to be left in place.
        registered("INDIA", "en", "code@example.com");
        Activity again = open(ForgetPwdActivity.class);
        ((InputEmailView) again.findViewById(R.id.input_email_view)).setEmailText("code@example.com");
        tap(again.findViewById(R.id.tv_send_otp));
        app.until(() -> app.follow() instanceof OTPActivity, 5000);
        String code = BackendServer.state().lastEmailCode("code@example.com");
        // The typed code is chosen to differ from the real one. If the backend sent 000000 the
        // test types 111111; otherwise it types 000000.
        type(app.current, R.id.code_editText, code.equals("000000") ? "111111" : "000000");
        tap(app.current.findViewById(R.id.tv_confirm));
        app.until(() -> toast().contains("The verification code is incorrect"), 5000);
        // After the refusal the OTP screen is still current, so no reset screen was opened.
        assertTrue(app.follow() instanceof OTPActivity);
        assertEquals("secret12", BackendServer.state().userByEmail("code@example.com").password);
    }
}
