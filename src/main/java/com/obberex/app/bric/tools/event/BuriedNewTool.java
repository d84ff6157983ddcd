/*
 * Builds analytics event records and delivers them to the backend by one of two routes, and keeps
 * one shared instance holding the current session id and session time. Each tracking method fills
 * a BuriedBSSBean from createBaseBean. It then calls either sendBean, which uploads through
 * BuriedPresent and hands a failed upload to cacheBean, or cacheBean, which inserts the JSON into
 * the local database on an io thread and falls back to sendBean with isRetry true when the insert
 * returns false. That isRetry flag keeps the two methods from passing a bean back and forth
 * without end. Device and link reports also keep deduplication state in SPUtils, so repeated calls
 * across launches only report what changed.
 */
package com.obberex.app.bric.tools.event;

import util.MessageBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obberex.app.af.AFTool;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.OnDeviceUniqueIDCallBack;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.beanlib.net.os_buried.BuriedBSSBean;
import com.obberex.app.beanlib.net.os_buried.BuriedBSSParamBean;
import com.obberex.app.beanlib.net.os_buried.BuriedDVBean;
import com.obberex.app.beanlib.net.os_buried.BuriedThirdParamBean;
import com.obberex.app.bric.tools.DeviceBaseInfo;
import com.obberex.app.plib.net.buried.BuriedPresent;
import com.obberex.otherlib.db.DBTool;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

//数据埋点
public class BuriedNewTool extends DeviceBaseInfo {

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    public static BuriedNewTool instance;
    /**
     * Copied into se by the track methods; it starts at 0 and is replaced only when createBaseBean
     * receives an activity and the Firebase session request succeeds.
     */
    public long sessionId;
    /**
     * Written into dts of every bean that createBaseBean builds.
     */
    public long lastSessionTime;

    /**
     * Created on the first sendBean and reused for every later upload.
     */
    public BuriedPresent buriedPresent;
    public BuriedInitListener initListener;
    public BuriedEventListener eventListener;
    public String startType;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from creating two instances.
     */
    public static BuriedNewTool getInstance() {
        if (instance == null) {
            synchronized (BuriedNewTool.class) {
                if (instance == null) {
                    instance = new BuriedNewTool();
                }
            }
        }
        return instance;
    }

    //直接上报后台;上报失败时存入本地数据库
    public final void trackSimpleEvent(String eventName) {
        // Goes to the network first through sendBean, unlike trackEvent, so only a failed upload
        // is stored locally; there is no empty-name check here.
        long currentTimeMillis = System.currentTimeMillis();
        BuriedBSSBean baseBean = createBaseBean(null);
        baseBean.ei = MessageBuilder.buildEventId("t_1_", eventName);
        baseBean.se = sessionId;
        baseBean.et = currentTimeMillis;

        BuriedBSSParamBean bSSParamBean = new BuriedBSSParamBean();
        // An empty param bean is still attached, so no fields or params are sent but da is set.
        baseBean.da = bSSParamBean;

        // isRetry false means a failed or throwing upload is passed on to cacheBean for storage.
        sendBean(false, baseBean);
    }

    //参数放入ep;只需要上报后台
    public final void trackEvent(String eventName, Map<String, Object> eventParams) {
        // fields is null, so only ep is filled.
        trackEvent(eventName, null, eventParams);
    }

    //参数放入fm;只需要上报后台
    public final void trackEventFields(String eventName, Map<String, Object> fields) {
        // eventParams is null, so only fm is filled.
        trackEvent(eventName, fields, null);
    }

    /**
     * Common body for every map-based report: a null or empty name drops the call, the bean gets
     * the session id and the current time, only non-null maps are attached, and the bean goes to
     * cacheBean.
     */
    public final void trackEvent(String eventName, Map fields, Map eventParams) {
        if (TextUtils.isEmpty(eventName)) return;

        long currentTimeMillis = System.currentTimeMillis();
        BuriedBSSBean baseBean = createBaseBean(null);
        baseBean.ei = MessageBuilder.buildEventId("t_1_", eventName);
        baseBean.se = sessionId;
        baseBean.et = currentTimeMillis;

        BuriedBSSParamBean bSSParamBean = new BuriedBSSParamBean();
        if (eventParams != null) {
            bSSParamBean.ep = eventParams;
        }
        if (fields != null) {
            bSSParamBean.fm = fields;
        }
        baseBean.da = bSSParamBean;
        // The database comes first here; the record reaches the network from this path only when
        // the insert returns false.
        cacheBean(baseBean);
    }

    // The names below are the forms the screens call; each is one of the reports above.
    public final void trackEventParams(String eventName, Map eventParams) {
        trackEvent(eventName, null, eventParams);
    }

    public final void logEventParams(String eventName, Map eventParams) {
        trackEvent(eventName, null, eventParams);
    }

    public final void logFailEvent(String eventName, Map eventParams) {
        trackEvent(eventName, null, eventParams);
    }

    public final void report(String eventName, Map eventParams) {
        trackEvent(eventName, null, eventParams);
    }

    public final void reportResponse(String eventName, Map eventParams) {
        trackEvent(eventName, null, eventParams);
    }

    public final void trackSuccess(String eventName, Map eventParams) {
        trackEvent(eventName, null, eventParams);
    }

    public final void trackFail(String eventName, Map eventParams) {
        trackEvent(eventName, null, eventParams);
    }

    /**
     * Both maps are passed on, so fields ends up in fm and eventParams in ep.
     */
    public final void logPageView(String eventName, Map fields, Map eventParams) {
        trackEvent(eventName, fields, eventParams);
    }

    public final void reportWithParams(String eventName, Map fields, Map eventParams) {
        trackEvent(eventName, fields, eventParams);
    }

    public final void trackPageShow(String eventName, Map fields, Map eventParams) {
        trackEvent(eventName, fields, eventParams);
    }

    public final void trackStep(String eventName, Map fields, Map eventParams) {
        trackEvent(eventName, fields, eventParams);
    }

    /**
     * 埋点初始化：记下监听与设备ID后回调onInitSuccess，启动流程从那里继续
     */
    public final void init(Activity act, BuriedInitListener listener) {
        // The listener is stored before the id lookup, and the result of getAndroidId is not kept
        // here.
        initListener = listener;
        getAndroidId(act);
        // Runs synchronously on the caller's thread; a null listener throws here after
        // initListener has already been set to null.
        listener.onInitSuccess();
    }

    public final void setEventListener(Activity act, BuriedEventListener listener) {
        eventListener = listener;
    }

    public final void setStartType(String startType) {
        this.startType = startType;
    }

    /**
     * Returns "0" until a session id has been stored.
     */
    public final String getSessionId() {
        return String.valueOf(sessionId);
    }

    /**
     * 屏幕分辨率，如 1080*2400
     */
    public final String getScreenSize() {
        // System resources are used, so no Context is needed; the two pixel counts are joined with
        // "*".
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * 谷歌广告ID，内存中没有时读取保存的值
     */
    public final String getGaid() {
        // gaId comes from DeviceBaseInfo; when it is empty, the "user_ga_id" preference is read
        // and kept in memory, and if that is also empty the preference is read again on the next
        // call.
        if (TextUtils.isEmpty(gaId)) {
            gaId = SPUtils.getString("user_ga_id", "");
        }
        return gaId;
    }

    public final String getGaId() {
        return getGaid();
    }

    /**
     * 用户唯一标识（loadAdId得到的广告登录ID）
     */
    public final String getUniqueId() {
        return getAdId();
    }

    public final String getUserId() {
        return getAppPersonId();
    }

    public final String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public final String buildAdId(Context context) {
        return getAndroidId(context);
    }

    public final void fetchAdId(Context context, OnDeviceUniqueIDCallBack callBack) {
        loadAdId(context, callBack);
    }

    /**
     * 按老的来源取得用户ID，取到为成功
     */
    public final void fetchDeviceId(Context context, final DataResultCallback callback) {
        // Adapts the inherited getUniqueId callback to DataResultCallback: null or empty data
        // counts as failure and forwards errMsg, and any other value counts as success.
        getUniqueId(context, new OnDeviceUniqueIDCallBack() {
            @Override
            public void onDeviceUniqueCallBack(String errMsg, String data) {
                if (TextUtils.isEmpty(data)) {
                    callback.onDataResultFailure(errMsg);
                } else {
                    callback.onDataResultSuccess(data);
                }
            }
        });
    }

    //用户设备信息埋点;只需要上报后台(t_2_01、t_2_02)
    public final void reportDeviceInfo(Activity act) {
        // With no stored time the default is 0, so curTime minus it is far above the 86,400,000 ms
        // window (24*60*60*1000) and the first report always goes through.
        long lastSendTime = SPUtils.getLong("last_device_send_time", 0L);
        long curTime = System.currentTimeMillis();
        if (curTime - lastSendTime < 24 * 60 * 60 * 1000L) return;//每个设备24小时内只上报一次
        WeakReference<Activity> weakAct = new WeakReference<>(act);
        Activity safeAct = weakAct.get();

        // Passing the activity makes createBaseBean also start the asynchronous Firebase
        // session-id request for this bean.
        BuriedBSSBean baseBean = createBaseBean(safeAct);
        // Preset only; the innermost callback below chooses the final ei before anything is
        // cached.
        baseBean.ei = "t_2_01";
        BuriedDVBean buriedBean = new BuriedDVBean();
        buriedBean.af = AFTool.getInstance().getAppsFlyerUid(safeAct);
        buriedBean.pcl = "GW";
        Locale locale = SystemUtil.getLocale(safeAct);
        if (locale != null) {
            buriedBean.dc = locale.getCountry();//国家标识
        }
        buriedBean.ad = getAndroidId(safeAct);

        // Two nested callbacks: the Firebase id is fetched first and the advertising id second,
        // and the bean is completed and cached only inside the innermost callback.
        getFirebaseId(new OnDeviceUniqueIDCallBack() {
            @Override
            public void onDeviceUniqueCallBack(String gsfId, String fid) {
                // fd takes the second value the callback delivers.
                buriedBean.fd = fid;
                loadGaId(safeAct, new OnDeviceUniqueIDCallBack() {
                    @Override
                    public void onDeviceUniqueCallBack(String gaId, String gpInstanceId) {
                        // safeAct is used here after both asynchronous lookups have finished.
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(safeAct);//Firebase设备唯一标识Id
                        String id = firebaseAnalytics.getFirebaseInstanceId();
                        if (!TextUtils.isEmpty(id)) {
                            buriedBean.fid = id;
                        }
                        buriedBean.gd = gpInstanceId;//用户唯一标识ID
                        baseBean.da = buriedBean;

                        // Change detection: a stored 0 means no earlier report, and any other
                        // stored value is the hash of the last reported ids.
                        int lastHashCode = SPUtils.getInt("last_device_hash_code", 0);
                        // String concatenation turns a null id into the text "null", so missing
                        // ids still give a stable hash.
                        String result = buriedBean.ad + buriedBean.gd + buriedBean.fd + buriedBean.fid + buriedBean.af;
                        int hashCode = result.hashCode();//获取 该字符串对应的 哈希值
                        // An equal hash means nothing changed and nothing is cached, but the
                        // timestamp below is still rewritten, which restarts the 24-hour window.
                        if (hashCode != lastHashCode) {
                            // For example, a first install reads the default 0 and reports t_2_01;
                            // a later run whose Android id changed gives a different stored,
                            // nonzero hash and reports t_2_02.
                            if (lastHashCode == 0) {//若本地无每次数据 说明是第一次安装打开
                                baseBean.ei = "t_2_01";
                            } else {//设备信息更改
                                baseBean.ei = "t_2_02";
                            }
                            cacheBean(baseBean);//上报事件“t_2_01”、“t_2_02”
                        }

                        //更新哈希值、更新上报时间戳
                        SPUtils.putIntWLong("last_device_hash_code", hashCode, "last_device_send_time", System.currentTimeMillis());
                    }
                });
            }
        });
    }

    //来源链接及其中携带的广告数据上报;只需要上报后台
    public final void reportLinkInfo(Object linkBean, int linkType) {
        // A null link is ignored; otherwise the link is compared by its Gson JSON against the last
        // one reported.
        if (linkBean == null) return;
        //若 两次的DeepLink内容及其中携带的广告数据 与 上次进行上报的信息一致，则不做重复上报
        String lastSendInfo = SPUtils.getString("last_send_link_info", "");
        String linkJsonStr = GsonUtil.toJsonString(linkBean);
        // Only exact string equality counts as a repeat, and an empty stored value never matches.
        if (!TextUtils.isEmpty(lastSendInfo) && linkJsonStr.equals(lastSendInfo)) return;
        // The new JSON is stored before the report is built, so from this point a repeat call with
        // the same link returns early.
        SPUtils.putApplyString("last_send_link_info", linkJsonStr);

        BuriedBSSBean baseBean = createBaseBean(null);
        BuriedThirdParamBean buriedBean = new BuriedThirdParamBean();
        buriedBean.s = linkJsonStr;
        // The event id is built by MessageBuilder from "t_3_0" and linkType.
        baseBean.ei = MessageBuilder.buildIndexedEventId("t_3_0", linkType);
        baseBean.se = sessionId;
        baseBean.da = buriedBean;
        cacheBean(baseBean);//上报链接信息 参数为完整的链接数据
    }

    /**
     * Every bean gets ap "1.9.9" and dts from lastSessionTime; with a null activity it returns at
     * once and leaves se for the caller to fill.
     */
    public final BuriedBSSBean createBaseBean(Activity act) {
        BuriedBSSBean baseBean = new BuriedBSSBean();
        baseBean.ap = "1.9.9";
        baseBean.dts = lastSessionTime;

        if (act == null) {
            return baseBean;
        }
        // The bean is returned before this request completes; a successful result later sets both
        // the shared sessionId and this bean's se, which only reaches the stored record if the
        // bean has not been serialized yet.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(act);
        firebaseAnalytics.getSessionId().addOnCompleteListener(new OnCompleteListener<Long>() {
            @Override
            public void onComplete(@NonNull Task<Long> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    sessionId = task.getResult();
                    baseBean.se = sessionId;
                }
            }
        });
        return baseBean;
    }

    /**
     * Uploads one bean. A first attempt (isRetry false) that fails or throws is passed to
     * cacheBean, while a retry is not stored again, so each path gives a bean at most one
     * fallback.
     */
    public final void sendBean(boolean isRetry, BuriedBSSBean bean) {
        if (buriedPresent == null) {
            buriedPresent = new BuriedPresent();
        }
        buriedPresent.upload(bean, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (!isRetry) {
                    cacheBean(bean);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                if (!isRetry) {
                    cacheBean(bean);
                }
            }
        });
    }

    //存入本地数据库;存储失败时直接上报
    public final void cacheBean(BuriedBSSBean bean) {
        // Serialization and the database insert run on an io thread; the Boolean result is
        // observed on the main thread.
        new ObservableCreate<>(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                String json = GsonUtil.toJsonString(bean);
                e.onNext(DBTool.getInstance().insertRecord(json));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isOK) throws Exception {
                        // A false insert sends the bean with isRetry true, so a failure there does
                        // not bring it back to cacheBean.
                        if (!isOK) {
                            sendBean(true, bean);
                        }
                    }
                });
    }

    /**
     * Set through init; within this class only onInitSuccess is called.
     */
    public interface BuriedInitListener {
        void onInitSuccess();

        void onRequestId(String source, String uri);

        void eventEnd(String source, String uri, int httpCode, String errorMsg);
    }

    /**
     * Held in eventListener by setEventListener; none of its methods is called in this class.
     */
    public interface BuriedEventListener {
        void onNewFunctionEvent(String curPageName, String eventName, String extraJson);

        void onFragmentEvent(String curPageName, String exitPageName, String eventName, String extraJson);
    }
}
