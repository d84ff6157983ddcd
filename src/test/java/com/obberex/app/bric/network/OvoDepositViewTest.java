/*
 * Creates an OVO deposit order through TransactionPView, then posts its notify call to the URL and
 * with the param that the order's OVO map carries. While the order waits the call answers
 * "success"; after markPaid the same call answers "fail".
 */
package com.obberex.app.bric.network;

import static org.junit.Assert.assertEquals;

import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.req.ReqDepositCreate;
import com.gn.app.netlib.os_presenter.OvoDepositView;
import com.gn.app.netlib.os_presenter.TransactionPView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** OvoDepositView on DepositOVONotifyApi: the OVO order's notify call, at the URL and with the param that its order names. */
@RunWith(RobolectricTestRunner.class)
public class OvoDepositViewTest {

    @Test
    public void ovoNotifyAnswersWhileTheOrderWaits() {
        AppDriver driver = new AppDriver();
        Reply.newUser(driver, "INDONESIA", "secret1");
        ReqDepositCreate req = new ReqDepositCreate();
        req.setAmount("100000");
        // The R_OVO channel with a mobile makes the created order carry the OVO map read below.
        req.setChannelCode("R_OVO");
        req.setUserMobile("81234567890");
        Reply created = new Reply();
        new TransactionPView().createDepositOrder(req, created);
        DepositOrderCreateBean order = created.await(driver, "success");
        Map<?, ?> ovo = order.getOvoParam();

        Reply waiting = new Reply();
        // The URL and param come from the map's ovoUrl and param entries, so the call goes where
        // the order says.
        new OvoDepositView().submitDepositNotify((String) ovo.get("ovoUrl"), ovo.get("param"), waiting);
        assertEquals("success", waiting.await(driver, "success"));

        BackendServer.state().markPaid(order.getOrderid());
        Reply paid = new Reply();
        new OvoDepositView().submitDepositNotify((String) ovo.get("ovoUrl"), ovo.get("param"), paid);
        // After payment the answer is "fail" but still reaches the success callback: it is the
        // reply's value, not an error.
        assertEquals("fail", paid.await(driver, "success"));
    }
}
