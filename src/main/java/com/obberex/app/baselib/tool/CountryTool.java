/*
 * Per-country settings: display name, two-letter code, currency word, language tag, a rate and a
 * demo-amount rate. CurrencyManage matches its stored country name against getCountry and uses
 * INDONESIA's demo rate of 200.
 */
package com.obberex.app.baselib.tool;

public enum CountryTool {

    INDIA("INDIA", "IN", "rupee", "en", 1, 1),
    INDONESIA("INDONESIA", "ID", "rupiah", "in", 400, 200),
    BRAZIL("BRAZIL", "BR", "brl", "pt", 0.5, 0.5),
    MEXICO("MEXICO", "MX", "peso", "es", 0.5, 0.5);


    private String disPlayCountry;//国家英文
    private String countryCode;//国家编码
    private String currency;//货币符号
    private String language;//语言
    private double rate;//汇率
    private double demoAmountRate;//试玩时金额汇率

    private CountryTool(String disPlayCountry, String countryCode, String currency, String language, double rate, double demoAmountRate) {
        this.disPlayCountry = disPlayCountry;
        this.countryCode = countryCode;
        this.currency = currency;
        this.language = language;
        this.rate = rate;
        this.demoAmountRate = demoAmountRate;
    }

    public String getCountry() {
        return disPlayCountry;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDemoAmountRate() {
        return demoAmountRate;
    }

    public String getLanguage() {
        return language;
    }

    public double getRate() {
        return rate;
    }

    /**
     * Takes an int, so only whole rates can be set. The change is seen everywhere the constant is
     * used, since each enum constant is a single shared instance.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }
}
