/*
 * Runs account deletion for a registered user: the request is made from the profile screen's
 * delete dialog and checked in the backend's record, then withdrawn from the progress dialog that
 * the main screen shows.
 */
package com.obberex.app.bric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.UserProfileSetActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.ui.view.dialog.AccountDeleteProcessDialog;
import com.obberex.app.bric.ui.view.dialog.DeleteAccountDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest extends AccountTest {

    /** Asking to delete the account, then the progress notice on the main screen, where the request can be withdrawn. */
    @Test
    public void requestsDeletionAndCancelsIt() {
        registered("INDIA", "en", "bye@example.com");
        Activity profile = open(UserProfileSetActivity.class);
        tap(profile.findViewById(R.id.tv_send));
        Dialog ask = dialog();
        assertTrue(ask instanceof DeleteAccountDialog);
        tap(ask.findViewById(R.id.tv_complete_now));
        // Passes only once the request reached the server, because it reads the backend's own
        // record of the user.
        app.until(() -> "00".equals(BackendServer.state().userByEmail("bye@example.com").deleteStatus), 5000);

        // The request sends the app on to MainActivity, which follow opens.
        Activity main = follow();
        assertTrue(main instanceof MainActivity);
        app.until(() -> dialog() instanceof AccountDeleteProcessDialog, 5000);
        tap(dialog().findViewById(R.id.tv_cancel));
        // Withdrawing changes the backend's record again, and then the progress dialog has to
        // close.
        app.until(() -> "01".equals(BackendServer.state().userByEmail("bye@example.com").deleteStatus), 5000);
        app.until(() -> dialog() == null, 5000);
        // The app's local request flag must also be back to "0" after withdrawal.
        assertEquals("0", com.obberex.app.beanlib.UserManager.getInstance().isSendDeleteAccountRequest());
    }
}
