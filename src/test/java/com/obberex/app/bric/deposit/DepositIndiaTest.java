/*
 * Runs India's deposit channels end to end against the backend: UPI through a web pay page, Paytm,
 * Cashfree's checkout sheet and a UPI id, plus the channel amount limits and the bonus hint.
 * Orders are read from the backend with Deposits.lastOrder or awaitOrder, and payment is marked
 * with BackendServer.state().markPaid or the static setPaid flags. Because those flags are static,
 * unpaid() clears both after each test so a paid setting does not leak into the next one.
 */
package com.obberex.app.bric.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.cashfree.pg.network.PaymentServerStandIn;
import com.cashfree.pg.ui.hidden.checkout.dialog.PVBottomSheetDialog;
import com.cashfree.pg.ui.hidden.persistence.CFUIPersistence;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.CompleteUpiActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositCheckingActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositSuccessActivity;
import com.obberex.app.bric.activity.web.OSDepositWebActivity;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import backend.BackendServer;
import backend.BackendState;

/** India's deposit screen (DepositActivity): UPI on the web page, Paytm, Cashfree and a UPI id. */
@RunWith(RobolectricTestRunner.class)
public class DepositIndiaTest {

    @After
    public void unpaid() {
        PaytmPGService.setPaid(false);
        PaymentServerStandIn.setPaid(false);
    }

    @Test
    public void upiOpensThePayPageAndTheResultFollowsTheOrder() {
        AppDriver app = new AppDriver();
        DepositActivity deposit = (DepositActivity) Deposits.open(app, CountryTool.INDIA);
        // The retry view stays hidden only when the channel list loaded.
        assertFalse(deposit.binding.viewRetryNow.isShown()); // the channels came: no retry
        deposit.binding.editAmount.setText("500");
        Deposits.tap(deposit.binding.btDeposit); // UPI, the recommended channel, comes chosen

        OSDepositWebActivity web = (OSDepositWebActivity) Deposits.next(app);
        BackendState.Order order = Deposits.lastOrder();
        assertEquals("UPI", order.channelCode);
        assertEquals(new BigDecimal("500.00"), order.amount);
        // The pay page address is the backend.url system property followed by pay/ and the order
        // number.
        assertEquals(System.getProperty("backend.url") + "pay/" + order.orderNo, shadowOf(web.webView).getLastLoadedUrl());

        // the pay page ends on the order's callback address; the order is still unpaid
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, web.callbackUrl2);
        Activity checking = Deposits.back(app, web, deposit);
        assertTrue(checking instanceof DepositCheckingActivity);

        // The order is marked paid only after the checking screen opened, so the tap on
        // tv_complete is the step that must find the payment.
        BackendServer.state().markPaid(order.orderNo);
        Deposits.tap(checking.findViewById(R.id.tv_complete));
        Activity success = Deposits.back(app, checking, deposit);
        assertTrue(success instanceof DepositSuccessActivity);
        assertEquals(order.orderNo, Deposits.text(success, R.id.tv_order_no));
        assertTrue(Deposits.text(success, R.id.tv_value).contains("500"));
    }

    @Test
    public void amountsOutsideTheChannelLimitsAreRefused() {
        AppDriver app = new AppDriver();
        DepositActivity deposit = (DepositActivity) Deposits.open(app, CountryTool.INDIA);
        deposit.binding.editAmount.setText("");
        Deposits.tap(deposit.binding.btDeposit);
        // Settling lets the toast post before Deposits.toast() reads it.
        app.settle(200);
        assertEquals("Please enter an amount", Deposits.toast());
        deposit.binding.editAmount.setText("50");
        Deposits.tap(deposit.binding.btDeposit);
        app.settle(200);
        assertEquals("The minimum amount for UPI is 100", Deposits.toast());
        deposit.binding.editAmount.setText("60000");
        Deposits.tap(deposit.binding.btDeposit);
        app.settle(200);
        // The UPI limits named in the messages are 100 and 50,000, and 50 and 60000 fall outside
        // them; no refused amount creates an order.
        assertEquals("The maximum amount for UPI is 50,000", Deposits.toast());
        assertNull(Deposits.lastOrder());
    }

    @Test
    public void paytmPaymentThatIsPaidShowsTheDeposit() {
        // The static flag is set before the flow starts; unpaid() clears it after the test.
        PaytmPGService.setPaid(true);
        AppDriver app = new AppDriver();
        DepositActivity deposit = (DepositActivity) Deposits.open(app, CountryTool.INDIA);
        Deposits.tapText(deposit.binding.recyclePay, "Paytm");
        deposit.binding.editAmount.setText("1000");
        Deposits.tap(deposit.binding.btDeposit);
        BackendState.Order order = Deposits.awaitOrder();
        assertEquals("paytm", order.channel);
        BackendServer.state().markPaid(order.orderNo); // the payment provider tells the backend

        Activity success = Deposits.next(app);
        assertTrue(success instanceof DepositSuccessActivity);
        assertEquals(order.orderNo, Deposits.text(success, R.id.tv_order_no));
    }

    @Test
    public void cashfreePaymentMadeWhileItsSheetWaitsEndsInSuccess() {
        AppDriver app = new AppDriver();
        installUpiApp("com.phonepe.app", "PhonePe");
        DepositActivity deposit = (DepositActivity) Deposits.open(app, CountryTool.INDIA);
        Deposits.tapText(deposit.binding.recyclePay, "Cashfree UPI");
        deposit.binding.editAmount.setText("500");
        Deposits.tap(deposit.binding.btDeposit);

        // Deposits.next gives back the deposit activity itself: the Cashfree sheet is a dialog
        // over it, not a new screen.
        assertEquals(deposit, Deposits.next(app));
        BackendState.Order order = Deposits.lastOrder();
        assertEquals("cashfree_sdk", order.channel);
        // the sheet showed once the checkout's config was fetched for the order's session
        assertTrue(CFUIPersistence.INSTANCE.store.getString("config_data").contains("\"orderId\":\"" + order.orderNo + "\""));
        PVBottomSheetDialog sheet = (PVBottomSheetDialog) ShadowDialog.getLatestDialog();
        app.settle(4000); // its polls find the order unpaid: pending, so it waits
        assertTrue(sheet.isShowing());
        // While the order is pending, following the app still lands on the deposit screen.
        assertEquals(deposit, app.follow());

        BackendServer.state().markPaid(order.orderNo); // the payer pays; the payment provider tells the backend
        app.settle(6000); // the next poll succeeds, the sheet shows it, then the app checks the order
        Activity success = Deposits.next(app);
        assertTrue(success instanceof DepositSuccessActivity);
        assertEquals(order.orderNo, Deposits.text(success, R.id.tv_order_no));
    }

    @Test
    public void depositAfterACashfreeOrderShowsTheBonusOfTheRules() {
        AppDriver app = new AppDriver();
        DepositActivity deposit = (DepositActivity) Deposits.open(app, CountryTool.INDIA);
        Deposits.tapText(deposit.binding.recyclePay, "Cashfree UPI");
        deposit.binding.editAmount.setText("500");
        Deposits.tap(deposit.binding.btDeposit);
        Deposits.next(app);
        assertEquals("cashfree_sdk", Deposits.lastOrder().channel);

        // 10% of 1800 is 180, shown as +₹180.00; the hint gives the rate as Bonus10%.
        deposit.binding.editAmount.setText("1800"); // the rules give 10% from 1,000 up
        assertEquals("+₹180.00", deposit.binding.viewBonus.getText().toString());
        assertEquals("Bonus10%", deposit.binding.tvBonusHint.getText().toString());
    }

    @Test
    public void upiIdDepositSendsTheIdWithTheOrderAndChecksItAfterTheWait() {
        AppDriver app = new AppDriver();
        DepositActivity deposit = (DepositActivity) Deposits.open(app, CountryTool.INDIA);
        // The UPI ID channel is the fourth one, listed only after "View all" expands the channels.
        Deposits.tap(deposit.binding.linearArrow); // "View all": the fourth channel
        app.settle(200);
        Deposits.tapText(deposit.binding.recyclePay, "UPI ID");
        deposit.binding.editAmount.setText("700");
        Deposits.tap(deposit.binding.btDeposit);

        CompleteUpiActivity upi = (CompleteUpiActivity) Deposits.next(app);
        Deposits.tap(upi.binding.tvSubmit);
        assertEquals(upi.getString(R.string.tv_enter_upi_id), upi.binding.tvErrorMsg.getText().toString());
        // Submitting with no id shows tv_enter_upi_id and sends nothing, so no order exists yet.
        assertNull(Deposits.lastOrder());

        upi.binding.edtUpiId.setText("payer@okbank");
        Deposits.tap(upi.binding.tvSubmit);
        BackendState.Order order = Deposits.awaitOrder();
        assertEquals("sabpay", order.channel);
        assertEquals(new BigDecimal("700.00"), order.amount);
        // The entered UPI id is stored in the backend user's KYC under upiId as well as sent with
        // the order.
        assertEquals("payer@okbank", Deposits.user().kyc.get("upiId"));

        // Advancing the main looper 61 s moves past the wait, so the screen gives up and opens the
        // checking screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the wait for the payer's approval runs out
        assertTrue(Deposits.back(app, upi, deposit) instanceof DepositCheckingActivity);
    }

    /** A UPI app on the device, which answers upi://pay links. */
    private static void installUpiApp(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Pay";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), info);
    }
}
