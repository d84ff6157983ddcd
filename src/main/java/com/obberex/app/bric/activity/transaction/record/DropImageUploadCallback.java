/*
 * Receives the result of the payment-image upload started by submit, and on success creates the
 * ticket with the URL of the uploaded image. Every callback does nothing if the activity is
 * destroyed, and otherwise does its work on the UI thread. A failure, a throwable, a non-zero
 * status, missing data or an unreadable body hides loading and shows a notification. Only a String
 * response with status "0" and a data object goes on to
 * DepositOrderDropDetailActivity.createTicket, which leaves loading showing for the ticket
 * request.
 */
package com.obberex.app.bric.activity.transaction.record;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;

import org.json.JSONObject;

class DropImageUploadCallback implements DataResultCallback {

    public final DepositOrderDropDetailActivity activity;
    public final String orderNo;
    /**
     * Always 0, set in the constructor and passed unchanged into the ticket request.
     */
    public final long paymentTime;
    public final String contactEmail;
    public final String contactMobile;
    public final String remark;


    public DropImageUploadCallback(DepositOrderDropDetailActivity activity, String orderNo, String contactEmail, String contactMobile,
            String remark) {
        this.activity = activity;
        this.orderNo = orderNo;
        this.paymentTime = 0L;
        this.contactEmail = contactEmail;
        this.contactMobile = contactMobile;
        this.remark = remark;
    }

    @Override
    public final <T> void onDataResultFailure(T response) {
        // If the activity is gone, the result is dropped and nothing is shown.
        if (activity.isActivityDestroyed()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                DropImageUploadCallback.this.activity.hideLoading();
                String errorMsg = DropImageUploadCallback.this.activity.getResources().getString(R.string.tv_net_error);
                OSTradeApp.instance.showNotificationInGroup(errorMsg, false, null);
            }
        });

    }

    @Override
    public final <T> void onDataResultSuccess(final T response) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (response instanceof String) {
                    // Defaults to the generic network error. A non-zero status replaces it with
                    // the server's "msg", which optString turns into an empty string when the key
                    // is missing.
                    String errorMsg = DropImageUploadCallback.this.activity.getResources().getString(R.string.tv_net_error);
                    String res = (String) response;
                    BuriedTool.getInstance().logEvent("up_load_img", "deposit_drop_edit", "response", "respone:" + res);

                    //解析返回的json
                    try {
                        JSONObject json = new JSONObject(res);
                        // Status "0" with a data object leads to createTicket with data_url.
                        // Returning keeps the loading view up until CreateTicketCallback hides it. A parse error or
                        // missing data falls through to the generic network error.
                        if ("0".equals(json.optString("status"))) {
                            JSONObject data = json.optJSONObject("data");
                            if (data != null) {
                                String url = data.optString("data_url");
                                DropImageUploadCallback callback = DropImageUploadCallback.this;
                                //创建充值订单
                                DepositOrderDropDetailActivity.createTicket(callback.activity, callback.orderNo, callback.paymentTime,
                                        callback.contactEmail, callback.contactMobile, callback.remark, url);
                                return;
                            }
                        } else {
                            errorMsg = json.optString("msg");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reached after a non-zero status, a status "0" response without data, or a
                    // JSON parse error.
                    DropImageUploadCallback.this.activity.hideLoading();
                    OSTradeApp.instance.showNotificationInGroup(errorMsg, false, null);
                }

            }
        });

    }

    @Override
    public final <T> void onDataResultThrowable(T throwable, ErrorType errorType, String des) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                DropImageUploadCallback.this.activity.hideLoading();
                String errorMsg = DropImageUploadCallback.this.activity.getResources().getString(R.string.tv_net_error);
                OSTradeApp.instance.showNotificationInGroup(errorMsg, false, null);
            }
        });

    }
}
