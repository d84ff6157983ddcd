/*
 * Holds a deposit customer's userId, mobile, name and upiId, readable only through getters.
 */
package com.obberex.app.beanlib.net.os_transaction;

import helper.MessageBuilder;

import com.obberex.app.beanlib.BaseBean;

public class DepositCustomBean extends BaseBean {
    private String userId;
    private String userMobile;
    private String userName;
    private String upiId;

    /**
     * Builds text labelled ChargeAccountBean that shows userId, userMobile and userName in quotes;
     * upiId is left out of the output.
     */
    @Override
    public String toString() {
        StringBuilder sb = MessageBuilder.create("ChargeAccountBean{userId='");
        MessageBuilder.appendValue(sb,userId,'\'',", userMobile='");
        MessageBuilder.appendValue(sb,userMobile,'\'',", userName='");
        return sb.append(userName).append('\'').append('}').toString();
    }

    public String getUpiId() {
        return upiId;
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
}
