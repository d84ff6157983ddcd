/*
 * Holds a user's KYC profile: id, name, email, mobile, CPF number, a display flag, a completion
 * flag, an amount and a channel code. Each field has a plain getter and setter.
 */
package com.obberex.app.beanlib.net.os_user;

import com.obberex.app.beanlib.BaseBean;

public class UserBrzKycInfoBean extends BaseBean {
    /**
     * Every field is a String, including the isShow and isSupple flags and the amount. Callers
     * therefore compare or parse text rather than booleans or numbers, and any field may be null.
     */
    private String userId,
            userName,
            userEmail,
            userMobile,
            cpfNo,
            isShow,
            isSupple,//是否需要补全资料
            amount,//金额
            channelCode;//渠道

    public String getAmount() {
        return amount;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCpfNo() {
        return cpfNo;
    }

    /**
     * Named like a boolean accessor but returns the raw String.
     */
    public String getIsShow() {
        return isShow;
    }

    /**
     * Also returns a String, so a check for completion has to compare text.
     */
    public String getIsSupple() {
        return isSupple;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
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

    public void setCpfNo(String cpfNo) {
        this.cpfNo = cpfNo;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setIsSupple(String isSupple) {
        this.isSupple = isSupple;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
