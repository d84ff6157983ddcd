/*
 * Receives the installed UPI app list and stores it on the activity. The activity's upiAppList is
 * emptied or created, then refilled from the result with the last used app moved to the front, and
 * upiAppCount records how many apps came back. An empty result instead calls initUpiApps and logs
 * which of the known payment packages the package manager finds. Finally, an install dialog that
 * is already showing is refreshed with the new list.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.obberex.app.beanlib.UPIPriorityAppBean;
import com.obberex.app.bric.tools.UPICheckUtils;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.util.ConstantDeposit;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class UpiAppCheckCallback implements UPICheckUtils.OnUpiAppCallBack {
    private final DepositActivity activity;
    private final long startTime;
    private final String lastUsedAppId;

    public UpiAppCheckCallback(DepositActivity activity, long startTime, String lastUsedAppId) {
        this.activity = activity;
        this.startTime = startTime;
        this.lastUsedAppId = lastUsedAppId;
    }

    @Override
    public void onAppsLoaded(List<UPIPriorityAppBean> list) {
        // The logged value is the elapsed milliseconds since startTime.
        BuriedTool.getInstance().logEvent("start_check_upi_app", "deposit", "response",
                "" + (System.currentTimeMillis() - startTime));
        // The existing list is cleared in place rather than replaced, so holders of the same list
        // object see the new contents.
        if (activity.upiAppList != null) {
            activity.upiAppList.clear();
        } else {
            activity.upiAppList = new ArrayList<>();
        }
        if (list == null || list.size() == 0) {
            activity.initUpiApps();
            activity.upiAppCount = 0;
            BuriedTool.getInstance().logEvent("new_upi_app", "deposit", "loadComplete",
                    "no app");
            // report which of the known payment packages are installed
            try {
                String[] packages = ConstantDeposit.UPI_APP_PACKAGES;
                StringBuilder installed = new StringBuilder();
                // Only the first six entries of UPI_APP_PACKAGES are checked; a shorter array
                // throws, and the outer catch then records the exception and logs "error".
                for (int i = 0; i < 6; i++) {
                    String packageName = packages[i];
                    PackageInfo info = null;
                    try {
                        // A missing package throws NameNotFoundException and leaves info null, so
                        // that package is left out of the report.
                        info = activity.getPackageManager().getPackageInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        // ignored
                    }
                    if (info != null) {
                        installed.append(packageName).append(";");
                    }
                }
                // Found packages are joined with ";" after each one, so finding two, "a" and "b",
                // gives "a;b;".
                if (!TextUtils.isEmpty(installed.toString())) {
                    BuriedTool.getInstance().logEvent("new_upi_app_t", "deposit", "loadComplete",
                            installed.toString());
                } else {
                    BuriedTool.getInstance().logEvent("new_upi_app_t", "deposit", "loadComplete",
                            "no app");
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                BuriedTool.getInstance().logEvent("new_upi_app_t", "deposit", "loadComplete",
                        "error");
            }
        } else {
            activity.upiAppCount = list.size();
            for (int i = 0; i < list.size(); i++) {
                // The first app matching lastUsedAppId is flagged and swapped to index 0; for
                // example, [A, B, C] with C last used becomes [C, B, A].
                if (list.get(i).getAppId().equals(lastUsedAppId)) {
                    list.get(i).setLastUsed(true);
                    Collections.swap(list, 0, i);
                    break;
                }
            }
            activity.upiAppList.addAll(list);
            StringBuilder builder = new StringBuilder();
            for (UPIPriorityAppBean bean : list) {
                builder.append(bean.getDisplayName()).append(",");
            }
            BuriedTool.getInstance().logEvent("new_upi_app", "deposit", "loadComplete",
                    builder.toString());
        }
        // The dialog is refreshed only when it is open; otherwise the list just waits on the
        // activity.
        if (activity.upiAppList != null && activity.upiAppList.size() != 0) {
            if (activity.installAppDialog != null && activity.installAppDialog.isShowing()) {
                BuriedTool.getInstance().logEvent("new_upi_app", "deposit", "response",
                        "install dialog is showing");
                activity.installAppDialog.showApps(activity.upiAppList);
            }
        } else {
            BuriedTool.getInstance().logEvent("new_upi_app", "deposit", "response", "error");
        }
    }
}
