/*
 * Channel list request body with a single checkOutVersion string that, unlike ReqDepositChannel,
 * has no default and stays null until set.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqInChannelList extends BaseReqBean {

    private String checkOutVersion;

    public String getCheckOutVersion() {
        return checkOutVersion;
    }

    public void setCheckOutVersion(String checkOutVersion) {
        this.checkOutVersion = checkOutVersion;
    }


}
