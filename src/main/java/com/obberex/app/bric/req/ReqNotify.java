/*
 * Notification request body with googleToken, status and sysStatus strings, each readable and
 * writable and null until set.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqNotify extends BaseReqBean {

    private String googleToken;
    /**
     * status and sysStatus are separate strings, so setting one leaves the other unchanged.
     */
    private String status;
    private String sysStatus;

    public String getGoogleToken() {
        return googleToken;
    }

    public String getStatus() {
        return status;
    }

    public String getSysStatus() {
        return sysStatus;
    }

    public void setGoogleToken(String googleToken) {
        this.googleToken = googleToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }
}
