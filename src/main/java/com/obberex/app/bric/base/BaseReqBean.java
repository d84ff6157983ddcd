/*
 * Request bean that adds a fixed version string to the inherited request fields.
 */
package com.obberex.app.bric.base;

import com.obberex.app.beanlib.net.RequestBaseBean;

public class BaseReqBean extends RequestBaseBean {
    /**
     * 版本号
     */
    private String version = "1.9.9";
}
