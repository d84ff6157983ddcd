/*
 * Wraps one untyped Object field, s, which is null until set.
 */
package com.obberex.app.beanlib.net.os_buried;

public class BuriedThirdParamBean {
    /*对应这次事件的接口参数*/
    public Object s;
}
