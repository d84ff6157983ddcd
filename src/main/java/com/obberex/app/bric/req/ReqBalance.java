/*
 * Balance request body that carries only a source string supplied by the caller.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqBalance extends BaseReqBean {

    private String source;
    public void setSource(String source) {
        this.source = source;
    }
}
