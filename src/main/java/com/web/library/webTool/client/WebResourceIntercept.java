/*
 * Callback that the view clients fire when the URL of a failed load equals the view's current URL.
 */
package com.web.library.webTool.client;

public interface WebResourceIntercept {

    void onResourceError();

}
