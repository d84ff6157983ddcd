/*
 * Standalone request body, not extending BaseReqBean, that wraps one buriedInfo string.
 */
package com.obberex.app.bric.req;

public class ReqBuried {
    private String buriedInfo;

    public void setBuriedInfo(String buriedInfo) {
        this.buriedInfo = buriedInfo;
    }
}
