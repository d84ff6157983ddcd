/*
 * Runnable posted 5 s after start that checks notification permission at most once a day. It
 * stores the current time under "check_notification_open_time" before it asks
 * MyNotificationManager for the enabled state, and on Android 13 and above it also fetches the
 * system status.
 */
package com.obberex.app.bric.activity.home;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.util.MyNotificationManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

class NotificationCheckTask implements Runnable {
	@Override
	public final void run() {
		MyNotificationManager manager = MyNotificationManager.getInstance();
		try {
			// The default of 0 means a first run always passes the one-day test: any current time
			// is well above 86,400,000 ms.
			Long spTime = SPUtils.getLong("check_notification_open_time", 0L);
			long currentTimeMillis = System.currentTimeMillis();
			// 超过一天才重新检查通知权限
			if (spTime == null || currentTimeMillis - spTime > 86400000L) {
				// The time is saved before the check, so an exception in the check still waits a
				// day before the next try.
				SPUtils.putLong("check_notification_open_time", currentTimeMillis);
				manager.checkNotificationEnabledStatus(false);
				if (MyNotificationManager.isAndroid13OrAbove) {
					manager.fetchNotificationSystemStatus();
				}
			}
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	public NotificationCheckTask() {
	}
}
