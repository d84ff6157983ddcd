/*
 * Runs withdrawals for India, Indonesia, Brazil and Mexico through the real screens and dialogs.
 * Each test starts from Funds.start, which registers a user with a paid deposit and opens the main
 * screen, then usually from Funds.fromMe, which opens the withdrawal screen from the me tab.
 * Fields are filled by setting their text directly, taps go through Funds.tap, and the latest
 * dialog is cast to the type each step expects, so a wrong dialog fails at the cast. Results are
 * checked both on screen and in the backend's stored orders and balance; the progress tests make
 * their order through the API and open the progress screen directly.
 */
package com.obberex.app.bric.withdrawal;

import static com.obberex.app.bric.withdrawal.Funds.assertText;
import static com.obberex.app.bric.withdrawal.Funds.tap;
import static com.obberex.app.bric.withdrawal.Funds.tapRow;
import static com.obberex.app.bric.withdrawal.Funds.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.ChangeWithDrawInfoActivity;
import com.obberex.app.bric.activity.customer.ChangeWithdrawIndoSuccessActivity;
import com.obberex.app.bric.activity.customer.InputContactEmailActivity;
import com.obberex.app.bric.activity.customer.InputEmailSureActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositINActivity;
import com.obberex.app.bric.activity.transaction.detail.TransactionDetailActivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithDrawProcessActivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawInniAtivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawBrazilAtivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawalActivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawalMexicoActivity;
import com.obberex.app.bric.ui.view.dialog.DialogIfscCode;
import com.obberex.app.bric.ui.view.dialog.DialogWithDrawaBrazilBranchNumber;
import com.obberex.app.bric.ui.view.dialog.DialogWithDrawalBank;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawBonusDebiting;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawMexico;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawalConfirm;
import com.obberex.app.bric.ui.view.dialog.WithDrawBrazilWarnDialog;
import com.obberex.app.bric.ui.view.dialog.WithDrawForbiddenDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.BackendServer;
import backend.BackendState;

/** Withdrawals per country from the screen the me tab opens, their progress and cancel, and the form's errors. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    /**
     * The newest dialog Robolectric saw shown; it may already be dismissed, so callers cast it
     * right after the tap that opens it.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Withdrawal orders have type "10" on the backend; this returns the current user's newest one.
     */
    private static BackendState.Order lastWithdrawal() {
        return Funds.lastOrder("10");
    }

    /**
     * Sets every India field directly; an empty IFSC leaves that field for the search dialog to
     * fill.
     */
    private static void fillIndia(WithdrawalActivity a, String bankNumber, String ifsc, String amount) {
        a.inputBinding.viewMobileNumberInput.setText("9876543210");
        a.inputBinding.viewHolderNameInput.setText("Ravi Kumar");
        a.inputBinding.viewBankNumberInput.setText(bankNumber);
        a.inputBinding.viewIfscInput.setText(ifsc);
        a.activityBinding.etAmount.setText(amount);
    }

    /** Taps each field of a search dialog, then the row of the list that it loads. */
    private static void pick(AppDriver app, RecyclerView list, View[] fields, int... rows) {
        // Both search dialogs reuse one RecyclerView for every level, so after each field's tap
        // the same list holds that field's options; rows[i] is the row chosen for fields[i], and
        // rows must be at least as long as fields.
        for (int i = 0; i < fields.length; i++) {
            tap(app, fields[i]);
            tapRow(app, list, rows[i]);
        }
    }

    @Test
    public void indiaWithdrawalToBankAccountWithIfsc() {
        // The user has 1000 rupees deposited through UPI before the app starts, so the balance
        // checks below start from 1000.
        AppDriver app = Funds.start("INDIA", "en", R.string.tv_indian_currency, "UPI", "1000");
        WithdrawalActivity a = (WithdrawalActivity) Funds.fromMe(app, R.id.tv_withdraw);
        fillIndia(a, "123456789012", "", "500");
        // the IFSC found by bank, state, city and branch, each list loaded as its field is tapped
        tap(app, a.inputBinding.tvIfsc);
        DialogIfscCode search = (DialogIfscCode) dialog();
        // Rows 1, 1, 0 and 0 pick bank, state, city and branch in turn; the two texts checked next
        // confirm the bank and branch they land on.
        pick(app, search.bankNameRecycler, new View[]{search.bankNameLayout, search.stateLayout, search.cityLayout, search.branchLayout}, 1, 1, 0, 0);
        assertText("HDFC Bank", search.bankNameText);
        assertText("Kasturba Road", search.branchText);
        tap(app, search.searchButton);
        // The search closes itself and writes the found code into the form's IFSC field.
        assertFalse(search.isShowing());
        assertText("HDFC0000053", a.inputBinding.viewIfscInput);
        tap(app, a.activityBinding.btnSendRequest);

        DialogWithdrawalConfirm confirm = (DialogWithdrawalConfirm) dialog();
        assertText("HDFC0000053", confirm.tvIfscCode);
        // The 500 typed shows as 490.00 on the confirmation, 10 less than asked, while the order
        // and balance below use the full 500.
        assertText("₹ 490.00", confirm.tvValue);
        tap(app, confirm.layoutButton);

        // The confirm opens the progress screen; the settle gives it time to load the order.
        WithDrawProcessActivity process = (WithDrawProcessActivity) app.follow();
        app.settle(1500);
        assertText(text(R.string.tv_state_requested), process.binding.tvStatus);
        assertText("123456789012", process.binding.tvAccountNo);
        BackendState.Order order = lastWithdrawal();
        assertEquals("HDFC0000053", order.account.get("ifscCode"));
        // 1000 deposited minus the 500 asked leaves 500.00, so the whole amount leaves the
        // account.
        assertEquals(new BigDecimal("500.00"), Funds.user().balance);
    }

    @Test
    public void typingOverTheSelectedAmountReplacesIt() {
        AppDriver app = Funds.start("INDIA", "en", R.string.tv_indian_currency, "UPI", "1000");
        WithdrawalActivity a = (WithdrawalActivity) Funds.fromMe(app, R.id.tv_withdraw);
        // "500.50" is six characters long, so replacing 0 to 6 swaps the whole text, as typing
        // over a selection does.
        fillIndia(a, "123456789012", "SBIN0000300", "500.50");
        // the whole amount selected and a new one typed over it, as the keyboard does
        a.activityBinding.etAmount.getText().replace(0, 6, "400");
        assertText("400", a.activityBinding.etAmount);
        tap(app, a.activityBinding.btnSendRequest);
        tap(app, ((DialogWithdrawalConfirm) dialog()).layoutButton);
        assertTrue(app.follow() instanceof WithDrawProcessActivity);
        // The order carries 400.00, so the amount sent is the replacement and not the first value.
        assertEquals(new BigDecimal("400.00"), lastWithdrawal().amount);
    }

    private static void fillIndonesia(AppDriver app, WithdrawInniAtivity a, String amount) {
        a.inputBinding.viewMobileNumberInput.setText("8123456789");
        a.inputBinding.viewEmailInput.setText("budi@mail.test");
        a.inputBinding.viewHolderNameInput.setText("Budi Santoso");
        // The bank comes from the list its layout opens; row 0 is the bank the confirmation names
        // BCA and the order codes as "014".
        tap(app, a.inputBinding.layoutBankName);
        tapRow(app, a.inputBinding.recyclerBankNameList, 0);
        a.inputBinding.viewBankNumberInput.setText("1234567890");
        a.rootBinding.amountInput.setText(amount);
    }

    @Test
    public void indonesiaWithdrawalToBankAccount() {
        // 400000 rupiah are deposited through R_OVO, with Indonesian as the app's language.
        AppDriver app = Funds.start("INDONESIA", "in", R.string.tv_indonesia_currency, "R_OVO", "400000");
        WithdrawInniAtivity a = (WithdrawInniAtivity) Funds.fromMe(app, R.id.tv_withdraw);
        fillIndonesia(app, a, "150000");
        tap(app, a.rootBinding.btnSendRequest);
        // the bonus on the account is debited: confirmed first, then the withdrawal itself
        tap(app, ((DialogWithdrawBonusDebiting) dialog()).sendText);
        DialogWithdrawalConfirm confirm = (DialogWithdrawalConfirm) dialog();
        assertText("BCA", confirm.tvBankName);
        tap(app, confirm.layoutButton);
        assertTrue(app.follow() instanceof WithDrawProcessActivity);
        BackendState.Order order = lastWithdrawal();
        assertEquals("014", order.account.get("bankCode"));
        assertEquals("1234567890", order.account.get("bankAccountNumber"));
        assertEquals(new BigDecimal("150000.00"), order.amount); // the typed amount, the fee taken from it
    }

    @Test
    public void indonesiaWithdrawalUnderTheWithdrawalMinimumIsRefusedBeforeItIsSent() {
        AppDriver app = Funds.start("INDONESIA", "in", R.string.tv_indonesia_currency, "R_OVO", "400000");
        WithdrawInniAtivity a = (WithdrawInniAtivity) Funds.fromMe(app, R.id.tv_withdraw);
        fillIndonesia(app, a, "50000"); // over the deposit minimum (Rp40.000), under the withdrawal one (Rp80.000)
        tap(app, a.rootBinding.btnSendRequest);
        // The minimum in the toast uses Indonesian separators, a dot for thousands and a comma for
        // decimals.
        assertEquals(text(R.string.tv_min_withdrawal_value, text(R.string.tv_indonesia_currency), "80.000,00"), Funds.toast());
        // The form stays open and the balance is still the full 400000, so nothing reached the
        // backend.
        assertSame(a, app.follow());
        assertEquals(new BigDecimal("400000.00"), Funds.user().balance);
    }

    @Test
    public void indonesiaWithdrawalLinksToTheDeposit() {
        AppDriver app = Funds.start("INDONESIA", "in", R.string.tv_indonesia_currency, "R_OVO", "400000");
        WithdrawInniAtivity a = (WithdrawInniAtivity) Funds.fromMe(app, R.id.tv_withdraw);
        // The form's deposit link leads to the Indonesian deposit screen.
        tap(app, a.rootBinding.tvToDeposit);
        assertTrue(app.follow() instanceof DepositINActivity);
    }

    @Test
    public void brazilWithdrawalsToPixKeyAndToBankAccount() {
        // 1000 reais are deposited through pix.
        AppDriver app = Funds.start("BRAZIL", "pt", R.string.tv_brazil_currency, "pix", "1000");
        WithdrawBrazilAtivity a = (WithdrawBrazilAtivity) Funds.fromMe(app, R.id.tv_withdraw);
        a.binding.pixView.editFullName.setEditText("Joao da Silva");
        a.binding.pixView.editCpf.setEditText("12345678909");
        tap(app, a.binding.pixView.relativeBrazilSelectType);
        // Row 2 of the key-type list is the type the order records as "EVP".
        tapRow(app, a.binding.pixView.recyclerBrazilTypList, 2);
        // the header: the deposit and the bonus that its rules give
        assertText("R$ 1.100,00", a.binding.accountInfoHead.tvTotalAmount);
        assertText("R$ 100,00", a.binding.accountInfoHead.tvBonus);
        a.binding.pixView.editTypeValue.setEditText("joao-key-1");
        a.binding.editWithdrawalValue.setText("200");
        tap(app, a.binding.tvSendRequest);
        DialogWithDrawalBank confirm = (DialogWithDrawalBank) dialog();
        // a first withdrawal's new account carries the account's bonus, which it debits
        assertEquals(View.VISIBLE, confirm.bonusItem.getVisibility());
        // The bonus row shows the same 100 that the header shows.
        assertText("R$100,00", confirm.bonusItem.valueText);
        tap(app, confirm.confirmButton);
        // a bonus is on the account: the warning, then the bonus debit, before the request goes
        tap(app, ((WithDrawBrazilWarnDialog) dialog()).continueView);
        tap(app, ((DialogWithdrawBonusDebiting) dialog()).sendText);
        assertTrue(app.follow() instanceof WithDrawProcessActivity);
        BackendState.Order pix = lastWithdrawal();
        // The pix withdrawal carries pay type "03"; the bank withdrawal below carries "01".
        assertEquals("03", pix.payType);
        assertEquals("EVP", pix.account.get("pixType"));
        assertEquals("joao-key-1", pix.account.get("pixKey"));

        // The second withdrawal starts again from the me tab, with the same driver and the balance
        // the first one left.
        a = (WithdrawBrazilAtivity) Funds.fromMe(app, R.id.tv_withdraw);
        // Switches the form to its bank-account side.
        tap(app, a.binding.layoutRight);
        a.binding.bankView.hintDocument.setEditText("Joao da Silva");
        a.binding.bankView.hintAccountType.setEditText("12345678909");
        tap(app, a.binding.bankView.layoutBottom);
        // Row 1 of the list the bottom layout opens is the bank the order carries as code "237".
        tapRow(app, a.binding.bankView.recyclerView, 1);
        // the branch number found by state, city, bank and branch in the Brazil branch list
        tap(app, a.binding.bankView.tvDocumentLabel);
        DialogWithDrawaBrazilBranchNumber branches = (DialogWithDrawaBrazilBranchNumber) dialog();
        // Here the order is state, city, bank and branch, with rows 0, 0, 1 and 1.
        pick(app, branches.bankNameRecycler, new View[]{branches.stateLayout, branches.cityLayout, branches.bankNameLayout, branches.branchLayout}, 0, 0, 1, 1);
        tap(app, branches.searchButton);
        assertText("0310", branches.codeText);
        // Applying writes the found branch number into the form's hintAccount field.
        tap(app, branches.applyButton);
        assertEquals("0310", a.binding.bankView.hintAccount.getEditTextStr());
        a.binding.bankView.hintAgency.setEditText("123456");
        a.binding.bankView.hintBank.setEditText("7");
        tap(app, a.binding.bankView.layoutDocument);
        a.binding.editWithdrawalValue.setText("150");
        tap(app, a.binding.tvSendRequest);
        // This time the confirmation sends the request at once, with no warning or bonus-debit
        // dialog.
        tap(app, ((DialogWithDrawalBank) dialog()).confirmButton);
        assertTrue(app.follow() instanceof WithDrawProcessActivity);
        BackendState.Order bank = lastWithdrawal();
        assertEquals("01", bank.payType);
        assertEquals("237", bank.account.get("bankCode"));
        assertEquals("SAVINGS", bank.account.get("bankAccountType"));
        assertEquals("0310", bank.account.get("bankBranchNumber"));
        // 1000 deposited minus 200 by pix and 150 to the bank leaves 650.00; the 100 bonus does
        // not count in this balance.
        assertEquals(new BigDecimal("650.00"), Funds.user().balance);
    }

    @Test
    public void mexicoWithdrawalToSpeiClabe() {
        // 1000 pesos are deposited through R_NET.
        AppDriver app = Funds.start("MEXICO", "es", R.string.tv_mexico_currency, "R_NET", "1000");
        WithdrawalMexicoActivity a = (WithdrawalMexicoActivity) Funds.fromMe(app, R.id.tv_withdraw);
        a.binding.speiWithdrawInfoFirst.editFullName.setEditText("Maria Lopez");
        a.binding.speiWithdrawInfoFirst.editMobile.setEditText("5512345678");
        a.binding.speiWithdrawInfoFirst.editEmail.setEditText("maria@mail.test");
        tap(app, a.binding.speiWithdrawInfoFirst.layoutSelectBank);
        // Row 0 is the bank whose code "012" matches the first three digits of the CLABE typed
        // next.
        tapRow(app, a.binding.speiWithdrawInfoFirst.recyclerBank, 0);
        a.binding.speiWithdrawInfoFirst.editClabe.setText("012180001234567891");
        a.binding.editWithdrawalValue.setText("200");
        tap(app, a.binding.tvSendRequest);

        DialogWithdrawMexico confirm = (DialogWithdrawMexico) dialog();
        // The 18-digit CLABE is shown in groups of 3, 3, 11 and 1 digits.
        assertText("012-180-00123456789-1", confirm.clabeText);
        // the deposit's bonus is on the account; the amount row keeps the amount asked
        assertText("MX$200,00", confirm.withdrawalAmountText);
        // The confirm button is found by its id.
        tap(app, confirm.findViewById(R.id.layout_button));
        assertTrue(app.follow() instanceof WithDrawProcessActivity);
        BackendState.Order order = lastWithdrawal();
        // The Mexico withdrawal carries pay type "04".
        assertEquals("04", order.payType);
        assertEquals("012180001234567891", order.account.get("bankAccountNumber"));
        assertEquals("012", order.account.get("bankCode"));
    }

    @Test
    public void progressShowsTheRequestAndCancelReturnsTheMoney() {
        AppDriver app = Funds.start("INDIA", "en", R.string.tv_indian_currency, "UPI", "1000");
        // The withdrawal is made through the API, leaving 700 on the account; the progress screen
        // is then opened with the two extras it reads.
        DepositOrderDetailBean order = Funds.withdraw("300");
        Bundle extras = new Bundle();
        extras.putString("order_no", order.getOrderNo());
        extras.putString("applyAmount", order.getApplyAmount());
        WithDrawProcessActivity process = (WithDrawProcessActivity) Funds.open(app, WithDrawProcessActivity.class, extras);
        assertText(text(R.string.tv_state_requested), process.binding.tvStatus);
        assertText("₹ 300.00", process.binding.tvApplyAmount);
        // While the order is requested, the screen's button offers to cancel it.
        assertText(text(R.string.tv_cancel_request_upper), process.binding.tvSendRequest);

        tap(app, process.binding.tvSendRequest);
        assertTrue(app.follow() instanceof WithdrawalActivity);
        // Cancelling sets the order's backend status to "03" and gives back the 300, which brings
        // the balance back to 1000.00.
        assertEquals("03", BackendServer.state().orders.get(order.getOrderNo()).status);
        assertEquals(new BigDecimal("1000.00"), Funds.user().balance);
        // The in-app notification comes after the cancel, so the test lets the app settle before
        // reading it.
        app.settle(1500);
        assertEquals(text(R.string.tv_cancel_withdraw_successful), Funds.notification());
    }

    @Test
    public void progressFollowsThePayoutAndThenOpensTheDetail() {
        AppDriver app = Funds.start("INDIA", "en", R.string.tv_indian_currency, "UPI", "1000");
        DepositOrderDetailBean order = Funds.withdraw("300");
        Bundle extras = new Bundle();
        extras.putString("order_no", order.getOrderNo());
        extras.putString("applyAmount", order.getApplyAmount());
        WithDrawProcessActivity process = (WithDrawProcessActivity) Funds.open(app, WithDrawProcessActivity.class, extras);
        assertText(text(R.string.tv_state_requested), process.binding.tvStatus);

        // Marks the payout done on the backend; nothing in the test taps, so the screen has to
        // find the new state by itself, within up to 35000 ms.
        BackendServer.state().finishWithdrawal(order.getOrderNo(), true);
        app.until(() -> text(R.string.tv_state_success).equals(process.binding.tvStatus.getText().toString()), 35000);
        // Once the payout has succeeded, the same button opens the order's detail.
        tap(app, process.binding.tvSendRequest);
        TransactionDetailActivity detail = (TransactionDetailActivity) app.follow();
        app.settle(1000);
        assertText(order.getOrderNo(), detail.binding.orderNo);
    }

    @Test
    public void wrongIfscOrEmptyAccountFieldShowsTheError() {
        AppDriver app = Funds.start("INDIA", "en", R.string.tv_indian_currency, "UPI", "1000");
        WithdrawalActivity a = (WithdrawalActivity) Funds.fromMe(app, R.id.tv_withdraw);
        // "SBIN00003" has only nine characters, so the form refuses it before anything is sent.
        fillIndia(a, "123456789012", "SBIN00003", "500");
        tap(app, a.activityBinding.btnSendRequest);
        assertEquals(text(R.string.tv_ifsc_format), Funds.toast());

        // An empty bank number with a valid code gives the bank-number error.
        fillIndia(a, "", "SBIN0000300", "500");
        tap(app, a.activityBinding.btnSendRequest);
        assertEquals(text(R.string.tv_bank_number_invalid), Funds.toast());

        // more than the balance: the app shows what can be withdrawn instead of sending it
        fillIndia(a, "123456789012", "SBIN0000300", "5000");
        // 5000 is more than the 1000 balance, so the dialog shows the 1,000.00 that can be
        // withdrawn.
        tap(app, a.activityBinding.btnSendRequest);
        WithDrawForbiddenDialog forbidden = (WithDrawForbiddenDialog) dialog();
        assertText(text(R.string.tv_available_withdrawal_amount) + text(R.string.tv_indian_currency) + "1,000.00", forbidden.maxWithdrawalView);
        // Dismissed so that the next dialog() call finds the confirmation and not this dialog.
        forbidden.dismiss();

        // eleven letters and digits pass the form; the server refuses the code and the app shows why
        fillIndia(a, "123456789012", "1234567890A", "500");
        tap(app, a.activityBinding.btnSendRequest);
        tap(app, ((DialogWithdrawalConfirm) dialog()).layoutButton);
        // This toast is the server's message text rather than a resource string.
        assertEquals("Please enter a valid IFSC code", Funds.toast());
        // After the refusal the form stays the current screen.
        assertSame(a, app.follow());

    }

    @Test
    public void changeWithdrawalInfoSendsTheProofAndContactEmail() {
        AppDriver app = Funds.start("INDIA", "en", R.string.tv_indian_currency, "UPI", "1000");
        // A withdrawal made first stores the bank account, so the form opens with its
        // saved-account view.
        Funds.withdraw("300");
        WithdrawalActivity a = (WithdrawalActivity) Funds.fromMe(app, R.id.tv_withdraw);
        assertNotNull("the saved account shows", a.downBinding);
        tap(app, a.downBinding.tvChangeAccount);

        ChangeWithDrawInfoActivity change = (ChangeWithDrawInfoActivity) app.follow();
        tap(app, change.findViewById(R.id.tv_send));
        // Sending without a picture is refused with the upload prompt.
        assertEquals(text(R.string.tv_upload_pic_toast), Funds.toast());
        Funds.pickPicture(app, change, change.binding.relativeRealPicture);
        assertEquals(View.VISIBLE, change.binding.relativeUploadSuccess.getVisibility());
        tap(app, change.findViewById(R.id.tv_send));

        InputContactEmailActivity email = (InputContactEmailActivity) app.follow();
        email.binding.emailInputView.setEmailText("new.contact@mail.test");
        tap(app, email.binding.tvSend);
        InputEmailSureActivity sure = (InputEmailSureActivity) app.follow();
        tap(app, sure.binding.tvSend);
        // A longer settle lets the last request finish before the success page is checked.
        app.settle(2000);
        assertTrue(app.follow() instanceof ChangeWithdrawIndoSuccessActivity);
        // The backend user's contact e-mail is now the new address.
        assertEquals("new.contact@mail.test", Funds.user().contactEmail);
    }
}
