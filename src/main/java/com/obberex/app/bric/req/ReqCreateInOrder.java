/*
 * Order creation request body that extends ReqActivityVersion and so also carries activityVersion.
 * It holds the amount, channel code, checkout and pay versions, pay type, user name and mobile, a
 * supplementary flag and a pay channel, all as strings that stay null until set. Every field has a
 * setter, and all except payChannel also have a getter.
 */
package com.obberex.app.bric.req;

public class ReqCreateInOrder extends ReqActivityVersion {

    /**
     * Stored as text exactly as the caller gives it; no numeric parsing, rounding or range check
     * happens here.
     */
    private String amount;
    private String channelCode;
    private String checkOutVersion;
    private String payType;
    private String payVersion;
    private String userName;
    private String userMobile;

    /**
     * Typed as a String rather than a boolean, so its value format is whatever the caller sets; it
     * is null until then.
     */
    private String isSupplementary;
    /**
     * Write-only in this class: setPayChannel fills it, but there is no getter to read it back.
     */
    private String payChannel;

    public String getAmount() {
        return amount;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCheckOutVersion() {
        return checkOutVersion;
    }

    public String getIsSupplementary() {
        return isSupplementary;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayVersion() {
        return payVersion;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCheckOutVersion(String checkOutVersion) {
        this.checkOutVersion = checkOutVersion;
    }

    public void setIsSupplementary(String isSupplementary) {
        this.isSupplementary = isSupplementary;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayVersion(String payVersion) {
        this.payVersion = payVersion;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
