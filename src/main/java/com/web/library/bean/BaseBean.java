/*
 * Empty Serializable base class; JSNativeCall extends it, so its subclasses are Serializable.
 */
package com.web.library.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {


}
