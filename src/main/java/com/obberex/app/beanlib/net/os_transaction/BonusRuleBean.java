package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

import java.util.List;

/**
 * The deposit bonus tiers, ordered by amount: a deposit in [min, max) of a tier earns
 * amount * bonusRatio.
 */
public class BonusRuleBean extends BaseBean {

    private List<RuleListBean> ruleList;

    public List<RuleListBean> getRuleList() {
        return ruleList;
    }

    public static class RuleListBean extends BaseBean {

        private double min;
        private double max;
        private double bonusRatio;

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }

        public double getBonusRatio() {
            return bonusRatio;
        }
    }
}
