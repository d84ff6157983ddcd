/*
 * Checks WelcomePresent's start calls and NormalPView's login by full URL against the backend. The
 * version and IP answers are compared with fields of BackendServer.state(), so they follow
 * whatever the server holds. The login test registers a Brazil user and sends it to brApiUrl plus
 * the login path, first with a wrong password, which fails with the server's message, then with
 * the right one, which returns the user.
 */
package com.obberex.app.bric.network;

import static org.junit.Assert.assertEquals;

import com.obberex.app.beanlib.net.os_other.IpBean;
import com.obberex.app.beanlib.net.os_other.VersionDataBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.req.ReqCheckIpLimit;
import com.obberex.app.bric.req.ReqAppVersion;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.plib.net.welcome.WelcomePresent;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.os_presenter.NormalPView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** NormalPView on OSNormalApi (calls that name their own URL), as WelcomePresent and the start screen join it. */
@RunWith(RobolectricTestRunner.class)
public class NormalPViewTest {
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @Test
    public void startChecksAnswerWithTheServersState() {
        Reply version = new Reply();
        new WelcomePresent<ReqAppVersion>().checkVersion(new ReqAppVersion(), version);
        VersionDataBean bean = version.await(driver, "success");
        // The version shown must be the server's latestVersion, not a value fixed in the test.
        assertEquals(BackendServer.state().latestVersion, bean.getVersion());

        Reply ip = new Reply();
        // The first argument is false; the answer's country must equal the server's ipCountry.
        new WelcomePresent<ReqCheckIpLimit>().checkIpSecurity(false, new ReqCheckIpLimit(), ip);
        IpBean ipBean = ip.await(driver, "success");
        assertEquals(BackendServer.state().ipCountry, ipBean.getCountry());
    }

    @Test
    public void logInByUrlAnswersTheUserOrTheServersMessage() {
        UserInfoBean registered = Reply.newUser(driver, "BRAZIL", "secret1");
        // NormalPView takes a complete URL, so the login path is appended to the configured
        // brApiUrl.
        String url = CommonConfig.getInstance().brApiUrl + "ou/user/userLogin";

        ReqLogin wrong = new ReqLogin();
        wrong.setAccountNumber(registered.getAccountNumber());
        wrong.setPassword("other");
        Reply refused = new Reply();
        new NormalPView().fetchUserProfile(url, wrong, refused);
        // The failure callback here carries the server's message as a plain string rather than a
        // BaseFailureBean.
        assertEquals("Incorrect password", refused.await(driver, "failure"));

        ReqLogin right = new ReqLogin();
        right.setAccountNumber(registered.getAccountNumber());
        right.setPassword("secret1");
        Reply user = new Reply();
        new NormalPView().fetchUserProfile(url, right, user);
        // With the right password the success callback gives the registered user, country
        // included.
        assertEquals("BRAZIL", user.<UserInfoBean>await(driver, "success").getCountry());
    }
}
