/*
 * Handles the reply to MainActivity's alert-list query by walking each AlertBean in the result and
 * dispatching on its type. Type 1 shows a risk dialog after a 500 ms delay, type 2 goes to
 * MainActivity.showRiskAlert, and type 4 stores the notification-guide alert and works out whether
 * its show interval has passed. Any other type is skipped. Every failure path, including
 * exceptions thrown while dispatching, ends in a "risk_alert" analytics event.
 */
package com.obberex.app.bric.activity.home;

import outline.MessageBuilder;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_other.AlertBean;
import com.obberex.app.beanlib.net.os_other.AlertListBean;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogRiskAlert;
import com.obberex.app.bric.util.MyNotificationManager;

class AlertListCallback implements DataResultCallback {
	public final MainActivity activity;

	@Override
	public final <T> void onDataResultSuccess(T data) {
		try {
			// A successful result that is not an AlertListBean is logged as a failure in the else
			// branch below.
			if (data instanceof AlertListBean) {
				try {
					// An exception on any one alert leaves the loop, so later alerts in the same
					// list are not processed.
					for (AlertBean alertBean : ((AlertListBean) data).getTips()) {
						if (alertBean.getType() == 1) {
							// The Handler binds to the current thread's Looper. The runnable
							// checks the activity state again after the 500 ms delay because the
							// activity may have finished in the meantime.
							new Handler().postDelayed(new Runnable() {
								@Override
								public final void run() {
									if (!activity.isDestroyed() && !activity.isFinishing()) {
										Activity context = activity;
										AlertBean bean = alertBean;
										if (!context.isFinishing() && !context.isDestroyed() && bean != null) {
											// The user key is appended to the preference key below
											// and passed to DialogRiskAlert, so the show-interval
											// bookkeeping is kept per user.
											String userKey = MessageBuilder.userKey();
											String interval = bean.getInterval();
											if (!TextUtils.isEmpty(interval)) {
												try {
													// A non-numeric interval throws, the empty catch
													// swallows it, and the dialog is shown with no
													// interval check. An interval of 0 also skips the
													// check.
													int intervalDays = Integer.parseInt(interval);
													if (intervalDays != 0) {
														long currentTimeMillis = System.currentTimeMillis();
														// The stored timestamp defaults to 0 when nothing
														// has been saved yet.
														int subTime = TimeUtil.subTime(Long.valueOf(SPUtils.getLong("user_show_risk"
															+ userKey, 0L)), currentTimeMillis);
														// 未达到展示间隔时不再弹出
														if (subTime == 0) {
															return;
														}
														// Worked example with interval "3": a subTime of 0
														// returns, a subTime of 2 gives 2/3 = 0 and returns,
														// and a subTime of 3 gives 1 and the dialog shows. A
														// negative subTime or a negative interval passes
														// through and shows the dialog.
														if (subTime > 0 && intervalDays > 0 && subTime / intervalDays <= 0) {
															return;
														}
													}
												} catch (Exception e) {
												}
											}
											// The tag bean opened here is closed with
											// endNormalToStringJson after showDialog, so the start
											// and complete events share one tag.
											String tagBeanString = TagBeanM.getInstance().createBean("trade_config_dialog_show");
											String tagJsonString = TagBeanM.getInstance().tagBeanToString(tagBeanString);
											BuriedTool.getInstance().logEventWithAction("show_dialog", "main", "loadStart", "", tagJsonString);
											DialogRiskAlert alert = new DialogRiskAlert(context, userKey);
											String title = bean.getTitle();
											String subtitle = bean.getSubtitle();
											String content = bean.getContent();
											String buttonText = bean.getButtonText();
											if (!TextUtils.isEmpty(title)) {
												TextView titleView = alert.titleText;
												if (titleView != null) {
													titleView.setText(title);
												}
											}
											if (!TextUtils.isEmpty(subtitle)) {
												TextView subtitleView = alert.subtitleText;
												if (subtitleView != null) {
													subtitleView.setText(subtitle);
												}
											}
											// The content text is only applied when bodyContent
											// exists. In that case it goes into both maxText and
											// bodyContent.
											if (!TextUtils.isEmpty(content) && alert.bodyContent != null) {
												TextView contentDetailView = alert.maxText;
												if (contentDetailView != null) {
													contentDetailView.setText(content);
												}
												alert.bodyContent.setText(content);
											}
											if (!TextUtils.isEmpty(buttonText)) {
												TextView buttonView = alert.bodyButton;
												if (buttonView != null) {
													buttonView.setText(buttonText);
												}
											}
											alert.showDialog();
											String endTagJsonString = TagBeanM.getInstance().endNormalToStringJson(tagBeanString);
											BuriedTool.getInstance().logEventWithAction("show_dialog", "main", "loadComplete", bean.toString(), endTagJsonString);
										}
									}
								}
							}, 500L);
						} else if (alertBean.getType() == 2) {
							// Type 2 uses the same interval rule but keeps its timestamp under a
							// separate key; see showRiskAlert.
							MainActivity.showRiskAlert(this.activity, alertBean);
						} else if (alertBean.getType() == 4) { // 开启通知的弹窗配置
							// The alert is stored on the notification manager to be used later. It
							// is not shown from here.
							MyNotificationManager.getInstance().pushGuideAlert = alertBean;
							int fromRequest = 1;
							if (!TextUtils.isEmpty(alertBean.getInterval())) {
								try {
									// A missing or unparsable interval falls back to one day.
									fromRequest = Integer.parseInt(alertBean.getInterval());
								} catch (Exception e) {
									fromRequest = 1;
								}
							}
							// The default of 0 means a user who was never shown the guide always
							// counts as past the interval.
							Long lastShowTime = SPUtils.getLong("USER_SHOW_NOTIFICATION_TIME", 0L);
							if (lastShowTime != null) {
								// Example: an interval of 3 gives 259,200,000 ms. If the guide was
								// last shown 1 day ago, the interval is not reached, so
								// isDialogAlreadyShown becomes true.
								boolean isReachInterval = (System.currentTimeMillis() - lastShowTime) > fromRequest * 24 * 60 * 60 * 1000L;
								MyNotificationManager.isDialogAlreadyShown = !isReachInterval; // 没有达到时间间隔区间，处于已经显示的状态
							}
						}
					}
				} catch (Exception e) {
					// Exceptions thrown while dispatching are logged with their message, and the
					// outer catch is not reached.
					BuriedTool.getInstance().logEvent("risk_alert", "main", "response", "failed:" + e.getLocalizedMessage());
				}
			} else {
				BuriedTool.getInstance().logEvent("risk_alert", "main", "response", "failed");
			}
		} catch (Exception e) {
			e.printStackTrace();
			BuriedTool.getInstance().logEvent("risk_alert", "main", "response",
				MessageBuilder.appendError(e, MessageBuilder.newBuilder("failed:")));
		}
	}

	@Override
	public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
		// Network or parse errors reach this method and are logged with the server message.
		BuriedTool.getInstance().logEvent("risk_alert", "main", "response", MessageBuilder.concat("error:", message));
	}

	public AlertListCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final <T> void onDataResultFailure(T data) {
		// A failure reply carries no detail and is logged as a plain failure.
		BuriedTool.getInstance().logEvent("risk_alert", "main", "response", "failed");
	}
}
