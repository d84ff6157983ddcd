/*
 * Holds a country, its list of AmountBean entries and an activity flag kept as raw text.
 */
package com.obberex.app.beanlib.net.os_transaction;

import android.text.TextUtils;

import com.obberex.app.beanlib.BaseBean;
import com.obberex.app.beanlib.net.os_other.AmountBean;

import java.util.List;

public class DepositAmountAreaBean extends BaseBean{
    private String activity;
    private String country;
    private List<AmountBean> amountList;

    /**
     * Returns true only for the exact text "1"; null or empty text returns false early, and values
     * such as "01" or " 1" also give false.
     */
    public boolean getActivity() {
        if(TextUtils.isEmpty(activity)){
            return false;
        }
        return "1".equals(activity);
    }

    public List<AmountBean> getAmountList() {
        return amountList;
    }

    public String getCountry() {
        return country;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setAmountList(List<AmountBean> amountList) {
        this.amountList = amountList;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
