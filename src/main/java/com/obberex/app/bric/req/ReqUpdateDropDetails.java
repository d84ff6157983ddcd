/*
 * Update request body carrying applyNo, status and urgent strings, each readable and writable and
 * null until set.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqUpdateDropDetails extends BaseReqBean {

    private String applyNo;
    private String status;
    /**
     * A string rather than a boolean, so its accepted values are decided by whoever fills it.
     */
    private String urgent;

    public String getApplyNo() {
        return applyNo;
    }

    public String getStatus() {
        return status;
    }

    public String getUrgent() {
        return urgent;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }
}
