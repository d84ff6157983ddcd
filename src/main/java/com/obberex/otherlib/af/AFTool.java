/*
 * Declares an empty public class with no fields or methods.
 */
package com.obberex.otherlib.af;

public class AFTool {
}
