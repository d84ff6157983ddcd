/*
 * Drives the transaction-record screens under Robolectric against the test backend, using the
 * Funds helpers to start a user in one country, create orders and withdrawals, and open screens
 * from the me tab. Each test starts its own app, creates the records it checks, and then walks
 * from a list to a detail screen with tap or tapRow followed by app.follow. Before the list's
 * views are used again, the list is made the driver's current activity once more. Assertions read
 * both the screen bindings and the backend state, so each flow is checked on both sides.
 */
package com.obberex.app.bric.transaction;

import static com.obberex.app.bric.withdrawal.Funds.assertText;
import static com.obberex.app.bric.withdrawal.Funds.tap;
import static com.obberex.app.bric.withdrawal.Funds.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.detail.TranDetailPIXActivity;
import com.obberex.app.bric.activity.transaction.detail.TransactionDetailActivity;
import com.obberex.app.bric.activity.transaction.detail.TransactionMexicoDetailActivity;
import com.obberex.app.bric.activity.transaction.record.DepositOrderDropDetailActivity;
import com.obberex.app.bric.activity.transaction.record.DepositOrderDropProcessActivity;
import com.obberex.app.bric.activity.transaction.record.TranIndiaListActivity;
import com.obberex.app.bric.activity.transaction.record.TranListActivity;
import com.obberex.app.bric.activity.transaction.record.TransactionDepositDropListActivity;
import com.obberex.app.bric.req.ReqWithdrawalAmount;
import com.obberex.app.bric.ui.transaction.AllTranFragment;
import com.obberex.app.bric.ui.transaction.BonusTranFragment;
import com.obberex.app.bric.ui.transaction.DepositTranFragment;
import com.obberex.app.bric.ui.transaction.WithdrawalTranFragment;
import com.obberex.app.bric.withdrawal.Funds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer;
import backend.BackendState;

/** The transaction records of a date range by type with their details, and a dispute on a deposit order. */
@RunWith(RobolectricTestRunner.class)
public class TransactionRecordsTest {

    /**
     * Keeps the loaded items in their list order, so assertions check both which order types are
     * shown and their sequence.
     */
    private static List<String> types(TranIndiaListActivity list) {
        List<String> types = new ArrayList<>();
        for (DepositOrderDetailBean item : list.items) types.add(item.getOrderType());
        return types;
    }

    /** Chooses a type in the list's type menu. */
    private static void chooseType(AppDriver app, TranIndiaListActivity list, View option) {
        // A null option opens the type menu by tapping its header, so each change of filter takes
        // two calls: one to open the menu and one to pick the option.
        if (option == null) {
            tap(app, list.binding.tvTransactionType);
            return;
        }
        tap(app, option);
    }

    @Test
    public void recordsOfEachTypeForADateRangeOpenTheirDetails() {
        // The start arguments produce the deposit whose detail later shows ₹ 1,000.00, and the
        // start also leaves a "02" record that the bonus filter finds.
        AppDriver app = Funds.start("INDIA", "en", R.string.tv_indian_currency, "UPI", "1000");
        String withdrawal = Funds.withdraw("300").getOrderNo();
        TranIndiaListActivity list = (TranIndiaListActivity) Funds.fromMe(app, R.id.tv_transaction);
        // The withdrawal, created last, comes first, ahead of the two records made at start.
        assertEquals(List.of("10", "02", "01"), types(list));

        chooseType(app, list, null);
        chooseType(app, list, list.depositTypeView);
        assertEquals(List.of("01"), types(list));
        tapRow(app, list.binding.recyclerView, 0);
        // follow returns the detail screen that the tap started, and settle gives its detail
        // request time to load before the amount is read.
        TransactionDetailActivity deposit = (TransactionDetailActivity) app.follow();
        app.settle(1000);
        assertText("₹ 1,000.00", deposit.binding.value);

        // The list becomes the driver's current activity again, so taps go to its views and not to
        // the detail screen.
        app.current = list;
        chooseType(app, list, null);
        chooseType(app, list, list.withdrawalTypeView);
        assertEquals(List.of("10"), types(list));
        tapRow(app, list.binding.recyclerView, 0);
        TransactionDetailActivity detail = (TransactionDetailActivity) app.follow();
        app.settle(1000);
        assertText(withdrawal, detail.binding.orderNo);
        assertText("₹ 300.00", detail.binding.value);

        app.current = list;
        chooseType(app, list, null);
        chooseType(app, list, list.bonusTypeView);
        assertEquals(List.of("02"), types(list));

        // a range that ends yesterday holds none of today's records
        tap(app, list.binding.tvDateEnd);
        // The tap on the end date shows a date picker, and getLatestDialog returns the most recent
        // dialog, which is that picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so on the first of a month this gives
        // the last day of the previous month.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar.MONTH is zero-based, as updateDate expects, so it is passed through unchanged.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        tap(app, picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Every record was created today, so a range that ends yesterday leaves the list empty and
        // shows the empty layout.
        assertTrue(list.items.isEmpty());
        assertEquals(View.VISIBLE, list.binding.layoutEmpty.getVisibility());
    }

    @Test
    public void comingBackToALaterPageShowsEachRecordOnce() {
        AppDriver app = Funds.start("INDIA", "en", R.string.tv_indian_currency, "UPI", "1000");
        // These 18 orders plus the records from start give more than two pages, so a second page
        // exists to load.
        for (int i = 0; i < 18; i++) Funds.order("UPI", "100");
        TranIndiaListActivity list = (TranIndiaListActivity) Funds.fromMe(app, R.id.tv_transaction);
        // The first load holds 10 items, so one load-more is expected to reach 20.
        assertEquals(10, list.items.size());
        list.binding.refreshLayout.autoLoadMore();
        // Polls for up to 5000 ms until the second page has been appended.
        app.until(() -> list.items.size() == 20, 5000);

        tapRow(app, list.binding.recyclerView, 0);
        app.follow();
        app.current = list;
        // Simulates coming back to the list from the detail screen, which runs the list's restart
        // path while two pages are already loaded.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
        app.settle(1000);
        Set<String> orderNos = new HashSet<>();
        for (DepositOrderDetailBean item : list.items) orderNos.add(item.getOrderNo());
        // A repeated record would make the set smaller than the list. For example, 20 items with
        // one duplicate give only 19 distinct order numbers.
        assertEquals(list.items.size(), orderNos.size());
    }

    @Test
    public void disputeOnAnUnpaidDepositIsSubmittedAndFollowed() {
        // No payment method or amount is given at start, so the 500 order placed next is the only
        // row and is still unpaid.
        AppDriver app = Funds.start("INDIA", "en", R.string.tv_indian_currency, null, null);
        String orderNo = Funds.order("UPI", "500");
        TranIndiaListActivity list = (TranIndiaListActivity) Funds.fromMe(app, R.id.tv_transaction);
        // Row 0 is that unpaid order, and its "have issues" link must be visible before it can be
        // tapped.
        View issues = Funds.row(list.binding.recyclerView, 0).findViewById(R.id.tv_have_issues);
        assertEquals(View.VISIBLE, issues.getVisibility());
        tap(app, issues);

        DepositOrderDropDetailActivity form = (DepositOrderDropDetailActivity) app.follow();
        // The receipt error is hidden until a submit is tried.
        assertEquals(View.GONE, form.binding.imgErrorText.getVisibility());
        // sent without the receipt, the form says what is missing; choosing one clears it
        tap(app, form.binding.submitText);
        assertEquals(View.VISIBLE, form.binding.imgErrorText.getVisibility());
        assertText(Funds.text(R.string.tv_img_empty), form.binding.imgErrorText);
        // Tapping the upload area hides the error and opens the popup whose choose-photo option
        // picks the picture.
        tap(app, form.binding.uploadBgView);
        assertEquals(View.GONE, form.binding.imgErrorText.getVisibility());
        Funds.pickPicture(app, form, form.popupWindow.getContentView().findViewById(R.id.tv_choose_photo));
        form.binding.editEmail.setText("ravi@mail.test");
        form.binding.editMobile.setText("9876543210");
        tap(app, form.binding.submitText);
        // Gives the form's submission, with its picture, time to reach the backend before the next
        // screen is followed.
        app.settle(2000);

        DepositOrderDropProcessActivity process = (DepositOrderDropProcessActivity) app.follow();
        app.settle(1000);
        assertText(Funds.text(R.string.tv_pending), process.binding.tvOrderStatus);
        // The process screen's applyNo is the key of the stored dispute, which ties what the
        // screen shows to the backend record.
        BackendState.Dispute dispute = BackendServer.state().disputes.get(process.applyNo);
        assertEquals(orderNo, dispute.orderNo);
        assertEquals("ravi@mail.test", dispute.contactEmail);

        // the review approves it: the tickets list of the me tab shows it, and its progress the success
        BackendServer.state().reviewDispute(dispute.applyNo, true);
        TransactionDepositDropListActivity tickets = (TransactionDepositDropListActivity) Funds.fromMe(app, R.id.layout_tickets);
        // The tickets list loads asynchronously, so the test waits up to 10 s for at least one
        // row.
        app.until(() -> tickets.binding.recycleDrop.getAdapter().getItemCount() > 0, 10000);
        tapRow(app, tickets.binding.recycleDrop, 0);
        process = (DepositOrderDropProcessActivity) app.follow();
        app.settle(1000);
        assertText(Funds.text(R.string.tv_success), process.binding.tvOrderStatus);
        assertEquals(View.VISIBLE, process.binding.layoutSuccess.getVisibility());
    }

    @Test
    public void recordTabsOfABrazilUserOpenThePixDetails() {
        AppDriver app = Funds.start("BRAZIL", "pt", R.string.tv_brazil_currency, "pix", "1000");
        // The start's pix deposit is the last order of type "01", and its number is later matched
        // on the deposit detail.
        String deposit = Funds.lastOrder("01").orderNo;
        ReqWithdrawalAmount req = new ReqWithdrawalAmount();
        req.setAmount("200");
        req.setCollectionAccountType("03");
        req.setHolderName("Joao da Silva");
        req.setDocumentId("12345678909");
        req.setPixType("EVP");
        req.setPixKey("joao-key-1");
        String withdrawal = Funds.withdraw(req).getOrderNo();
        TranListActivity list = (TranListActivity) Funds.fromMe(app, R.id.tv_transaction);
        // The fragment indexes 0 to 3 match the tab indexes: tab 2 leads to the withdrawals
        // fragment and tab 1 to the deposits fragment.
        AllTranFragment all = (AllTranFragment) list.fragments.get(0);
        DepositTranFragment deposits = (DepositTranFragment) list.fragments.get(1);
        WithdrawalTranFragment withdrawals = (WithdrawalTranFragment) list.fragments.get(2);
        BonusTranFragment bonuses = (BonusTranFragment) list.fragments.get(3);
        // One deposit, one withdrawal and one bonus add up to the three records in the all tab.
        assertEquals(3, all.transactionList.size());
        assertEquals(1, deposits.items.size());
        assertEquals(1, withdrawals.transactionList.size());
        assertEquals(1, bonuses.items.size());

        tap(app, list.binding.tabLayout.getTabAt(2).view);
        tapRow(app, withdrawals.binding.recycleList, 0);
        TranDetailPIXActivity detail = (TranDetailPIXActivity) app.follow();
        app.settle(1000);
        assertText(withdrawal, detail.binding.nameTitleText);
        // the PIX rows show the key, and no bank account type
        assertEquals(View.VISIBLE, detail.binding.ifscLayout.getVisibility());
        // The PIX key is shown in the row bound to the ifsc fields.
        assertText("joao-key-1", detail.binding.ifscCodeText);
        assertEquals(View.GONE, detail.binding.accountTypeLayout.getVisibility());

        app.current = list;
        tap(app, list.binding.tabLayout.getTabAt(1).view);
        // The deposit fragment's list sits in its binding12 binding, not in binding.
        tapRow(app, deposits.binding12.recycleList, 0);
        detail = (TranDetailPIXActivity) app.follow();
        app.settle(1000);
        assertText(deposit, detail.binding.nameTitleText);
    }

    @Test
    public void mexicoDetailCancelsARequestedWithdrawal() {
        AppDriver app = Funds.start("MEXICO", "es", R.string.tv_mexico_currency, "R_NET", "1000");
        ReqWithdrawalAmount req = new ReqWithdrawalAmount();
        req.setAmount("300");
        req.setCollectionAccountType("04");
        req.setHolderName("Maria Lopez");
        req.setMobile("5512345678");
        req.setEmail("maria@mail.test");
        req.setBankCodeMX("012");
        req.setBankAccountNumber("012180001234567891");
        String withdrawal = Funds.withdraw(req).getOrderNo();
        TranListActivity list = (TranListActivity) Funds.fromMe(app, R.id.tv_transaction);
        AllTranFragment all = (AllTranFragment) list.fragments.get(0);
        tapRow(app, all.binding.recycleList, 0);
        TransactionMexicoDetailActivity detail = (TransactionMexicoDetailActivity) app.follow();
        app.settle(1000);
        // The cancel action is offered while the withdrawal is still requested.
        assertEquals(View.VISIBLE, detail.binding.tvCancel.getVisibility());

        tap(app, detail.binding.tvCancel);
        assertEquals("03", BackendServer.state().orders.get(withdrawal).status);
        // Cancelling returns the 300 to the 1000 balance. BigDecimal.equals also compares scale,
        // so the expected value must be written as 1000.00, not 1000.
        assertEquals(new java.math.BigDecimal("1000.00"), Funds.user().balance);
        assertEquals(View.GONE, detail.binding.tvCancel.getVisibility());
        assertEquals(Funds.text(R.string.tv_cancel_withdraw_successful), Funds.notification());
    }
}
