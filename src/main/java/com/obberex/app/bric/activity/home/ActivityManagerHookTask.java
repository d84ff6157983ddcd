/*
 * Runnable that creates the shared BrcHookIActivityManager singleton on its first run and calls
 * hookActivityManager on it.
 */
package com.obberex.app.bric.activity.home;

import com.obberex.app.bric.util.BrcHookIActivityManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

class ActivityManagerHookTask implements Runnable {
	@Override
	public final void run() {
		// Any exception goes to Crashlytics, so a failed hook never propagates out of the posted
		// runnable.
		try {
			if (BrcHookIActivityManager.instance == null) {
				BrcHookIActivityManager.instance = new BrcHookIActivityManager();
			}
			BrcHookIActivityManager.instance.hookActivityManager();
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	public ActivityManagerHookTask() {
	}
}
