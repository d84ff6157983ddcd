/*
 * Responds to the UPI app chooser dialog during a deposit. When an app is picked, it stores the
 * choice on the DepositActivity, shows a loading view, sets the app id on the pay model and starts
 * the deposit through the activity's presenter, then logs analytics events. When the dialog is
 * cancelled, it returns the activity from payment and logs cancel events. The constructor captures
 * the deposit arguments so they can be passed on unchanged once an app is chosen.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.text.TextUtils;

import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.UpiAppDialog;

import java.util.HashMap;

import text.MessageBuilder;

class UpiAppSelectCallback implements UpiAppDialog.UpiAppItemClickCallBack {
    public final DepositActivity activity;
    public final String channel;
    public final PTMModelBean payModel;
    public final String openType;
    public final String tag;
    public final boolean withBack;

    @Override
    public final void onAppSelected(String appId, String appName, boolean auto) {
        // Records when and which app was opened on the activity's own fields before the deposit
        // starts.
        activity.lastOpenTime = System.currentTimeMillis();
        activity.upiOpenTag = appName;
        activity.showLoading(activity.binding.layoutContainer);
        // The app id must be set first, because this same payModel object is handed to
        // startDeposit on the next line.
        payModel.setUpiAppId(appId);
        activity.payPresent.startDeposit(activity, openType, channel, payModel, withBack, tag);
        // The flag only changes the logged label, which separates an automatic pick from one the
        // user made.
        if (auto) {
            BuriedTool.getInstance().logEvent("upi_app", "deposit", "click", MessageBuilder.format("auto:", appName));
        } else {
            BuriedTool.getInstance().logEvent("upi_app", "deposit", "click", MessageBuilder.format("select:", appName));
        }

        HashMap<String, Object> params = new HashMap<>();
        // A null or empty name leaves the map empty, but event "208" is still sent.
        if (!TextUtils.isEmpty(appName)) {
            params.put("appName", appName);
        }

        BuriedNewTool.getInstance().trackEventParams("208", params);
    }

    @Override
    public final void onCancel() {
        activity.onReturnFromPayment("onDialogCancel");
        BuriedTool.getInstance().logSimpleEvent("upi_app_cancel", "deposit", "click");
        BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", MessageBuilder.appendTo(new StringBuilder(), activity.trackingTag, ",cancel"));
        // The map is created on first use and kept on the activity, so trackEventFields always
        // gets a non-null map.
        if (activity.eventParams == null) {
            activity.eventParams = new HashMap();
        }

        BuriedNewTool.getInstance().trackEventFields("209", activity.eventParams);
    }

    /**
     * withBack receives the withWebView value that CreateOrderCallback passes in.
     */
    UpiAppSelectCallback(DepositActivity activity, PTMModelBean payModel, String openType, String channel, boolean withBack, String tag) {
        this.activity = activity;
        this.payModel = payModel;
        this.openType = openType;
        this.channel = channel;
        this.withBack = withBack;
        this.tag = tag;
    }
}
