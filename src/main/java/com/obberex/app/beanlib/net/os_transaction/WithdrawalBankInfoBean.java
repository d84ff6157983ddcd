/*
 * Holds a withdrawal destination and its amounts: flat bank fields (number, code, name, holder,
 * IFSC code, mobile, email), nested bank and pix beans, balance, restriction and order-detail
 * beans, plus fee and bonus strings. copyData merges a second instance into this one by filling
 * only its empty flat fields, so values already on this object win. Several fields can be reached
 * through two accessor names; for example, holderName is returned by both getHolderName and
 * getBankHolderName. getServiceFee turns a zero fee into an empty string.
 */
package com.obberex.app.beanlib.net.os_transaction;

import android.text.TextUtils;

import com.obberex.app.beanlib.BaseBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;

public class WithdrawalBankInfoBean extends BaseBean {

    private String accountTypeSort;

    private BalanceBean balanceBean;

    /**
     * Nested bank account with its own bank, holder and fee fields; copyData and the flat getters
     * never read from it.
     */
    private WithdrawalBrazilBankInfoBean bankAccount;

    /**
     * Read by both getBankAccountNumber and getBankNumber; the only setter that writes it is
     * setBankNumber.
     */
    private String bankAccountNumber;
    private String bankCode;
    private String bankName;
    private String bonusAmount;
    private long collectionAccountId;
    private String collectionAccountType;
    private String email;
    /**
     * Shared by getHolderName and getBankHolderName; written only by setBankHolderName.
     */
    private String holderName;
    private String ifscCode;
    /**
     * Its accessors are named isActivate and setActivate, so there is no getIsActivate.
     */
    private boolean isActivate;
    private String isSelection;
    /**
     * Shared by getMobile and getMobilePhone; written only by setMobilePhone.
     */
    private String mobile;

    private OrderDetailBean orderDetails;

    private WithdrawalBrazilPixInfoBean pixAccount;

    /**
     * Kept separately from any RestrictionsBean held inside bankAccount; nothing in this class
     * keeps the two in step.
     */
    private RestrictionsBean restrictionsBean;
    private String serviceFee;

    /**
     * available amount
     */
    private String withDrawableValue;


    /**
     *  填充bankBean数据，用已填充过的数据填充本对象为空的字段,
     * @param bankBean  已填充过的数据
     */
    public void copyData(WithdrawalBankInfoBean bankBean){

        // A null source leaves this object unchanged. Each of the eight flat fields below keeps
        // its current value unless TextUtils.isEmpty reports it as null or empty. In that case it
        // takes the source's value, which may itself be null or empty.
        if(bankBean!=null){
        // Example: if this.withDrawableValue is "" and the source holds "250.00", the field
        // becomes "250.00"; had it held "10", it would stay "10". Fee, bonus, ids, flags and the
        // nested beans are never copied.
        withDrawableValue = TextUtils.isEmpty(withDrawableValue)?bankBean.getWithDrawableValue():withDrawableValue ;
        mobile = TextUtils.isEmpty(mobile)?bankBean.getMobile():mobile ;
        holderName = TextUtils.isEmpty(holderName)?bankBean.getHolderName():holderName ;
        bankAccountNumber = TextUtils.isEmpty(bankAccountNumber)?bankBean.getBankAccountNumber():bankAccountNumber ;
        ifscCode = TextUtils.isEmpty(ifscCode)?bankBean.getIfscCode():ifscCode ;
        bankName = TextUtils.isEmpty(bankName)?bankBean.getBankName():bankName ;
        bankCode = TextUtils.isEmpty(bankCode)?bankBean.getBankCode():bankCode ;
        email = TextUtils.isEmpty(email)?bankBean.getEmail():email ;

        }

    }

    public String getServiceFee() {
        // Only the exact texts "0" and "0.00" are blanked. So "0.00" returns "", while "0.0" or
        // "1.50" come back unchanged and null comes back as null.
        if (!TextUtils.isEmpty(serviceFee) && ("0".equals(serviceFee) || "0.00".equals(serviceFee))) {
            return "";
        }

        return serviceFee;
    }

    @Override
    public String toString() {
        // Prints only mobile and holderName, so the amounts, bank fields and nested beans never
        // appear in this output.
        return "{" +
                "mobile:'" + mobile + '\'' +
                ", holderName:'" + holderName + '\'' +
                '}';
    }

    public String getAccountTypeSort() {
        return accountTypeSort;
    }

    public BalanceBean getBalanceBean() {
        return balanceBean;
    }

    public WithdrawalBrazilBankInfoBean getBankAccount() {
        return bankAccount;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankHolderName() {
        return holderName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankAccountNumber;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public long getCollectionAccountId() {
        return collectionAccountId;
    }

    public String getCollectionAccountType() {
        return collectionAccountType;
    }

    public String getEmail() {
        return email;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getIsSelection() {
        return isSelection;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobilePhone() {
        return mobile;
    }

    public OrderDetailBean getOrderDetails() {
        return orderDetails;
    }

    public WithdrawalBrazilPixInfoBean getPixAccount() {
        return pixAccount;
    }

    public RestrictionsBean getRestrictionsBean() {
        return restrictionsBean;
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

    public void setBankAccount(WithdrawalBrazilBankInfoBean bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankHolderName(String bankHolderName) {
        this.holderName = bankHolderName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankAccountNumber = bankNumber;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setCollectionAccountId(long collectionAccountId) {
        this.collectionAccountId = collectionAccountId;
    }

    public void setCollectionAccountType(String collectionAccountType) {
        this.collectionAccountType = collectionAccountType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobile = mobilePhone;
    }

    public void setOrderDetails(OrderDetailBean orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setPixAccount(WithdrawalBrazilPixInfoBean pixAccount) {
        this.pixAccount = pixAccount;
    }

    public void setRestrictionsBean(RestrictionsBean restrictionsBean) {
        this.restrictionsBean = restrictionsBean;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setWithDrawableValue(String withDrawableValue) {
        this.withDrawableValue = withDrawableValue;
    }
}
