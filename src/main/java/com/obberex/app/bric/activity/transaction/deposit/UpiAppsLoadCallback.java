/*
 * Decides how a UPI payment continues once the installed app list is known. With webFallback set,
 * no apps and a non-empty web URL, the link opens in an outside browser. Exactly one app is passed
 * straight to the callback. Otherwise loading is hidden and a UpiAppDialog lists the apps,
 * returning the user's pick through the same callback and prefix.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.text.TextUtils;

import com.obberex.app.beanlib.UPIPriorityAppBean;
import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.tools.UPICheckUtils;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.UpiAppDialog;
import com.obberex.app.bric.util.BrowserOpenUtils;

import java.util.List;

class UpiAppsLoadCallback implements UPICheckUtils.OnUpiAppCallBack {
    private final DepositActivity activity;
    private final PTMModelBean bean;
    private final boolean webFallback;
    private final UpiAppDialog.UpiAppItemClickCallBack callback;
    private final String appPrefix;

    public UpiAppsLoadCallback(DepositActivity activity, PTMModelBean bean,
                               boolean webFallback, UpiAppDialog.UpiAppItemClickCallBack callback,
                               String appPrefix) {
        this.activity = activity;
        this.bean = bean;
        this.webFallback = webFallback;
        this.callback = callback;
        this.appPrefix = appPrefix;
    }

    @Override
    public void onAppsLoaded(List<UPIPriorityAppBean> list) {
        String upiLink = bean.getWebUrl();
        // With webFallback false, or with an empty URL, an empty list goes to the dialog branch
        // instead.
        if (webFallback && (list == null || list.size() == 0) && !TextUtils.isEmpty(upiLink)) {
            // The browser helper is created once and reused on later calls.
            if (activity.browserUtils == null) {
                activity.browserUtils = new BrowserOpenUtils();
            }
            activity.openedOutsideBrowser = true;
            activity.browserUtils.openUrl(activity, upiLink);
            BuriedTool.getInstance().logEvent("pay_url", "pay_web", "loadStart",
                    activity.trackingTag + ",url:" + upiLink);
        } else {
            if (list != null && list.size() == 1) {
                // With a null callback, a single app is neither logged nor selected, and the
                // loading view stays as it was.
                if (null != callback) {
                    String appName = list.get(0).getDisplayName();
                    BuriedTool.getInstance().logEvent("upi_app", "deposit", "loadComplete",
                            appPrefix + appName);
                    callback.onAppSelected(list.get(0).getAppId(), appName,
                            true);
                }
            } else {
                activity.hideLoading();
                UpiAppDialog dialog = new UpiAppDialog(activity);
                dialog.callBack = callback;
                dialog.prefix = appPrefix;
                // The dialog's list is cleared before filling so that it shows exactly these apps;
                // a null list keeps the dialog's initial contents.
                if (list != null) {
                    dialog.upiApps.clear();
                    dialog.upiApps.addAll(list);
                }
                if (list != null) {
                    dialog.upiApps.clear();
                    dialog.upiApps.addAll(list);
                }
                dialog.showDialog();
            }
        }
    }
}
