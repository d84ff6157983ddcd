/*
 * Handles the version-check reply sent from initData. Any success while the activity is alive sets
 * TempHolder.stateFlag, and a VersionDataBean payload is handed to showUpdateDialog and logged
 * against the built-in version. Failures and thrown errors are only logged.
 */
package com.obberex.app.bric.activity.home;

import outline.MessageBuilder;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_other.VersionDataBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;

class VersionCheckCallback implements DataResultCallback {
	public final MainActivity activity;

	@Override
	public final <T> void onDataResultSuccess(T data) {
		// When the activity is gone, stateFlag stays false and the next initData asks again.
		if (this.activity.isDestroyed() || this.activity.isFinishing()) {
			return;
		}
		// The flag is set before the type check, so even a payload of an unexpected type ends
		// version checks for this process.
		TempHolder.getInstance().stateFlag = true;
		if (data instanceof VersionDataBean) {
			TempHolder.getInstance().stateFlag = true;
			VersionDataBean versionDataBean = (VersionDataBean) data;
			this.activity.showUpdateDialog(versionDataBean);
			BuriedTool.getInstance().logEvent("version_check", "main", "response",
				MessageBuilder.newBuilder("version:").append(versionDataBean.getVersion()).append(", app version:").append("1.9.9").toString());
		}
	}

	public VersionCheckCallback(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Failures are only logged. stateFlag stays false, so the next initData retries.
	 */
	@Override
	public final <T> void onDataResultFailure(T data) {
		BuriedTool.getInstance().logEvent("version_check", "main", "response", "version request error");
	}

	@Override
	public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
		// This path logs under "welcome" instead of "main".
		BuriedTool.getInstance().logEvent("version_check", "welcome", "response", "version request error");
	}
}
