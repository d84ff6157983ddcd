/*
 * Walks Brazil's deposit through the backend: inline amount errors, then a KYC dialog that a user
 * without a CPF must fill, then the PIX screen for the created order, and finally the checking
 * screen while the order is unpaid. The Deposits helpers open the screen for a country, tap views,
 * follow what the app shows next, and read the backend's last order and the user's KYC.
 */
package com.obberex.app.bric.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.widget.EditText;

import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.DepositBrazilPIXActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositCheckingActivity;
import com.obberex.app.bric.ui.view.dialog.DialogBrazilKycInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.BackendState;

/** Brazil's deposit screen (DepositBrazilActivity): the payer's KYC first, then PIX. */
@RunWith(RobolectricTestRunner.class)
public class DepositBrazilTest {

    @Test
    public void pixDepositAsksForKycThenShowsTheCodeToPayAndChecksTheOrder() {
        AppDriver app = new AppDriver();
        Activity deposit = Deposits.open(app, CountryTool.BRAZIL);
        EditText amount = deposit.findViewById(R.id.edt_amount);
        amount.setText("");
        Deposits.tap(deposit.findViewById(R.id.view_submit));
        // Brazil's screen reports amount errors in tv_error_msg on the page, unlike India's
        // toasts.
        assertEquals("Please enter an amount", Deposits.text(deposit, R.id.tv_error_msg));
        amount.setText("10");
        Deposits.tap(deposit.findViewById(R.id.view_submit));
        // 10 is below the minimum, so only the message's start is checked, not the amount it
        // names.
        assertTrue(Deposits.text(deposit, R.id.tv_error_msg).startsWith("The minimum deposit amount is "));
        amount.setText("500");
        Deposits.tap(deposit.findViewById(R.id.view_submit));

        DialogBrazilKycInfo kyc = (DialogBrazilKycInfo) Deposits.next(app); // a new user has no CPF yet
        ((EditText) kyc.findViewById(R.id.edit_cpf)).setText("12345678909");
        ((EditText) kyc.findViewById(R.id.edit_mobile)).setText("11987654321");
        Deposits.tap(kyc.findViewById(R.id.tv_deposit));
        app.settle(1000);
        assertEquals("12345678909", Deposits.user().kyc.get("cpfNo"));
        // The KYC submit stores the CPF on the backend user but creates no order yet.
        assertNull(Deposits.lastOrder());

        // Once the dialog closes the deposit screen goes on to the PIX screen, whose copyable text
        // holds the new 500.00 order number on the pix channel.
        DepositBrazilPIXActivity pix = (DepositBrazilPIXActivity) Deposits.back(app, kyc, deposit);
        BackendState.Order order = Deposits.lastOrder();
        assertEquals("pix", order.channel);
        assertEquals(new BigDecimal("500.00"), order.amount);
        assertTrue(Deposits.text(pix, R.id.tv_copy_content).contains(order.orderNo));

        // the guide video's surface comes; a video that can't be played leaves its place to the error view
        pix.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        assertEquals(View.GONE, pix.binding.pixSurfaceView.getVisibility());
        assertTrue(pix.binding.viewError.isInflated());

        Deposits.tap(pix.findViewById(R.id.tv_complete_payment));
        // The order is never marked paid, so completing the payment leads to the checking screen
        // rather than a success screen.
        assertTrue(Deposits.back(app, pix, deposit) instanceof DepositCheckingActivity); // not paid yet
    }
}
