/*
 * Request body carrying one positionId string, set through a setter and null until set.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqOrderResultLines extends BaseReqBean {

    private String positionId;

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
