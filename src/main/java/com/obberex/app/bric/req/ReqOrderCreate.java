/*
 * Order creation body with amount, profit and productId strings, buySell and oneClick ints and a
 * quotationTime long; the primitive fields start at 0 when not set.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

/**
 * 订单请求
 */

public class ReqOrderCreate extends BaseReqBean {

    /**
     * The only field here with a getter, so callers can read the quotation time back after setting
     * it; it is 0 until set.
     */
    private long quotationTime;
    private String amount;
    private String profit;
    /**
     * buySell and oneClick are int codes that default to 0 when unset; this class places no range
     * on them.
     */
    private int buySell;
    private int oneClick;
    private String productId;

    public long getQuotationTime() {
        return quotationTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuySell(int buySell) {
        this.buySell = buySell;
    }

    public void setOneClick(int oneClick) {
        this.oneClick = oneClick;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setQuotationTime(long quotationTime) {
        this.quotationTime = quotationTime;
    }
}
