/*
 * Filter request holding an order type and an order status. Either String stays null when its
 * setter is not called.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqSsvipOrderListBean extends BaseReqBean {

    private String orderType;
    private String orderStatus;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
