/*
 * Marker interface that declares no methods.
 */
package com.obberex.app.bric.tools.firebase;

public interface IGPToken {
}
