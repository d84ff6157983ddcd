/*
 * Holds two untyped Object fields, ep and fm, null until assigned.
 */
package com.obberex.app.beanlib.net.os_buried;

public class BuriedBSSParamBean {
    public Object ep;

    public Object fm;
}
