/*
 * Holds one bank branch record: the bank, the state, city and branch, and the branch's IFSC code.
 * The class has no setters, and each getter returns its stored string, or null when that field was
 * never filled.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

/**
 * One bank branch from the IFSC / bank lists.
 */
public class IFSCCodeBean extends BaseBean {

    private String bank;
    private String bankName;
    private String bankCode;
    private String state;
    private String city;
    private String branch;
    private String branchNumber;
    /**
     * ifsc is kept apart from bankCode and branchNumber, so each getter returns its own stored
     * value.
     */
    private String ifsc;

    public String getBank() {
        return bank;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getBranch() {
        return branch;
    }

    public String getBranchNumber() {
        return branchNumber;
    }

    public String getIfsc() {
        return ifsc;
    }
}
