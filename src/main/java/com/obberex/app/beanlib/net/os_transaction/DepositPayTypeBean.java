/*
 * Describes one selectable deposit channel, with limits, flags and display text kept as strings,
 * plus an image id and a selection flag. Only imgId, payChannelFlag, the selection flag and
 * showName have setters.
 */
package com.obberex.app.beanlib.net.os_transaction;

public class DepositPayTypeBean {
    //支持的充值方式
    private String channelCode;
    //是否推荐
    private String recommendFlag;
    //是否显示充值结果页面
    private String autoResultPageFlag;
    //最小金额
    private String minAmount;
    //最大金额
    private String maxAmount;
    //是否检测渠道客户端是否安装
    private String checkUpiAppFlag;
    //排序号
    private String sort;
    //充值方式名称
    private String showName;
    //充值提示
    private String depositNotice;
    //充值说明
    private String depositTitle;
    //渠道code
    private String payChannel;
    //渠道flag
    private String payChannelFlag;
    private String tryFlag;
    private String id;
    /**
     * imgId starts at -1 rather than 0, so an instance never given setImgId reports -1.
     */
    private int imgId = -1;
    private boolean isSeleccted;
    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
    /**
     * Prints only showName, minAmount and maxAmount, each in single quotes. For example, A, 10 and
     * 500 give {showName:'A', minAmount:'10', maxAmount:'500'}, and an unset value prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "{" + "showName:'" + showName + '\'' + ", minAmount:'" + minAmount + '\'' + ", maxAmount:'" + maxAmount + '\'' + '}';
    }

    public String getAutoResultPageFlag() {
        return autoResultPageFlag;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCheckUpiAppFlag() {
        return checkUpiAppFlag;
    }

    public String getDepositNotice() {
        return depositNotice;
    }

    public String getDepositTitle() {
        return depositTitle;
    }

    public String getId() {
        return id;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayChannelFlag() {
        return payChannelFlag;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * sort is a String, so ordering by it needs a parse; compared as text, "10" comes before "9".
     */
    public String getSort() {
        return sort;
    }

    public String getTryFlag() {
        return tryFlag;
    }

    public boolean isSeleccted() {
        return isSeleccted;
    }

    public void setPayChannelFlag(String payChannelFlag) {
        this.payChannelFlag = payChannelFlag;
    }

    public void setSeleccted(boolean seleccted) {
        isSeleccted = seleccted;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
