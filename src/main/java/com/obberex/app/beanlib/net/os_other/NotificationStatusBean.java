/*
 * Holds one public status string that is read and written directly, with no accessor.
 */
package com.obberex.app.beanlib.net.os_other;

import com.obberex.app.beanlib.BaseBean;

public class NotificationStatusBean extends BaseBean {

    public String status;
}
