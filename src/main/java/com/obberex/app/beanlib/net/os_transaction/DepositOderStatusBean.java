/*
 * Wraps a list of deposit order detail records.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DepositOderStatusBean extends BaseBean {
    private List<DepositOrderDetailBean> data;


    /**
     * Replaces a null list with a new empty one and keeps it, so callers never see null.
     */
    public List<DepositOrderDetailBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
