/*
 * Follows the first launch through the country dialog, the guide and the main screen's account
 * dialog, then registers. From the Me tab's Regions screen it changes the region's language. The
 * change is checked in three places: the signed-in user entity, the backend user record (language
 * pt, country BRAZIL) and the simulate entity.
 */
package com.obberex.app.bric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.ChangeRegionActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.start.GuidActivity;
import com.obberex.app.bric.ui.view.dialog.CountryDialog;
import com.obberex.app.bric.ui.view.dialog.DialogAccountBric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegionTest extends AccountTest {

    /** The first start's region (Brazil), guide and main screen, then Me -> Regions -> Change in the same process. */
    @Test
    public void changesTheLanguageOfTheRegionAfterTheFirstStart() {
        app.start();
        // The country dialog is awaited because it does not appear the moment start returns.
        app.until(() -> dialog() instanceof CountryDialog, 5000);
        CountryDialog first = (CountryDialog) dialog();
        tap(first.countryRelative);
        tap(first.brazilCountry);
        tap(first.choiceOk);
        app.until(() -> app.follow() instanceof GuidActivity, 5000);
        assertFalse(first.isShowing()); // closed by its close path, so it no longer heads the dialog queue
        tap(app.current.findViewById(R.id.tv_skip));
        app.until(() -> app.follow() instanceof MainActivity, 5000);
        app.until(() -> dialog() instanceof DialogAccountBric, 5000); // the first main screen's account dialog
        tap(((DialogAccountBric) dialog()).demoButton); // stays on the demo account
        // register yields the main screen reached after signing up with this e-mail and secret12.
        MainActivity main = (MainActivity) register("region@example.com", "secret12");
        main.selectTab(4);
        app.settle(500);
        tap(main.findViewById(R.id.tv_regions));
        ChangeRegionActivity region = (ChangeRegionActivity) follow();
        tap(region.findViewById(R.id.tv_change_country));
        Dialog choice = dialog();
        // The dialog now showing must be the very object the region screen holds in countryDialog.
        assertSame(region.countryDialog, choice);
        tap(choice.findViewById(R.id.relative_language));
        tap(choice.findViewById(R.id.tv_brazil_language));
        tap(choice.findViewById(R.id.tv_choice_ok));
        // The switch to pt is awaited on the local user entity before the next screen is followed.
        app.until(() -> "pt".equals(UserManager.getInstance().getUserEntity().getLanguage()), 5000);

        Activity next = follow();
        assertTrue(next instanceof MainActivity);
        assertEquals("pt", BackendServer.state().userByEmail("region@example.com").language);
        assertEquals("BRAZIL", BackendServer.state().userByEmail("region@example.com").country);
        assertEquals("pt", UserManager.getInstance().getSimulateEntity().getLanguage());
    }
}
