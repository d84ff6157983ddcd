/*
 * Declares an empty public interface with no methods at all.
 */
package com.obberex.otherlib.af;

public interface IAFCallback {
}
