/*
 * Holds the amounts shown for a withdrawal as raw strings, so no arithmetic or formatting happens
 * here and callers must parse them. lockAmount and maxWithdrawAmount have getters but no setters,
 * and toString leaves both out.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class WithdrawalBean extends BaseBean {
    private String realAmount;//提现金额
    private String serviceFee;// 服务费
    private String bonusAmount;//收到的打赏
    private String lockAmount;//需要锁住的金额
    private String maxWithdrawAmount;//最大可提现金额
    /**
     * Kept as text; this class never interprets it, though toString includes it.
     */
    private String warnFlag;

    /**
     * Explicit no-argument constructor that leaves every field null.
     */
    public WithdrawalBean() {
    }

    @Override
    public String toString() {
        return "WithdrawalBean{" +
                "realAmount='" + realAmount + '\'' +
                ", serviceFee='" + serviceFee + '\'' +
                ", bonusAmount='" + bonusAmount + '\'' +
                ", warnFlag='" + warnFlag + '\'' +
                '}';
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getLockAmount() {
        return lockAmount;
    }

    public String getMaxWithdrawAmount() {
        return maxWithdrawAmount;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getWarnFlag() {
        return warnFlag;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setWarnFlag(String warnFlag) {
        this.warnFlag = warnFlag;
    }
}
