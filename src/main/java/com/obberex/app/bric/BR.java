/*
 * Declares an empty public class with no fields or methods.
 */
package com.obberex.app.bric;

public class BR {
}
