/*
 * Request body carrying the same pair of ids named in AppIdUpdateCallBack, appsflyerId and
 * appInstanceId, with a getter and setter for each; both stay null until set.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqUploadAppInfoBean extends BaseReqBean {
    private String appsflyerId;
    private String appInstanceId;

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public String getAppsflyerId() {
        return appsflyerId;
    }

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public void setAppsflyerId(String appsflyerId) {
        this.appsflyerId = appsflyerId;
    }
}
