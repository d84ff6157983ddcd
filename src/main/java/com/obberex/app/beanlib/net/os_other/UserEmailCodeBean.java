package com.obberex.app.beanlib.net.os_other;

import com.obberex.app.beanlib.BaseBean;

/**
 * Reply to a password-reset code request: the country of the account the e-mail belongs to.
 */
public class UserEmailCodeBean extends BaseBean {

    private String country;

    public String getCountry() {
        return country;
    }
}
