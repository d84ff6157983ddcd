/*
 * Checks how ServiceUpgradePView sorts a maintenance window set in the test backend's state. A
 * window that starts later reaches the callback's showTipsDialog with a bean whose show time
 * contains a dash. A window already running reaches startServiceUpgrading with the server's
 * message.
 */
package com.obberex.app.bric.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obberex.app.baselib.inter.OnServiceUpgradeCallBack;
import com.obberex.app.beanlib.net.os_user.ServiceUpgradeBean;
import com.obberex.app.bric.AppDriver;
import com.gn.app.netlib.os_presenter.ServiceUpgradePView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** ServiceUpgradePView: the maintenance window that the server plans, as a coming tip or as maintenance now. */
@RunWith(RobolectricTestRunner.class)
public class ServiceUpgradePViewTest {
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        // Clears the window after each test so later tests start with no maintenance planned.
        BackendServer.state().setMaintenance(null, null, "", "");
    }

    /**
     * Notes which callback the view made in a two-slot array, kind then value, and waits until any
     * kind is set. serviceUpgradingIsEnd sets only the kind, leaving the value null.
     */
    private Object[] check() {
        Object[] answer = new Object[2];
        new ServiceUpgradePView(new OnServiceUpgradeCallBack() {
            @Override
            public void showTipsDialog(Object info) {
                answer[0] = "tip";
                answer[1] = info;
            }

            @Override
            public void startServiceUpgrading(Object tips) {
                answer[0] = "upgrading";
                answer[1] = tips;
            }

            @Override
            public void serviceUpgradingIsEnd() {
                answer[0] = "end";
            }
        }).checkServiceUpgrade();
        driver.until(() -> answer[0] != null, 15000);
        return answer;
    }

    @Test
    public void plannedMaintenanceIsATipThenTheUpgrade() {
        long now = System.currentTimeMillis() / 1000;
        // Times are in seconds. The window opens a day (86400 s) from now and closes 3600 s after
        // that, so it is still ahead.
        BackendServer.state().setMaintenance(now + 86400, now + 90000, "Upgrade", "Back soon");
        Object[] tip = check();
        assertEquals("tip", tip[0]);
        assertTrue(((ServiceUpgradeBean) tip[1]).getShowTime().contains("-"));

        // The window opened a minute ago and closes an hour from now, so maintenance is under way.
        BackendServer.state().setMaintenance(now - 60, now + 3600, "Upgrade", "Back soon");
        Object[] upgrading = check();
        assertEquals("upgrading", upgrading[0]);
        assertEquals("Back soon", ((ServiceUpgradeBean) upgrading[1]).getMsg());
    }
}
