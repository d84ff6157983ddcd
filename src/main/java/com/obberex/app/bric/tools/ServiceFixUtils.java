/*
 * Checks for a service upgrade through ServiceUpgradePView and acts on two of its callbacks. One
 * shows a tips dialog on the main screen, skipped when the stored day number matches today's. The
 * other opens ServiceFixActivity with the upgrade data serialized to JSON. getInstance must run
 * before checkServiceUpgrade, because the callbacks read the static contextRef it sets, and each
 * call replaces that context on the single shared instance.
 */
package com.obberex.app.bric.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obberex.app.baselib.inter.OnServiceUpgradeCallBack;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.net.os_user.ServiceUpgradeBean;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.start.ServiceFixActivity;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogServiceFixTips;
import com.obberex.app.plib.net.welcome.WelcomePresent;
import com.gn.app.netlib.os_presenter.ServiceUpgradePView;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class ServiceFixUtils {

    public static ServiceFixUtils instance;

    /**
     * Static and overwritten by every getInstance call, so the callbacks use whichever context was
     * passed last, read at callback time rather than when the check started.
     */
    public static WeakReference<Context> contextRef;

    public DialogServiceFixTips fixTipsDialog;

    /**
     * Context the current dialog was built with; it is compared by identity to decide whether the
     * dialog can be reused.
     */
    private WeakReference<Context> fixTipsContextRef;

    public WelcomePresent welcomePresent = new WelcomePresent<>();

    public static ServiceFixUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceFixUtils.class) {
                if (instance == null) {
                    instance = new ServiceFixUtils();
                }
            }
        }
        contextRef = new WeakReference<>(context);
        return instance;
    }

    public void checkServiceUpgrade() {
        new ServiceUpgradePView(new OnServiceUpgradeCallBack() {

            @Override
            public void showTipsDialog(Object data) {
                if (data instanceof ServiceUpgradeBean) {
                    ServiceUpgradeBean bean = (ServiceUpgradeBean) data;
                    //Show tips dialog
                    int dayOfYear = SPUtils.getInt("service_upgrade_dialog", -1);
                    // -1 is the default when nothing is stored. Otherwise the stored day number is
                    // compared with today's, so a stored 45 suppresses the dialog on day 45 of any
                    // year, since the year is not compared. Nothing in this class writes the
                    // value.
                    if (dayOfYear != -1) {
                        if (dayOfYear == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                            return;
                        }
                    }
                    if (contextRef.get() == null) return;
                    // Only MainActivity may host the dialog; any other context skips it without
                    // showing anything.
                    if (!(contextRef.get() instanceof MainActivity)) return;
                    // The dialog is reused while the current context is the one it was created
                    // with, and created again for a new context.
                    if (fixTipsDialog == null || fixTipsContextRef == null
                            || fixTipsContextRef.get() != contextRef.get()) {
                        fixTipsDialog = new DialogServiceFixTips(contextRef.get());
                        fixTipsContextRef = new WeakReference<>(contextRef.get());
                    }
                    // A dialog that is already visible keeps its current bean rather than being
                    // updated with the new one.
                    if (fixTipsDialog.isShowing()) return;
                    fixTipsDialog.upgradeBean = bean;
                    if (!fixTipsDialog.isShowing()) {
                        fixTipsDialog.showDialog();
                        // The show event is logged only when showDialog was called from here.
                        BuriedTool.getInstance().logSimpleEvent("service_dialog_show", "main", "response");
                    }
                }
            }

            @Override
            public void startServiceUpgrading(Object data) {
                if (data instanceof ServiceUpgradeBean) {
                    ServiceUpgradeBean bean = (ServiceUpgradeBean) data;
                    Context context = contextRef.get();
                    if (context != null) {
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            ComponentName componentName = activity.getCallingActivity();
                            // getCallingActivity is non-null only when the activity was started
                            // for a result. If that caller belongs to another package, the upgrade
                            // screen is not opened.
                            if (componentName != null) {
                                String packageName = componentName.getPackageName();
                                if (!packageName.equals(activity.getPackageName())) {
                                    return;
                                }
                            }
                        }

                        Intent intent = new Intent(context, ServiceFixActivity.class);
                        // NEW_TASK lets the start succeed even when the stored context is not an
                        // activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The bean travels as a JSON string under this key, so whatever reads the
                        // extra gets JSON, not a parcelable object.
                        intent.putExtra("service_upgrading_info", GsonUtil.toJsonString(bean));
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void serviceUpgradingIsEnd() {

            }
        }).checkServiceUpgrade();
    }

    /**
     * show and fix both run the same full check. Neither forces the dialog or the upgrade screen,
     * which appear only when the presenter calls back.
     */
    public void show() {
        checkServiceUpgrade();
    }

    public void fix() {
        checkServiceUpgrade();
    }

}
