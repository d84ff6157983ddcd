/*
 * Empty marker base class that makes its subclasses Java-serializable through Serializable.
 */
package com.obberex.app.beanlib;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
