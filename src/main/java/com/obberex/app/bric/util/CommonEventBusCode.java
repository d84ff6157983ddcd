/*
 * Declares an empty interface with no constants or methods.
 */
package com.obberex.app.bric.util;

public interface CommonEventBusCode {
}
