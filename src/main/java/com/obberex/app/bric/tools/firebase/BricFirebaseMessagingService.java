/*
 * Turns push messages and token updates into system notifications and listener calls.
 * onMessageReceived drops uninstall-tracking messages. It takes the title and body from the
 * notification payload, copying the data map along, or from the data keys "title" and "body" when
 * that payload has no body. It passes them to showNotification, which alerts the GPTool listener,
 * takes a fresh id from the shared GPTool.notificationCount and builds the notification through
 * NotificationFactory. onNewToken registers the token for AppsFlyer uninstall tracking and also
 * notifies the GPTool listener.
 */
package com.obberex.app.bric.tools.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.FirebaseMessagingServiceListener;
import com.obberex.app.af.AFTool;
import com.obberex.app.bric.tools.firebase.notify.NotificationFactory;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class BricFirebaseMessagingService extends FirebaseMessagingServiceListener {

   public final void showNotification(String title, String body, HashMap<String, String> data) {
      INotify n = GPTool.getInstance().notifyListener;
      if (n != null) {
         n.onNotificationReceived();
      }
      // The pre-increment gives each notification a new id, so it is shown beside earlier ones
      // rather than replacing them; for example, a count of 3 yields id 4.
      int notificationId = ++GPTool.notificationCount;
      NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      NotificationFactory factory = new NotificationFactory(getApplicationContext(), notificationManager);
      Notification notification = factory.createNotification(title, body, data);
      // The factory's references are cleared once it has built the notification; after this point
      // only the returned Notification is used.
      factory.context = null;
      factory.notificationManager = null;
      factory.builder = null;
      notificationManager.notify(notificationId, notification);
   }

   @Override
   public final void onMessageReceived(@NonNull RemoteMessage message) {
      super.onMessageReceived(message);
      try {
         // Messages with this data key end here and show no notification.
         if (message.getData().containsKey("af-uinstall-tracking")) {
            return;
         }
         if (message.getNotification() != null && message.getNotification().getBody() != null) {
            // The data entries are copied into a HashMap because showNotification takes that type.
            ArrayMap<String, String> data = (ArrayMap<String, String>) message.getData();
            HashMap<String, String> bundleData = new HashMap<String, String>();
            for (Map.Entry<String, String> entry : data.entrySet()) {
               bundleData.put(entry.getKey(), entry.getValue());
            }
            showNotification(message.getNotification().getTitle(), message.getNotification().getBody(), bundleData);
         } else {
            // Data-only messages pass no extras map, and a missing "title" or "body" key gives
            // null for that text.
            showNotification(message.getData().get("title"), message.getData().get("body"), null);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onNewToken(@NonNull String token) {
      super.onNewToken(token);
      Context context = getApplicationContext();
      if (context != null) {
         // Throws NullPointerException if AFTool.getInstance() returns null, before the token
         // reaches AppsFlyer, and the listener below is then not called.
         Objects.requireNonNull(AFTool.getInstance());
         AppsFlyerLib.getInstance().updateServerUninstallToken(context, token);
      }
      INotify n = GPTool.getInstance().notifyListener;
      if (n != null) {
         n.onTokenReceived(token);
      }
   }

   @Override
   public final void onDeletedMessages() {
      super.onDeletedMessages();
   }

   @Override
   public final void onMessageSent(String token) {
      super.onMessageSent(token);
   }

   @Override
   public final void onSendError(String s, Exception e) {
      super.onSendError(s, e);
   }
}
