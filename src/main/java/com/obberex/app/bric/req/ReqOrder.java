/*
 * Request body that names an order through both orderNo and orderid; the two are set separately,
 * and either can stay null.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqOrder extends BaseReqBean {
    private String orderNo;
    private String orderid;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
