package com.obberex.app.beanlib.net.os_other;

import com.obberex.app.beanlib.BaseBean;

import java.math.BigDecimal;

/**
 * Holds a bonus rule: an activity type and id, a float ratio and a BigDecimal fixed amount, with
 * plain getters, setters and a debug string.
 */
public class BonusBean extends BaseBean {
    private String activityType ;
    /**
     * Boxed Integer, so it stays null until set, unlike the float ratio, which defaults to 0.
     */
    private Integer activity ;
    private float bonusRati ;
    /**
     * BigDecimal keeps the fixed amount exact; it is null until set, and toString then prints
     * "null" for it.
     */
    private BigDecimal bonusFixed ;

    public Integer getActivity() {
        return activity;
    }

    public String getActivityType() {
        return activityType;
    }

    public BigDecimal getBonusFixed() {
        return bonusFixed;
    }

    public float getBonusRati() {
        return bonusRati;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setBonusFixed(BigDecimal bonusFixed) {
        this.bonusFixed = bonusFixed;
    }

    public void setBonusRati(float bonusRati) {
        this.bonusRati = bonusRati;
    }

    @Override
    public String toString() {
        return "ActivityModelBean{" +
            "activity=" + activity +
            ", bonusRati=" + bonusRati +
            ", activityType='" + activityType + '\'' +
            ", bonusFixed=" + bonusFixed +
            '}';
    }
}
