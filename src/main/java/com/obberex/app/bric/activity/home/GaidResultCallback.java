/*
 * Receives the GAID lookup reply requested in initData when no local user exists. A String result
 * is decoded with QTUtils.decodeText, parsed as UserGAIDBean and stored as the app-wide userGaid.
 * Failures and thrown errors leave userGaid unchanged.
 */
package com.obberex.app.bric.activity.home;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.other.QTUtils;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.beanlib.net.os_user.UserGAIDBean;
import com.obberex.app.bric.base.OSTradeApp;

class GaidResultCallback implements DataResultCallback {
	@Override
	public final <T> void onDataResultSuccess(T data) {
		// A success payload that is not a String is ignored.
		if (data instanceof String) {
			OSTradeApp.instance.userGaid = GsonUtil.fromJson(QTUtils.decodeText(data.toString()), UserGAIDBean.class);
		}
	}

	public GaidResultCallback() {
	}

	@Override
	public final <T> void onDataResultFailure(T data) {
	}

	@Override
	public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
	}
}
