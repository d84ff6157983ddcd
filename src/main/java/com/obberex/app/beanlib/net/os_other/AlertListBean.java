/*
 * Wraps a list of AlertBean entries and joins their strings for display.
 */
package com.obberex.app.beanlib.net.os_other;

import com.obberex.app.beanlib.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AlertListBean extends BaseBean {

    private List<AlertBean> Tips;


    /**
     * The lazily created list is stored in the field, so later calls return the same instance and
     * anything added through it stays.
     */
    public List<AlertBean> getTips() {
        if (Tips == null) {
            Tips = new ArrayList<>();
        }
        return Tips;
    }


    /**
     * Joins entry strings with no separator and returns an empty string when no list is set; if an
     * entry throws, the text built so far is returned.
     */
    @Override
    public String toString() {
        String s = "";
        try {
            if (Tips == null) {
                return "";
            }
            for (AlertBean alertBean : Tips) {
                s += alertBean.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;

    }
}
