/*
 * Holds one String flag, isActive, behind a plain getter and setter; because it is a String,
 * callers compare its text rather than test a boolean.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class UserDepositActiveBean extends BaseBean {

    private String isActive;

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
    public String getIsActive() {
        return isActive;
    }

}
