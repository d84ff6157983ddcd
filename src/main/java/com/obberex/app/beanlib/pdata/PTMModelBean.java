/*
 * Carries the data a deposit flow needs to start a payment. This includes the transaction token,
 * order id, amount, merchant fields, QR code, barcode, API, web, callback and download URLs, and
 * the channel and flags. It also holds an optional PayUParamBean and a raw parameter map. Callers
 * read whichever fields the chosen channel uses; nothing here checks that those fields are set.
 */
package com.obberex.app.beanlib.pdata;

import com.obberex.app.beanlib.BaseBean;

import java.util.Map;

public class PTMModelBean extends BaseBean {
    /**
     * All of these are Strings, the amount included, so a caller must parse the amount before
     * doing arithmetic with it.
     */
    private String txnToken,
            orderid,
            amount,
            mid,
            merchantName,
            qrCode,
            barcode,
            apiurl,
            upiAppId,
            webUrl,
            channel,//充值渠道
            callbackurl,
            downloadUrl,
            vaNumberType,
            webFlag;
    /**
     * A long, unlike amount, which is a String; it is 0 when never set.
     */
    private long defaultMin;

    /**
     * Nested parameters for the PayU path; null unless setPayUParamBean was called.
     */
    private PayUParamBean payUParamBean;

    /**
     * A raw Map with no type arguments, so reading its entries needs casts, and the compiler
     * cannot check key or value types.
     */
    private Map param;

    public String getAmount() {
        return amount;
    }

    public String getApiurl() {
        return apiurl;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getCallbackurl() {
        return callbackurl;
    }

    public String getChannel() {
        return channel;
    }

    public long getDefaultMin() {
        return defaultMin;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMid() {
        return mid;
    }

    /**
     * Returns callbackurl, so getNotifyurl and getCallbackurl always give the same value; there is
     * no separate notify field.
     */
    public String getNotifyurl() {
        return callbackurl;
    }

    public String getOrderid() {
        return orderid;
    }

    public Map getParam() {
        return param;
    }

    public PayUParamBean getPayUParamBean() {
        return payUParamBean;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public String getUpiAppId() {
        return upiAppId;
    }

    public String getVaNumberType() {
        return vaNumberType;
    }

    public String getWebFlag() {
        return webFlag;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApiurl(String apiurl) {
        this.apiurl = apiurl;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDefaultMin(long defaultMin) {
        this.defaultMin = defaultMin;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * Stores the given map reference without copying, so later changes by the caller show through
     * getParam.
     */
    public void setParam(Map param) {
        this.param = param;
    }

    public void setPayUParamBean(PayUParamBean payUParamBean) {
        this.payUParamBean = payUParamBean;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setTxnToken(String txnToken) {
        this.txnToken = txnToken;
    }

    public void setUpiAppId(String upiAppId) {
        this.upiAppId = upiAppId;
    }

    public void setVaNumberType(String vaNumberType) {
        this.vaNumberType = vaNumberType;
    }

    public void setWebFlag(String webFlag) {
        this.webFlag = webFlag;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
