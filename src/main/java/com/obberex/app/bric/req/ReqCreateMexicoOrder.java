/*
 * Order creation body extending ReqActivityVersion, with amount, channel code, checkout version,
 * pay type and pay version as strings, each with a getter and setter. It repeats the first five
 * fields of ReqCreateInOrder but does not extend that class, and it has no user details,
 * supplementary flag or pay channel.
 */
package com.obberex.app.bric.req;

public class ReqCreateMexicoOrder extends ReqActivityVersion {

    /**
     * Held as text, so no parsing or checking of the amount happens in this class.
     */
    private String amount;
    private String channelCode;
    private String checkOutVersion;
    private String payType;
    private String payVersion;

    public String getAmount() {
        return amount;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCheckOutVersion() {
        return checkOutVersion;
    }


    public String getPayType() {
        return payType;
    }

    public String getPayVersion() {
        return payVersion;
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


    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayVersion(String payVersion) {
        this.payVersion = payVersion;
    }

}
