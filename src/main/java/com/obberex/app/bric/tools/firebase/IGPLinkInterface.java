/*
 * Callback contract for handling a link split into a host, a path and typed parameters.
 */
package com.obberex.app.bric.tools.firebase;

public interface IGPLinkInterface<T> {
   void handleLink(String host, String path, T params);
}
