/*
 * Gathers device identifiers (Android ID, Google advertising ID, Firebase installation ID and a
 * UUID from SystemUtil) and turns them into user IDs. Each ID is cached in a public field and most
 * are also kept in SharedPreferences via SPUtils, so later calls can skip the lookup. Results
 * arrive through OnDeviceUniqueIDCallBack, mostly on a new single-thread executor or a Firebase
 * listener, so callers must not assume the main thread. loadAdId and getUniqueId fall back from
 * one source to the next, while buildCompositeId concatenates all four and reports only when the
 * result differs from the stored parts.
 */
package com.obberex.app.bric.tools;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obberex.app.baselib.inter.OnDeviceUniqueIDCallBack;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.SystemUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.concurrent.Executors;

/**
 * 基本设备信息及用户唯一标识
 */

public abstract class DeviceBaseInfo {

    /**
     * Android ID
     */
    public String androidId;

    /**
     * 谷歌广告ID
     */
    public String gaId;

    /**
     * Firebase 安装ID
     */
    public String firebaseId;

    /**
     * 缓存的 G ID
     */
    public String userGId;

    /**
     * 广告登录ID
     */
    public String adId;

    /**
     * APP 唯一标识用户ID
     */
    public String appPersonId;

    //唯一用户标识 = F_ID + AR_ID + g_id + u_id

    /**
     * 唯一用户标识用户ID
     */
    public final String getUserGId() {
        // An empty field falls back to the stored value; if that is empty too the field stays "",
        // and the store is read again on the next call.
        if(TextUtils.isEmpty(userGId)) {
            userGId = SPUtils.getString("user_g_id", "");
        }
        return userGId;
    }

    /**
     * APP 唯一标识用户ID
     */
    public final String getAppPersonId() {
        // Same lazy load as getUserGId, under its own key.
        if(TextUtils.isEmpty(appPersonId)) {
            appPersonId = SPUtils.getString("user_app_person_id", "");
        }
        return appPersonId;
    }

    /**
     * 获取广告用户ID
     */
    public final String getAdId() {
        if(TextUtils.isEmpty(adId)) {
            adId = SPUtils.getString("user_device_ad_id", "");
        }
        return adId;
    }

    /**
     * 获取firebase唯一用户标识
     *
     */
    public final void getFirebaseId(final OnDeviceUniqueIDCallBack callBack) {
        //Firebase
        if(!TextUtils.isEmpty(firebaseId)) {
            // A cached ID is reported at once, on the caller's thread.
            callBack.onDeviceUniqueCallBack("", firebaseId);
        } else {
            Task<String> idTask = FirebaseInstallations.getInstance().getId();
            idTask.addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // An unsuccessful task is reported only by the failure listener below, with an
                    // empty ID, so returning here keeps the callback from firing twice.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    firebaseId = task.getResult();
                    callBack.onDeviceUniqueCallBack("", firebaseId);
                }
            });
            idTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    callBack.onDeviceUniqueCallBack("", "");
                }
            });
        }
    }

    /**
     * 获取谷歌广告ID 带缓存
     */
    public final void loadGaId(Context context, final OnDeviceUniqueIDCallBack callBack) {
        // Even a cached ID is delivered on a new executor thread, so both paths call back off the
        // caller's thread.
        if(!TextUtils.isEmpty(gaId)) {
            //已回调获取过的，直接回调
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callBack.onDeviceUniqueCallBack("", gaId);
                }
            });
        } else {
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // fetchGaId blocks and touches the store, so it runs here off the caller's
                    // thread; its result is kept in gaId for later calls.
                    gaId = fetchGaId(context);
                    callBack.onDeviceUniqueCallBack("", gaId);
                }
            });
        }

    }

    /**
     * 获取谷歌广告ID，优先使用本地缓存
     */
    public final void loadCachedGaId(final Context context, final OnDeviceUniqueIDCallBack callBack) {
        if(!TextUtils.isEmpty(gaId)) {
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callBack.onDeviceUniqueCallBack("", gaId);
                }
            });
        } else {
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Checks the store before fetching. fetchGaId assigns gaId itself, so the
                    // callback below sees the fetched value even though its return value is not
                    // kept.
                    String cachedGaId = SPUtils.getString("user_ga_id", "");
                    if(!TextUtils.isEmpty(cachedGaId)) {
                        gaId = cachedGaId;
                    } else {
                        fetchGaId(context);
                    }
                    callBack.onDeviceUniqueCallBack("", gaId);
                }
            });
        }
    }

    public final String getAndroidId(final Context context) {
        if(!TextUtils.isEmpty(androidId)) { return androidId; }
        androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null, empty and two fixed values all count as no ID. The "" stored here is empty, so it
        // never counts as cached, and the setting is read again on the next call.
        if(TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId) || "0000000000000".equals(androidId)) {
            androidId = "";
        }
        return androidId;
    }

    //新的用户唯一标识获取

    public final void loadAdId(final Context context, final OnDeviceUniqueIDCallBack back) {
        //Android Id是否存在
        String androidId = getAndroidId(context);
        // Sources are tried in order, and the one used is marked by a leading digit: 0 for Android
        // ID, 1 for advertising ID, 2 for Firebase ID and 3 for a generated UUID. For example,
        // Android ID "abc" gives "0abc". The result goes only into adId, not into the store.
        if(TextUtils.isEmpty(androidId)) {
            //GA Id 是否存在
            loadGaId(context, new OnDeviceUniqueIDCallBack() {
                @Override
                public void onDeviceUniqueCallBack(String errMsg, String data) {
                    //如果GAID与AndroidID都得不到则拼接Firebase ID
                    if(TextUtils.isEmpty(data)) {
                        getFirebaseId(new OnDeviceUniqueIDCallBack() {
                            @Override
                            public void onDeviceUniqueCallBack(String errMsg, String data) {
                                if(TextUtils.isEmpty(data)) {
                                    //firebase 取不到
                                    adId = "3" + SystemUtil.userUUID();
                                } else {
                                    //firebase 能取到
                                    adId = "2" + data;
                                }
                                back.onDeviceUniqueCallBack("", adId);
                            }
                        });
                    } else {
                        adId = "1" + data;
                        back.onDeviceUniqueCallBack("", adId);
                    }
                }
            });
        } else {
            adId = "0" + androidId;
            // Same value as the adId just assigned; this branch calls back synchronously, unlike
            // the other branches.
            back.onDeviceUniqueCallBack("", "0" + androidId);
        }
    }

    //老的用户ID来源
    public final void getUniqueId(final Context context, final OnDeviceUniqueIDCallBack callBack) {
        // Fallback chain without the Android ID step or prefixes: advertising ID first, then
        // Firebase ID, then a generated UUID.
        loadGaId(context, new OnDeviceUniqueIDCallBack() {
            @Override
            public void onDeviceUniqueCallBack(String errMsg, String data) {
                if(TextUtils.isEmpty(data)) {
                    getFirebaseId(new OnDeviceUniqueIDCallBack() {
                        @Override
                        public void onDeviceUniqueCallBack(String errMsg, String data) {
                            if(TextUtils.isEmpty(data)) {
                                String uuid = SystemUtil.userUUID();
                                callBack.onDeviceUniqueCallBack("", uuid);
                            } else {
                                callBack.onDeviceUniqueCallBack("", data);
                            }
                        }
                    });
                } else {
                    callBack.onDeviceUniqueCallBack("", data);
                }
            }
        });
    }

    /**
     *  获取谷歌广告ID
     */
    public final String fetchGaId(final Context context) {
        try {
            //如果缓存中有则不再获取
            String  cacheGoogleId = SPUtils.getString("user_ga_id", "");
            // A stored ID ends the lookup and is returned without touching the gaId field;
            // loadGaId assigns the returned value itself.
            if(!TextUtils.isEmpty(cacheGoogleId)) {
                return cacheGoogleId;
            }
            // This is a blocking Play services call, and every caller in this class runs it on an
            // executor thread.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            String adInfoId;
            if (!adInfo.isLimitAdTrackingEnabled()) {
                adInfoId = adInfo.getId();
            } else {
                adInfoId = adInfo.getId();
            }
            // An empty or all-zero ID is ignored, which leaves any earlier gaId in place.
            if(!TextUtils.isEmpty(adInfoId) && !"00000000-0000-0000-0000-000000000000".equals(adInfoId)) {
                gaId = adInfoId;
            }
            if (TextUtils.isEmpty(gaId)) {
                // With no usable ID, gaId takes a generated UUID instead.
                gaId = SystemUtil.userUUID();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (TextUtils.isEmpty(gaId)) {
                //如果gaId也拿不到，那我们只能采用生成UUID的形式给gaId赋值
                gaId = SystemUtil.userUUID();
            }
        }
        // Saved on both the success and the exception path, so later calls return this value from
        // the store, a generated UUID included.
        SPUtils.putApplyString("user_ga_id", gaId);
        return gaId;
    }

    /**
     *  混合机制
     *  拼接出现的ID由4块组成 FirebaseId + AndroidId + GG Id + UUID
     *  与上次保存的结果不同时回调
     */
    public final void buildCompositeId(final Context context, final OnDeviceUniqueIDCallBack back) {
        // Runs on a new executor thread. The callback fires only when the concatenated ID changed,
        // with the key name "user_u_id" in the first argument and the new UUID as data.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getFirebaseId(new OnDeviceUniqueIDCallBack() {
                    @Override
                    public void onDeviceUniqueCallBack(String errMsg, String data) {
                        //取出本地存储的源ID
                        //判断本次计算出来的ID是否与计算完成前的ID一致
                        String oldFId = SPUtils.getString("user_f_id", "");
                        // The previous parts are read before any of them is overwritten below, so
                        // the comparison is against the last run. Parts join with no separator and
                        // empty ones are skipped, e.g. stored "f", "a", "g" and "u" give "fagu".
                        String oldARId = SPUtils.getString("user_ar_id", "");
                        String oldGId = SPUtils.getString("user_g_id", "");
                        String oldUId = SPUtils.getString("user_u_id", "");
                        StringBuilder oldStringBuilder = new StringBuilder();
                        if(!TextUtils.isEmpty(oldFId)) { oldStringBuilder.append(oldFId); }
                        if(!TextUtils.isEmpty(oldARId)) { oldStringBuilder.append(oldARId); }
                        if(!TextUtils.isEmpty(oldGId)) { oldStringBuilder.append(oldGId); }
                        if(!TextUtils.isEmpty(oldUId)) { oldStringBuilder.append(oldUId); }
                        String oldIDStr = oldStringBuilder.toString();
                        //采用新的方式拼接
                        StringBuilder stringBuilder = new StringBuilder();
                        //第一步：获取Firebase Id
                        if(!TextUtils.isEmpty(data)) { stringBuilder.append(data); SPUtils.putApplyString("user_f_id", data); }
                        //第二步：Android ID
                        String androidId = getAndroidId(context);
                        // A Firebase failure yields empty data, so that part is left out and the
                        // stored user_f_id keeps its old value; an empty Android ID is likewise
                        // left out and leaves user_ar_id unchanged.
                        if(back != null && !TextUtils.isEmpty(androidId)) { stringBuilder.append(androidId); SPUtils.putApplyString("user_ar_id", androidId); }
                        //第三步：Google ID
                        Executors.newSingleThreadExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                //获取GID
                                String gId = fetchGaId(context);
                                // fetchGaId blocks and runs on this inner executor thread; by then
                                // the builder already holds the Firebase and Android parts.
                                if(!TextUtils.isEmpty(gId)) { stringBuilder.append(gId); SPUtils.putApplyString("user_g_id", gId); }
                                //User ID
                                String userId = SystemUtil.userUUID();
                                if(!TextUtils.isEmpty(userId)) { stringBuilder.append(userId); SPUtils.putApplyString("user_u_id", userId);
                                    //最后
                                    String newIDStr = stringBuilder.toString();

                                    // Equal strings mean every part matched in content and order,
                                    // so the method ends without calling back.
                                    if(oldIDStr.equals(newIDStr)){ /*无变化则返回*/ return; }
                                    //有变化则回调
                                    back.onDeviceUniqueCallBack("user_u_id", userId);
                                }
                            }
                        });
                    }
                });
            }
        });
    }
}
