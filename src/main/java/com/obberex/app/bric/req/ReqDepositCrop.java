/*
 * Request body pairing a contact email and mobile with a remark, an order number, an apply number,
 * a payment picture string and a payment time. Every field has a plain getter and setter, and all
 * start null except paymentTime, which starts at 0.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqDepositCrop extends BaseReqBean {

    private String contactEmail;
    private String contactMobile;
    private String remark;
    private String orderNo;
    private String applyNo;
    /**
     * Only a string is stored; no loading or checking of the picture happens here.
     */
    private String payPic;
    /**
     * A long with no unit stated in this class. It stays 0 when setPaymentTime is never called,
     * which cannot be told apart from an explicit 0.
     */
    private long paymentTime;

    public String getApplyNo() {
        return applyNo;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayPic() {
        return payPic;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayPic(String payPic) {
        this.payPic = payPic;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
