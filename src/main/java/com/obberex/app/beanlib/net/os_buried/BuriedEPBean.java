/*
 * Declares no fields or methods; an instance carries no data.
 */
package com.obberex.app.beanlib.net.os_buried;

public class BuriedEPBean {
}
