/*
 * Detail request body carrying noNumber and orderNo strings plus an int orderType, which stays 0
 * when setOrderType is never called.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqTranDetail extends BaseReqBean {

    private String noNumber;
    private String orderNo;
    private int orderType;

    public void setNoNumber(String noNumber) {
        this.noNumber = noNumber;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
