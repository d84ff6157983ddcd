/*
 * Holds a channel name plus failure and success text lists, all read-only with no setters.
 */
package com.obberex.app.beanlib.net.os_transaction;

import java.util.List;

public class DropImgBean {
    private String payAppName; //支付渠道名称
    //失败文案
    private List<String> errorBigList;
    private List<String> errorSmallList;
    //成功文案
    private List<String> successBigList;
    private List<String> successSmallList;

    /**
     * These two getter names end in Biglist and Smalllist, unlike their fields, so
     * accessor-derived property names differ from the field names.
     */
    public List<String> getErrorBiglist() {
        return errorBigList;
    }

    public List<String> getErrorSmalllist() {
        return errorSmallList;
    }

    public String getPayAppName() {
        return payAppName;
    }

    public List<String> getSuccessBigList() {
        return successBigList;
    }

    public List<String> getSuccessSmallList() {
        return successSmallList;
    }
}
