/*
 * Sends conversion and push-driven events to AppsFlyer, Firebase Analytics and BuriedTool, and
 * keeps a persisted list of push record ids already handled. The constructor restores that list
 * from the "FirebaseEventUploadIds" preference. handlePushInfos skips any id in the list, logs new
 * ones, saves the list, sends the whole list to the server, and removes from it the ids the server
 * returns. The Firebase Analytics instance is shared through GPEventTool and created from the
 * given context on first use.
 */
package com.obberex.app.bric.tools.event;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.obberex.app.af.AFTool;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.req.ReqUploadIdsBean;
import com.obberex.app.bric.tools.firebase.GPEventTool;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.os_presenter.UserPView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//反馈事件工具类
public class EventTool {

    public OSUserPresent userPresent;

    public static EventTool instance;
    /**
     * Holds id strings; only the contains check in handlePushInfos keeps duplicates out.
     */
    public ArrayList uploadedIds = new ArrayList<>();

    public static EventTool getInstance() {
        if (instance == null) {
            synchronized (EventTool.class) {
                if (instance == null) {
                    instance = new EventTool();
                }
            }
        }
        return instance;
    }

    public EventTool() {
        // Malformed JSON is printed and leaves the list empty; if a parse error occurs partway
        // through, the ids read before it are still added.
        if (!TextUtils.isEmpty(SPUtils.getString("FirebaseEventUploadIds", ""))) {
            ArrayList list = new ArrayList<>();
            String ids = SPUtils.getString("FirebaseEventUploadIds", "");
            if (!TextUtils.isEmpty(ids)) {
                try {
                    JSONArray array = new JSONArray(ids);
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            list.add(array.getString(i));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            uploadedIds.addAll(list);
        }
    }

    public final void logFirstDeposit(Context context) {
        // Only makes sure AFTool.getInstance() returns an instance; the event itself goes straight
        // to AppsFlyerLib with amount fixed at 1.0.
        Objects.requireNonNull(AFTool.getInstance());
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", 1.0);
        AppsFlyerLib.getInstance().logEvent(context, "first_deposit", map);
    }

    public final void logWithdrawalSuccess(Context context) {
        Objects.requireNonNull(AFTool.getInstance());
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", 1.0);
        AppsFlyerLib.getInstance().logEvent(context, "withdrawal_back_success", map);
    }

    public final void logFirebaseEvent(Context context, String eventName) {
        // The shared Firebase instance is created on first use, so the context only matters the
        // first time; the event has no parameters.
        GPEventTool tool = GPEventTool.getInstance();
        if (tool.firebaseAnalytics == null) {
            tool.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        tool.firebaseAnalytics.logEvent(eventName, null);
    }

    public final void handlePushInfos(final Context context, String msg) {
        // Expects a JSON object whose "data" field holds another JSON object, as an object or as a
        // string, that contains a "pushInfos" array.
        if (TextUtils.isEmpty(msg)) return;
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String data = jsonObject.optString("data");
            // A missing data field gives "", parsing that throws JSONException, and the catch
            // below prints it and records it in Crashlytics.
            JSONObject dataObject = new JSONObject(data);
            JSONArray array = dataObject.optJSONArray("pushInfos");
            // With no array or an empty one, nothing is logged, saved or sent.
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String reNu = object.optString("orderNo");
                    String id = object.optString("id");
                    String eventName = object.optString("eventName");
                    // Handled ids are skipped. A record without an id gives "", so once one such
                    // record has been handled, later records without an id are skipped too.
                    if (!uploadedIds.contains(id)) {
                        // deposit_success is logged under Firebase's standard PURCHASE event and
                        // first_deposit under its own name, both with amount "1.0"; other names
                        // reach only BuriedTool.
                        if ("deposit_success".equals(eventName)) {
                            GPEventTool tool = GPEventTool.getInstance();
                            if (tool.firebaseAnalytics == null) {
                                tool.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("amount", String.valueOf(1.0));
                            tool.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
                        } else if ("first_deposit".equals(eventName)) {
                            GPEventTool tool = GPEventTool.getInstance();
                            if (tool.firebaseAnalytics == null) {
                                tool.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("amount", String.valueOf(1.0));
                            tool.firebaseAnalytics.logEvent(eventName, bundle);
                        }
                        // Every new record is also stored through BuriedTool, with orderNo passed
                        // as r.
                        BuriedTool.getInstance().logEvent(eventName, "GPEvent", "request", reNu);
                        uploadedIds.add(id);
                    }
                }

                // Saved before the server call, so handled ids survive a restart even if that call
                // fails.
                SPUtils.putApplyString("FirebaseEventUploadIds", GsonUtil.toJsonString(uploadedIds));

                if (userPresent == null) {
                    userPresent = new OSUserPresent();
                }
                ReqUploadIdsBean uploadIds = new ReqUploadIdsBean();
                // The whole list is sent, including ids from earlier runs that the server has not
                // yet returned.
                uploadIds.setIds(uploadedIds);
                Objects.requireNonNull(userPresent);
                // The request goes through a new UserPView; userPresent is only checked for null.
                new UserPView<>().loadDepositIds(uploadIds, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        // Ids the server returns count as confirmed and are removed; for example,
                        // list [a, b] with reply [a] saves [b], and an empty list removes the
                        // preference.
                        if (data instanceof List) {
                            List list = (List) data;
                            if (uploadedIds.size() > 0 && list.size() > 0) {
                                uploadedIds.removeAll(list);
                            }
                            if (uploadedIds.size() > 0) {
                                SPUtils.putApplyString("FirebaseEventUploadIds", GsonUtil.toJsonString(uploadedIds));
                            } else {
                                SPUtils.remove("FirebaseEventUploadIds");
                            }
                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {

                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {

                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // The names below are the forms the screens call; each is one of the events above.
    public final void logEvent(Context context, String eventName) {
        logFirebaseEvent(context, eventName);
    }

    public final void onEvent(Context context, String eventName) {
        logFirebaseEvent(context, eventName);
    }

    public final void trackFirstDeposit(Context context) {
        logFirstDeposit(context);
    }

    /**
     * Logs the AppsFlyer withdrawal_back_success event.
     */
    public final void logActivityEvent(Context context) {
        logWithdrawalSuccess(context);
    }
}
