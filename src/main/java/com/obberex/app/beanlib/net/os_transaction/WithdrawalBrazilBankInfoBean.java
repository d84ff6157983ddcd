/*
 * Describes a bank withdrawal account as mapped by Gson. Each @SerializedName value fixes the JSON
 * key for its field, and several keys differ from the field names, such as documentId to cpf,
 * holderName to bankHolderName and bankAccountNumber to bankNumber. Fields without the annotation
 * use their own names as keys under Gson's default naming. Accessors read and write fields
 * directly, except getBankBranchName, which swaps a null or empty branch name for an empty string.
 * Unlike its sibling beans, it does not extend BaseBean.
 */
package com.obberex.app.beanlib.net.os_transaction;

import android.text.TextUtils;

import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.google.gson.annotations.SerializedName;

public class WithdrawalBrazilBankInfoBean {

    /**
     * No annotation, so Gson reads it from a balanceBean key.
     */
    private BalanceBean balanceBean;

    @SerializedName(value = "bankAccountDigit")
    private String bankAccountDigit;

    @SerializedName(value = "bankAccountType")
    private String bankAccountType;

    @SerializedName(value = "bankBranchName")
    private String bankBranchName;

    @SerializedName(value = "bankCode")
    private String bankCode;

    /**
     * The JSON key is holderName, the same name WithdrawalBankInfoBean uses for its field.
     * Renaming this Java field is harmless, but changing the key breaks parsing.
     */
    @SerializedName(value = "holderName")
    private String bankHolderName;

    @SerializedName(value = "bankName")
    private String bankName;

    /**
     * Read from bankAccountNumber, so a payload's account number lands in bankNumber.
     */
    @SerializedName(value = "bankAccountNumber")
    private String bankNumber;

    private String bonusAmount;

    /**
     * Read from bankBranchNumber; its plain getter returns null when the key is missing, unlike
     * getBankBranchName.
     */
    @SerializedName(value = "bankBranchNumber")
    private String branchNumber;

    /**
     * A primitive long, so a payload without this key leaves it at 0 rather than null.
     */
    @SerializedName(value = "collectionAccountId")
    private long collectionAccountId;

    @SerializedName(value = "collectionAccountType")
    private String collectionAccountType;

    /**
     * Filled from the documentId key; getCpf and setCpf are its only accessors.
     */
    @SerializedName(value = "documentId")
    private String cpf;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "ifscCode")
    private String ifscCode;

    /**
     * Primitive boolean: a missing key leaves it false, and the accessors are isActivate and
     * setActivate.
     */
    @SerializedName(value = "isActivate")
    private boolean isActivate;

    /**
     * Mapped from the mobile key.
     */
    @SerializedName(value = "mobile")
    private String mobilePhone;

    private String serviceFee;

    /**
     * Unannotated, so its JSON key is transactionRestrictionsBean itself.
     */
    private RestrictionsBean transactionRestrictionsBean;

    private String withDrawableValue;

    public BalanceBean getBalanceBean() {
        return balanceBean;
    }

    public String getBankAccountDigit() {
        return bankAccountDigit;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public String getBankBranchName() {
        // Null and "" both become "", so callers can append or display the value without a null
        // check; every other getter returns its field as is.
        return TextUtils.isEmpty(bankBranchName) ? "" : bankBranchName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankHolderName() {
        return bankHolderName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getBranchNumber() {
        return branchNumber;
    }

    public long getCollectionAccountId() {
        return collectionAccountId;
    }

    public String getCollectionAccountType() {
        return collectionAccountType;
    }

    public String getCpf() {
        return cpf;
    }

    public String getEmail() {
        return email;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getWithDrawableValue() {
        return withDrawableValue;
    }

    public boolean isActivate() {
        return isActivate;
    }

    public void setActivate(boolean activate) {
        isActivate = activate;
    }

    public void setBalanceBean(BalanceBean balanceBean) {
        this.balanceBean = balanceBean;
    }

    public void setBankAccountDigit(String bankAccountDigit) {
        this.bankAccountDigit = bankAccountDigit;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankHolderName(String bankHolderName) {
        this.bankHolderName = bankHolderName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setBranchNumber(String branchNumber) {
        this.branchNumber = branchNumber;
    }

    public void setCollectionAccountId(long collectionAccountId) {
        this.collectionAccountId = collectionAccountId;
    }

    public void setCollectionAccountType(String collectionAccountType) {
        this.collectionAccountType = collectionAccountType;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public RestrictionsBean getTransactionRestrictionsBean() {
        return transactionRestrictionsBean;
    }

    public void setTransactionRestrictionsBean(RestrictionsBean transactionRestrictionsBean) {
        this.transactionRestrictionsBean = transactionRestrictionsBean;
    }

    public void setWithDrawableValue(String withDrawableValue) {
        this.withDrawableValue = withDrawableValue;
    }

}
