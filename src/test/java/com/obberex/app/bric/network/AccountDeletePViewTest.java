/*
 * Calls the account deletion presenters directly against the backend for a user that Reply.newUser
 * registers, waiting on each Reply with the driver for the callback the test expects. The first
 * test must run in order: a deletion request, its state, its cancel, and a second cancel that the
 * backend refuses because nothing is left to cancel. The second sends a proof byte array with a
 * new contact e-mail and reads the result from the backend's user record.
 */
package com.obberex.app.bric.network;

import static org.junit.Assert.assertEquals;

import com.obberex.app.beanlib.BaseFailureBean;
import com.obberex.app.beanlib.net.os_user.AccountDeleteBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.plib.net.user.OSAccountDeletePresent;
import com.gn.app.netlib.os_presenter.AccountDeletePView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** AccountDeletePView on AccountDeleteApi: the deletion request, its state and its cancel; the contact e-mail with its proof. */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletePViewTest {
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @Test
    public void deletionIsRequestedQueriedAndCancelled() {
        Reply.newUser(driver, "INDIA", "secret1");

        Reply requested = new Reply();
        new OSAccountDeletePresent<BaseReqBean>().deleteAccount(new BaseReqBean(), requested);
        // A request that succeeds answers with an empty string.
        assertEquals("", requested.await(driver, "success"));

        Reply state = new Reply();
        new AccountDeletePView<BaseReqBean>().queryAccountDelete(new BaseReqBean(), state);
        // Read after the request, the state reports accountStatus "00".
        assertEquals("00", state.<AccountDeleteBean>await(driver, "success").accountStatus);

        Reply cancelled = new Reply();
        new AccountDeletePView<BaseReqBean>().submitAccountDelete(new BaseReqBean(), cancelled);
        // The cancel succeeds with the integer 4 as its answer.
        assertEquals(4, (int) cancelled.<Integer>await(driver, "success"));

        Reply again = new Reply();
        new AccountDeletePView<BaseReqBean>().submitAccountDelete(new BaseReqBean(), again);
        // The request was already cancelled, so this call reaches the failure callback with code
        // type 4 and the server's message.
        BaseFailureBean refusal = again.await(driver, "failure");
        assertEquals(4, refusal.getCodeType());
        assertEquals("There is no deletion request to cancel", refusal.getMessage());
    }

    @Test
    public void contactEmailIsChangedWithItsProof() {
        // The registered user's id, password, account number and country feed the upload call
        // below.
        UserInfoBean user = Reply.newUser(driver, "INDIA", "secret1");
        Reply changed = new Reply();
        // the argument order of InputEmailSureActivity
        new AccountDeletePView<>().uploadWithdrawProof(new byte[]{1, 2, 3}, user.getUserId(), "new@example.com", user.getPassword(),
                user.getAccountNumber(), "01", user.getCountry(), changed);
        assertEquals("", changed.await(driver, "success"));
        // The backend keeps the new address on the user's record, found by the user id.
        assertEquals("new@example.com", BackendServer.state().users.get(user.getUserId()).contactEmail);
    }
}
