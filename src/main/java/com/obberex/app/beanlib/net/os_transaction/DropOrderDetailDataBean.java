/*
 * Holds one order record made of amount, status and contact strings, several long timestamps and a
 * list of ProcessStatus steps. The outer class has getters only, so its values come from direct
 * field writes, while ProcessStatus adds setters. getProcessStatusList is the one getter that
 * changes state: it swaps a null list for a new empty one and keeps it.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DropOrderDetailDataBean extends BaseBean {
    private long createTime;
    private String amount;
    private String remark;
    private String payAppName;
    /**
     * status and orderStatus are separate fields with separate getters; nothing here relates them.
     */
    private String status;
    private long updateTime;
    private String applyNo;
    private String orderStatus;
    private long paymentTime;
    private long orderTime;
    private String contactMobile;
    private String contactEmail;
    private String orderNo;
    private String urgent;
    private String payPic;
    /**
     * workflowInfos is exposed under a different name, getProcessStatusList, so accessor-derived
     * property names will not match this field.
     */
    private List<ProcessStatus> workflowInfos;

    /**
     * Because the new list is stored and returned by reference, items a caller adds to it stay in
     * this bean and appear on the next call.
     */
    public List<ProcessStatus> getProcessStatusList() {
        if (workflowInfos == null) {
            workflowInfos = new ArrayList<>();
        }
        return workflowInfos;
    }

    public String getAmount() {
        return amount;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getPayAppName() {
        return payAppName;
    }

    public String getPayPic() {
        return payPic;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUrgent() {
        return urgent;
    }

    /**
     * ProcessStatus is a static nested class, so it can be created without an enclosing
     * DropOrderDetailDataBean, unlike GradeBean in DepositGradeLeverBean.
     */
    public static class ProcessStatus {
        private long createTime;
        private String remark;
        /**
         * sort is an int that reads 0 when unset; nothing here orders the list by it.
         */
        private int sort;
        private String status;
        private String subContent;
        private String subTitle;
        private String title;

        public long getCreateTime() {
            return createTime;
        }

        /**
         * remark is the one ProcessStatus field with a getter but no setter.
         */
        public String getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public String getSubContent() {
            return subContent;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubContent(String subContent) {
            this.subContent = subContent;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
