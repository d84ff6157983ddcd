/*
 * Pairs a string op with an int ty that defaults to 0.
 */
package com.obberex.app.beanlib.net.os_buried;

public class BuriedPUBean {
    public String op;
    public int ty;
}
