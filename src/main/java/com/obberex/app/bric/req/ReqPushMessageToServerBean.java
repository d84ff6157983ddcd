/*
 * Request body with chatId, entryId, userLevel, groupId and orderNo strings, each with a getter
 * and setter. The fields are also public, so code can read or write them directly without going
 * through the accessors.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqPushMessageToServerBean extends BaseReqBean {
    public String chatId;
    public String entryId;
    /**
     * Kept as a string, so whatever level format the caller uses passes through unchanged.
     */
    public String userLevel;
    public String groupId;
    public String orderNo;

    public String getChatId() {
        return chatId;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }


}
