package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

import java.util.List;

/**
 * Deposit orders that the app abandoned and reports as invalid.
 */
public class ReqInvalidAppInfo extends BaseReqBean {

    private List<String> orderNos;

    public void setOrderNos(List<String> orderNos) {
        this.orderNos = orderNos;
    }
}
