/*
 * Request body listing withdrawal order numbers; the list reference is stored as passed, so later
 * changes the caller makes to that list show up in this request.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

import java.util.List;

public class ReqCancellableWithdrawal extends BaseReqBean {

    private List<String> orderNos;

    public void setOrderNos(List<String> orderNos) {
        this.orderNos = orderNos;
    }
}
