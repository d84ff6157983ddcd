/*
 * Reports the outcome of re-sending the saved invalid order numbers. Each of the three outcomes
 * logs the list that was sent under "update_order_status", with a prefix naming the outcome. Only
 * success touches storage.
 */
package com.obberex.app.bric.activity.home;

import outline.MessageBuilder;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.tools.event.BuriedTool;

import java.util.List;

class InvalidOrderCallback implements DataResultCallback {
	/**
	 * The exact list that was sent. It is kept only to be written into the log messages.
	 */
	public final List orderList;

	@Override
	public final <T> void onDataResultFailure(T data) {
		BuriedTool.getInstance().logEvent("update_order_status", "main", "response",
			MessageBuilder.newBuilder("failure dataList:").append(orderList.toString()).toString());
	}

	@Override
	public final <T> void onDataResultSuccess(T data) {
		// Clearing is keyed on the preference name, so anything added under that key since the
		// list was read is cleared as well.
		SPUtils.clearList("ORDER_INVALID_LIST");
		BuriedTool.getInstance().logEvent("update_order_status", "main", "response",
			MessageBuilder.newBuilder("success dataList:").append(orderList.toString()).toString());
	}

	@Override
	public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
		BuriedTool.getInstance().logEvent("update_order_status", "main", "response",
			MessageBuilder.newBuilder("throwable dataList:").append(orderList.toString()).toString());
	}

	public InvalidOrderCallback(List list) {
		this.orderList = list;
	}
}
