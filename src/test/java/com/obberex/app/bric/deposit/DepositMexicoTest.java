package com.obberex.app.bric.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositCheckingActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositMexicoResultActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import backend.BackendState;

/** Mexico's deposit screen (DepositMexicoActivity): a SPEI transfer to the order's CLABE. */
@RunWith(RobolectricTestRunner.class)
// The result page's bold span is measured on a copy of the text's paint; the legacy graphics shadow leaves that copy
// without a typeface (a device's copy keeps it), so this page is drawn with the native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepositMexicoTest {

    @Test
    public void speiShowsTheClabeAndTheResultFollowsTheOrder() {
        AppDriver app = new AppDriver();
        Activity deposit = Deposits.open(app, CountryTool.MEXICO);
        EditText amount = deposit.findViewById(R.id.edt_amount);
        amount.setText("");
        Deposits.tap(deposit.findViewById(R.id.view_submit));
        assertEquals("Please enter an amount", Deposits.text(deposit, R.id.tv_error_msg));
        assertNull(Deposits.lastOrder());
        amount.setText("500");
        Deposits.tap(deposit.findViewById(R.id.view_submit));

        DepositMexicoResultActivity result = (DepositMexicoResultActivity) Deposits.next(app);
        BackendState.Order order = Deposits.lastOrder();
        assertEquals("R_NET", order.channel);
        assertEquals(result.paymentModel.getApiurl(), Deposits.text(result, R.id.tv_clabe).replaceAll("\\D", ""));
        assertTrue(result.paymentModel.getApiurl().matches("\\d{18}"));

        Deposits.tap(result.findViewById(R.id.tv_right));
        Activity checking = Deposits.back(app, result, deposit);
        assertTrue(checking instanceof DepositCheckingActivity);

        BackendServer.state().markPaid(order.orderNo);
        Deposits.tap(checking.findViewById(R.id.tv_complete));
        Activity success = Deposits.back(app, checking, deposit);
        assertTrue(success instanceof DepositSuccessActivity);
        assertEquals(order.orderNo, Deposits.text(success, R.id.tv_order_no));
    }
}
