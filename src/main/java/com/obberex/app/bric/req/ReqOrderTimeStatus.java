/*
 * Request body carrying one noNumber string, which is write-only and null until set.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqOrderTimeStatus extends BaseReqBean {

    private String noNumber;

    public void setNoNumber(String noNumber) {
        this.noNumber = noNumber;
    }
}
