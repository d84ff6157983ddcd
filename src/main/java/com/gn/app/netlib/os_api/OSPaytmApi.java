/*
 * Declares an interface with no methods, so it defines no endpoints.
 */
package com.gn.app.netlib.os_api;

public interface OSPaytmApi {
}
