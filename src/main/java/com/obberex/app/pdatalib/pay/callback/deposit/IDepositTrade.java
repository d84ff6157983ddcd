/*
 * Declares a public interface with no methods of its own.
 */
package com.obberex.app.pdatalib.pay.callback.deposit;

public interface IDepositTrade {
}
