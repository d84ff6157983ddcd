/*
 * Handles the reply to the GAID prohibition check that initData sends. A failure reply carrying a
 * BaseTypeBean means the device is blocked: the message is localised for code 4004 and shown in a
 * DialogBlackIdLimit whose only way out exits the app. A failure without such a bean, or a thrown
 * error, is only logged, and success shows nothing.
 */
package com.obberex.app.bric.activity.home;

import outline.MessageBuilder;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogBlackIdLimit;

class GaidLimitCallback implements DataResultCallback {
	public final MainActivity activity;

	@Override
	public final <T> void onDataResultFailure(T data) {
		// Only a failure that carries a BaseTypeBean is treated as a block. Any other failure
		// payload is logged as gaid_limit_failed.
		if (data instanceof BaseTypeBean) {
			BaseTypeBean baseTypeBean = (BaseTypeBean) data;
			String message = baseTypeBean.getMessage();
			// For code 4004 the server message is replaced by a bundled string. The language tests
			// run in order (Indonesia, Brazil, Mexico), and an empty or other language falls back
			// to English.
			if (4004 == baseTypeBean.getCodeType()) {
				String userLanguage = CustomerHelper.getUserLanguage();
				if (!TextUtils.isEmpty(userLanguage) && CountryTool.INDONESIA.getLanguage().equals(userLanguage)) {
					message = this.activity.getResources().getString(R.string.resp_code_4004_in);
				} else if (!TextUtils.isEmpty(userLanguage) && CountryTool.BRAZIL.getLanguage().equals(userLanguage)) {
					message = this.activity.getResources().getString(R.string.resp_code_4004_pt);
				} else if (!TextUtils.isEmpty(userLanguage) && CountryTool.MEXICO.getLanguage().equals(userLanguage)) {
					message = this.activity.getResources().getString(R.string.resp_code_4004_es);
				} else {
					message = this.activity.getResources().getString(R.string.resp_code_4004_en);
				}
			}
			try {
				// A finishing activity cannot host the dialog, so nothing is shown and nothing is
				// logged in that case.
				if (!activity.isFinishing()) {
					// The start tag is closed after showDialog, and a separate "showLimitDialog"
					// event is logged after it.
					String tagBeanString = TagBeanM.getInstance().createBean("trade_black_id_dialog");
					String tagJsonString = TagBeanM.getInstance().tagBeanToString(tagBeanString);
					BuriedTool.getInstance().logEventWithAction("show_black_id_dialog", "main", "loadStart", "", tagJsonString);
					DialogBlackIdLimit dialog = new DialogBlackIdLimit(activity);
					// The only button, BlackIdExitListener, exits the app.
					dialog.bodyButton.setOnClickListener(new BlackIdExitListener(activity));
					// An empty message leaves the dialog's own title text in place.
					if (!TextUtils.isEmpty(message)) {
						dialog.bodyTitle.setText(message);
					}
					dialog.showDialog();
					String endTagJsonString = TagBeanM.getInstance().endNormalToStringJson(tagBeanString);
					BuriedTool.getInstance().logEventWithAction("show_black_id_dialog", "main", "loadComplete", "", endTagJsonString);
					BuriedTool.getInstance().logSimpleEvent("showLimitDialog", "main", "loadComplete");
				}
			} catch (Exception e) {
				//防止弹窗崩溃,导致活动销毁
				activity.exitAppCompletely();
			}
		} else {
			BuriedTool.getInstance().logEvent("gaid_limit", "main", "response", "gaid_limit_failed");
		}
	}

	@Override
	public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
		// A thrown error produces no dialog, so the app keeps running and only the error message
		// is logged.
		BuriedTool.getInstance().logEvent("gaid_limit", "main", "response", MessageBuilder.concat("gaid_limit_failed:", message));
	}

	public GaidLimitCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * A successful check means the ID is not blocked, so nothing is done.
	 */
	@Override
	public final <T> void onDataResultSuccess(T data) {
	}
}
