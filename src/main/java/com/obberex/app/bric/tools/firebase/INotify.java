/*
 * Listener held by GPTool, told of new tokens and of each notification shown.
 */
package com.obberex.app.bric.tools.firebase;

public interface INotify {
   void onTokenReceived(String token);
   void onNotificationReceived();
}
