/*
 * Runs the forgotten-password flow end to end against the test backend. A fresh user is registered
 * and then logged out, an e-mail code is requested through OSUserPresent, and the code the backend
 * recorded is read back from its state. ResetPasswordPView then checks a wrong code and the right
 * code, and sets a new password. A log in with the new password proves the change. Each step waits
 * on its own Reply before the next starts, so the calls run strictly in order.
 */
package com.obberex.app.bric.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_other.UserEmailCodeBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.bric.req.ReqPwd;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.os_presenter.ResetPasswordPView;
import com.gn.app.netlib.os_presenter.UserPView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** ResetPasswordPView on OSResetPwdApi: the e-mailed code, its check and the new password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordPViewTest {

    /**
     * Fills only the fields a step needs: the send step passes a null code and password, and the
     * verify step passes a null password.
     */
    private static ReqPwd request(String email, String code, String password) {
        ReqPwd req = new ReqPwd();
        req.setEmail(email);
        req.setCode(code);
        req.setPassWord(password);
        return req;
    }

    @Test
    public void passwordIsResetWithTheEmailedCode() {
        AppDriver driver = new AppDriver();
        String email = Reply.newUser(driver, "INDIA", "secret1").getAccountNumber();
        // Drops the session that newUser saved, so the reset runs with no logged-in user.
        UserManager.getInstance().logout();
        String base = CommonConfig.getInstance().inApiUrl;

        Reply sent = new Reply();
        new OSUserPresent<ReqPwd>().sendEmailOtp(false, request(email, null, null), sent);
        assertEquals("INDIA", sent.<UserEmailCodeBean>await(driver, "success").getCountry());
        String code = BackendServer.state().lastEmailCode(email);

        Reply wrong = new Reply();
        // The wrong code always differs from the real one: it is "111111" when the backend's code
        // is "000000", and "000000" otherwise.
        new ResetPasswordPView().verifyRecovery(base + "ou/user/emailOTPVerify", request(email, code.equals("000000") ? "111111" : "000000", null), wrong);
        assertEquals("The verification code is incorrect", wrong.<BaseTypeBean>await(driver, "failure").getMessage());

        Reply verified = new Reply();
        new ResetPasswordPView().verifyRecovery(base + "ou/user/emailOTPVerify", request(email, code, null), verified);
        assertNull(verified.await(driver, "success"));

        Reply reset = new Reply();
        new ResetPasswordPView().recoverPassword(base + "ou/user/updatePassword", request(email, code, "secret2"), reset);
        assertEquals(1000, (int) reset.<Integer>await(driver, "success"));

        ReqLogin login = new ReqLogin();
        login.setAccountNumber(email);
        login.setPassword("secret2");
        Reply user = new Reply();
        new UserPView<>().loadUserInfoWithErrorCodes(login, user);
        assertEquals(email, user.<UserInfoBean>await(driver, "success").getAccountNumber());
    }
}
