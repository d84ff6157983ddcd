/*
 * Carries one payType string that has a getter but no setter, so only direct field writes fill it;
 * toString wraps it in single quotes.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class DepositTypeBean extends BaseBean {
    private String payType;

    @Override
    public String toString() {
        String s = "DepositTypeBean{" +
                "payType='" +
                payType +
                '\'' +
                '}';
        return s;
    }

    public String getPayType() {
        return payType;
    }
}
