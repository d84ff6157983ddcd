/*
 * Checks two country-dependent outputs against fixed strings: the default demo balance that
 * CurrencyManage formats once it is given a currency symbol, a country and a separator flag, and
 * the six preset trade amounts TempHolder loads for the saved user's country. Each helper first
 * writes shared singleton state (the currency settings, or the saved user and TempHolder's option
 * list) and then reads the result. Every call overwrites what the previous call left, so the
 * assertions hold only because each one sets its country first.
 */
package com.obberex.app.bric.baselib;

import static org.junit.Assert.assertEquals;

import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.tools.TempHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The country rules that the session, the demo account and the trade keyboard take from CountryTool. */
@RunWith(RobolectricTestRunner.class)
public class CountryToolTest {

    @Test
    public void theDemoBalanceReadsInTheCountrysCurrencyAndNumberFormat() {
        // the session as the log-in and start screens set it: symbol, country name, and whether amounts use pt separators
        assertEquals("₹10,000.00", demoAmount("₹", CountryTool.INDIA, false));
        // Indonesia's demo balance is 2,000,000 rather than 10,000, and with the pt flag the
        // thousands are grouped by dots and the decimals follow a comma, the reverse of India's
        // line above.
        assertEquals("Rp2.000.000,00", demoAmount("Rp", CountryTool.INDONESIA, true));
        assertEquals("R$10.000,00", demoAmount("R$", CountryTool.BRAZIL, true));
        assertEquals("MX$10.000,00", demoAmount("MX$", CountryTool.MEXICO, true));
    }

    @Test
    public void presetTradeAmountsScaleByTheUsersCountry() {
        assertEquals(Arrays.asList("50.00", "100.00", "300.00", "500.00", "1000.00", "2000.00"), presets(CountryTool.INDIA));
        assertEquals(Arrays.asList("25.00", "50.00", "150.00", "250.00", "500.00", "1000.00"), presets(CountryTool.BRAZIL));
        // Indonesia's presets run 400 times Brazil's, from 20000.00 up, while Mexico's steps do
        // not follow the same ratios as the others.
        assertEquals(Arrays.asList("20000.00", "40000.00", "120000.00", "200000.00", "400000.00", "800000.00"), presets(CountryTool.INDONESIA));
        assertEquals(Arrays.asList("100.00", "300.00", "600.00", "1200.00", "1500.00", "2500.00"), presets(CountryTool.MEXICO));
    }

    private static String demoAmount(String symbol, CountryTool country, boolean ptSeparators) {
        CurrencyManage.getInstance().setCurrency(symbol, country.getCountry(), ptSeparators);
        return CurrencyManage.getInstance().getDefaultDemoAmount();
    }

    private static ArrayList<?> presets(CountryTool country) {
        UserInfoBean user = new UserInfoBean();
        user.setCountry(country.getCountry());
        user.setLanguage(country.getLanguage());
        UserManager.getInstance().saveUserEntity(user);
        // Replacing amountOptions with an empty list before loading means the returned list holds
        // only this country's options, not ones left by an earlier call in the same test.
        TempHolder.getInstance().amountOptions = new ArrayList<>();
        TempHolder.getInstance().loadAmountOptions();
        return TempHolder.getInstance().amountOptions;
    }
}
