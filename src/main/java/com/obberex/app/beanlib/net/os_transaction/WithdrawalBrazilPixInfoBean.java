/*
 * Uses the same Gson mapping as the bank-account bean for a pix account. It has the same annotated
 * keys (documentId into cpf, holderName into bankHolderName, bankAccountNumber into bankNumber,
 * bankBranchNumber into branchNumber, mobile into mobilePhone), plus unannotated pixKey and
 * pixType. It has no balance or restriction bean and does not extend BaseBean. All accessors are
 * direct except getBankBranchName, which never returns null.
 */
package com.obberex.app.beanlib.net.os_transaction;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class WithdrawalBrazilPixInfoBean  {

    /**
     * Changing an annotation value changes which JSON key fills the field, and existing payloads
     * would then leave that field unset.
     */
    @SerializedName(value="bankAccountDigit")
    private String bankAccountDigit;

    @SerializedName(value="bankAccountType")
    private String bankAccountType;

    @SerializedName(value="bankBranchName")
    private String bankBranchName;

    @SerializedName(value="bankCode")
    private String bankCode;

    /**
     * The key holderName maps into bankHolderName, so a search for holderName in this class finds
     * only the annotation.
     */
    @SerializedName(value="holderName")
    private String bankHolderName;

    @SerializedName(value="bankName")
    private String bankName;

    @SerializedName(value="bankAccountNumber")
    private String bankNumber;

    private String bonusAmount;

    @SerializedName(value="bankBranchNumber")
    private String branchNumber;

    /**
     * A primitive long; when absent from the JSON it stays 0, so 0 cannot be told apart from a
     * missing id.
     */
    @SerializedName(value="collectionAccountId")
    private long collectionAccountId;

    @SerializedName(value="collectionAccountType")
    private String collectionAccountType;

    /**
     * Filled from documentId, not from a cpf key.
     */
    @SerializedName(value="documentId")
    private String cpf;

    @SerializedName(value="email")
    private String email;

    @SerializedName(value="ifscCode")
    private String ifscCode;

    /**
     * A missing key leaves this false; read it through isActivate().
     */
    @SerializedName(value="isActivate")
    private boolean isActivate;

    /**
     * Reads the mobile key into mobilePhone.
     */
    @SerializedName(value="mobile")
    private String mobilePhone;

    /**
     * Unannotated like bonusAmount, serviceFee and withDrawableValue, so Gson reads pixKey and
     * pixType from keys with those exact names.
     */
    private String pixKey;

    /**
     * Stored as free text; nothing here checks it against pixKey.
     */
    private String pixType;

    private String serviceFee;

    /**
     * An amount kept as a string with no parsing, like serviceFee and bonusAmount.
     */
    private String withDrawableValue;

    public String getBankAccountDigit() {
        return bankAccountDigit;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public String getBankBranchName() {
        // Example: a payload without bankBranchName yields "" here, while getBranchNumber for a
        // missing bankBranchNumber still yields null.
        return TextUtils.isEmpty(bankBranchName)?"":bankBranchName;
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

    public String getPixKey() {
        return pixKey;
    }

    public String getPixType() {
        return pixType;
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

    public void setPixKey(String pixKey) {
        this.pixKey = pixKey;
    }

    public void setPixType(String pixType) {
        this.pixType = pixType;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setWithDrawableValue(String withDrawableValue) {
        this.withDrawableValue = withDrawableValue;
    }
}
