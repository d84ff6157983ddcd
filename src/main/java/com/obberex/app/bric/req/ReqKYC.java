/*
 * KYC request body with mobile, panNum, aadHeadNumber, panImg and name strings, set only through
 * setters and null until set.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqKYC extends BaseReqBean {
    private String mobile;

    private String panNum;

    private String aadHeadNumber;

    /**
     * Stored exactly as given; no image handling or validation happens in this class.
     */
    private String panImg;

    private String name;

    public void setAadHeadNumber(String aadHeadNumber) {
        this.aadHeadNumber = aadHeadNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPanImg(String panImg) {
        this.panImg = panImg;
    }

    public void setPanNum(String panNum) {
        this.panNum = panNum;
    }
}
