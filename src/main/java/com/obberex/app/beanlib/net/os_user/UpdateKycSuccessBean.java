/*
 * Carries the result of a KYC update as a numeric code type and a message, each with a plain
 * getter and setter.
 */
package com.obberex.app.beanlib.net.os_user;

import com.obberex.app.beanlib.BaseBean;

public class UpdateKycSuccessBean extends BaseBean {

    private int codeType;
    private String msg;

    public int getCodeType() {
        return codeType;
    }

    public String getMsg() {
        return msg;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
