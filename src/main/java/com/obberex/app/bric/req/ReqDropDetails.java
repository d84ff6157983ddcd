/*
 * Request bean whose own field is applyNo, written only through setApplyNo.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqDropDetails extends BaseReqBean {

    private String applyNo;

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }
}
