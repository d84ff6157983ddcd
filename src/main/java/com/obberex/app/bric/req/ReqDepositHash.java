/*
 * Request body carrying a hash string and an order id, both write-only through setters.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqDepositHash extends BaseReqBean {

    private String hashString;
    /**
     * Named in lower case as orderid, which is separate from the orderNo name used by other
     * request bodies here.
     */
    private String orderid;

    public void setHashString(String hashString) {
        this.hashString = hashString;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
