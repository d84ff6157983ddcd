/*
 * Describes one selectable amount option: the amount, bonus, bonus ratio, new-user tag and a
 * selection flag, all as strings. Two booleans, isSelect and isUnClick, are changed by their own
 * setters independently of the string flag.
 */
package com.obberex.app.beanlib.net.os_other;

import com.obberex.app.beanlib.BaseBean;

public class AmountBean extends BaseBean {
    private String amount;
    private String selectFlag;
    private String newUserTag;
    private String bonusRatio;
    private String bonus;
    /**
     * isSelect and selectFlag are separate; setting one never updates the other.
     */
    private boolean isSelect;
    /**
     * Public, so code can write it directly as well as through setUnClick.
     */
    public boolean isUnClick;

    public String getAmount() {
        return amount;
    }

    public String getBonus() {
        return bonus;
    }

    public String getBonusRatio() {
        return bonusRatio;
    }

    public String getNewUserTag() {
        return newUserTag;
    }

    public String getSelectFlag() {
        return selectFlag;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isUnClick() {
        return isUnClick;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setBonusRatio(String bonusRatio) {
        this.bonusRatio = bonusRatio;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectFlag(String selectFlag) {
        this.selectFlag = selectFlag;
    }

    public void setUnClick(boolean unClick) {
        isUnClick = unClick;
    }
}
