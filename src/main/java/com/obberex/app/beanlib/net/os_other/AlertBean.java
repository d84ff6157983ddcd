package com.obberex.app.beanlib.net.os_other;

import com.obberex.app.beanlib.BaseBean;

/**
 * One home-screen popup. type selects the popup; interval is how often it may show again.
 */
public class AlertBean extends BaseBean {

    private int type;
    private String title;
    private String subtitle;
    private String content;
    private String buttonText;
    private String interval;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getInterval() {
        return interval;
    }
}
