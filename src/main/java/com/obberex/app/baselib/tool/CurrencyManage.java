/*
 * Lazy singleton, created through the holder class, that keeps the currency symbol, the country
 * name and the amount-translation flag that setCurrency sets together. It builds the default demo
 * balance text from them.
 */
package com.obberex.app.baselib.tool;

import android.text.TextUtils;

public class CurrencyManage {
    private String currency;
    private String currentCountry;
    private boolean isNeedTranslateAmount = false;

    public static CurrencyManage getInstance(){
        return CurrencyManage.ViewLibraryManageHolder.getInstance2();
    }

    private CurrencyManage() {
    }

    public String getDefaultDemoAmount() {
        double amount = 10000;
        // Only an exact, case-sensitive "INDONESIA" scales the amount: 10000 times 200 gives
        // 2000000.0. Every other country, and a null or empty one, keeps 10000.0.
        if (!TextUtils.isEmpty(currentCountry) && CountryTool.INDONESIA.getCountry().equals(currentCountry)) {
            amount = amount * CountryTool.INDONESIA.getDemoAmountRate();
        }
        String amount2 = StringUtil.decimalFormat(String.valueOf(amount)).toString();
        return getCurrency() + amount2;
    }

    public void setCurrency(String currency, String countryString, boolean isNeedTranslateAmount) {
        this.currency = currency;
        this.currentCountry = countryString;
        this.isNeedTranslateAmount = isNeedTranslateAmount;
    }

    public String getCurrency() {
        // A null or empty currency becomes "", so the demo text then has no prefix.
        return TextUtils.isEmpty(currency) ? "" : currency;
    }

    public String getCurrentCountry() {
        return currentCountry;
    }

    public boolean isNeedTranslateAmount() {
        return isNeedTranslateAmount;
    }

    public static class ViewLibraryManageHolder{

        private final static CurrencyManage instance = new CurrencyManage() ;

        private ViewLibraryManageHolder() {
        }

        public static CurrencyManage getInstance2() {
            return instance;
        }
    }
}
