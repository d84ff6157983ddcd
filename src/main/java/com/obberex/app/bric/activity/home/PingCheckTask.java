/*
 * Runnable that pings each command in MainActivity.pingHosts in turn and logs each command
 * together with its result under "net_check". IpCheckCallback starts it on a new thread when the
 * IP check fails.
 */
package com.obberex.app.bric.activity.home;

import outline.MessageBuilder;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.bric.tools.event.BuriedTool;

class PingCheckTask implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		// The hosts are pinged one after another, so the total time is the sum of the individual
		// pings.
		for (String host : this.activity.pingHosts) {
			String ping = MessageBuilder.concatAll("ping:", host, "; result:", SystemUtil.getPingMessage(host));
			if (!TextUtils.isEmpty(ping)) {
				BuriedTool.getInstance().logEvent("net_check", "main", "request", ping);
			}
		}
	}

	public PingCheckTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
}
