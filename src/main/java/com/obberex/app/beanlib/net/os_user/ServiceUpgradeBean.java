package com.obberex.app.beanlib.net.os_user;

import com.obberex.app.beanlib.BaseBean;

/**
 * A scheduled service upgrade. begin and end are epoch seconds; showTime is the text built for the tip.
 */
public class ServiceUpgradeBean extends BaseBean {

    private String title;
    private String msg;
    private String begin;
    private String end;
    private String showTime;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
}
