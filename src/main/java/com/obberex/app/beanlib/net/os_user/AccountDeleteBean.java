/*
 * Plain data holder for an account's deletion status and the time the deletion was applied for.
 */
package com.obberex.app.beanlib.net.os_user;

import com.obberex.app.beanlib.BaseBean;

public class AccountDeleteBean extends BaseBean {

    public String     accountStatus;
    public long       applyTime;
}
