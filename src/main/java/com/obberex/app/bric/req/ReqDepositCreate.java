/*
 * Deposit creation body extending ReqActivityVersion. It holds amount, channel code, pay channel,
 * pay type, pay version, user mobile and upiId strings plus checkOutVersion, and it has setters
 * only, with no getters.
 */
package com.obberex.app.bric.req;

public class ReqDepositCreate extends ReqActivityVersion {

    private String amount;
    private String channelCode;
    /**
     * Starts at "2.0", the same default as ReqDepositChannel; setCheckOutVersion overwrites it
     * with any value, including null.
     */
    private String checkOutVersion = "2.0";
    private String payChannel;
    private String payType;
    private String payVersion;
    private String userMobile;                              //手机号
    private String upiId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCheckOutVersion(String checkOutVersion) {
        this.checkOutVersion = checkOutVersion;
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

    public void setUpiId(String upiId) {
        this.upiId = upiId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
