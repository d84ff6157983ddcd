/*
 * Turns positional string arguments into a BuriedBean and delivers it, trying either local storage
 * or the network first and using the other as a single fallback. saveEvent builds the bean on an
 * io thread, inserts its JSON into the local database, and on a false insert calls uploadEvent
 * with isFailure true. uploadEvent wraps the JSON in a ReqBuried, uploads it through
 * BuriedPresent, and on failure with isFailure false calls saveEvent. buildBean fills device and
 * user fields and keeps lookups it resolves in the tool's public fields, so stored values are read
 * again only while they stay empty. The many public log, track and report methods only pick one of
 * these two paths and fill in defaults.
 */
package com.obberex.app.bric.tools.event;

import android.os.Build;
import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_buried.BuriedBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.req.ReqBuried;
import com.obberex.app.bric.tools.firebase.GPEventTool;
import com.obberex.app.plib.net.buried.BuriedPresent;
import com.obberex.otherlib.db.DBTool;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class BuriedTool {

    /**
     * Created lazily without locking.
     */
    public static BuriedTool instance;
    public BuriedPresent buriedPresent;
    /**
     * Filled by buildBean the first time each is found empty, then reused for later events.
     */
    public String userToken, appsFlyerId, gaId, deviceModel, subChannel;
    /**
     * 0 means not read yet; buildBean then loads APP_IS_PAD, and only the value 1 selects "pad".
     */
    public int terminalType;

    public static BuriedTool getInstance() {
        if (instance == null) {
            instance = new BuriedTool();
        }
        return instance;
    }

    public BuriedTool() {
        // Created eagerly, so the null check in uploadEvent passes unless the field is later
        // cleared.
        buriedPresent = new BuriedPresent();
    }

    /**
     * Storage-first entry. A time of 0 or less becomes the current time once, here, so the
     * fallback upload carries the same timestamp as the stored attempt.
     */
    public final void saveEvent(final String m, final String t, final String n, final String r, final long time, final String detail, final String action) {
        final long cTime = time <= 0 ? System.currentTimeMillis() : time;
        // Only exceptions thrown while the chain is being set up are caught here; errors inside
        // subscribe reach the empty onError.
        try {
            new ObservableCreate<>(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    // BuriedTool.this is passed because buildBean is static and reads and fills
                    // this instance's cached fields.
                    BuriedBean bean = buildBean(BuriedTool.this, m, t, n, r, cTime, action);
                    String json = GsonUtil.toJsonString(bean);
                    boolean isOK = DBTool.getInstance().insertRecord(json);
                    e.onNext(isOK);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean isOK) {
                            // A false insert uploads with isFailure true, so an upload failure
                            // cannot send the event back here.
                            if (!isOK) {
                                uploadEvent(m, t, n, r, true, detail, cTime, action);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception ignored) {

        }
    }

    /**
     * isFailure false marks a first attempt, and a failed upload then falls back to saveEvent,
     * which stores it in the database. With true, a failed upload is dropped.
     */
    public final void uploadEvent(final String m, final String t, final String n, final String r, final boolean isFailure, final String detail, long time, final String action) {
        // Same normalization as saveEvent; a time coming from saveEvent is already positive and
        // passes through unchanged.
        final long cTime = time <= 0 ? System.currentTimeMillis() : time;
        Observable.create(new ObservableOnSubscribe<ReqBuried>() {
            @Override
            public void subscribe(ObservableEmitter<ReqBuried> e) throws Exception {
                // The bean is built on the io thread because buildBean reads stored preferences
                // and device information.
                BuriedBean bean = buildBean(BuriedTool.this, m, t, n, r, cTime, action);
                String json = GsonUtil.toJsonString(bean);
                ReqBuried req = new ReqBuried();
                req.setBuriedInfo(json);
                e.onNext(req);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReqBuried>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReqBuried reqBuried) {
                        // When the presenter or the request is null, nothing is sent and nothing
                        // is stored.
                        if (buriedPresent != null && reqBuried != null) {
                            buriedPresent.upload(reqBuried, new DataResultCallback() {
                                @Override
                                public <T> void onDataResultSuccess(T data) {

                                }

                                @Override
                                public <T> void onDataResultFailure(T data) {
                                    // Only a first attempt falls back to storage, with the same
                                    // normalized time.
                                    if (!isFailure) {
                                        saveEvent(m, t, n, r, cTime, detail, action);
                                    }
                                }

                                @Override
                                public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                                    if (!isFailure) {
                                        saveEvent(m, t, n, r, cTime, detail, action);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each cached value is taken from tool if it is non-empty, else from a stored preference, and
     * for the token and advertising id finally from BuriedNewTool. Found values are written back
     * into tool so later calls skip the lookup. Empty m, t, n, r and action leave their setters
     * uncalled.
     */
    public static BuriedBean buildBean(BuriedTool tool, final String m, final String t, final String n, final String r, final long time, final String action) {
        // A null tool throws NullPointerException before any bean is built.
        Objects.requireNonNull(tool);
        BuriedBean bean = new BuriedBean();
        bean.setVersion("1.9.9");
        if (!TextUtils.isEmpty(m)) bean.setElement(m);//元素Id
        if (!TextUtils.isEmpty(t)) bean.setTitle(t);//元素标题
        if (TextUtils.isEmpty(tool.appsFlyerId)) {
            tool.appsFlyerId = SPUtils.getString("AppFlyerId", "");
        }
        // Set even when both the field and the preference are empty.
        bean.setMobileInfo(tool.appsFlyerId);
        if (TextUtils.isEmpty(tool.userToken)) {
            tool.userToken = SPUtils.getString("user_ar_id", "");
            if (TextUtils.isEmpty(tool.userToken)) {
                // Needs OSTradeApp.instance to be non-null whenever both the field and the
                // "user_ar_id" preference are empty.
                tool.userToken = BuriedNewTool.getInstance().getAndroidId(OSTradeApp.instance.getApplicationContext());
            }
        }
        bean.setToken(tool.userToken);
        bean.setPassword(GPEventTool.getInstance().getGpInstanceId());//Firebase InstanceId
        // A stored 0 counts as unread and is read again on every call; for example, 1 gives "pad"
        // and 2 gives "phone".
        if (tool.terminalType == 0) {
            tool.terminalType = SPUtils.getInt("APP_IS_PAD", 0);
        }
        bean.setTerminal((tool.terminalType == 1 ? "pad" : "phone"));
        if (!TextUtils.isEmpty(n)) bean.setEventName(n);//事件Id
        if (!TextUtils.isEmpty(r)) bean.setRemark(r);//事件备注
        // The time is stored as decimal text through setUrl; callers already normalize it, so the
        // fallback to now only matters for direct calls with 0 or less.
        bean.setUrl(time <= 0 ? System.currentTimeMillis() + "" : (time + ""));
        bean.setSystemVersion(Build.VERSION.RELEASE);
        String sh = Build.BRAND;//获取手机品牌
        if (!TextUtils.isEmpty(sh)) bean.setSh(sh);
        if (TextUtils.isEmpty(tool.gaId)) {
            tool.gaId = SPUtils.getString("user_ga_id", "");
        }
        if (TextUtils.isEmpty(tool.gaId)) {
            // Reads the BuriedNewTool field directly rather than getGaid, whose fallback would
            // only read the same "user_ga_id" preference again.
            tool.gaId = BuriedNewTool.getInstance().gaId;
        }
        if (!TextUtils.isEmpty(tool.gaId)) bean.setSw(tool.gaId);//GoogleAdvertisingId
        // Login state is taken when the bean is built, which on the storage path is when the event
        // is saved.
        bean.setLoginStatue(UserManager.getInstance().isLogin());
        if (TextUtils.isEmpty(tool.deviceModel)) {
            tool.deviceModel = SystemUtil.getDeviceInfo();
        }
        if (!TextUtils.isEmpty(tool.deviceModel)) {
            bean.setDeviceModel(tool.deviceModel);
        }
        if (TextUtils.isEmpty(tool.subChannel)) {
            tool.subChannel = SPUtils.getString("ad_source", "");
        }
        if (!TextUtils.isEmpty(tool.subChannel)) {
            bean.setSubChannel(tool.subChannel);
        }
        if (!TextUtils.isEmpty(action)) bean.setActionContent(action);
        return bean;
    }

    //事件上报
    public final void logEvent(String m, String t, String n, String r) {
        // A time of 0 becomes the current time in saveEvent, and detail is empty.
        logEvent(m, t, n, r, 0, "");
    }

    public final void logEvent(String m, String t, String n, String r, long time, String detail) {
        saveEvent(m, t, n, r, time, detail, "");
    }

    //事件带 action 类型上报
    public final void logEventWithAction(final String m, final String t, final String n, final String r, final String action) {
        // Storage-first with the current time, because a time of 0 is normalized in saveEvent.
        saveEvent(m, t, n, r, 0, "", action);
    }

    public final void logSimpleEvent(String m, String t, String n) {
        logEvent(m, t, n, "");
    }

    public final void reportEvent(String m, String t, String n, String r, final String action) {
        // Network-first with isFailure false, so a failed upload is stored through saveEvent.
        uploadEvent(m, t, n, r, false, "", System.currentTimeMillis(), action);
    }

    public final void reportEventWithRemark(String m, String t, String n, String r) {
        // An empty action leaves the bean's action content unset.
        reportEvent(m, t, n, r, "");
    }

    // The names below are the forms the screens call; each is one of the reports above.
    public final void logEvent(String m, String t, String n) {
        logSimpleEvent(m, t, n);
    }

    /**
     * This three-argument form stores first, while the five-argument reportEvent uploads first.
     */
    public final void reportEvent(String m, String t, String n) {
        logSimpleEvent(m, t, n);
    }

    public final void track(String m, String t, String n) {
        logSimpleEvent(m, t, n);
    }

    public final void trackAction(String m, String t, String n) {
        logSimpleEvent(m, t, n);
    }

    public final void trackEvent(String m, String t, String n) {
        logSimpleEvent(m, t, n);
    }

    public final void trackSimple(String m, String t, String n) {
        logSimpleEvent(m, t, n);
    }

    public final void track(String m, String t, String n, String r) {
        logEvent(m, t, n, r);
    }

    public final void logEventContent(String m, String t, String n, String r) {
        logEvent(m, t, n, r);
    }

    public final void logEventDetail(String m, String t, String n, String r) {
        logEvent(m, t, n, r);
    }

    public final void trackDetail(String m, String t, String n, String r) {
        logEvent(m, t, n, r);
    }

    public final void trackEventContent(String m, String t, String n, String r) {
        logEvent(m, t, n, r);
    }

    public final void trackWithDesc(String m, String t, String n, String r) {
        logEvent(m, t, n, r);
    }

    public final void logEventTag(String m, String t, String n, String r, String action) {
        logEventWithAction(m, t, n, r, action);
    }

    public final void logTaggedEvent(String m, String t, String n, String r, String action) {
        logEventWithAction(m, t, n, r, action);
    }

    public final void report(String m, String t, String n, String r, String action) {
        logEventWithAction(m, t, n, r, action);
    }

    public final void trackEventTag(String m, String t, String n, String r, String action) {
        logEventWithAction(m, t, n, r, action);
    }

    public final void trackWithTag(String m, String t, String n, String r, String action) {
        logEventWithAction(m, t, n, r, action);
    }

    /**
     * The only form that exposes isFailure; passing true means a failed upload is not stored.
     */
    public final void upEvents(String m, String t, String n, String r, boolean isFailure, String detail, long time, String action) {
        uploadEvent(m, t, n, r, isFailure, detail, time, action);
    }
}
