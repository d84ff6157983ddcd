/*
 * Generic class that declares a type parameter but no fields or methods.
 */
package com.obberex.app.plib.net.transaction;

public class OvoDepositNotifyPresent<T> {
}
