/*
 * Models a recharge amount response made of a nullable activity flag, a list of activity rules
 * with min, max and bonus values, a list of selectable amounts with their bonuses, and a country.
 * Gson maps the JSON keys activityList and amountList onto the differently named list fields.
 * Amounts, limits and bonuses stay strings, so callers parse them. The two element types are
 * non-static inner classes, so any instance built by hand needs an enclosing RechargeAmountBean.
 */
package com.obberex.app.beanlib.transaction;

import com.obberex.app.beanlib.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeAmountBean extends BaseBean {

    /**
     * This is a boxed Integer, so an absent key leaves it null; unboxing it into an int without a
     * check throws NullPointerException.
     */
    @SerializedName("activity")
    private Integer activity;
    @SerializedName("activityList")
    private List<ActivityBean> activityModelBeanList;
    @SerializedName("amountList")
    private List<AmountBean> amountModelBeanList;
    /**
     * It has no annotation, so its JSON key is the field name, and toString leaves this field out.
     */
    private String country;

    public Integer getActivity() {
        return activity;
    }

    public List<ActivityBean> getActivityModelBeanList() {
        return activityModelBeanList;
    }

    public List<AmountBean> getAmountModelBeanList() {
        return amountModelBeanList;
    }

    public String getCountry() {
        return country;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public void setActivityModelBeanList(List<ActivityBean> activityModelBeanList) {
        this.activityModelBeanList = activityModelBeanList;
    }

    public void setAmountModelBeanList(List<AmountBean> amountModelBeanList) {
        this.amountModelBeanList = amountModelBeanList;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    @Override
    public String toString() {
        // The lists print through their elements' own toString, which gives nested
        // ActivityModelBean and AmountModelBean text.
        return "RechargeAmountModelBean{" +
                "amountModelBeanList=" + amountModelBeanList +
                ", activityModelBeanList=" + activityModelBeanList +
                ", activity=" + activity +
                '}';
    }


    public class ActivityBean extends BaseBean{
        /**
         * The parameter order here is min, max, ratio, fixed, but AmountBean's three-argument
         * constructor takes fixed before ratio, so swapped arguments still compile.
         */
        public ActivityBean(String min, String max, String bonusRatio, String bonusFixed) {
            this.min = min;
            this.max = max;
            this.bonusRatio = bonusRatio;
            this.bonusFixed = bonusFixed;
        }

        /**
         * This constructor leaves all four fields null until they are set.
         */
        public ActivityBean() {
        }

        @SerializedName("min")
        private String min;
        @SerializedName("max")
        private String max;
        @SerializedName("bonusRatio")
        private String bonusRatio;
        @SerializedName("bonusFixed")
        private String bonusFixed;

        public String getBonusFixed() {
            return bonusFixed;
        }

        public void setBonusFixed(String bonusFixed) {
            this.bonusFixed = bonusFixed;
        }

        public String getBonusRatio() {
            return bonusRatio;
        }

        public void setBonusRatio(String bonusRatio) {
            this.bonusRatio = bonusRatio;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        @Override
        public String toString() {
            return "ActivityModelBean{" +
                    "min='" + min + '\'' +
                    ", max='" + max + '\'' +
                    ", bonusRatio='" + bonusRatio + '\'' +
                    ", bonusFixed='" + bonusFixed + '\'' +
                    '}';
        }
    }

    /**
     * Like ActivityBean, this is an inner class tied to an enclosing RechargeAmountBean, so
     * outside code creates one with outer.new AmountBean(...).
     */
    public class AmountBean extends BaseBean{
        @SerializedName("amount")
        private String amount;
        @SerializedName("bonusFixed")
        private String bonusFixed;
        @SerializedName("bonusRatio")
        private String bonusRatio;

        public AmountBean(String amount, String bonusFixed, String bonusRatio) {
            this.amount = amount;
            this.bonusFixed = bonusFixed;
            this.bonusRatio = bonusRatio;
        }

        private int amountInt;

        /**
         * This constructor leaves bonusRatio null, and getBonusRatio then returns null.
         */
        public AmountBean(String amount, String bonusFixed) {
            this.amount = amount;
            this.bonusFixed = bonusFixed;
        }

        public AmountBean() {
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Parses the amount string on every call: "500" gives 500, while null, "", a decimal such
         * as "10.50" or a value past Integer.MAX_VALUE throws NumberFormatException.
         */
        public int getAmountInt() {
            return Integer.parseInt(amount);
        }

        public String getBonusFixed() {
            return bonusFixed;
        }

        public String getBonusRatio() {
            return bonusRatio;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }


        public void setAmountInt(int amountInt) {
            this.amountInt = amountInt;
        }

        public void setBonusFixed(String bonusFixed) {
            this.bonusFixed = bonusFixed;
        }

        public void setBonusRatio(String bonusRatio) {
            this.bonusRatio = bonusRatio;
        }

        @Override
        public String toString() {
            return "AmountModelBean{" +
                    "amount='" + amount + '\'' +
                    ", bonusFixed='" + bonusFixed + '\'' +
                    ", bonusRatio='" + bonusRatio + '\'' +
                    '}';
        }
    }
}
