/*
 * Main-thread end of the VPN check. It receives the what code that VpnCheckTask sends and, for
 * code 1, opens the network-limit dialog with a new tag.
 */
package com.obberex.app.bric.activity.home;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.tools.event.BuriedTool;

class VpnCheckHandlerCallback implements Handler.Callback {
	public final MainActivity activity;

	@Override
	public final boolean handleMessage(@NonNull Message message) {
		// 1 表示使用了代理或VPN
		if (message.what == 1) {
			String tagBeanString = TagBeanM.getInstance().createBean("trade_vpn_limit_dialog");
			String tagJsonString = TagBeanM.getInstance().tagBeanToString(tagBeanString);
			BuriedTool.getInstance().logEventWithAction("show_vpn_limit_dialog", "main", "loadStart", "", tagJsonString);
			MainActivity.showNetLimitDialog(this.activity, tagBeanString);
		}
		// Returning false lets the message continue to the Handler's own handleMessage, which does
		// nothing for a plain Handler. Code 0 is ignored here.
		return false;
	}

	public VpnCheckHandlerCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
}
