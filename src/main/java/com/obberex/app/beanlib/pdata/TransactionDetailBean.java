/*
 * Describes one order: order number, amounts, payee account and bank fields, fee and status, plus
 * two lists, one of processing steps and one of payment records. The two list getters create an
 * empty ArrayList when the field is null and keep it, so callers can iterate without null checks.
 * Later calls to a list getter return that same list. Of the outer fields, only orderCode has a
 * setter.
 */
package com.obberex.app.beanlib.pdata;

import com.obberex.app.beanlib.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailBean extends BaseBean {
    private String orderNo,
            mobile,
            applyAmount,
            realAmount,
            paytmNo,
            paytmName,
            bankNum,
            ifsc,
            orderType,
            describe,
            serviceFee,
            orderStatus;
    private List<ProcessStatus> processStatus;
    private List<PaymentDetails> paymentDetails;
    /**
     * The only int field on the order; it is 0 when never set.
     */
    private int orderCode;

    /**
     * A null list is replaced with a new empty list stored in the field, so items added to the
     * returned list stay on the bean.
     */
    public List<PaymentDetails> getPaymentDetails() {
        if (paymentDetails == null) {
            paymentDetails = new ArrayList<>();
        }
        return paymentDetails;
    }

    /**
     * Same lazy fill as getPaymentDetails: the first call on a null field stores an empty list,
     * and every later call returns that instance.
     */
    public List<ProcessStatus> getProcessStatus() {
        if (processStatus == null) {
            processStatus = new ArrayList<>();
        }
        return processStatus;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOrderCode() {
        return orderCode;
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

    public String getPaytmName() {
        return paytmName;
    }

    public String getPaytmNo() {
        return paytmNo;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    /**
     * The only setter on the outer bean; every other outer field has just a getter.
     */
    public void setOrderCode(int orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * A non-static inner class with getters only, so each instance is tied to an enclosing
     * TransactionDetailBean.
     */
    public class PaymentDetails {
        private String type,
                orderType,
                realAmount,
                paytmNo,
                paytmName,
                status,
                noNumber,
                serialNo;

        public String getNoNumber() {
            return noNumber;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPaytmName() {
            return paytmName;
        }

        public String getPaytmNo() {
            return paytmNo;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * A static nested class, so a step can be created without an outer bean. TYPE_WAIT (-1) sits
     * outside the 0 to 2 range of the other three constants.
     */
    public static class ProcessStatus {
        /**
         * 状态类型 完成0 处理中1 不成功2
         */
        public static final int TYPE_COMPLETE   = 0,
                TYPE_PROCESSING = 1,
                TYPE_FAIL       = 2,
                TYPE_WAIT       = -1;//待结束
        /**
         * Both are free text with no constants here, unlike type.
         */
        private String  orderOld,
                status;
        /**
         * type is meant to match the TYPE_ constants; timeType and tag are plain ints with no
         * constants in this class.
         */
        private int     type,
                timeType,
                tag;
        /**
         * A raw long; no formatting is done in this class.
         */
        private long    time;
        /**
         * False by default; setLastItem lets a caller mark the final step of the list.
         */
        private boolean isLastItem;

        public String getOrderOld() {
            return orderOld;
        }

        public String getStatus() {
            return status;
        }

        public int getTag() {
            return tag;
        }

        public long getTime() {
            return time;
        }

        public int getTimeType() {
            return timeType;
        }

        public int getType() {
            return type;
        }

        public boolean isLastItem() {
            return isLastItem;
        }

        public void setLastItem(boolean lastItem) {
            isLastItem = lastItem;
        }

        public void setOrderOld(String orderOld) {
            this.orderOld = orderOld;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
