/*
 * Drives a registered Mexico user from the main screen's fifth tab to the profile, then on to the
 * level rules screen. A deposit is set straight on the backend state, and both screens must then
 * show level LV2.
 */
package com.obberex.app.bric.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.LeverNActivity;
import com.obberex.app.bric.activity.customer.UserProfileLevelActivity;
import com.obberex.app.bric.activity.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LevelTest extends AccountTest {

    /** A Mexico user's Me tab opens the profile with the level, and from there the level rules. */
    @Test
    public void showsTheAccountLevelFromTheDeposits() {
        MainActivity main = (MainActivity) registered("MEXICO", "es", "level@example.com");
        // The deposit is written into the backend's user record after registration and before the
        // profile opens, so the level the profile loads reflects 600.
        BackendServer.state().userByEmail("level@example.com").deposited = new BigDecimal("600");
        main.selectTab(4);
        app.settle(500);
        tap(main.findViewById(R.id.layout_login_info));
        Activity profile = follow();
        assertTrue(profile instanceof UserProfileLevelActivity);
        // The level text is awaited rather than asserted at once, and the same holds for the
        // sentence on the rules screen.
        app.until(() -> texts(profile.getWindow().getDecorView()).contains("LV2"), 5000);

        tap(profile.findViewById(R.id.tv_level_status));
        Activity lever = follow();
        assertTrue(lever instanceof LeverNActivity);
        app.until(() -> texts(lever.getWindow().getDecorView()).contains("Your current level is LV2"), 5000);
    }
}
