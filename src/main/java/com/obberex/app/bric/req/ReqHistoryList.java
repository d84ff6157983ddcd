package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

/**
 * One page of a history or transaction list, optionally of one order type and time range.
 */
public class ReqHistoryList extends BaseReqBean {

    private int pageNum;
    private int pageSize;
    private String orderType;
    private String startTime;
    private String endTime;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
