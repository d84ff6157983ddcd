/*
 * Holds one collection bank account with its bank, owner contact details, currency and two boolean
 * flags. Each field has one plain getter and setter, with no logic and no validation of any value.
 */
package com.obberex.app.beanlib.net.os_transaction;

public class ClabeAccountBean {
    /**
     * Stored as a String, so leading zeros and the exact digit count survive, which a numeric type
     * would lose.
     */
    private String bankAccountNumber;
    private String bankCode;
    private String bankName;
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long collectionAccountId;
    private String collectionAccountType;
    private String currencyType;
    private String email;
    private String holderName;
    private String mobile;
    private String userId;
    /**
     * Exposed as isActivate and setActivate, while the companion flag editor uses isEditor and
     * setEditor; both start false.
     */
    private boolean isActivate;
    private boolean editor;

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public long getCollectionAccountId() {
        return collectionAccountId;
    }

    public String getCollectionAccountType() {
        return collectionAccountType;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getEmail() {
        return email;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isActivate() {
        return isActivate;
    }

    public boolean isEditor() {
        return editor;
    }

    public void setActivate(boolean activate) {
        isActivate = activate;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCollectionAccountId(long collectionAccountId) {
        this.collectionAccountId = collectionAccountId;
    }

    public void setCollectionAccountType(String collectionAccountType) {
        this.collectionAccountType = collectionAccountType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setEditor(boolean editor) {
        this.editor = editor;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
