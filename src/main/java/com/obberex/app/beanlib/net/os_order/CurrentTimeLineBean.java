/*
 * Carries one time-line response: a symbol, an interval, a position id, a reset value, a result
 * flag and a list of TimeLineBean points. Reads and writes go straight to the fields, and
 * positionId, reset and the list have getters but no setters. No list is created here, so
 * getQuotationList can return null.
 */
package com.obberex.app.beanlib.net.os_order;

import com.obberex.app.beanlib.BaseBean;

import java.util.List;

public class CurrentTimeLineBean extends BaseBean {

    private boolean isResult;
    private int interval;
    private long positionId;
    private String reset;
    private String symbol;
    private List<TimeLineBean> quotationList;

    /**
     * Exposes the interval field under the line-type name; setLineType writes that same field.
     */
    public int getLineType() {
        return interval;
    }

    public long getPositionId() {
        return positionId;
    }

    public List<TimeLineBean> getQuotationList() {
        return quotationList;
    }

    public String getReset() {
        return reset;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isResult() {
        return isResult;
    }

    public void setLineType(int interval) {
        this.interval = interval;
    }

    public void setResult(boolean result) {
        isResult = result;
    }


    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
