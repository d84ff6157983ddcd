/*
 * Public interface that declares no methods or constants at all.
 */
package com.obberex.app.pdatalib.af;

public interface IAFCallback {
}
