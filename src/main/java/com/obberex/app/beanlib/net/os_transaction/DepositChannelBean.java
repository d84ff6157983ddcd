/*
 * Describes one deposit channel with its codes and notice, a default-selection flag kept as text
 * and a separate mutable selected state.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class DepositChannelBean extends BaseBean {

    /**
     * Two distinct type values, 0 and 1, that no code in this class reads.
     */
    public static final int DEPOSIT_CHANNEL_TITLE_TYPE=0;
    public static final int DEPOSIT_CHANNEL_ITEM_TYPE=1;

    /**
     * An int here, so missing data reads as 0.
     */
    private int isSupplementary;

    private String id;
    private String channelCode;
    private String channelType;

    private String noticeContent;
    private String noticeTitle;
    private String payChannelFlag;


    /**
     * isDefaultSelect compares it null-safely, so null or any text other than "1" means not
     * selected by default.
     */
    private String selectFlag;//是否默认选中，1 为选中
    /**
     * Separate from selectFlag: setSelect changes only this field, and nothing here initialises it
     * from isDefaultSelect, so it starts false even when selectFlag is "1".
     */
    private boolean isSelect;//是否选中

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getId() {
        return id;
    }

    public int getIsSupplementary() {
        return isSupplementary;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getPayChannelFlag() {
        return payChannelFlag;
    }

    public boolean isDefaultSelect() {
        return selectFlag!=null && selectFlag.equals("1");
    }

    public String getSelectFlag() {
        return selectFlag;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSupplementary(int isSupplementary) {
        this.isSupplementary = isSupplementary;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectFlag(String selectFlag) {
        this.selectFlag = selectFlag;
    }
}
