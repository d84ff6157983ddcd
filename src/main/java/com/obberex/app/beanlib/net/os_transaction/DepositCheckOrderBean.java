/*
 * Gathers one deposit order's payer contact details, card details, token, payment method,
 * installments, amount and channel, all as strings. copy and copyNoCpf merge a second instance
 * into this one field by field. A field here is replaced only when it is null or empty, so values
 * already present win. copyNoCpf is identical except that cpfNo is left alone. Neither method
 * copies token, paymentMethodId, installments, amount, channelCode or isSupplementary, so those
 * must be set directly.
 */
package com.obberex.app.beanlib.net.os_transaction;

import android.text.TextUtils;

import com.obberex.app.beanlib.BaseBean;

public class DepositCheckOrderBean extends BaseBean {
    /**
     * Spelled usderId in its accessors too; copy and copyNoCpf treat it like the other contact
     * fields.
     */
    private String usderId;
    private String userName;
    private String userEmail;
    private String userMobile;
    private String cpfNo;
    private String postCode;
    private String securityCode;
    private String cardExpMonth;

    private String cardExpYear;

    private String cardNumber;
    private String token;

    private String paymentMethodId;

    private String installments;

    /**
     * Kept as a String, so the class does no parsing or range check of the amount.
     */
    private String amount;

    private String channelCode;

    /**
     * A String here, unlike the int isSupplementary on DepositChannelBean, so values need
     * converting between the two.
     */
    private String isSupplementary;

    private String integrityStatus;

    private String isShow;
    /**
     * Example: with userEmail null here and "x" in copyData, userEmail becomes "x"; with
     * cardNumber already filled here, copyData's cardNumber is ignored. The copied value may
     * itself be null or empty, which leaves the field blank.
     */
    public void copy(DepositCheckOrderBean copyData){
        // copyData is dereferenced only when a field here is blank. A null argument therefore
        // throws NullPointerException at the first blank field, and passes without error when
        // every listed field is filled.
        if(TextUtils.isEmpty(usderId)) usderId=copyData.getUsderId();
        if(TextUtils.isEmpty(userName)) userName=copyData.getUserName();
        if(TextUtils.isEmpty(userEmail)) userEmail=copyData.getUserEmail();
        if(TextUtils.isEmpty(userMobile)) userMobile=copyData.getUserMobile();
        if(TextUtils.isEmpty(cpfNo)) cpfNo=copyData.getCpfNo();

        if(TextUtils.isEmpty(postCode)) postCode=copyData.getPostCode();
        if(TextUtils.isEmpty(securityCode)) securityCode=copyData.getSecurityCode();
        if(TextUtils.isEmpty(cardExpMonth)) cardExpMonth=copyData.getCardExpMonth();
        if(TextUtils.isEmpty(cardExpYear)) cardExpYear=copyData.getCardExpYear();
        if(TextUtils.isEmpty(cardNumber)) cardNumber=copyData.getCardNumber();

        // integrityStatus and isShow have no setter, so within this class these merges are the
        // only way they change after construction.
        if(TextUtils.isEmpty(integrityStatus)) integrityStatus=copyData.getIntegrityStatus();
        if(TextUtils.isEmpty(isShow)) isShow=copyData.getIsShow();

    }

    /**
     * Same merge as copy for every field except cpfNo, which keeps its current value even when
     * blank.
     */
    public void copyNoCpf(DepositCheckOrderBean copyData){
        if(TextUtils.isEmpty(usderId)) usderId=copyData.getUsderId();
        if(TextUtils.isEmpty(userName)) userName=copyData.getUserName();
        if(TextUtils.isEmpty(userEmail)) userEmail=copyData.getUserEmail();
        if(TextUtils.isEmpty(userMobile)) userMobile=copyData.getUserMobile();

        if(TextUtils.isEmpty(postCode)) postCode=copyData.getPostCode();
        if(TextUtils.isEmpty(securityCode)) securityCode=copyData.getSecurityCode();
        if(TextUtils.isEmpty(cardExpMonth)) cardExpMonth=copyData.getCardExpMonth();
        if(TextUtils.isEmpty(cardExpYear)) cardExpYear=copyData.getCardExpYear();
        if(TextUtils.isEmpty(cardNumber)) cardNumber=copyData.getCardNumber();

        if(TextUtils.isEmpty(integrityStatus)) integrityStatus=copyData.getIntegrityStatus();
        if(TextUtils.isEmpty(isShow)) isShow=copyData.getIsShow();

    }

    public String getAmount() {
        return amount;
    }

    public String getCardExpMonth() {
        return cardExpMonth;
    }

    public String getCardExpYear() {
        return cardExpYear;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCpfNo() {
        return cpfNo;
    }

    /**
     * getInstallment and getInstallments return the same installments field. setInstallment and
     * setInstallments both write it, so the last call of either setter wins.
     */
    public String getInstallment() {
        return installments;
    }

    public String getInstallments() {
        return installments;
    }

    public String getIntegrityStatus() {
        return integrityStatus;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getIsSupplementary() {
        return isSupplementary;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getToken() {
        return token;
    }

    public String getUsderId() {
        return usderId;
    }


    public String getUserEmail() {
        return userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardExpMonth(String cardExpMonth) {
        this.cardExpMonth = cardExpMonth;
    }

    public void setCardExpYear(String cardExpYear) {
        this.cardExpYear = cardExpYear;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCpfNo(String cpfNo) {
        this.cpfNo = cpfNo;
    }

    public void setInstallment(String installments) {
        this.installments = installments;
    }

    public void setInstallments(String installments) {
        this.installments = installments;
    }

    public void setIsSupplementary(String isSupplementary) {
        this.isSupplementary = isSupplementary;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsderId(String usderId) {
        this.usderId = usderId;
    }


    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
