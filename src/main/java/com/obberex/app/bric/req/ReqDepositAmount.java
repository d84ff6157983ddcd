/*
 * Deposit amount request body extending ReqActivityVersion; payType starts as "01" until
 * setPayType replaces it, while source starts null.
 */
package com.obberex.app.bric.req;

public class ReqDepositAmount extends ReqActivityVersion {

    private String payType = "01";



    private String source;


    public void setPayType(String payType) {
        this.payType = payType;
    }
    public void setSource(String source) {
        this.source = source;
    }
}
