package com.obberex.app.bric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.ChangeRegionActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.ui.view.dialog.CountryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegionTest extends AccountTest {

    @Test
    public void changesTheLanguageOfTheRegion() {
        registered("BRAZIL", "pt", "region@example.com");
        Activity region = open(ChangeRegionActivity.class);
        tap(region.findViewById(R.id.tv_change_language));
        Dialog choice = dialog();
        assertTrue(choice instanceof CountryDialog);
        tap(choice.findViewById(R.id.relative_language));
        tap(choice.findViewById(R.id.tv_india_language));
        tap(choice.findViewById(R.id.tv_choice_ok));
        app.until(() -> "en".equals(UserManager.getInstance().getUserEntity().getLanguage()), 5000);

        assertTrue(follow() instanceof MainActivity);
        assertEquals("en", BackendServer.state().userByEmail("region@example.com").language);
        assertEquals("BRAZIL", BackendServer.state().userByEmail("region@example.com").country);
        assertEquals("en", UserManager.getInstance().getSimulateEntity().getLanguage());
    }
}
