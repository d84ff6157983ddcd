/*
 * Request body pairing an order number and checkout version with a pay app name and pay package
 * name, all strings with getters and setters.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqSelectAppInfo extends BaseReqBean {

    private String checkOutVersion;
    private String orderNo;
    private String payAppName;
    /**
     * Independent of payAppName; setting one does not fill in the other.
     */
    private String payPackageName;

    public String getCheckOutVersion() {
        return checkOutVersion;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayAppName() {
        return payAppName;
    }

    public String getPayPackageName() {
        return payPackageName;
    }

    public void setCheckOutVersion(String checkOutVersion) {
        this.checkOutVersion = checkOutVersion;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAppName(String payAppName) {
        this.payAppName = payAppName;
    }

    public void setPayPackageName(String payPackageName) {
        this.payPackageName = payPackageName;
    }
}
