/*
 * Channel list request body with one checkOutVersion string that stays null until set, matching
 * ReqInChannelList field for field.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqMxChannelList extends BaseReqBean {

    private String checkOutVersion;

    public String getCheckOutVersion() {
        return checkOutVersion;
    }

    public void setCheckOutVersion(String checkOutVersion) {
        this.checkOutVersion = checkOutVersion;
    }
}
