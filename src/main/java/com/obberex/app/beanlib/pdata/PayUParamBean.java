/*
 * Holds the fields for a PayU payment request: merchant key and id, transaction id, amount,
 * product info, payer name, email and phone, success and failure URLs, the hash and salt, and an
 * environment flag. It only stores values. Nothing here computes or checks the hash, so the caller
 * decides what goes into it. Unlike most beans here, it does not extend BaseBean.
 */
package com.obberex.app.beanlib.pdata;

public class PayUParamBean {
    private String  key,
            transactionId,
            amount,
            productInfo,
            firstName,
            email,
            salt,
            merchantId,
            merchantSecretKey,
            surl,
            furl,
            hash,
            phone;

    /**
     * Defaults to true, so a new instance is marked as production until setProduction(false) is
     * called.
     */
    private boolean isProduction = true;

    public String getAmount() {
        return amount;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFurl() {
        return furl;
    }

    /**
     * Returns the hash field; it is separate from Object.hashCode(), which this class does not
     * override.
     */
    public String getHashCode() {
        return hash;
    }

    public String getKey() {
        return key;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantSecretKey() {
        return merchantSecretKey;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getSalt() {
        return salt;
    }

    public String getSurl() {
        return surl;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Named isProduction to match a boolean property, while the setter is setProduction.
     */
    public boolean isProduction() {
        return isProduction;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    /**
     * Writes the same field that getHashCode reads, even though the two names differ.
     */
    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantSecretKey(String merchantSecretKey) {
        this.merchantSecretKey = merchantSecretKey;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setProduction(boolean production) {
        isProduction = production;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
