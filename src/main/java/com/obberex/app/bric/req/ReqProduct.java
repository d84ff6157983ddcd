/*
 * Request body that carries a single productId string set by the caller.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqProduct extends BaseReqBean {

    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
