/*
 * Empty class declaring no fields or methods.
 */
package com.obberex.app.baselib.Subscrible;

public class SubscribeMethod {
}
