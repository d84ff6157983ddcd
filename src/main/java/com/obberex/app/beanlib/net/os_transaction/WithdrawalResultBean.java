/*
 * Holds the outcome of a submitted withdrawal: order number, status and type, submit time, the
 * paytm name and number, and the amounts. The requested and bonus amounts stay strings, while the
 * actual amount and fee are BigDecimal, so only those two support exact arithmetic without
 * parsing. Accessors read and write fields directly, and toString prints every field.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

import java.math.BigDecimal;

/**
 * 提现完成 - 申请结果
 */
public class WithdrawalResultBean extends BaseBean {

    private String applyAmount; //提现金额
    /**
     * Stored as a long with no unit conversion; getApplyTime returns the raw number.
     */
    private long applyTime; //提交提现时间
    private String bonusAmount; //紅包中的提現金額
    private String orderNo; //订单号
    /**
     * A primitive int, so an unset status reads as 0; this class attaches no meaning to any value.
     */
    private int orderStatus; //订单状态
    private String orderType; //订单类型
    private String paytmName; //paytm 姓名
    private String paytmNo; //paytm 账号
    /**
     * BigDecimal keeps decimal amounts exact. Compare these values with compareTo, because equals
     * also weighs scale, so 1.0 and 1.00 differ under equals.
     */
    private BigDecimal realAmount;  //实际提现金额
    private BigDecimal serviceFee;  //服务费

    public String getApplyAmount() {
        return applyAmount;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaytmName() {
        return paytmName;
    }

    public String getPaytmNo() {
        return paytmNo;
    }

    public BigDecimal getRealAmount() {
        return realAmount;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaytmName(String paytmName) {
        this.paytmName = paytmName;
    }

    public void setPaytmNo(String paytmNo) {
        this.paytmNo = paytmNo;
    }

    public void setRealAmount(BigDecimal realAmount) {
        this.realAmount = realAmount;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    @Override
    public String toString() {
        // The label reads WithdrawalResultDataBean, not the class name, so log searches must use
        // that text.
        return "WithdrawalResultDataBean{" +
                "applyAmount='" + applyAmount + '\'' +
                ", applyTime=" + applyTime +
                ", bonusAmount='" + bonusAmount + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderStatus=" + orderStatus +
                ", orderType='" + orderType + '\'' +
                ", paytmName='" + paytmName + '\'' +
                ", paytmNo='" + paytmNo + '\'' +
                ", realAmount=" + realAmount +
                ", serviceFee=" + serviceFee +
                '}';
    }
}
