/*
 * Checks OtherPView against the backend for a newly registered Brazil user: the trade amount list,
 * then a notification status saved under a fresh gaid and read back under the same gaid.
 */
package com.obberex.app.bric.network;

import static org.junit.Assert.assertEquals;

import com.obberex.app.beanlib.net.os_other.NotificationStatusBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.req.ReqNotify;
import com.gn.app.netlib.os_presenter.OtherPView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OtherPView on OSOtherApi: the trade amount list and the notification choice saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class OtherPViewTest {

    @Test
    public void amountsAndNotificationChoiceComeFromTheServer() {
        AppDriver driver = new AppDriver();
        Reply.newUser(driver, "BRAZIL", "secret1");

        Reply amounts = new Reply();
        new OtherPView().queryAmounts(new BaseReqBean(), amounts);
        List<String> list = amounts.await(driver, "success");
        // The amounts come back as strings with two decimals, in this order.
        assertEquals(Arrays.asList("50.00", "100.00", "250.00", "500.00", "1000.00"), list);

        // nanoTime gives a gaid new to this run, so no status saved earlier can answer the query.
        String gaid = "gaid-" + System.nanoTime();
        ReqNotify off = new ReqNotify();
        off.setGaid(gaid);
        off.setStatus("02");
        off.setSysStatus("01");
        Reply updated = new Reply();
        // queryAlert is the call that saves the status; queryBalance below reads it.
        new OtherPView().queryAlert(off, updated);
        updated.await(driver, "success");

        ReqNotify query = new ReqNotify();
        query.setGaid(gaid);
        Reply status = new Reply();
        new OtherPView().queryBalance(query, status);
        // The status read back must be the "02" saved above.
        assertEquals("02", status.<NotificationStatusBean>await(driver, "success").status);
    }
}
