/*
 * Holds a user's balance figures as strings. The getters for balance, bonus and total amount turn
 * a null or empty value into "0", so callers can show or parse them without a null check.
 * getActualBalance and the remaining getters return the raw field.
 */
package com.obberex.app.beanlib.net.os_user;

import android.text.TextUtils;

import com.obberex.app.beanlib.BaseBean;

public class BalanceBean extends BaseBean {

    private String balance,
            /**模拟余额/公示余额*/
            simulation,
            userId,
            bonus,
            totalAmount
    ;
    /** The locked part of the balance, which cannot be withdrawn. */
    private String freezeBalance;


    public BalanceBean(String balance, String simulation, String userId, String bonus) {
        this.balance = balance;
        this.simulation = simulation;
        this.userId = userId;
        this.bonus = bonus;
    }

    /**
     * Leaves out totalAmount and freezeBalance, so the text shows only the four constructor
     * fields.
     */
    @Override
    public String toString() {
        return "BalanceDataBean{" +
                "balance='" + balance + '\'' +
                ", simulation='" + simulation + '\'' +
                ", userId='" + userId + '\'' +
                ", bonus='" + bonus + '\'' +
                '}';
    }

    public BalanceBean() {

    }

    /**
     * Returns the raw field, which may be null or empty, unlike getBalance.
     */
    public String getActualBalance() {
        return balance;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one becomes "0".
     */
    public String getBalance() {
        if (TextUtils.isEmpty(balance)) {
            return "0";
        }
        return balance;
    }

    public String getBonus() {
        if (TextUtils.isEmpty(bonus)) {
            return "0";
        }
        return bonus;
    }

    public String getSimulation() {
        return simulation;
    }

    /**
     * No setter or constructor in this class assigns totalAmount.
     */
    public String getTotalAmount() {
        if (TextUtils.isEmpty(totalAmount)) {
            return "0";
        }
        return totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * May return null; unlike getBalance, no "0" default is applied here.
     */
    public String getFreezeBalance() {
        return freezeBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setSimulation(String simulation) {
        this.simulation = simulation;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
