/*
 * Request bean for a withdrawal, holding the amount, the withdrawable value and the payout account
 * details (bank, PIX or IFSC fields). Callers fill it through setters, and only the amount and the
 * withdrawable value can be read back here. Three setters normalise their input, while the rest
 * store what they get, null included.
 */
package com.obberex.app.bric.req;

import android.text.TextUtils;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqWithdrawalAmount extends BaseReqBean {
    //可提取金额
    private String withDrawableValue;
    //该请求的提现金额
    private String amount;
    /**
     * Boxed Long, so it can stay null, unlike a primitive.
     */
    private Long collectionAccountId;
    //账户类型
    private String collectionAccountType;

    private String documentId;
    //邮箱
    private String email;
    //电话
    private String mobile;
    //账户类型
    private String bankAccountType;
    //账户持有人姓名
    private String holderName;
    //银行代码
    private String bankCode;
    //银行账户号码
    private String bankAccountNumber;
    //银行账户数字
    private String bankAccountDigit;
    //PIX 密钥类型
    private String pixType;
    //PIX 密钥
    private String pixKey;
    //IFSC 代码(Indian Financial System Code 的缩写)
    private String ifscCode;
    //分行代码
    private String bankBranchNumber;

    /**
     * Null or empty becomes "" and every space becomes a hyphen, e.g. "001 234" gives "001-234".
     */
    public void setBankCode(String bankCode) {
        if(TextUtils.isEmpty(bankCode)) this.bankCode = "";
        else this.bankCode = bankCode.replaceAll(" ","-");
    }

    /**
     * Writes the same bankCode field as setBankCode but keeps spaces as they are, so whichever of
     * the two runs last decides the value; null or empty still becomes "".
     */
    public void setBankCodeMX(String bankCodeMX) {
        if(TextUtils.isEmpty(bankCodeMX)) this.bankCode = "";
        else this.bankCode = bankCodeMX;
    }

    /**
     * Null or empty becomes "", so the field is never null once this setter has run.
     */
    public void setEmail(String email) {
        if(TextUtils.isEmpty(email)) { this.email = ""; }
        else { this.email = email; }
    }

    public String getAmount() {
        return amount;
    }

    public String getWithDrawableValue() {
        return withDrawableValue;
    }

    /**
     * Stored as given; no format or range check happens here.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankAccountDigit(String bankAccountDigit) {
        this.bankAccountDigit = bankAccountDigit;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public void setBankBranchNumber(String bankBranchNumber) {
        this.bankBranchNumber = bankBranchNumber;
    }

    public void setCollectionAccountId(Long collectionAccountId) {
        this.collectionAccountId = collectionAccountId;
    }

    public void setCollectionAccountType(String collectionAccountType) {
        this.collectionAccountType = collectionAccountType;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPixKey(String pixKey) {
        this.pixKey = pixKey;
    }

    public void setPixType(String pixType) {
        this.pixType = pixType;
    }

    public void setWithDrawableValue(String withDrawableValue) {
        this.withDrawableValue = withDrawableValue;
    }
}
