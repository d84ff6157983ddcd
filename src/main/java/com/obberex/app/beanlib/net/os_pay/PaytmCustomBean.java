/*
 * Stores a Paytm account record: a long id, a name and a number kept as a string, with plain
 * accessors and a debug string.
 */
package com.obberex.app.beanlib.net.os_pay;

import com.obberex.app.beanlib.BaseBean;

public class PaytmCustomBean extends BaseBean {
    private long id;
    private String paytmName;
    /**
     * Kept as a string, so leading zeros and formatting survive unchanged.
     */
    private String paytmNo;

    public long getId() {
        return id;
    }

    public String getPaytmName() {
        return paytmName;
    }

    public String getPaytmNo() {
        return paytmNo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPaytmName(String paytmName) {
        this.paytmName = paytmName;
    }

    public void setPaytmNo(String paytmNo) {
        this.paytmNo = paytmNo;
    }

    @Override
    public String toString() {
        return "PaytmCustomBean{" +
            "id=" + id +
            ", paytmName='" + paytmName + '\'' +
            ", paytmNo='" + paytmNo + '\'' +
            '}';
    }
}
