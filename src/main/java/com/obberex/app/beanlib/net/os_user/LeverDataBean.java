/*
 * Describes a user's membership level: the current level, the total deposit, the amount needed to
 * upgrade, and a list of per-grade rules with input, investment, withdrawal and position limits.
 * The list is stored in userRuleList but read and written through getMembershipGradeList and
 * setMembershipGradeList. All amounts and limits are strings, so callers must parse them before
 * any numeric comparison.
 */
package com.obberex.app.beanlib.net.os_user;

import com.obberex.app.beanlib.BaseBean;

import java.util.List;

public class LeverDataBean extends BaseBean {
    private String totalDepositAmount;//总存款金额
    private String upgradeAmount;
    private int userLevel;
    /**
     * The accessors name this field membershipGradeList; nothing in this class reads userRuleList
     * under its own name.
     */
    private List<MembershipGrade> userRuleList;

    /**
     * The label reads MembershipGradeDataBean and leaves out totalDepositAmount and upgradeAmount.
     */
    @Override
    public String toString() {
        return "MembershipGradeDataBean{" +
                "membershipGradeList=" + userRuleList +
                ", userLevel=" + userLevel +
                '}';
    }

    /**
     * May return null when the list was never set; no empty default is created.
     */
    public List<MembershipGrade> getMembershipGradeList() {
        return userRuleList;
    }

    public String getTotalDepositAmount() {
        return totalDepositAmount;
    }

    public String getUpgradeAmount() {
        return upgradeAmount;
    }

    public int getUserLevel() {
        return userLevel;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getMembershipGradeList.
     */
    public void setMembershipGradeList(List<MembershipGrade> membershipGradeList) {
        this.userRuleList = membershipGradeList;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * A non-static inner class, so each grade holds a reference to an enclosing LeverDataBean and
     * can only be created through one.
     */
    public class MembershipGrade extends BaseBean {
        /**
         * Every limit is a String, and maxWithdrawNumber and maxOpenPositions hold counts rather
         * than amounts; all of them need parsing before use as numbers.
         */
        private String maxInputAmount,
                maxInvestmentAmount,
                maxOpenPositions,//最大持仓数
                maxWithdrawAmount,
                maxWithdrawNumber,
                minInputAmount;
        /**
         * The only numeric field of a grade, and it is 0 when never set.
         */
        private int riskLevel;

        /**
         * Prints every field of the grade, in an order that differs from the declaration.
         */
        @Override
        public String toString() {
            return "MembershipGrade{" +
                    "minInputAmount='" + minInputAmount + '\'' +
                    ", maxInputAmount='" + maxInputAmount + '\'' +
                    ", riskLevel=" + riskLevel +
                    ", maxInvestmentAmount='" + maxInvestmentAmount + '\'' +
                    ", maxOpenPositions='" + maxOpenPositions + '\'' +
                    ", maxWithdrawAmount='" + maxWithdrawAmount + '\'' +
                    ", maxWithdrawNumber='" + maxWithdrawNumber + '\'' +
                    '}';
        }

        public String getMaxInputAmount() {
            return maxInputAmount;
        }

        public String getMaxInvestmentAmount() {
            return maxInvestmentAmount;
        }

        public String getMaxOpenPositions() {
            return maxOpenPositions;
        }

        public String getMaxWithdrawAmount() {
            return maxWithdrawAmount;
        }

        public String getMaxWithdrawNumber() {
            return maxWithdrawNumber;
        }

        public String getMinInputAmount() {
            return minInputAmount;
        }

        public int getRiskLevel() {
            return riskLevel;
        }

        public void setMaxInputAmount(String maxInputAmount) {
            this.maxInputAmount = maxInputAmount;
        }

        public void setMaxInvestmentAmount(String maxInvestmentAmount) {
            this.maxInvestmentAmount = maxInvestmentAmount;
        }

        public void setMaxOpenPositions(String maxOpenPositions) {
            this.maxOpenPositions = maxOpenPositions;
        }

        public void setMaxWithdrawAmount(String maxWithdrawAmount) {
            this.maxWithdrawAmount = maxWithdrawAmount;
        }

        public void setMaxWithdrawNumber(String maxWithdrawNumber) {
            this.maxWithdrawNumber = maxWithdrawNumber;
        }

        public void setMinInputAmount(String minInputAmount) {
            this.minInputAmount = minInputAmount;
        }

        public void setRiskLevel(int riskLevel) {
            this.riskLevel = riskLevel;
        }
    }
}
