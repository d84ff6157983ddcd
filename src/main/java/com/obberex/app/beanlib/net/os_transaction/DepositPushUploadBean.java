/*
 * Holds a list of id strings and an update string through plain accessors; setIds keeps the given
 * list reference, and either value may be null.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

import java.util.List;

public class DepositPushUploadBean extends BaseBean {
    private List<String> ids;
    private String update;

    public List<String> getIds() {
        return ids;
    }

    public String getUpdate() {
        return update;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setUpdate(String update) {
        this.update = update;
    }
}
