/*
 * Handles the IP-restriction check that initData sends. Flag "1" opens the network-limit dialog,
 * flag "2" ends the check, and any other flag falls through to the VPN check. Failures and thrown
 * errors run the VPN check and the ping diagnostics. A thrown error also asks ServiceFixUtils for
 * its upgrade check again.
 */
package com.obberex.app.bric.activity.home;

import outline.MessageBuilder;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_other.IpBean;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.BuriedTool;

class IpCheckCallback implements DataResultCallback {
	public final MainActivity activity;

	@Override
	public final <T> void onDataResultFailure(T data) {
		// data.toString() assumes a non-null failure payload.
		BuriedTool.getInstance().logEvent("country_limit", "main", "response",
			MessageBuilder.newBuilder("ip_check_failed:").append(data.toString()).toString());
		// 另行进行vpn检查与ping检查
		MainActivity.startVpnCheck(this.activity);
		// The pings run on their own thread, so looping over pingHosts never happens on the
		// caller's thread.
		new Thread(new PingCheckTask(this.activity)).start();
	}

	@Override
	public final <T> void onDataResultSuccess(T data) {
		// A success payload that is not an IpBean ends the check with no VPN check.
		if (data instanceof IpBean) {
			IpBean ipBean = (IpBean) data;
			String flag = ipBean.getFlag();
			String country = ipBean.getCountry();
			BuriedTool.getInstance().logEvent("country_limit", "main", "response",
				"ip_check_result:" + flag + ", countryLocation:" + country + ", source: ip_check_back");
			// Example: flag "1" shows the limit dialog, flag "2" stops, and a null or "0" flag
			// starts the VPN check.
			if ("1".equals(flag)) {
				String tagBeanString = TagBeanM.getInstance().createBean("trade_ip_limit_dialog");
				String tagJsonString = TagBeanM.getInstance().tagBeanToString(tagBeanString);
				BuriedTool.getInstance().logEventWithAction("show_IP_limit_dialog", "main", "loadStart", "", tagJsonString);
				// The tag opened here is closed with an error-end marker inside
				// showNetLimitDialog.
				MainActivity.showNetLimitDialog(this.activity, tagBeanString);
			} else if (!"2".equals(flag)) {
				MainActivity.startVpnCheck(this.activity);
			}
		}
	}

	@Override
	public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
		BuriedTool.getInstance().logEvent("country_limit", "main", "response", MessageBuilder.concat("ip_check_error:", message));
		// 另行进行vpn检查与ping检查
		MainActivity.startVpnCheck(this.activity);
		new Thread(new PingCheckTask(this.activity)).start();
		// Only the thrown-error path repeats the service upgrade check; the failure path does not.
		ServiceFixUtils.getInstance(this.activity).checkServiceUpgrade();
	}

	public IpCheckCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
}
