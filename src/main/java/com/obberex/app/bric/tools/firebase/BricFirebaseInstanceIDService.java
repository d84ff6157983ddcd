/*
 * Hands each new messaging token to the base class, then to the listener held by GPTool, if one is
 * set.
 */
package com.obberex.app.bric.tools.firebase;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

public class BricFirebaseInstanceIDService extends FirebaseMessagingService {

   @Override
   public final void onNewToken(@NonNull String token) {
      super.onNewToken(token);
      INotify n = GPTool.getInstance().notifyListener;
      if (n != null) {
         n.onTokenReceived(token);
      }
   }
}
