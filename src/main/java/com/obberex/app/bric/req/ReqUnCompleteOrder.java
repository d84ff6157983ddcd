/*
 * Request body carrying only a source string, which stays null until set.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqUnCompleteOrder extends BaseReqBean {

    private String source;
    public void setSource(String source) {
        this.source = source;
    }
}
