/*
 * Checks the profile and settings screens reached from the Me tab, and the contact e-mail change
 * that comes with a proof picture. The profile must show the account's e-mail, its backend user id
 * and today's date. The settings option is turned off through a dialog and must stay off in a
 * freshly opened settings screen. The contact address change is checked on the backend user
 * record.
 */
package com.obberex.app.bric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obberex.app.bric.R;
import com.obberex.app.bric.withdrawal.Funds;
import com.obberex.app.bric.activity.customer.BricSettingActivity;
import com.obberex.app.bric.activity.customer.ChangeWithdrawIndoSuccessActivity;
import com.obberex.app.bric.activity.customer.InputContactEmailActivity;
import com.obberex.app.bric.activity.customer.InputEmailSureActivity;
import com.obberex.app.bric.activity.customer.UserProfileSetActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.ui.view.InputEmailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTest {

    @Test
    public void profileShowsTheAccountAndSettingsKeepTheChoice() {
        MainActivity main = (MainActivity) registered("INDIA", "en", "me@example.com");
        main.selectTab(4);
        app.settle(500);
        tap(main.findViewById(R.id.layout_login_info));
        Activity profile = follow();
        assertTrue(profile instanceof UserProfileSetActivity);
        String shown = texts(profile.getWindow().getDecorView());
        assertTrue(shown.contains("me@example.com"));
        assertTrue(shown.contains(BackendServer.state().userByEmail("me@example.com").userId));
        // Today's date is expected, formatted as dd MMM yyyy with US month names.
        assertTrue(shown.contains(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date())));

        // The settings tap starts from the main screen, so app.current is set back to it before
        // following.
        app.current = main;
        tap(main.findViewById(R.id.tv_settings));
        Activity settings = follow();
        assertTrue(settings instanceof BricSettingActivity);
        // The option starts selected and is turned off through the dialog's Apply button.
        assertTrue(settings.findViewById(R.id.img_result_option).isSelected());
        tap(settings.findViewById(R.id.img_result_option));
        tap(dialog().findViewById(R.id.tv_apply));
        assertFalse(settings.findViewById(R.id.img_result_option).isSelected());
        // A newly opened settings screen shows the option off, so the choice outlives the screen
        // that changed it.
        assertFalse(open(BricSettingActivity.class).findViewById(R.id.img_result_option).isSelected());
    }

    /** The contact e-mail step that ChangeWithDrawInfoActivity opens with the picked proof picture. */
    @Test
    public void changesTheContactEmailWithAProofPicture() throws Exception {
        registered("INDIA", "en", "contact@example.com");
        // The extras carry the proof picture's path from Funds.galleryPhoto(), an account type of
        // upi and a title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputContactEmailActivity.class)
                .putExtra("bitmapPath", Funds.galleryPhoto().toString()).putExtra("accountType", "upi").putExtra("title", "Change");
        app.current = app.open(intent);
        Activity input = app.current;
        ((InputEmailView) input.findViewById(R.id.email_input_view)).setEmailText("new.contact@example.com");
        tap(input.findViewById(R.id.tv_send));
        Activity sure = follow();
        assertTrue(sure instanceof InputEmailSureActivity);
        tap(sure.findViewById(R.id.tv_send));
        // The success screen is awaited. The backend record found by the login e-mail must then
        // carry the new contact address.
        app.until(() -> app.follow() instanceof ChangeWithdrawIndoSuccessActivity, 5000);
        assertEquals("new.contact@example.com", BackendServer.state().userByEmail("contact@example.com").contactEmail);
    }
}
