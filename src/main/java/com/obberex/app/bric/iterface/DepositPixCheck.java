/*
 * Subtype of DepositCheck that adds no methods, so a listener can carry this type while keeping
 * the same two callbacks.
 */
package com.obberex.app.bric.iterface;

public interface DepositPixCheck extends DepositCheck {
}
