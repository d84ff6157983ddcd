/*
 * Deposit channel request body whose only field, checkOutVersion, defaults to "2.0" and can be
 * read or replaced through its getter and setter.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqDepositChannel extends BaseReqBean {

    private String checkOutVersion = "2.0";

    public String getCheckOutVersion() {
        return checkOutVersion;
    }

    public void setCheckOutVersion(String checkOutVersion) {
        this.checkOutVersion = checkOutVersion;
    }
}
