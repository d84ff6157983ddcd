package com.obberex.app.bric.activity;

import android.content.Intent;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;

/**
 * Handles the KYC update response. The error paths do nothing once the activity is destroyed.
 * Success returns kycInfo under "kycInfo" with result 307, while back navigation uses 306.
 */
class InputBrzKycActivity$11 implements DataResultCallback {
    public final InputBrzKycActivity activity;

    public InputBrzKycActivity$11(InputBrzKycActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
        if (!this.activity.isActivityDestroyed()) {
            this.activity.hideLoading(this.activity.binding.loadingView);
            String tip = this.activity.getResources().getString(R.string.tv_net_error);
            String netErrorMsg = this.activity.getResources().getString(R.string.tv_net_error);
            // A String payload replaces both the shown tip and the logged message. An Error
            // changes only the logged message, so the user still sees the generic network text.
            if (data instanceof String) {
                tip = (String) data;
                netErrorMsg = tip;
            } else if (data instanceof Error) {
                netErrorMsg = ((Error) data).getLocalizedMessage();
            }
            OSTradeApp.instance.showNotificationInGroup(tip, false, null);
            BuriedTool.getInstance().logEvent(
                    "updateKyc", this.activity.trackPage, "response", netErrorMsg);
        }
    }

    @Override
    public <T> void onDataResultFailure(T data) {
        if (!this.activity.isActivityDestroyed()) {
            this.activity.hideLoading(this.activity.binding.loadingView);
            String str = this.activity.getResources().getString(R.string.tv_net_error);
            // A String payload is shown and logged as is. Any other payload falls back to the
            // network error text.
            if (data instanceof String) {
                str = (String) data;
            }
            OSTradeApp.instance.showNotificationInGroup(str, false, null);
            BuriedTool.getInstance().logEvent(
                    "updateKyc", this.activity.trackPage, "response", str);
        }
    }

    @Override
    public <T> void onDataResultSuccess(T data) {
        BuriedTool.getInstance().logEvent("updateKyc", this.activity.trackPage, "response", "success");
        this.activity.hideLoading(this.activity.binding.loadingView);
        Intent intent = new Intent();
        intent.putExtra("kycInfo", this.activity.kycInfo);
        this.activity.setResult(307, intent);
        this.activity.finish();
    }
}
