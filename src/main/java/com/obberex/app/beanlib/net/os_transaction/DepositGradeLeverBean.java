/*
 * Groups a list of per-risk-level limit records with the user's own risk level, exposing both
 * through plain getters and setters and a readable toString. Each GradeBean record carries one
 * riskLevel and its amount and count limits, held as nullable BigDecimal and Integer values. The
 * class does no matching between userLevel and the riskLevel values in the list and no range
 * checks, and it keeps the list reference it is given.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class DepositGradeLeverBean extends BaseBean {
    /**
     * 不同风险等级对应的充值金额限制
     */
    private List<GradeBean> gradeModelBeans;
    /**
     * 用户的风险等级
     */
    private Integer userLevel;

    /**
     * The printed label is RechargeGradeModelBean, not the class name, so log searches must use
     * that text. The list part comes from the list's own toString, which prints each GradeBean
     * through its toString, or null when no list was set.
     */
    @Override
    public String toString() {
        String s = "RechargeGradeModelBean{" +
                "gradeModelBeans=" +
                gradeModelBeans +
                ", userLevel=" +
                userLevel +
                '}';
        return s;
    }

    public List<GradeBean> getGradeModelBeans() {
        return gradeModelBeans;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getGradeModelBeans; passing null leaves the list null.
     */
    public void setGradeModelBeans(List<GradeBean> gradeModelBeans) {
        this.gradeModelBeans = gradeModelBeans;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * GradeBean is a non-static inner class, so each instance is tied to an enclosing
     * DepositGradeLeverBean and cannot be created with a plain new GradeBean() from outside it.
     */
    public class GradeBean extends BaseBean{
        /**
         * 当次操作最大金额
         */
        private BigDecimal maxInputAmount;
        /**
         * 当次最大投资金额
         */
        private BigDecimal maxInvestmentAmount;
        /**
         * 最大进场次数
         */
        private Integer maxOpenPositions;
        /**
         * 当次提现申请最大金额
         */
        private BigDecimal maxWithdrawAmount;
        /**
         * 提现次数限制
         */
        private Integer maxWithdrawNumber;
        /**
         * 当次的最小充值金额
         */
        private BigDecimal minInputAmount;
        /**
         * 风险等级
         */
        private Integer riskLevel;

        /**
         * Fields print in an order different from their declarations, with minInputAmount first,
         * and any unset BigDecimal or Integer prints as null.
         */
        @Override
        public String toString() {
            String s = "GradeModelBean{" +
                    "minInputAmount=" +
                    minInputAmount +
                    ", maxInputAmount=" +
                    maxInputAmount +
                    ", riskLevel=" +
                    riskLevel +
                    ", maxInvestmentAmount=" +
                    maxInvestmentAmount +
                    ", maxOpenPositions=" +
                    maxOpenPositions +
                    ", maxWithdrawAmount=" +
                    maxWithdrawAmount +
                    ", maxWithdrawNumber=" +
                    maxWithdrawNumber +
                    '}';
            return s;
        }

        public BigDecimal getMaxInputAmount() {
            return maxInputAmount;
        }

        public BigDecimal getMaxInvestmentAmount() {
            return maxInvestmentAmount;
        }

        /**
         * The Integer limits are boxed, so a caller that unboxes an unset value into an int gets a
         * NullPointerException.
         */
        public Integer getMaxOpenPositions() {
            return maxOpenPositions;
        }

        public BigDecimal getMaxWithdrawAmount() {
            return maxWithdrawAmount;
        }

        public Integer getMaxWithdrawNumber() {
            return maxWithdrawNumber;
        }

        public BigDecimal getMinInputAmount() {
            return minInputAmount;
        }

        public Integer getRiskLevel() {
            return riskLevel;
        }

        public void setMaxInputAmount(BigDecimal maxInputAmount) {
            this.maxInputAmount = maxInputAmount;
        }

        public void setMaxInvestmentAmount(BigDecimal maxInvestmentAmount) {
            this.maxInvestmentAmount = maxInvestmentAmount;
        }

        public void setMaxOpenPositions(Integer maxOpenPositions) {
            this.maxOpenPositions = maxOpenPositions;
        }

        public void setMaxWithdrawAmount(BigDecimal maxWithdrawAmount) {
            this.maxWithdrawAmount = maxWithdrawAmount;
        }

        public void setMaxWithdrawNumber(Integer maxWithdrawNumber) {
            this.maxWithdrawNumber = maxWithdrawNumber;
        }

        public void setMinInputAmount(BigDecimal minInputAmount) {
            this.minInputAmount = minInputAmount;
        }

        public void setRiskLevel(Integer riskLevel) {
            this.riskLevel = riskLevel;
        }
    }

}
