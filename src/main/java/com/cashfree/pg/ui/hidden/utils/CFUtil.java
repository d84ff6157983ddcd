/*
 * Declares an empty utility class with no fields or methods.
 */
package com.cashfree.pg.ui.hidden.utils;

public class CFUtil {
}
