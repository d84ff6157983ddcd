/*
 * Builds a high-importance notification on the push_message channel. Tapping it broadcasts to
 * NotificationReceiver with the data map under "extras". Each call creates the channel on API 26
 * and later, a new PendingIntent and a new builder kept in the builder field. The caller must
 * still post the returned notification.
 */
package com.obberex.app.bric.tools.firebase.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.firebase.NotificationReceiver;

import java.util.HashMap;

/**
 * 构建推送通知。点击通知时把推送的数据以"extras"交给NotificationReceiver处理跳转。
 */
public class NotificationFactory {

    private static final String CHANNEL_ID = "push_message";

    public Context context;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder builder;

    public NotificationFactory(Context context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
    }

    public Notification createNotification(String title, String body, HashMap<String, String> data) {
        // Notification channels exist only from Android O. Creating one again with the same id
        // does not make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.title_notifications), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("extras", data);
        // The request code comes from the clock, so each notification gets its own PendingIntent.
        // With one fixed code, FLAG_UPDATE_CURRENT would give older notifications the newest
        // extras. FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        return builder.build();
    }
}
