package com.obberex.app.beanlib.net.os_other;

import com.obberex.app.beanlib.BaseBean;

/**
 * The country found for the caller's IP, and the server's flag for it.
 */
public class IpBean extends BaseBean {

    private String country;
    private String flag;

    public String getCountry() {
        return country;
    }

    public String getFlag() {
        return flag;
    }
}
