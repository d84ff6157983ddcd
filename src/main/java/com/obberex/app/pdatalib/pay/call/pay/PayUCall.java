/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.obberex.app.pdatalib.pay.call.pay;

public class PayUCall {
}
