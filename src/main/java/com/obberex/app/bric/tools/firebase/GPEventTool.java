/*
 * Fetches and caches the Firebase Analytics app instance id and decides whether the stored ids
 * need reporting again. fetchAppInstanceId returns the cached gpInstanceId at once when it has
 * one. Otherwise it asks FirebaseAnalytics asynchronously, caches the result and logs it through
 * BuriedTool. requestAppIdUpdate builds on this: once an id arrives, it compares that id and the
 * AppsFlyer uid with the values saved in SPUtils under a saved event version, and calls
 * onAppIdUpdated when either one differs or the version does not match.
 */
package com.obberex.app.bric.tools.firebase;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obberex.app.af.AFTool;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.iterface.AppIdUpdateCallBack;
import com.obberex.app.bric.iterface.FirebaseInstanceIdCBack;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class GPEventTool {

    public static GPEventTool instance;

    public GPEventTool() {
    }

    /**
     * Creates the shared instance lazily on the first call, without any locking.
     */
    public static GPEventTool getInstance() {
        if (instance == null) instance = new GPEventTool();
        return instance;
    }

    public FirebaseAnalytics firebaseAnalytics;

    /**
     * In-memory cache set by a successful fetch; it is null until then.
     */
    public String gpInstanceId;

    /**
     * 获取gpId
     */
    public final String getGpInstanceId() {
        // When nothing is cached in memory, this falls back to the value saved under
        // AppGPInstanceId, using the default passed here if that is absent too.
        if (TextUtils.isEmpty(gpInstanceId)) {
            return SPUtils.getString("AppGPInstanceId", "");
        } else {
            return gpInstanceId;
        }
    }

    /**
     * 获取FirebaseId
     */
    public final void fetchAppInstanceId(final Context context, final FirebaseInstanceIdCBack callback) {
        try {
            // A cached id skips the async lookup, and the callback runs synchronously on the
            // caller's thread.
            if (!TextUtils.isEmpty(gpInstanceId)) {
                if (callback != null) {
                    callback.onTokenRefreshed(gpInstanceId);
                }
            } else {
                Task<String> idTask = FirebaseAnalytics.getInstance(context).getAppInstanceId();
                idTask.addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // An unsuccessful task returns here without caching anything; failures are
                        // reported by the failure listener added below.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        gpInstanceId = task.getResult();
                        if (callback != null) {
                            callback.onTokenRefreshed(gpInstanceId);
                        }
                        BuriedTool.getInstance().reportEventWithRemark("get_instanceId", "google", "response", new StringBuilder("id:").append(gpInstanceId).toString());
                    }
                });
                idTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (callback != null) {
                            // A failure reaches the caller through onTokenReceived with the
                            // exception message, never through onTokenRefreshed.
                            callback.onTokenReceived(e.getLocalizedMessage());
                        }
                        BuriedTool.getInstance().reportEventWithRemark("get_instanceId", "google", "response", new StringBuilder("onFailure:").append(e.getLocalizedMessage()).toString());
                    }
                });
            }
        } catch (Exception e) {
            // Errors thrown while starting the lookup are recorded to Crashlytics instead of
            // reaching the caller.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 请求AppId
     */
    public final void requestAppIdUpdate(final Context context, final AppIdUpdateCallBack callback) {
        fetchAppInstanceId(context, new FirebaseInstanceIdCBack() {
            @Override
            public void onTokenRefreshed(String token) {
                // An empty id is only logged; nothing is compared or saved.
                if (TextUtils.isEmpty(token)) {
                    //google id获取失败,不上报数据
                    BuriedTool.getInstance().logEvent("check_instanceId", "main", "response", "id is null");
                } else {
                    String savedGpId = SPUtils.getString("AppGPInstanceId", "");
                    String savedAfId = SPUtils.getString("AppFlyerId", "");
                    String savedEventVersionId = SPUtils.getString("AppSaveEventVersion", "");
                    String afId = AFTool.getInstance().getAppsFlyerUid(context);
                    boolean gpNeedUpdate = false;
                    boolean afNeedUpdate = false;
                    //事件版本可用
                    if ("1.9.9".equals(savedEventVersionId)) {
                        //已保存的gpId为空/gpId发生了变化
                        if (TextUtils.isEmpty(savedGpId) || !token.equals(savedGpId)) {
                            gpNeedUpdate = true;
                        }
                        //已保存的afId为空/afId发生了变化
                        if (TextUtils.isEmpty(savedAfId) || !afId.equals(savedAfId)) {
                            afNeedUpdate = true;
                        }
                    } else {
                        //事件版本不可用
                        SPUtils.putApplyString("AppSaveEventVersion", "1.9.9");
                        SPUtils.remove("AppGPInstanceId");
                        SPUtils.remove("AppFlyerId");
                        gpNeedUpdate = true;
                        afNeedUpdate = true;
                    }
                    // The callback receives both ids whenever either flag is set; this method
                    // itself never writes token or afId back to SPUtils.
                    if (gpNeedUpdate || afNeedUpdate) {
                        //需要更新数据
                        if (callback != null) {
                            callback.onAppIdUpdated(afId, token);
                        }
                        BuriedTool.getInstance().logEvent("check_instanceId", "main", "response", "need update,id:" + token + ",firebase:" + gpNeedUpdate + ",af:" + afNeedUpdate);
                    } else {
                        BuriedTool.getInstance().logEvent("check_instanceId", "main", "response", new StringBuilder("not need update,id:").append(token).toString());
                    }
                }
            }

            @Override
            public void onTokenReceived(String error) {
                // Receives the failure message passed on by fetchAppInstanceId and only logs it.
                BuriedTool.getInstance().logEvent("check_instanceId", "main", "response", new StringBuilder("onFailure:").append(error).toString());
            }
        });
    }
}
