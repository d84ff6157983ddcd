/*
 * Runs whole trading journeys through the real screens with AppDriver against the test backend.
 * start() walks a first start to the main screen on the demo account and waits for the chart. The
 * helpers place orders through the call or put button and the confirm dialog, read back the trade
 * the backend stored, move the quote and settle, and set amounts with the numeric keyboard. The
 * tests cover tab switching, picking another product, the 15-minute chart, demo and real trades
 * with their balances, refusals, and the history tabs. The backend's trade list and user records
 * are read and changed directly to set up and check each case.
 */
package com.obberex.app.bric.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.login.RegisterNActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.start.GuidActivity;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.ui.tab.history.HistoryDemoFragment;
import com.obberex.app.bric.ui.tab.history.HistoryFragment;
import com.obberex.app.bric.ui.tab.history.HistoryRealFragment;
import com.obberex.app.bric.ui.tab.me.MeFragment;
import com.obberex.app.bric.ui.tab.trade.TradeFragment;
import com.obberex.app.bric.ui.view.chart.KLineModel;
import com.obberex.app.bric.ui.view.dialog.CountryDialog;
import com.obberex.app.bric.ui.view.dialog.DialogBalanceDetails;
import com.obberex.app.bric.ui.view.dialog.DialogProductList;
import com.obberex.app.bric.ui.view.dialog.PopupOrderResultWindow;
import com.obberex.app.bric.ui.view.keyboard.NumericKeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.BackendState;

/**
 * The trade jobs as a new user meets them: the main screen and its tabs, products with live quotes and the chart,
 * trades on the real and the demo account, the demo refill and the trade history.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTest {
    private AppDriver app;
    private MainActivity main;
    private TradeFragment trade;

    @Before
    public void newProcess() {
        app = new AppDriver();
        // Cleared so that a popup left from the previous test's screens is not taken for this
        // test's own.
        PopupOrderResultWindow.instance = null; // the result popup of the last test's screen
    }

    /** A new user's first start: launcher, country dialog (India), the guide skipped, the main screen on the demo account. */
    private void start() {
        app.start();
        app.until(() -> ShadowDialog.getLatestDialog() instanceof CountryDialog, 30000);
        ((CountryDialog) ShadowDialog.getLatestDialog()).choiceOk.performClick();
        app.until(() -> app.follow() instanceof GuidActivity, 30000);
        app.current.findViewById(R.id.tv_skip).performClick();
        app.until(() -> app.follow() instanceof MainActivity, 30000);
        main = (MainActivity) app.current;
        trade = main.tradeFragment;
        // The account dialog appears on the trade tab; choosing demo starts the chart, whose first
        // data the last wait needs.
        app.until(() -> trade.accountDialog != null && trade.accountDialog.isShowing(), 30000);
        trade.accountDialog.demoButton.performClick();
        app.until(() -> !trade.isChartLoading() && trade.chartModels.size() > 0, 60000);
    }

    private BackendState.User user() {
        // The backend's record of the current user, found by its id, so a test can read or set its
        // balances directly.
        return BackendServer.state().users.get(UserManager.getInstance().getUserEntity().getUserId());
    }

    private String balance() {
        return trade.binding.tvBalance.getText().toString();
    }

    /** Up (call) or down (put) with the amount shown, through the confirm dialog; returns the backend's new trade. */
    private BackendState.Trade order(boolean up) {
        // The count before the tap marks where the new trade lands: the backend's list grows by
        // it, and it is read back at index before.
        int before = BackendServer.state().trades.size();
        (up ? trade.binding.layoutCall : trade.binding.layoutPut).performClick();
        assertTrue(trade.confirmDialog.isShowing());
        trade.confirmDialog.confirmButton.performClick();
        app.until(() -> BackendServer.state().trades.size() > before, 30000);
        // The extra settle lets the screen take in the order's answer before the test goes on.
        app.settle(500);
        return BackendServer.state().trades.get(before);
    }

    /** Moves the quote above every open trade's price and settles them: up trades win, down trades lose. */
    private void settleWithQuoteUp(BackendState.Trade... trades) {
        // Takes the highest open price and sets the quote 1% above it. For example, trades opened
        // at 1.10 and 1.12 give 1.12 × 1.01 = 1.1312, so every up trade wins and every down trade
        // loses. The quote is set on the first trade's product, so all the trades given must be on
        // that product.
        double top = 0;
        for (BackendState.Trade t : trades) top = Math.max(top, t.openPrice);
        BackendServer.state().setQuote(trades[0].product.symbol, top * 1.01);
        BackendServer.state().settleNow();
        app.settle(2000);
    }

    /** The amount keyboard: taps a preset (or the maximum when null) and submits. */
    private NumericKeyboardView keyboard(TextView preset) {
        try {
            Thread.sleep(1100); // the app drops a second tap on the amount within a second
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        trade.binding.layoutAmountInput.performClick();
        NumericKeyboardView keys = trade.keyboardDialog.numericKeyboard;
        (preset == null ? keys.amountMaxLayout : preset).performClick();
        keys.applySubmit.performClick();
        app.settle(300);
        return keys;
    }

    /** A tap as the finger does it on the middle of a view inside the group, for views that act on touch events. */
    private static void touch(ViewGroup group, View child) {
        // The child's offset inside the group is the difference of their window positions, and
        // half the child's size is added to reach its middle. For example, a group at (0, 100) and
        // a 200×40 child at (20, 160) give x = 120 and y = 80.
        int[] g = new int[2], c = new int[2];
        group.getLocationInWindow(g);
        child.getLocationInWindow(c);
        float x = c[0] - g[0] + child.getWidth() / 2f, y = c[1] - g[1] + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go through the group's dispatchTouchEvent, so the group's own touch handling
        // sees them; performClick on the child would skip it.
        group.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        group.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The guest taps Real on the trade tab, registers, and is back on the trade tab of the real account. */
    private void registerFromTradeTab(String email) {
        // A guest's tap on Real opens the register screen rather than switching the account.
        touch(trade.binding.rgAccount, trade.binding.rdReal);
        Activity register = app.follow();
        assertTrue(register instanceof RegisterNActivity);
        ((TextView) register.findViewById(R.id.view_email_input)).setText(email);
        ((TextView) register.findViewById(R.id.view_pwd_input)).setText("secret12");
        register.findViewById(R.id.view_submit).performClick();
        // Taps OK on the dialog that submitting shows, so registering goes on to the log in.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        app.until(() -> UserManager.getInstance().isLogin(), 30000);
        // Registering ends on a new MainActivity; app.current != main makes the wait skip the old
        // one.
        app.until(() -> app.follow() instanceof MainActivity && app.current != main, 30000);
        main = (MainActivity) app.current;
        trade = main.tradeFragment;
        // Waits for the chart and for the account type the trade tab reaches after registering,
        // then takes the new screen's fragments.
        app.until(() -> !trade.isChartLoading() && trade.accountType == 11, 30000);
    }

    /**
     * Collects every text in the view tree, depth first, so a test can look for a label anywhere
     * in a row or a dialog.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void mainScreenOpensOnTheTradeTabAndSwitchesTabs() {
        start();
        assertTrue(trade.isVisible());
        assertEquals(R.id.rb_trade, main.binding.radioGroup.getCheckedRadioButtonId());

        main.binding.historyRadioButton.performClick();
        app.settle(500);
        // Here index 3 of fragments is the history tab and index 4 is the me tab; selecting trade
        // again sets currentTabIndex to 2.
        HistoryFragment history = (HistoryFragment) main.fragments.get(3);
        assertTrue(history.isVisible());
        assertFalse(trade.isVisible());

        main.binding.meRadioButton.performClick();
        app.settle(500);
        assertTrue(((MeFragment) main.fragments.get(4)).isVisible());

        main.binding.tradeRadioButton.performClick();
        app.settle(500);
        assertTrue(trade.isVisible());
        assertEquals(2, main.currentTabIndex);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen, where the product sheet shows its list
    public void pickedProductStreamsItsQuotesIntoTheChart() {
        start();
        assertEquals("EUR-USD", trade.binding.tvProductName.getText().toString());
        String first = trade.chartLayout.valueFront.getText().toString();
        app.until(() -> !trade.chartLayout.valueFront.getText().toString().equals(first), 30000);

        assertTrue(trade.binding.tvProductName.isShown());
        touch((ViewGroup) trade.binding.getRoot(), trade.binding.tvProductName); // the product name the user sees
        app.settle(300); // a touch inside a scrolling page clicks on the next turn of the looper
        Activity picker = app.follow();
        assertTrue(picker instanceof DialogProductList);
        RecyclerView products = picker.findViewById(R.id.recycle_product);
        app.until(() -> products.getChildCount() > 1, 30000);
        View gbp = null;
        for (int i = 0; i < products.getChildCount(); i++) {
            if (texts(products.getChildAt(i)).contains("GBP-USD")) gbp = products.getChildAt(i);
        }
        // gbp stays null if no visible row shows GBP-USD, and this click then throws.
        gbp.performClick();
        app.settle(300);
        picker.findViewById(R.id.tv_product_apply).performClick();
        // The picker's result is handed to the main activity by hand, with the picker's intent,
        // result code and result intent.
        org.robolectric.Shadows.shadowOf(main).receiveResult(picker.getIntent(),
                org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());

        app.until(() -> "GBP-USD".equals(trade.binding.tvProductName.getText().toString()) && !trade.isChartLoading()
                && trade.chartModels.size() > 0, 30000);
        double gbpPrice = BackendServer.state().product("fx_sgbpusd").last();
        double shown = Double.parseDouble(trade.chartLayout.valueFront.getText().toString());
        // The shown price must be within 1% of the backend's last price for the product.
        assertEquals(gbpPrice, shown, gbpPrice * 0.01);
    }

    @Test
    public void fifteenMinuteChartMovesWhenACandleCloses() {
        start();
        trade.binding.rgPeriod.check(R.id.rb_15);
        List<KLineModel> chart = trade.chartLayout.adapter.models;
        // Checking the 15 button is expected to set chartPeriod to 5 and fill the chart before the
        // last candle is read.
        app.until(() -> trade.chartPeriod == 5 && !chart.isEmpty(), 30000);
        long drawn = chart.get(chart.size() - 1).priceTime;
        app.until(() -> chart.get(chart.size() - 1).priceTime > drawn, 60000); // up to 15 s of real time
        assertEquals(drawn + 15000, chart.get(chart.size() - 1).priceTime); // the next candle of the history's time base
    }

    @Test
    public void demoTradesSettleByTheQuoteAndTheDemoBalanceRefills() {
        start();
        // The demo account starts at 10,000.00, and the default amount of 20.00 leaves 9,980.00
        // once the order is placed.
        assertEquals("10,000.00", balance());
        BackendState.Trade up = order(true);
        assertEquals(new BigDecimal("20.00"), up.amount);
        assertFalse(up.real);
        app.until(() -> "9,980.00".equals(balance()), 30000);
        // The history badge reads 1 while the one trade is open.
        assertEquals("1", main.binding.historyTipsText.getText().toString());

        settleWithQuoteUp(up);
        // The winning 20.00 returns its stake plus 17.00: 9,980 + 20 + 17 = 10,017.00.
        app.until(() -> "10,017.00".equals(balance()), 30000);
        assertTrue(PopupOrderResultWindow.instance.popupWindow.isShowing());

        // From the maximum amount onward, each order is 3000.00; three losing puts take 9,000 from
        // 10,017.00, which leaves 1,017.00.
        keyboard(null);
        BackendState.Trade a = order(false), b = order(false), c = order(false);
        assertEquals(new BigDecimal("3000.00"), a.amount);
        settleWithQuoteUp(a, b, c);
        app.until(() -> "1,017.00".equals(balance()), 30000);

        NumericKeyboardView keys = keyboard(null);
        // At 1,017.00 the keyboard shows the refill text, and tapping it puts the demo balance
        // back to 10,000.00, both on screen and on the backend.
        assertTrue(keys.clickText.isShown());
        assertEquals(main.getString(R.string.tv_refill), keys.clickText.getText().toString());
        keys.clickText.performClick();
        app.until(() -> "10,000.00".equals(balance()), 30000);
        assertEquals(new BigDecimal("10000.00"), user().simulation);
    }

    @Test
    public void realTradesMoveTheRealBalanceByTheirResults() {
        start();
        registerFromTradeTab("trader@example.com");
        // The real balance is set on the backend; switching to demo and back makes the tab read it
        // again.
        user().balance = new BigDecimal("500.00");
        touch(trade.binding.rgAccount, trade.binding.rdDemo);
        app.settle(500);
        touch(trade.binding.rgAccount, trade.binding.rdReal);
        app.until(() -> "500.00".equals(balance()), 30000);

        BackendState.Trade up = order(true);
        BackendState.Trade down = order(false);
        assertTrue(up.real && down.real);
        // Two orders of 20.00 each take 40.00 from 500.00.
        app.until(() -> "460.00".equals(balance()), 30000);
        assertEquals("2", main.binding.historyTipsText.getText().toString());
        assertEquals(2, trade.openTrades.size());

        settleWithQuoteUp(up, down);
        assertEquals(1, up.result);
        assertEquals(-1, down.result);
        // The up trade returns 20 + 17 and the down trade returns nothing: 460 + 37 = 497.00.
        app.until(() -> "497.00".equals(balance()), 30000);
        trade.binding.tvBalance.performClick();
        assertTrue(((DialogBalanceDetails) ShadowDialog.getLatestDialog()).cashView.getText().toString().endsWith("497.00"));

        main.binding.historyRadioButton.performClick();
        HistoryRealFragment history = (HistoryRealFragment) ((HistoryFragment) main.fragments.get(3)).fragments.get(0);
        app.until(() -> history.isVisible() && history.dealList != null && history.dealList.size() == 2, 30000);
        // The down trade, placed second, is listed first.
        assertEquals(down.id, history.dealList.get(0).getPositionId());
    }

    @Test
    public void realAmountOverTheBalanceIsRefusedAndOffersADeposit() {
        start();
        // A new real account has no balance, so the call is stopped on the device: no trade
        // reaches the backend, and a dialog offers a deposit.
        registerFromTradeTab("broke@example.com");
        int before = BackendServer.state().trades.size();
        trade.binding.layoutCall.performClick();
        app.settle(500);
        assertEquals(before, BackendServer.state().trades.size());
        assertTrue(trade.commonDialog.isShowing());
        assertTrue(texts(trade.commonDialog.getWindow().getDecorView()).contains(main.getString(R.string.tv_make_deposit)));
    }

    @Test
    public void orderTheServerRefusesShowsItsMessageAndFreesTheButtons() {
        start();
        user().simulation = new BigDecimal("5.00"); // spent elsewhere; the screen still shows the old balance
        int before = BackendServer.state().trades.size();
        trade.binding.layoutCall.performClick();
        trade.confirmDialog.confirmButton.performClick();
        // The backend refuses the order and its message appears in the app's notification view;
        // the call button must be enabled again afterwards.
        app.until(() -> OSTradeApp.instance.notificationView != null
                && texts(OSTradeApp.instance.notificationView).contains("Insufficient balance"), 30000);
        assertTrue(trade.binding.layoutCall.isEnabled());
        assertEquals(before, BackendServer.state().trades.size());
    }

    @Test
    public void historyListsTheSettledTradesOfTheAccount() {
        start();
        BackendState.Trade up = order(true);
        settleWithQuoteUp(up);
        main.binding.historyRadioButton.performClick();
        app.settle(1000);
        HistoryFragment history = (HistoryFragment) main.fragments.get(3);
        // Index 1 of the history's fragments is the demo list, which shows this trade; the real
        // list at index 0 stays hidden.
        HistoryDemoFragment demo = (HistoryDemoFragment) history.fragments.get(1);
        app.until(() -> demo.deals != null && !demo.deals.isEmpty(), 30000);
        assertEquals(up.id, demo.deals.get(0).getPositionId());
        assertTrue(texts(demo.getView()).contains("EUR-USD"));
        assertFalse(((HistoryRealFragment) history.fragments.get(0)).isVisible());
    }
}
