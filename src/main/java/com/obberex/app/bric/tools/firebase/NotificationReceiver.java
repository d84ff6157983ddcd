/*
 * Handles broadcasts from tapped push notifications that carry an "extras" HashMap. onReceive
 * first checks whether this app's main process appears in the running-process list. Only if it
 * does, it routes by the "direction" extra and logs every extra. Logged-in users go to the home,
 * notifications or deposit order progress screen. navigate starts the target activity when a
 * MainActivity is in ActivityUtil's list; otherwise it stores the direction in
 * NotificationInfoUtils.title.
 */
package com.obberex.app.bric.tools.firebase;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.activity.customer.NotificationsActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.transaction.record.DepositOrderDropProcessActivity;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.util.NotificationInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class NotificationReceiver extends BroadcastReceiver {

   @Override
   public final void onReceive(Context context, Intent intent) {
      try {
         // Values are cast to String below, so a non-String value throws and ends in the catch,
         // which skips the remaining steps.
         HashMap extrasMap = (HashMap) intent.getSerializableExtra("extras");
         ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
         List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
         String mainProcessName = context.getPackageName();
         int myPid = Process.myPid();
         boolean isApplicationInForeground = false;
         // Process importance is not consulted here; a match on both this pid and the package name
         // is enough to set the flag.
         for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.pid == myPid && mainProcessName.equals(processInfo.processName)) {
               isApplicationInForeground = true;
               break;
            }
         }
         if (isApplicationInForeground) {
            //跳转
            NotificationInfoUtils.getInstance().title = "";
            // Logged-out users, and broadcasts with no extras, always go to the index route.
            if (extrasMap != null && UserManager.getInstance().isLogin()) {
               String direction = (String) extrasMap.get("direction");
               if ("index".equals(direction)) {
                  navigate(context, direction, null);
               } else if ("jump".equals(direction)) {
                  navigate(context, direction, null);
               } else if ("ticket_detail".equals(direction)) {
                  // Only ticket_detail passes applyNo on; for every other direction, navigate
                  // receives null.
                  String applyNo = (String) extrasMap.get("applyNo");
                  navigate(context, direction, applyNo);
               } else {
                  // An unknown or missing direction falls back to index.
                  navigate(context, "index", null);
               }
            } else {
               navigate(context, "index", null);
            }
            if (extrasMap != null) {
               Set<String> keys = extrasMap.keySet();
               if (!keys.isEmpty()) {
                  StringBuilder sb = new StringBuilder();
                  for (String key : keys) {
                     String value = (String) extrasMap.get(key);
                     // Each pair ends in a comma, so {direction=jump} logs "direction:jump,"; the
                     // key order follows the HashMap.
                     sb.append(key).append(":").append(value).append(",");
                  }
                  BuriedTool.getInstance().logEvent("click_notification", "receiver", "click", sb.toString());
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * A null or empty activity list makes this a no-op; in that case not even the direction is
    * stored.
    */
   public final void navigate(Context context, String direction, String applyNo) {
      List<Activity> list = ActivityUtil.activitys;
      boolean isMainTask = false;
      Intent intent = null;
      if (list != null && list.size() > 0) {
         try {
            for (Activity t : list) {
               if (t instanceof MainActivity) {
                  isMainTask = true;
                  break;
               }
            }
         } catch (Exception e) {
         }
         if (isMainTask) {
            if ("index".equals(direction)) {
               intent = new Intent(context, MainActivity.class);
               // FLAG_ACTIVITY_NEW_TASK is required here because the context comes from the
               // receiver, not from an activity.
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(intent);
            } else if ("jump".equals(direction)) {
               UserInfoBean ui = UserManager.getInstance().getUserEntity();
               // The notifications screen opens only for logged-in users whose country matches
               // Brazil or India in CountryTool; for anyone else the tap starts nothing.
               if (UserManager.getInstance().isLogin() && (CountryTool.BRAZIL.getCountry().equals(ui.getCountry()) || CountryTool.INDIA.getCountry().equals(ui.getCountry()))) {
                  intent = new Intent(context, NotificationsActivity.class);
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  context.startActivity(intent);
               }
            } else if ("ticket_detail".equals(direction)) {
               //凭证详情->订单进度（存款）
               if (!TextUtils.isEmpty(applyNo)) {
                  // Starts only when applyNo is non-empty and passes it on under the same
                  // "applyNo" key.
                  intent = new Intent(context, DepositOrderDropProcessActivity.class);
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  Bundle b = new Bundle();
                  b.putString("applyNo", applyNo);
                  intent.putExtras(b);
                  context.startActivity(intent);
               }
            } else {
               // Any other direction opens MainActivity, the same as index.
               intent = new Intent(context, MainActivity.class);
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(intent);
            }
         } else {
            // With no MainActivity in the list, nothing is started; the direction is kept in
            // NotificationInfoUtils.title instead.
            NotificationInfoUtils.getInstance().title = direction;
         }
      }
   }
}
