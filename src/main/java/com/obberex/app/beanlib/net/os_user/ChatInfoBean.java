package com.obberex.app.beanlib.net.os_user;

import com.obberex.app.beanlib.BaseBean;

/**
 * The user's live chat level: grade and group pick the chat queue, value overrides the level when set.
 */
public class ChatInfoBean extends BaseBean {

    private String grade;
    private String group;
    private String value;

    public String getGrade() {
        return grade;
    }

    public String getGroup() {
        return group;
    }

    public String getValue() {
        return value;
    }
}
