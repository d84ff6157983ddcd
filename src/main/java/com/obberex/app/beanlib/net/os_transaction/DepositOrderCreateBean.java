/*
 * Holds the values for one deposit payment step: order id, amount, merchant, page routing values,
 * third-party callback addresses, code data and per-provider parameter objects. Almost every field
 * is read-only here. The only setters are for amount, the first-call flag, openUrlType, ovoParam,
 * webFlag and weburl, so all other values must be filled by writing the fields directly. Amount
 * limits are kept as strings beside a numeric defaultMin, so any comparison between them needs a
 * parse first.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;
import com.obberex.app.beanlib.pdata.PayUParamBean;

import java.util.Map;

public class DepositOrderCreateBean extends BaseBean {

    /************************
     * 订单号
     ************************/
    private String orderid;
    /************************
     * 支付金额
     ************************/
    private String amount;
    /************************
     * 支付公司Id
     ************************/
    private String mid;
    /************************
     * 支付公司名称
     ************************/
    private String merchantName;

    /************************
     * 页面跳转参数
     ************************/
    private Map param;

    /************************
     * 第三方SDK返回，通知
     ************************/
    private String apiurl;

    /************************
     * 第三方SDK返回，回调地址
     ************************/
    private String callbackurl;

    /************************
     * 下载链接
     ************************/
    private String downloadUrl;
    /************************
     * 充值类型
     ************************/
    private String channel;

    /************************
     * web标记
     ************************/
    private String webFlag;
    /************************
     * 外跳h5 链接
     ************************/
    private String weburl;
    /************************
     * 收银台版本
     ************************/
    private String checkOutVersion;

    /************************
     * 跳转类型
     ************************/
    private String openType;

    /************************
     * 弹出webview的跳转类型
     ************************/
    private String openUrlType;

    /************************
     * 二维码
     ************************/
    private String qrCode;

    /************************
     * 条码数据
     ************************/
    private String barcode;

    /************************
     * 是否首次调起
     ************************/
    private boolean isFirstCall;
    private String txnToken;
    /************************
     * 默认最小充值额
     ************************/
    private long defaultMin;
    /************************
     * 最小金额
     ************************/
    private String minAmount;

    /************************
     * 最大金额
     ************************/
    private String maxAmount;

    private String payModel;

    //VA号类型
    private String vaNumberType;

    //payu充值参数
    private PayUParamBean payUParam;

    //ovo充值参数
    private Map ovoParam;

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

    public String getCheckOutVersion() {
        return checkOutVersion;
    }

    /**
     * defaultMin is a primitive long, so it reads 0 when never filled, while minAmount and
     * maxAmount stay null in that case.
     */
    public long getDefaultMin() {
        return defaultMin;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMid() {
        return mid;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOpenUrlType() {
        return openUrlType;
    }

    public String getOrderid() {
        return orderid;
    }

    public Map getOvoParam() {
        return ovoParam;
    }

    /**
     * param and ovoParam are raw Maps, so keys and values come back untyped and each use needs a
     * cast; a cast to the wrong type fails only when an element is read.
     */
    public Map getParam() {
        return param;
    }

    public String getPayModel() {
        return payModel;
    }

    public PayUParamBean getPayUParam() {
        return payUParam;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public String getVaNumberType() {
        return vaNumberType;
    }

    public String getWebFlag() {
        return webFlag;
    }

    public String getWeburl() {
        return weburl;
    }

    /**
     * The field is named isFirstCall but the accessor pair follows the property name firstCall, so
     * a serializer working from fields and one working from accessors see different names.
     */
    public boolean isFirstCall() {
        return isFirstCall;
    }

    /**
     * Overwrites the amount string with no format or range check; it is one of the few values that
     * can change after the bean is filled.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFirstCall(boolean firstCall) {
        isFirstCall = firstCall;
    }

    public void setOpenUrlType(String openUrlType) {
        this.openUrlType = openUrlType;
    }

    /**
     * Stores the given map reference itself, so later changes by the caller show through
     * getOvoParam.
     */
    public void setOvoParam(Map ovoParam) {
        this.ovoParam = ovoParam;
    }

    public void setWebFlag(String webFlag) {
        this.webFlag = webFlag;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }
}
