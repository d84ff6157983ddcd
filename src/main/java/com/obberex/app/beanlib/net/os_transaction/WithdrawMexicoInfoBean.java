/*
 * Groups a MexicoBankInfoBean, a ClabeAccountBean kept in the field clableAccount, an ordering
 * string, a selection string and an OrderDetailBean. Every accessor reads or writes its field
 * directly, with no null checks or defaults. Callers must handle either account bean being absent.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class WithdrawMexicoInfoBean extends BaseBean {

    private String accountTypeSort;

    private MexicoBankInfoBean bankAccount;
    private ClabeAccountBean clableAccount;
    /**
     * Stored as text, not a boolean, so a caller compares its string value.
     */
    private String isSelection;

    private OrderDetailBean orderDetails;

    public String getAccountTypeSort() {
        return accountTypeSort;
    }

    public MexicoBankInfoBean getBankAccount() {
        return bankAccount;
    }

    public ClabeAccountBean getClableAccount() {
        return clableAccount;
    }

    public String getIsSelection() {
        return isSelection;
    }

    public OrderDetailBean getOrderDetails() {
        return orderDetails;
    }

    public void setAccountTypeSort(String accountTypeSort) {
        this.accountTypeSort = accountTypeSort;
    }

    public void setBankAccount(MexicoBankInfoBean bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setClableAccount(ClabeAccountBean clableAccount) {
        this.clableAccount = clableAccount;
    }

    public void setIsSelection(String isSelection) {
        this.isSelection = isSelection;
    }

    public void setOrderDetails(OrderDetailBean orderDetails) {
        this.orderDetails = orderDetails;
    }
}
