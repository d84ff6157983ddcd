package com.obberex.app.beanlib;

/**
 * A deposit order named in a socket message.
 */
public class DepositOrderBean extends BaseBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
