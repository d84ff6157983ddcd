/*
 * Holds one event record. Field initializers run before the constructor: they read two values from
 * SPUtils and stamp et with the creation time in milliseconds. The constructor then sets ud to the
 * current user's id, leaving it null when there is no user.
 */
package com.obberex.app.beanlib.net.os_buried;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;

public class BuriedBSSBean {
    public long dts;
    //获取AID ADVERTISEMENT ID
    public String did = SPUtils.getString("user_device_ad_id", "");
    public String ap;
    public String ei;
    //personId
    public String pd = SPUtils.getString("user_app_person_id", "");
    public long se;
    public String ud;
    //获取事件当前时间戳
    public long et = System.currentTimeMillis();
    public Object da;

    public BuriedBSSBean() {
        //获取UserId
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            ud = userEntity.getUserId();
        }
    }
}
