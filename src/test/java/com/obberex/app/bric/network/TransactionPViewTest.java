/*
 * Exercises deposit and withdrawal calls of TransactionPView and OSTransactionPresent against the
 * test backend, each test first registering its own user. One test reads the deposit limits and
 * amount options and creates a deposit with the first offered amount. It then has the backend mark
 * that deposit paid and finds it at the head of the deposit records. Another checks that a deposit
 * outside the range, and a withdrawal over the balance, come back as failures carrying the
 * server's message. The last registers users in three countries and checks the channel list each
 * one gets.
 */
package com.obberex.app.bric.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.net.os_transaction.BonusRuleBean;
import com.obberex.app.beanlib.net.os_transaction.DepositAmountAreaBean;
import com.obberex.app.beanlib.net.os_transaction.DepositChannelBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.req.ReqDepositAmount;
import com.obberex.app.bric.req.ReqDepositCreate;
import com.obberex.app.bric.req.ReqHistoryList;
import com.obberex.app.bric.req.ReqInChannelList;
import com.obberex.app.bric.req.ReqMxChannelList;
import com.obberex.app.bric.req.ReqWithdrawalAmount;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.gn.app.netlib.os_presenter.TransactionPView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** TransactionPView on OSTransactionApi and DepositInniApi, as OSTransactionPresent and the deposit screens join it. */
@RunWith(RobolectricTestRunner.class)
public class TransactionPViewTest {
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    /**
     * A deposit request for the given channel and amount; both deposit tests use payType "02".
     */
    private ReqDepositCreate deposit(String channelCode, String amount) {
        ReqDepositCreate req = new ReqDepositCreate();
        req.setAmount(amount);
        req.setChannelCode(channelCode);
        req.setPayType("02");
        return req;
    }

    @Test
    public void paidDepositShowsInTheRecords() {
        Reply.newUser(driver, "INDIA", "secret1");

        Reply limits = new Reply();
        new OSTransactionPresent<ReqDepositAmount>().payOrder(new ReqDepositAmount(), limits);
        RestrictionsBean restrictions = limits.await(driver, "success");
        assertEquals("INDIA", restrictions.getCountry());

        Reply amounts = new Reply();
        new OSTransactionPresent<ReqDepositAmount>().loadOrderDetail(new ReqDepositAmount(), amounts);
        DepositAmountAreaBean area = amounts.await(driver, "success");
        // Takes the first amount the backend offers, so it falls inside the limits; the refusal
        // test shows that an amount outside them fails.
        String amount = area.getAmountList().get(0).getAmount();

        Reply created = new Reply();
        new TransactionPView().createDepositOrder(deposit("UPI", amount), created);
        DepositOrderCreateBean order = created.await(driver, "success");
        // Marks the order paid on the backend directly, and asserts that the backend accepted it
        // before the records are read.
        assertTrue(BackendServer.state().markPaid(order.getOrderid()));

        ReqHistoryList history = new ReqHistoryList();
        history.setPageNum(1);
        history.setPageSize(20);
        // Asks for page 1 with up to 20 records of type "01". The new order is expected first,
        // with status "01".
        history.setOrderType("01");
        Reply records = new Reply();
        new OSTransactionPresent<ReqHistoryList>().closeOrder(history, records);
        List<DepositOrderDetailBean> list = records.await(driver, "success");
        assertEquals(order.getOrderid(), list.get(0).getOrderNo());
        assertEquals("01", list.get(0).getOrderStatus());
    }

    @Test
    public void refusedAmountsCarryTheServersMessage() {
        Reply.newUser(driver, "INDIA", "secret1");

        Reply created = new Reply();
        // 5 lies below the 100.00 to 50000.00 range the message names, so creating the order fails
        // with that message as the value.
        new TransactionPView().createDepositOrder(deposit("UPI", "5"), created);
        assertEquals("The amount must be between 100.00 and 50000.00", created.await(driver, "failure"));

        ReqWithdrawalAmount withdrawal = new ReqWithdrawalAmount();
        // A newly registered user has nothing to withdraw, so 300 is refused. The failure bean
        // carries code type 19 together with the message.
        withdrawal.setAmount("300");
        Reply trial = new Reply();
        new OSTransactionPresent<ReqWithdrawalAmount>().trackOrder(withdrawal, trial);
        BaseTypeBean refusal = trial.await(driver, "failure");
        assertEquals(19, refusal.getCodeType());
        assertEquals("Insufficient balance", refusal.getMessage());
    }

    /**
     * Joins each channel as type:code in the backend's order, so a whole list can be compared as
     * one string.
     */
    private static List<String> codes(List<DepositChannelBean> channels) {
        List<String> codes = new ArrayList<>();
        for (DepositChannelBean c : channels) codes.add(c.getChannelType() + ":" + c.getChannelCode());
        return codes;
    }

    @Test
    public void eachCountryGetsItsOwnDepositChannels() {
        Reply.newUser(driver, "INDONESIA", "secret1");
        Reply indonesia = new Reply();
        new TransactionPView().loadListData(new ReqInChannelList(), indonesia);
        assertEquals("[WALLET:R_OVO, WALLET:R_DANA, VIRTUALCODE:R_BNIVA]", codes(indonesia.await(driver, "success")).toString());

        // newUser logs the previous user out first, so each channel call runs as the user of the
        // new country.
        Reply.newUser(driver, "BRAZIL", "secret1");
        Reply brazil = new Reply();
        new TransactionPView().loadTransactionList(new ReqInChannelList(), brazil);
        assertEquals("[PIX:pix]", codes(brazil.await(driver, "success")).toString());

        Reply.newUser(driver, "MEXICO", "secret1");
        Reply mexico = new Reply();
        new TransactionPView().loadDepositHistory(new ReqMxChannelList(), mexico);
        assertEquals("[SPEI:R_NET]", codes(mexico.await(driver, "success")).toString());

        // Runs as the Mexico user, the last one registered; the first bonus rule's minimum is
        // expected to be 50.
        Reply rules = new Reply();
        new OSTransactionPresent<ReqDepositAmount>().refundOrder(new ReqDepositAmount(), rules);
        BonusRuleBean bonus = rules.await(driver, "success");
        assertEquals(50.0, bonus.getRuleList().get(0).getMin(), 0.001);
    }
}
