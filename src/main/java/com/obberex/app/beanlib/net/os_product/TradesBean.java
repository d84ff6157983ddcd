/*
 * Holds one trade record: instrument identifiers, prices, costs, several timestamps, profit and
 * result figures and many display flags, nearly all as plain fields behind getters and setters.
 * Only two methods compute anything. getDGrossProfit parses the text grossProfit into a
 * two-decimal double. getGroupData reads closeTime as seconds, formats it as yyyy-MM-dd and stores
 * the result in groupData. So closeTime must be set before getGroupData for a meaningful date, and
 * grossProfit must hold numeric text before getDGrossProfit. Nothing else is derived, so the date
 * strings, timestamps and flags must each be filled on their own.
 */
package com.obberex.app.beanlib.net.os_product;

import com.obberex.app.beanlib.BaseBean;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * No constructor is declared, so every number starts at zero, every boolean at false and every
 * string at null, except for the fields given explicit initial values.
 */
public class TradesBean extends BaseBean {
    private String currencyType;
    private double stop;
    private double limit;
    private String activity;
    /**
     * Has no setter; getGroupData overwrites it with a freshly formatted closeTime on every call,
     * so any earlier value is discarded.
     */
    private String groupData;

    private long id;
    private int buySell;

    private String name;
    private String code;
    private String symbol;
    /**
     * getGroupData multiplies this by 1000 before formatting, so a value already in milliseconds
     * would come out as a date far in the future.
     */
    private long closeTime;//交易时间戳（秒）
    private long doPositionTime;
    private long endTime;
    private double amount;
    private String bonusAmount;

    private int isActual;
    private double openPrice;
    private double openCost;
    private double openCharge;
    private long settleTimestamp;//清算的时间戳
    private long positionTime;
    private long openPositionTime;
    private long closePositionTime;
    /**
     * No setter is declared for orderTimestamp, settleTimestamp, openPositionTimestamp or
     * closePositionTimestamp, so within this class they keep their default 0.
     */
    private long orderTimestamp;
    private long openPositionTimestamp;
    private long closePositionTimestamp;
    private double closePrice;
    private int closeType;
    private String finalPrice;
    private int handle;
    /**
     * Kept as text; getDGrossProfit turns it into a double, so it must be a plain decimal string
     * with at most two fraction digits.
     */
    private String grossProfit;//总利润
    private String resultAmount;
    private String resultMessage;
    private int result;
    private boolean isResultable;
    private String dayType;
    private int codeId;
    /**
     * These four display strings are stored as given; nothing in the class derives them from
     * closeTime or the other timestamps.
     */
    private String strOpenTime;
    private String strOpenDate;
    private String strCloseDate;
    private String strCloseTime;


    private String typeCode;
    /**
     * Shares the setter name setDeferred with isDeferred; the argument type, double here, decides
     * which field an overload writes.
     */
    private double deferred; //递延费
    private int interval;
    private boolean isDeferred;//是否有递延
    private int totalTime;
    /**
     * isOpen, isRunning, isComplete, isOrderDown, isShow and isPause are independent flags; the
     * class enforces no combination among them.
     */
    private boolean isOpen;
    private boolean isRunning;
    private boolean isComplete;
    private boolean isOrderDown;
    private boolean isFirstItem = false;
    private boolean isShow;
    private String statusContent;
    private int imgId;
    private int childId;
    private long timeToal;
    private long positionId;
    private boolean isPause = false;
    private int parentId;
    /**
     * Starts at -100 instead of 0, so a caller reading getCountDownTime before setCountDownTime
     * gets -100 and can tell it apart from a real zero countdown.
     */
    private int countDownTime = -100;
    private int tagInterval;

    /**
     * Parses grossProfit with BigDecimal and fixes the scale at 2 without a rounding mode. For
     * example "12.5" becomes 12.50 and returns 12.5, while "12.345" makes setScale throw
     * ArithmeticException. A null value throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    public double getDGrossProfit() {
        return new BigDecimal(grossProfit).setScale(2).doubleValue();
    }

    /**
     * Writes the isDeferred flag; Java picks this overload only for a boolean argument, so
     * setDeferred(1) widens to double and sets the fee, not the flag.
     */
    public void setDeferred(boolean deferred) {
        isDeferred = deferred;
    }

    /**
     * Writes the deferral fee read back by getDeferred; isDeferred() is unaffected, so the flag
     * and the fee can disagree unless both overloads are called.
     */
    public void setDeferred(double deferred) {
        this.deferred = deferred;
    }

    public String getActivity() {
        return activity;
    }


    public double getAmount() {
        return amount;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public int getBuySell() {
        return buySell;
    }

    public int getChildId() {
        return childId;
    }

    public long getClosePositionTime() {
        return closePositionTime;
    }

    public long getClosePositionTimestamp() {
        return closePositionTimestamp;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public int getCloseType() {
        return closeType;
    }

    public String getCode() {
        return code;
    }

    public int getCodeId() {
        return codeId;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getDayType() {
        return dayType;
    }

    public double getDeferred() {
        return deferred;
    }

    public long getDoPositionTime() {
        return doPositionTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getGrossProfit() {
        return grossProfit;
    }

    public String getGroupData() {
        // Recomputes the date from closeTime on every call and caches it in groupData as a side
        // effect. For closeTime 86400 the instant is 86,400,000 ms after the epoch, and the
        // printed day depends on the default time zone.
        return groupData = formattingData(closeTime);
    }

    public int getHandle() {
        return handle;
    }

    public long getId() {
        return id;
    }

    public int getImgId() {
        return imgId;
    }

    public int getInterval() {
        return interval;
    }

    public int getIsActual() {
        return isActual;
    }

    public double getLimit() {
        return limit;
    }

    public String getName() {
        return name;
    }

    public double getOpenCharge() {
        return openCharge;
    }

    public double getOpenCost() {
        return openCost;
    }

    public long getOpenPositionTime() {
        return openPositionTime;
    }

    public long getOpenPositionTimestamp() {
        return openPositionTimestamp;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public long getOrderTimestamp() {
        return orderTimestamp;
    }

    public int getParentId() {
        return parentId;
    }

    public long getPositionId() {
        return positionId;
    }

    public long getPositionTime() {
        return positionTime;
    }

    public int getResult() {
        return result;
    }

    public String getResultAmount() {
        return resultAmount;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public long getSettleTimestamp() {
        return settleTimestamp;
    }

    public String getStatusContent() {
        return statusContent;
    }

    public double getStop() {
        return stop;
    }

    public String getStrCloseDate() {
        return strCloseDate;
    }

    public String getStrCloseTime() {
        return strCloseTime;
    }

    public String getStrOpenDate() {
        return strOpenDate;
    }

    public String getStrOpenTime() {
        return strOpenTime;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getTagInterval() {
        return tagInterval;
    }

    public long getTimeToal() {
        return timeToal;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isDeferred() {
        return isDeferred;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isOrderDown() {
        return isOrderDown;
    }

    public boolean isPause() {
        return isPause;
    }

    //将秒级时间戳格式化为 yyyy-MM-dd
    private String formattingData(long time) {
        // A new SimpleDateFormat is made per call because that class keeps mutable state and a
        // shared instance can misformat across threads; it formats in the JVM default time zone.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        // Converts seconds to milliseconds; time is a long and 1000L is a long literal, so the
        // product is computed in long arithmetic without int overflow.
        d.setTime(time * 1000L);
        String t = formatter.format(d);
        return t;
    }

    public boolean isResultable() {
        return isResultable;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setBuySell(int buySell) {
        this.buySell = buySell;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setDayType(String dayType) {
        this.dayType = dayType;
    }

    public void setDoPositionTime(long doPositionTime) {
        this.doPositionTime = doPositionTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public void setGrossProfit(String grossProfit) {
        this.grossProfit = grossProfit;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setOpenCharge(double openCharge) {
        this.openCharge = openCharge;
    }

    public void setOpenCost(double openCost) {
        this.openCost = openCost;
    }

    public void setOpenPositionTime(long openPositionTime) {
        this.openPositionTime = openPositionTime;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public void setOrderDown(boolean orderDown) {
        isOrderDown = orderDown;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }

    public void setPositionTime(long positionTime) {
        this.positionTime = positionTime;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setResultAmount(String resultAmount) {
        this.resultAmount = resultAmount;
    }


    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setResultable(boolean resultable) {
        isResultable = resultable;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setStatusContent(String statusContent) {
        this.statusContent = statusContent;
    }

    public void setStop(double stop) {
        this.stop = stop;
    }

    public void setStrCloseDate(String strCloseDate) {
        this.strCloseDate = strCloseDate;
    }

    public void setStrCloseTime(String strCloseTime) {
        this.strCloseTime = strCloseTime;
    }

    public void setStrOpenDate(String strOpenDate) {
        this.strOpenDate = strOpenDate;
    }

    public void setStrOpenTime(String strOpenTime) {
        this.strOpenTime = strOpenTime;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTagInterval(int tagInterval) {
        this.tagInterval = tagInterval;
    }

    public void setTimeToal(long timeToal) {
        this.timeToal = timeToal;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }


}
