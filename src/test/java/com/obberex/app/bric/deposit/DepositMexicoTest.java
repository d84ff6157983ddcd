package com.obberex.app.bric.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositCheckingActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositMexicoResultActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.BackendState;

/** Mexico's deposit screen (DepositMexicoActivity): a SPEI transfer to the order's CLABE. */
@RunWith(RobolectricTestRunner.class)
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
        // Robolectric's legacy Paint shadow keeps its typeface apart from Paint.set(), so the text layout's work paint
        // has none until a span has set one there (a device's copy keeps the text's); the result page's highlight span
        // needs one. Lay out one bold span first, as any earlier screen with one does.
        SpannableString bold = new SpannableString("CLABE");
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), 0);
        TextView warm = new TextView(deposit);
        warm.setText(bold);
        warm.measure(0, 0);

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
