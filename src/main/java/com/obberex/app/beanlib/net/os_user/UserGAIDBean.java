/*
 * Holds a user's profile data: the gaid, avatar URL, account number, user name and the sign-in
 * source.
 */
package com.obberex.app.beanlib.net.os_user;

import com.obberex.app.beanlib.BaseBean;

public class UserGAIDBean extends BaseBean {

    /**
     * source starts as "email" on construction; the other fields start as null until they are set.
     */
    private String  gaid,
            headIconUrl,
            accountNumber,
            userName,
            source = "email";

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getGaid() {
        return gaid;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public String getSource() {
        return source;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    /**
     * Passing null here replaces the "email" default with null.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
