/*
 * Order creation body that extends ReqCreateInOrder with a DepositCheckOrderBean and a user email.
 * It therefore also carries every inherited field, including activityVersion "1.0".
 */
package com.obberex.app.bric.req;

import com.obberex.app.beanlib.net.os_transaction.DepositCheckOrderBean;

public class ReqCreateBrazilOrder extends ReqCreateInOrder {

    /**
     * Holds the reference passed to the setter, so later changes to that bean remain visible
     * through this request.
     */
    private DepositCheckOrderBean pagsmilePayModel;
    private String userEmail;
    public void setPagsmilePayModel(DepositCheckOrderBean pagsmilePayModel) {
        this.pagsmilePayModel = pagsmilePayModel;
    }
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

}
