/*
 * Holds one isFirst flag as a string, with a getter but no setter.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class FirstOrderBean extends BaseBean {
    private String isFirst;

    public String getIsFirst() {
        return isFirst;
    }
}
