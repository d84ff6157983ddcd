/*
 * Describes one tradable product: names, symbols, prices, limits and amounts are all kept as
 * strings, alongside an int decimal count and a flag for amount updates. Two boolean checks read
 * the trading-time status code, and getShowName never returns null. getRank derives a number from
 * the profit string rather than from the rank field.
 */
package com.obberex.app.beanlib.net.os_product;

import com.obberex.app.beanlib.BaseBean;

public class ProductBean extends BaseBean {

    private String amount;//成交量
    private String code;
    private String differential;//相差价格
    private String exchangeName;//交易所名称
    private String max;//最大购买金额
    private String maxNumber;//最大购买手数
    private String min;//最小购买金额
    private String name;//交易品种名称
    private String platformName;//平台名称
    private String productId;//品种ID
    private String productType;//品种类型代码
    private String profit;//利润
    private String settleType;//交割方式
    private String showName;//显示的名称
    private String showSymbol;//显示格式
    private String symbol;//标识符
    /**
     * Held as a string, so any numeric use needs parsing by the caller; an unset price is null.
     */
    private String currentPrice;//价格
    /**
     * Read by isClosed and isLimitPeriod as a two-character code; any value other than "01" or
     * "02" makes both return false.
     */
    private String isLimited;//交易时间状态
    private String nextDay;//下一个交易日
    /**
     * Has its own getter and setter and is separate from isClosed, which reads isLimited instead.
     */
    private String closed;
    private String oneClick;
    private String changeRate;//涨幅
    /**
     * Defaults to 2; there is no setter here, so the class itself never changes it.
     */
    private int accuracy = 2;//小数位

    /**
     * Written only by setRank; getRank does not read it.
     */
    private double rank;
    /**
     * Starts true, so a new bean reports an amount update until setAmountUpdate(false) is called.
     */
    private boolean isAmountUpdate = true;



    /**
     * @return 涨跌幅
     */
    public String getChangeRate() {
        return changeRate;
    }

    public int getAccuracy() {
        return accuracy;

    }

    /**
     * True only when the status code equals "02"; a null status gives false because equals is
     * called on the literal.
     */
    public boolean isClosed() {

        return "02".equals(isLimited);
    }

    /**
     * Makes the same check against "01", so this and isClosed can never both be true for one bean.
     */
    public boolean isLimitPeriod(){
        return "01".equals(isLimited);
    }



    public String getAmount() {
        return amount;
    }

    public String getClosed() {
        return closed;
    }

    public String getCode() {
        return code;
    }

    /**
     * @return 当前价格
     */
    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getDifferential() {
        return differential;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public String getIsLimited() {
        return isLimited;
    }

    public String getMax() {
        return max;
    }

    public String getMaxNumber() {
        return maxNumber;
    }

    public String getMin() {
        return min;
    }

    public String getName() {
        return name;
    }

    public String getNextDay() {
        return nextDay;
    }

    public String getOneClick() {
        return oneClick;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getProfit() {
        return profit;
    }
    /**
     * Parses profit on every call, so "1.25" gives 1.25; a null profit throws NullPointerException
     * and a non-numeric one throws NumberFormatException.
     */
    public double getRank(){
        return Double.parseDouble(profit);
    }

    public String getSettleType() {
        return settleType;
    }

    /**
     * Maps a null display name to an empty string; toString still prints the raw field, so it
     * shows 'null' there.
     */
    public String getShowName() {
        return (showName==null)?"":showName;
    }

    public String getShowSymbol() {
        return showSymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isAmountUpdate() {
        return isAmountUpdate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountUpdate(boolean amountUpdate) {
        isAmountUpdate = amountUpdate;
    }

    public void setChangeRate(String changeRate) {
        this.changeRate = changeRate;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setDifferential(String differential) {
        this.differential = differential;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setIsLimited(String isLimited) {
        this.isLimited = isLimited;
    }


    public void setMax(String max) {
        this.max = max;
    }

    public void setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextDay(String nextDay) {
        this.nextDay = nextDay;
    }

    public void setOneClick(String oneClick) {
        this.oneClick = oneClick;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
    /**
     * Stores the value in rank only; a later getRank still parses profit, so setRank(3.0) followed
     * by getRank with profit "1.5" returns 1.5.
     */
    public void setRank(double rank) {
        this.rank = rank;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowSymbol(String showSymbol) {
        this.showSymbol = showSymbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }



    /**
     * Prints each listed string field in single quotes; accuracy, changeRate, currentPrice,
     * isAmountUpdate and rank are left out.
     */
    @Override
    public String toString() {
        return "ProductDataBean{" +
            "amount='" + amount + '\'' +
            ", code='" + code + '\'' +
            ", differential='" + differential + '\'' +
            ", exchangeName='" + exchangeName + '\'' +
            ", max='" + max + '\'' +
            ", maxNumber='" + maxNumber + '\'' +
            ", min='" + min + '\'' +
            ", name='" + name + '\'' +
            ", platformName='" + platformName + '\'' +
            ", productId='" + productId + '\'' +
            ", productType='" + productType + '\'' +
            ", profit='" + profit + '\'' +
            ", settleType='" + settleType + '\'' +
            ", showName='" + showName + '\'' +
            ", showSymbol='" + showSymbol + '\'' +
            ", symbol='" + symbol + '\'' +
            ", isLimited='" + isLimited + '\'' +
            ", nextDay='" + nextDay + '\'' +
            ", closed='" + closed + '\'' +
            ", oneClick='" + oneClick + '\'' +
            '}';
    }
}
