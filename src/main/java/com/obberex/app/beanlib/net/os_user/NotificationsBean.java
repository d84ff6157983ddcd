/*
 * Holds one notification message with its ids, status flags and timestamps. It also holds two
 * view-state fields, isFold and isNeedExpand, which start with defaults and are changed through
 * setters. getCreateTime formats the stored timestamp through TimeUtil, while getUpdateTime
 * returns the raw long.
 */
package com.obberex.app.beanlib.net.os_user;

import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.BaseBean;

public class NotificationsBean extends BaseBean {
    private int     templateId,
            sendStatus,//发送状态
            deleteflag;
    private String id,
            content,
            title;
    private long createTime, updateTime;
    /**
     * Starts folded (true) until setFold changes it.
     */
    private boolean isFold = true;
    /**
     * Starts at -1 until setNeedExpand is called; the getter isNeedExpand returns this int, not a
     * boolean.
     */
    private int     isNeedExpand = -1;

    public String getContent() {
        return content;
    }

    /**
     * Joins the month-day and hour-minute forms of createTime with one space; TimeUtil decides the
     * format of each part. A createTime of 0 is still formatted.
     */
    public String getCreateTime() {
        return TimeUtil.getMMDD(createTime) + " " + TimeUtil.gethhAndMin(createTime);
    }

    public int getDeleteflag() {
        return deleteflag;
    }

    public String getId() {
        return id;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isFold() {
        return isFold;
    }

    public int isNeedExpand() {
        return isNeedExpand;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleteflag(int deleteflag) {
        this.deleteflag = deleteflag;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNeedExpand(int needExpand) {
        this.isNeedExpand = needExpand;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
