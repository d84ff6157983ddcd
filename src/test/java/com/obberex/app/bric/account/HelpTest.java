/*
 * Checks the help tab of the main screen for a registered Indian user. One test goes from the FAQ
 * list to an answer, then back on the main screen opens live chat and checks the extras the app
 * passes, and finally looks at the first tab. The other test checks that tapping the support email
 * puts its text on the clipboard.
 */
package com.obberex.app.bric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.LiveChatActivity;
import com.obberex.app.bric.activity.faq.FAQActivity;
import com.obberex.app.bric.activity.faq.FAQDetailActivity;
import com.obberex.app.bric.activity.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest extends AccountTest {

    @Test
    public void opensFaqAnswersAndLiveChatFromTheHelpTab() {
        MainActivity main = (MainActivity) registered("INDIA", "en", "help@example.com");
        // Tab index 1 is the one holding the FAQ, support and email entries used below.
        main.selectTab(1);
        app.settle(500);
        tap(main.findViewById(R.id.layout_faq));
        Activity faq = follow();
        assertTrue(faq instanceof FAQActivity);
        // The FAQ list loads from the backend, so the test waits for the question's row before
        // tapping it.
        app.until(() -> viewWithText(faq.getWindow().getDecorView(), "How do I place a trade?") != null, 5000);
        tap(viewWithText(faq.getWindow().getDecorView(), "How do I place a trade?"));
        Activity detail = follow();
        assertTrue(detail instanceof FAQDetailActivity);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("tap Up if you think the price will rise"));

        // The detail screen is now current; resetting to main keeps later failure messages and
        // follow on the screen that gets the tap.
        app.current = main;
        tap(main.findViewById(R.id.layout_online_support));
        // Each check calls follow itself, so every poll opens whatever was started, until live
        // chat is in front.
        app.until(() -> app.follow() instanceof LiveChatActivity, 5000);
        Intent chat = app.current.getIntent();
        assertEquals("INDIA", chat.getStringExtra("group"));
        assertEquals("0", chat.getStringExtra("grade")); // LV1, nothing deposited: the starter grade

        main.selectTab(0);
        app.settle(500);
        assertTrue(texts(main.getWindow().getDecorView()).contains("₹10,000.00"));
    }

    @Test
    public void tappingTheSupportEmailCopiesIt() {
        MainActivity main = (MainActivity) registered("INDIA", "en", "copy@example.com");
        main.selectTab(1);
        app.settle(500);
        TextView email = main.findViewById(R.id.tv_email_value);
        tap(email);
        // The copied text has to equal the shown address exactly, as the first item of the clip.
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.hasPrimaryClip());
        assertEquals(email.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
