/*
 * IP update request body whose deviceId and fd fields are filled from SPUtils under the keys
 * user_u_id and user_f_id when the object is constructed. Each falls back to an empty string when
 * nothing is stored, and setters can overwrite both.
 */
package com.obberex.app.bric.req;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.base.BaseReqBean;

public class ReqIpUpdate extends BaseReqBean {

    /**
     * Read once when the object is built, so a value saved after that is not picked up by an
     * existing instance.
     */
    private String deviceId = SPUtils.getString("user_u_id", "");
    private String fd = SPUtils.getString("user_f_id", "");

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFd(String fd) {
        this.fd = fd;
    }
}
