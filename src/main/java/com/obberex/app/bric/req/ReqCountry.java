/*
 * Country request body with a source string and a demoUserId, each exposed through a plain getter
 * and setter; both stay null until set.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqCountry extends BaseReqBean {
    private String source;

    private String demoUserId;

    public String getDemoUserId() {
        return demoUserId;
    }

    public String getSource() {
        return source;
    }

    public void setDemoUserId(String demoUserId) {
        this.demoUserId = demoUserId;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
