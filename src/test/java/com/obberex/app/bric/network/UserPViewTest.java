/*
 * Exercises UserPView's account calls against the test backend. It covers registering and logging
 * in, reading the real and demo balances, and how refusals reach onDataResultFailure with the
 * server's code and message. It also covers decoding an encoded string reply, and a stale token
 * reaching onDataResultThrowable as a token error. The logIn helper asserts the answer's kind, so
 * each test states whether it expects success or failure.
 */
package com.obberex.app.bric.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.obberex.app.baselib.other.QTUtils;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.req.ReqLogin;
import com.gn.app.netlib.os_presenter.UserPView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UserPView on OSUserApi: register, log in, balances, and how refusals reach the callbacks. */
@RunWith(RobolectricTestRunner.class)
public class UserPViewTest {
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    /**
     * Logs in through loadUserInfoWithErrorCodes and returns the answer's value. The caller names
     * the expected kind, and the value's type is inferred from the assignment.
     */
    private <V> V logIn(String email, String password, String expectedKind) {
        ReqLogin req = new ReqLogin();
        req.setAccountNumber(email);
        req.setPassword(password);
        Reply reply = new Reply();
        new UserPView<>().loadUserInfoWithErrorCodes(req, reply);
        return reply.await(driver, expectedKind);
    }

    @Test
    public void registeredUserLogsInAndReadsBalances() {
        UserInfoBean registered = Reply.newUser(driver, "INDIA", "secret1");
        assertEquals("INDIA", registered.getCountry());

        UserInfoBean user = logIn(registered.getAccountNumber(), "secret1", "success");
        assertEquals(registered.getUserId(), user.getUserId());
        // Saving the logged-in user makes the balance call below run under this fresh session.
        UserManager.getInstance().saveUserEntity(user);

        Reply balance = new Reply();
        new UserPView<BaseReqBean>().loadBalance(new BaseReqBean(), balance);
        BalanceBean bean = balance.await(driver, "success");
        assertEquals("0.00", bean.getBalance());
        // The demo balance is compared with the backend's own record for this user, written by
        // toPlainString with no exponent.
        assertEquals(backend.BackendServer.state().users.get(user.getUserId()).simulation.toPlainString(), bean.getSimulation());
    }

    @Test
    public void refusalsCarryTheServersCodeAndMessage() {
        UserInfoBean registered = Reply.newUser(driver, "INDIA", "secret1");

        BaseTypeBean wrong = logIn(registered.getAccountNumber(), "other", "failure");
        assertEquals(10202, wrong.getCodeType());
        assertEquals("Incorrect password", wrong.getMessage());

        // The nanoTime suffix gives an address no one has registered, so the backend answers with
        // its unknown-account code.
        BaseTypeBean unknown = logIn("nobody" + System.nanoTime() + "@example.com", "secret1", "failure");
        assertEquals(10201, unknown.getCodeType());

        ReqLogin again = new ReqLogin();
        again.setAccountNumber(registered.getAccountNumber());
        again.setPassword("secret2");
        Reply taken = new Reply();
        // Registering an address that is already taken fails, with the server's message as the
        // value.
        new UserPView<ReqLogin>().loadUserInfoOrMessage(again, taken);
        assertEquals("This e-mail is already registered", taken.await(driver, "failure"));
    }

    @Test
    public void encodedRepliesDecodeAsTheAppReadsThem() {
        Reply.newUser(driver, "INDIA", "secret1");
        Reply siteKey = new Reply();
        new UserPView<BaseReqBean>().fetchStringValue(new BaseReqBean(), siteKey);
        // The reply arrives encoded, and QTUtils.decodeText must turn it back into the backend's
        // key.
        assertEquals(backend.BackendServer.state().recaptchaKey, QTUtils.decodeText(siteKey.await(driver, "success")));
    }

    @Test
    public void anExpiredTokenIsATokenError() {
        UserInfoBean registered = Reply.newUser(driver, "INDIA", "secret1");
        UserInfoBean user = logIn(registered.getAccountNumber(), "secret1", "success");
        // The second log in is not saved, so UserManager still holds the user newUser saved. The
        // check confirms that the two beans differ.
        assertNotEquals(registered.getPassword(), user.getPassword());

        // the token of the earlier session, which the new log in replaced
        Reply balance = new Reply();
        new UserPView<BaseReqBean>().loadBalance(new BaseReqBean(), balance);
        assertNull(balance.await(driver, "throwable"));
        // The throwable answer carries a null value, so the reason is read only from errorType.
        assertEquals(ErrorType.USER_TOKEN_ERROR, balance.errorType);
    }
}
