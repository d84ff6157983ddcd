/*
 * Drives Indonesia's deposit screen end to end under Robolectric through the Deposits helpers,
 * which register a new user, open the screen, tap views, follow each started activity and hand
 * results back to the screen below. The OVO test needs a valid amount and then a mobile number
 * before any order exists; it then marks the order paid and expects the success page. The virtual
 * account test picks BNI, checks that the number shown is the order's, fails the order and expects
 * the failure page. Each test builds its own AppDriver and user, so lastOrder finds only that
 * user's orders.
 */
package com.obberex.app.bric.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.DepositOvoActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositFailActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositQAndFActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositSuccessActivity;
import com.obberex.app.bric.ui.view.dialog.OvoDepositDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.BackendServer;
import backend.BackendState;

/** Indonesia's deposit screen (DepositINActivity): OVO by the payer's mobile, and a virtual account. */
@RunWith(RobolectricTestRunner.class)
public class DepositIndonesiaTest {

    @Test
    public void ovoAsksForTheMobileThenWaitsForThePaymentInOvo() {
        AppDriver app = new AppDriver();
        Activity deposit = Deposits.open(app, CountryTool.INDONESIA); // OVO, the first wallet, comes chosen
        EditText amount = deposit.findViewById(R.id.edt_amount);
        amount.setText("1000");
        Deposits.tap(deposit.findViewById(R.id.view_submit));
        // 1000 is under the minimum, so the screen stays and shows an error; only the prefix is
        // checked because the amount follows it.
        assertTrue(Deposits.text(deposit, R.id.tv_error_msg).startsWith("The minimum deposit amount is "));
        amount.setText("400000");
        Deposits.tap(deposit.findViewById(R.id.view_submit));

        // The cast holds only if the valid amount let the screen start the OVO page, which next
        // settles and follows.
        DepositOvoActivity ovo = (DepositOvoActivity) Deposits.next(app);
        // The amount is shown with dots for thousands and a comma before two decimals, so 400000
        // reads "Rp 400.000,00".
        assertEquals("Rp 400.000,00", Deposits.text(ovo, R.id.tv_amount));
        payNow(ovo);
        // Lets the main thread handle the touch before the error text is read.
        app.settle(200);
        assertEquals("Please enter your mobile number", ovo.phoneBinding.errorText.getText().toString());
        // No order yet shows that the missing mobile stopped the request before it reached the
        // backend.
        assertNull(Deposits.lastOrder());

        ovo.phoneBinding.phoneInput.setText("81234567890");
        payNow(ovo);
        // Polls for up to 5000 ms, because the OVO dialog opens only once the order request has
        // answered.
        app.until(() -> ShadowDialog.getLatestDialog() instanceof OvoDepositDialog, 5000); // OVO has the request
        BackendState.Order order = Deposits.lastOrder();
        assertEquals("ovo", order.channel);
        // BigDecimal.equals compares scale too, so the expected value must carry the backend's two
        // decimals; "400000" would not match.
        assertEquals(new BigDecimal("400000.00"), order.amount);
        assertEquals("81234567890", Deposits.user().kyc.get("depositMobile"));

        // The order is paid before the page closes, so the result the deposit screen acts on finds
        // it paid.
        BackendServer.state().markPaid(order.orderNo); // the payer approves it in OVO
        // The page may already have finished itself with its result; back is tapped only when it
        // is still open.
        if (!ovo.isFinishing()) Deposits.tap(ovo.findViewById(R.id.tv_back));
        // back hands the OVO page's result code and intent to the deposit screen, then follows the
        // result page that screen starts.
        Activity success = Deposits.back(app, ovo, deposit);
        assertTrue(success instanceof DepositSuccessActivity);
        assertEquals(order.orderNo, Deposits.text(success, R.id.tv_order_no));
    }

    @Test
    public void virtualAccountShowsTheNumberToPayAndAFailedPaymentShowsWhy() {
        AppDriver app = new AppDriver();
        Activity deposit = Deposits.open(app, CountryTool.INDONESIA);
        // Opens the picker of virtual accounts as a dialog, which is read as the latest dialog
        // once settled.
        Deposits.tap(deposit.findViewById(R.id.tv_virtual_top)); // the virtual accounts' picker
        app.settle(300);
        Dialog picker = ShadowDialog.getLatestDialog();
        // tapText climbs from the BNI label to its first clickable ancestor, so the whole row is
        // tapped.
        Deposits.tapText(picker.getWindow().getDecorView(), "BNI");
        Deposits.tap(picker.findViewById(R.id.tv_submit));
        ((EditText) deposit.findViewById(R.id.edt_amount)).setText("400000");
        Deposits.tap(deposit.findViewById(R.id.view_submit));

        DepositQAndFActivity page = (DepositQAndFActivity) Deposits.next(app);
        BackendState.Order order = Deposits.lastOrder();
        assertEquals("bniva", order.channel);
        // The number on screen is grouped with spaces; without them it must equal the apiurl of
        // the order the page holds.
        assertEquals(page.orderBean.getApiurl(), page.copyBinding.tvAccountNumber.getText().toString().replace(" ", ""));

        // The failure is set before tv_right is tapped, so the check that follows sees the failed
        // order.
        BackendServer.state().failDeposit(order.orderNo); // the bank reports the payment failed
        Deposits.tap(page.findViewById(R.id.tv_right));
        Activity failed = Deposits.back(app, page, deposit);
        assertTrue(failed instanceof DepositFailActivity);
        // The failure page shows the backend's reason for the failed payment.
        assertEquals("The payment failed", Deposits.text(failed, R.id.tv_error));
    }

    /** The pay-now button answers touches (DepositOvoActivity.dispatchTouchEvent), not clicks. */
    private static void payNow(DepositOvoActivity ovo) {
        View button = ovo.findViewById(R.id.pay_now);
        int[] at = new int[2];
        // Takes the button's top-left corner on screen so the touch can be placed one pixel inside
        // its bounds.
        button.getLocationOnScreen(at);
        // Only an ACTION_DOWN is sent, at time 0 with no meta state; the activity's touch handling
        // acts on it without a matching up.
        ovo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
    }
}
