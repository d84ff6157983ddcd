/*
 * Holds the user's mobile number as a string, read through getUserMobile.
 */
package com.obberex.app.beanlib.net.os_user;

import com.obberex.app.beanlib.BaseBean;

public class UserMobileBean extends BaseBean {

    private String userMobile;

    public String getUserMobile() {
        return userMobile;
    }
}
