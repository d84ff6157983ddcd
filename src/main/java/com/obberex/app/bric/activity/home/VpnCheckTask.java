/*
 * Runnable started on a new thread by startVpnCheck. It asks the activity whether a proxy or VPN
 * is in use and sends the answer to the handler as what 1 (yes) or 0 (no).
 */
package com.obberex.app.bric.activity.home;

import android.os.Handler;

class VpnCheckTask implements Runnable {
	public final MainActivity activity;
	public final Handler handler;

	@Override
	public final void run() {
		if (this.activity.isUsingProxyOrVpn()) {
			// Sending the result through the handler moves the dialog work onto the thread that
			// created it.
			this.handler.sendEmptyMessage(1);
		} else {
			this.handler.sendEmptyMessage(0);
		}
	}

	public VpnCheckTask(MainActivity mainActivity, Handler handler) {
		this.activity = mainActivity;
		this.handler = handler;
	}
}
