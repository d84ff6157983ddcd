/*
 * Holds the fields of a deposit order that Gson fills from JSON, and most of them are only read
 * through getters. Only amount, the first-call flag, openType and ovoParam can be changed after
 * parsing. Annotated fields keep their JSON key fixed whatever naming policy Gson uses, while
 * unannotated fields rely on their Java field names. Fields missing from the JSON keep Java
 * defaults: null for strings and maps, 0 for defaultMin and false for the flag.
 */
package com.obberex.app.beanlib.transaction;

import com.obberex.app.beanlib.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class DepositCreateOrderBean extends BaseBean {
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

    public long getDefaultMin() {
        return defaultMin;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isFirstCall() {
        return isFirstCall;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMid() {
        return mid;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOrderid() {
        return orderid;
    }

    /**
     * The raw Map lets Gson pick the value types itself, so JSON numbers arrive as Double and
     * nested objects arrive as maps.
     */
    public Map getOvoParam() {
        return ovoParam;
    }

    public Map getParam() {
        return param;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFirstCall(boolean firstCall) {
        isFirstCall = firstCall;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setOvoParam(Map ovoParam) {
        this.ovoParam = ovoParam;
    }
    private String barcode;
    @SerializedName(value = "amount")
    private String amount;
    @SerializedName(value = "orderid")
    private String orderid;
    @SerializedName(value = "callbackurl")
    private String callbackurl;
    @SerializedName(value = "apiurl")
    private String apiurl;
    @SerializedName(value = "channel")
    private String channel;
    @SerializedName(value = "mid")
    private String mid;
    @SerializedName(value = "txnToken")
    private String txnToken;
    @SerializedName(value = "param")
    private Map param;
    @SerializedName(value = "openType")
    private String openType;
    @SerializedName(value = "ovoParam")
    private Map ovoParam;

    /**
     * It is read through isFirstCall() and written through setFirstCall(); with no annotation, its
     * JSON key is the field name itself.
     */
    private boolean isFirstCall;
    private String checkOutVersion;
    private long defaultMin;
    private String qrCode;
    private String downloadUrl;
    private String merchantName;
}
