package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

/**
 * Narrows the IFSC lookup: bank, then state, city and branch, or one IFSC code.
 */
public class ReqIFSC extends BaseReqBean {

    private String bank;
    private String state;
    private String city;
    private String branch;
    private String ifsc;

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }
}
