/*
 * Represents one deposit order record: application and order numbers, amounts as strings, bank and
 * transfer account details, upload result texts and display flags. Several getters compute their
 * result instead of returning the field. getDate, getTime and getTime2 format applyTime through
 * TimeUtil and write the text back into date or time. getConfirmTime formats confirmTime, and
 * getStatusEnable derives a flag from orderStatus and stores it. Because isStatusEnable only
 * returns the stored flag, its answer depends on whether getStatusEnable or setStatusEnable ran
 * last.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.BaseBean;

import java.util.List;

public class DepositOrderDetailBean extends BaseBean {

    /************************
     * 申请编号
     ************************/
    private String applyNo;
    /************************
     * 内部订单号
     ************************/
    private String orderNo;
    /************************
     * 申请方式
     ************************/
    private String applyNoType;
    /************************
     * 申请金额
     ************************/
    private String applyAmount;
    /************************
     * 充值金额
     ************************/
    private String depositAmount;
    /************************
     * 收款账户类型
     ************************/
    private String collectionAccountType;
    /************************
     * 申请时间
     ************************/
    private long applyTime;
    /************************
     * 订单状态
     ************************/
    private String orderStatus;
    private String orderType;

    /************************
     * 审批说明
     ************************/
    private String reviewDesc;
    /************************
     * 支付渠道
     ************************/
    private String payType;
    /************************
     * 实际入账金额
     ************************/
    private String realAmount;
    /************************
     * 手续费
     ************************/
    private String serviceFee;
    /************************
     * 支付渠道类型
     ************************/
    private String payChannelType;

    /************************
     * 赠送金额
     ************************/
    private String bonusAmount;
    /************************
     * 充值优惠类型
     ************************/
    private String bonusType;

    private String bankBranchName;

    private String bankBranchNumber;

    //银行账号
    private String bankNum;


    private String currencyType;

    /************************
     * 状态文案
     ************************/
    private String statusContent;
    /************************
     * 申请时间 yymm
     ************************/
    private String date;
    /************************
     * 申请时间 MMdd  hh：mm：ss
     ************************/
    private String time;
    /************************
     * 银行名称
     ************************/
    private String bankName;
    /************************
     * 银行账户类型
     ************************/
    private String bankAccountType;
    /************************
     * 银行账号
     ************************/
    private String bankAccountDigit;
    /************************
     * IFSC代码
     ************************/
    private String ifscCode;

    private String email;

    private String mobile;

    private String message;

    //充值渠道名称
    private String payAppName;
    //充值渠道二维码
    private String qrCode;

    //pix转账key和key类型
    private String pixKey;
    /**
     * pixKey and pixType are set separately, so nothing here keeps a key and its type consistent.
     */
    private String pixType;
    //paytm账号和名称
    private String paytmNo;
    private String paytmName;

    //上传支付凭证失败、成功文案
    private List<String> errorBigList;
    /**
     * The four upload text lists are kept as given and may be null; unlike
     * DepositOderStatusBean.getData, their getters create no empty list.
     */
    private List<String> errorSmallList;
    private List<String> successBigList;
    private List<String> successSmallList;
    /**
     * statusEnable starts false and is rewritten by getStatusEnable on every call, so a value from
     * setStatusEnable lasts only until then.
     */
    private boolean statusEnable;

    /**
     * Both display flags start false and change only through setFirstItem and setFirstCall.
     */
    private boolean isFirstItem = false;
    private boolean isFirstCall = false;



    /**
     * code, confirmTime and createTime are primitives, so an unfilled record reads 0 for each, and
     * getConfirmTime then passes 0 to TimeUtil.
     */
    private int code;
    private long confirmTime;
    private long createTime;
    /**
     * guide, like payAppName and longPic, has a getter but no setter, so it can only be filled by
     * writing the private field directly.
     */
    private String guide;
    private String documentId;
    private String title;

    private String longPic;

    /**
     * Returns false when orderStatus is exactly "00" or "04" and true for anything else, including
     * null, because equals on the literal never throws. For example, "04" gives false, and "01" or
     * null give true. The result is also stored, and that stored value is what isStatusEnable
     * later reads.
     */
    public boolean getStatusEnable() {
        if ("00".equals(orderStatus) || "04".equals(orderStatus)) {
            statusEnable = false;
        }else {
            statusEnable = true;
        }
        return statusEnable;
    }
    public String getApplyAmount() {
        return applyAmount;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public String getApplyNoType() {
        return applyNoType;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getBankAccountDigit() {
        return bankAccountDigit;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public String getBankBranchNumber() {
        return bankBranchNumber;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * bankNum and bankAccountDigit are separate fields with their own accessors; nothing here
     * copies one to the other.
     */
    public String getBankNum() {
        return bankNum;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getBonusType() {
        return bonusType;
    }

    public int getCode() {
        return code;
    }

    public String getCollectionAccountType() {
        return collectionAccountType;
    }

    /**
     * Returns a formatted string rather than the stored long; use getConfirmTimeNoFormat for the
     * raw value. setConfirmTime still takes a long, so the getter and setter do not share one
     * property type.
     */
    public String getConfirmTime() {
        return TimeUtil.getMMDDAndTime(confirmTime);
    }

    public long getConfirmTimeNoFormat() {
        return confirmTime;
    }

    /**
     * createTime is returned raw and is not used by any formatting getter here, unlike applyTime
     * and confirmTime.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    /**
     * Builds the text from applyTime on every call and assigns it to date first, so any value
     * passed to setDate is replaced and never returned.
     */
    public String getDate() {
        return date = TimeUtil.getYYMM(applyTime);
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getErrorBigList() {
        return errorBigList;
    }

    public List<String> getErrorSmallList() {
        return errorSmallList;
    }

    public String getGuide() {
        return guide;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getLongPic() {
        return longPic;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }
    public String getPayAppName() {
        return payAppName;
    }

    public String getPayChannelType() {
        return payChannelType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPaytmName() {
        return paytmName;
    }

    public String getPaytmNo() {
        return paytmNo;
    }

    public String getPixKey() {
        return pixKey;
    }

    public String getPixType() {
        return pixType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getReviewDesc() {
        return reviewDesc;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getStatusContent() {
        return statusContent;
    }

    public List<String> getSuccessBigList() {
        return successBigList;
    }

    public List<String> getSuccessSmallList() {
        return successSmallList;
    }

    /**
     * Same pattern as getDate: the time field is recomputed from applyTime and overwritten on each
     * call, so setTime has no visible effect through this getter.
     */
    public String getTime() {
        return time = TimeUtil.getMMDDAndTime(applyTime);
    }
    /**
     * Joins the getHHMMSS and getMMDD results for applyTime with a newline, time first and date
     * second, and also stores that two-line text in time. getTime replaces it again on its next
     * call, so the field holds whichever getter ran last.
     */
    public String getTime2() {
        return time = TimeUtil.getHHMMSS(applyTime) + "\n" +TimeUtil.getMMDD(applyTime);
    }
    public String getTitle() {
        return title;
    }

    public boolean isFirstCall() {
        return isFirstCall;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    /**
     * Reads the stored flag only. It stays false until getStatusEnable or setStatusEnable runs, so
     * calling this first on a fresh record with status "01" returns false while getStatusEnable
     * would return true.
     */
    public boolean isStatusEnable() {
        return statusEnable;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setApplyNoType(String applyNoType) {
        this.applyNoType = applyNoType;
    }

    /**
     * Changing applyTime changes what getDate, getTime and getTime2 return on their next calls,
     * since all three derive from it.
     */
    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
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

    public void setBankBranchNumber(String bankBranchNumber) {
        this.bankBranchNumber = bankBranchNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCollectionAccountType(String collectionAccountType) {
        this.collectionAccountType = collectionAccountType;
    }

    /**
     * Takes the raw long that getConfirmTime formats and getConfirmTimeNoFormat returns unchanged.
     */
    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * Stores a value that getDate never returns, since getDate recomputes date from applyTime;
     * only code reading the field directly would see it.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorBigList(List<String> errorBigList) {
        this.errorBigList = errorBigList;
    }

    public void setErrorSmallList(List<String> errorSmallList) {
        this.errorSmallList = errorSmallList;
    }
    public void setFirstCall(boolean firstCall) {
        isFirstCall = firstCall;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * A new status takes effect in getStatusEnable at once, but not in isStatusEnable until
     * getStatusEnable is called again.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaytmName(String paytmName) {
        this.paytmName = paytmName;
    }

    public void setPaytmNo(String paytmNo) {
        this.paytmNo = paytmNo;
    }

    public void setPixKey(String pixKey) {
        this.pixKey = pixKey;
    }

    public void setPixType(String pixType) {
        this.pixType = pixType;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setReviewDesc(String reviewDesc) {
        this.reviewDesc = reviewDesc;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setStatusContent(String statusContent) {
        this.statusContent = statusContent;
    }

    public void setStatusEnable(boolean statusEnable) {
        this.statusEnable = statusEnable;
    }

    public void setSuccessBigList(List<String> successBigList) {
        this.successBigList = successBigList;
    }

    public void setSuccessSmallList(List<String> successSmallList) {
        this.successSmallList = successSmallList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
