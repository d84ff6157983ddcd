/*
 * Runs the launch screen. initData sets up event tracking, attribution, deep links and crash
 * reporting. Once the event SDK reports ready, a chain of callbacks reaches logEvenAppStart. That
 * step does one of three things: shows a country and language picker, checks the IP limit for a
 * user with no country, or, for a known user, checks the app version, loads balances and connects
 * the socket. Progress is shared through the activity's public fields (binding, welcomePresent,
 * country, reconnectType, navigationState, timings), which the static helpers and the callback
 * objects receive through the activity, and through singletons such as TempHolder, UserManager and
 * SPUtils. A failed step goes to showReconnect, and a successful path ends in navigateToHome,
 * which is held back while the update dialog is open.
 */
package com.obberex.app.bric.activity.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.obberex.app.af.AFTool;
import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.OkEventCallback;
import com.obberex.app.baselib.tool.AutoBuriedTool;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.LogUtil;
import com.obberex.app.baselib.tool.OSBaseLibraryBridge;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.baselib.view.dialog.DialogManager;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_other.VersionDataBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.LayoutWelActivityBinding;
import com.obberex.app.bric.req.ReqAppVersion;
import com.obberex.app.bric.req.ReqBuriedList;
import com.obberex.app.bric.req.ReqCheckIpLimit;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.bric.tools.AppDestroyTool;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.tools.firebase.GPEventTool;
import com.obberex.app.bric.tools.firebase.GPTool;
import com.obberex.app.bric.ui.view.dialog.CountryDialog;
import com.obberex.app.bric.ui.view.dialog.DialogNetLimit;
import com.obberex.app.bric.ui.view.dialog.DialogUpdate;
import com.obberex.app.plib.net.CheckHostBuriedUtils;
import com.obberex.app.plib.net.CheckHostCallBack;
import com.obberex.app.plib.net.InitPresent;
import com.obberex.app.plib.net.buried.BuriedPresent;
import com.obberex.app.plib.net.socket.SocketPresent;
import com.obberex.app.plib.net.welcome.WelcomePresent;
import com.obberex.fblib.login.FbTool;
import com.obberex.otherlib.db.DBTool;
import com.obberex.otherlib.db.SynDataService;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.os_presenter.BuriedUploadPView;
import com.gn.app.netlib.os_presenter.NormalPView;
import com.gn.app.netlib.os_presenter.ProductPView;
import com.gn.app.netlib.os_presenter.UserPView;
import com.gn.app.netlib.os_socket.OSSocketManage;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four interfaces let host checks, library events, automatic tracking and the local database
 * sync call back into this screen. The overrides near the end of the class mostly forward those
 * calls to tracking, to Firebase or to the upload presenter.
 */
public class WelActivity extends AppBaseActivity implements CheckHostCallBack, OkEventCallback, AutoBuriedTool.OnBuriedEventSendCallBack, SynDataService.DBDateUpdateCall {
    public static final int STATE_NONE = 0;

    /**
     * Created at most once, by checkAppVersion when an update is reported, and reused afterwards.
     * navigateToHome checks isShowing on it to decide whether navigation must wait.
     */
    public DialogUpdate updateDialog;
    // launch timing per step, reported when leaving this screen
    public long totalTime;
    /**
     * Built lazily by addTiming and keyed by step name, with durations in milliseconds.
     * navigateToHome adds "totalT" and sends the whole object as the label of the ToGuide or
     * ToMain event.
     */
    public JSONObject timings;
    /**
     * initData sets this by casting the base class's dataBinding. Every later use of binding in
     * this class relies on that cast having already happened.
     */
    public LayoutWelActivityBinding binding;
    /**
     * initData creates it, and several methods recreate it if it is null. It carries the IP-limit
     * and version requests.
     */
    public WelcomePresent welcomePresent;
    /**
     * logEvenAppStart copies this from a stored user. loginSimulation upper-cases it to pick the
     * endpoint, and showCountryChoice passes it to the dialog as the IP country.
     */
    public String country;
    /**
     * Created lazily and reused. showCountryChoice resets its language flag, IP country, selected
     * language and callback before each show.
     */
    public CountryDialog countryDialog;
    /**
     * 1:login 2:balance 3:socket 4:productDetail 5:gaid
     */
    public int reconnectType = 1;
    /**
     * Read in initData before initUser runs. onLoginSuccess uses it to set "user_is_new" only when
     * no user was present at that moment.
     */
    public boolean wasLoggedIn = false;
    //登录成功后，navigation执行标志，防止最终走两次PreToMainActivity
    public int navigationState = -1;
    /**
     * Defaults to "en" and is replaced by the default locale's language in attachBaseContext.
     * isBrazilOrMexicoUser falls back to it when the stored user has no country.
     */
    public String language = "en";
    public boolean stateFlag = false;
    public String[] pingCommands = {"ping -w 5 google.com", "ping6 -w 5 ipv6.google.com"};

    /**
     * Reads the default locale before calling super. For Chinese ("zh…") languages it clears the
     * inherited enabledLocale first, so the base class's attachBaseContext already sees the new
     * value.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Locale locale = Locale.getDefault();
        if (locale != null) {
            language = locale.getLanguage();
        }
        if (!TextUtils.isEmpty(language)) {
            if (language.startsWith("zh")) {
                enabledLocale = false;
            }
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public final void initView2() {
        // A tap on the reconnect text reaches onClick below, which retries according to
        // reconnectType.
        binding.tvReconnect.setOnClickListener(this);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The database sync starts first, with this activity as its update callback. Buffered
        // tracking records therefore arrive in onRecordsReady.
        DBTool.getInstance().startSync(this, this);
        AppDestroyTool.getInstance().destroyState = 1;
        ScreenUtil.appStatusBarBg(this, getAppResources().getColor(R.color.color_main));
        // The binding cast has to come before the animation call and before showConnecting at the
        // end of this method, since both go through binding.
        binding = (LayoutWelActivityBinding) dataBinding;
        binding.viewLottieWelcome.resumeAnimation();
        welcomePresent = new WelcomePresent<>();
        // The check runs before initUser on the next lines, so it reflects whatever UserManager
        // held when the screen opened.
        wasLoggedIn = UserManager.getInstance().getUserEntity() != null;
        // These two registrations route automatic tracking and library events to this activity.
        // onDestroy removes both.
        AutoBuriedTool.getInstance().initAutoBuriedTool(this, this);
        OSBaseLibraryBridge.getInstance().setOkEventCallback(this);

        DialogManager.getInstance().clearDialog();
        UserManager.getInstance().initUser(this);

        // A stored user with a country has that country reapplied before any request is sent.
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            if (!TextUtils.isEmpty(userEntity.getCountry())) {
                InitPresent.applyCountry(userEntity.getCountry());
            }
        }

        // Receives host reports through onHostChecked. onDestroy sets it back to null.
        CheckHostBuriedUtils.getInstance().callback = this;
        // 0 means the device type has not been checked yet. The first launch stores 1 for a pad
        // and -1 otherwise, so the check runs only once per install.
        if (SPUtils.getInt("APP_IS_PAD", 0) == 0) {
            SPUtils.putInt("APP_IS_PAD", SystemUtil.isPad(this) ? 1 : -1);
        }
        BuriedNewTool.getInstance().init(this, new BuriedNewTool.BuriedInitListener() {
            @Override
            public void onInitSuccess() {
                initBuriedListener(WelActivity.this);
                // The whole startup chain waits for this callback. If the event SDK never finishes
                // initialising, the screen stays on "connecting". DeviceIdStartCallback takes the device id
                // read by init, runs the start and reports the ad id and device.
                new DeviceIdStartCallback(WelActivity.this).onDeviceUniqueCallBack("", BuriedNewTool.getInstance().getDeviceId(WelActivity.this));
            }

            @Override
            public void onRequestId(String source, String uri) {
                // Request start and request end are both forwarded to AutoBuriedTool, marked with
                // true for start and false for end, the same way as this class's own onRequestId
                // and eventEnd overrides.
                AutoBuriedTool.getInstance().sendInterfaceEvent(uri, source, true);
            }

            @Override
            public void eventEnd(String source, String uri, int httpCode, String errorMsg) {
                AutoBuriedTool.getInstance().sendInterfaceEvent(uri, source, false);
            }
        });

        // AppsFlyer is given the application instance and the key from resources. Attribution
        // results arrive in AttributionCallback.
        AFTool.getInstance().initAppsFlyer(BaseApplication.getInstance(), getAppResources().getString(R.string.AF_KEY), new AttributionCallback(this));

        // The deferred Facebook link and the intent's Google deep link are resolved in parallel
        // with the startup chain, each through its own handler.
        new FbTool().fetchDeferredLink(this, new FbDeferredLinkCallback(this));
        GPTool.getInstance().handleDeepLink(getIntent(), this, new GPDeepLinkHandler(this));
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().setUserId(SystemUtil.userUUID());
        // These assignments change static fields of the refresh header and footer classes, so the
        // localized texts apply to every refresh view in the app. A missing resource is swallowed
        // here so that it cannot stop startup.
        try {
            ClassicsHeader.REFRESH_HEADER_PULLING = getResources().getString(R.string.tv_refresh_pull);
            ClassicsHeader.REFRESH_HEADER_REFRESHING = getResources().getString(R.string.tv_refresh_ing);
            ClassicsHeader.REFRESH_HEADER_LOADING = getResources().getString(R.string.tv_refresh_loading);
            ClassicsHeader.REFRESH_HEADER_RELEASE = getResources().getString(R.string.tv_fresh_release);
            ClassicsHeader.REFRESH_HEADER_FINISH = getResources().getString(R.string.tv_refresh_done);
            ClassicsHeader.REFRESH_HEADER_FAILED = getResources().getString(R.string.tv_refresh_fail);
            // This is a date pattern with a quoted literal, not a resource, so it is the same in
            // every language.
            ClassicsHeader.REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm";

            ClassicsFooter.REFRESH_FOOTER_PULLING = getResources().getString(R.string.tv_refresh_pull);
            ClassicsFooter.REFRESH_FOOTER_RELEASE = getResources().getString(R.string.tv_fresh_release);
            ClassicsFooter.REFRESH_FOOTER_REFRESHING = getResources().getString(R.string.tv_refresh_ing);
            ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.tv_refresh_loading);
            ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.tv_refresh_no_more);
            ClassicsFooter.REFRESH_FOOTER_FAILED = getResources().getString(R.string.tv_refresh_load_fail);
        } catch (Exception e) {
        }

        showConnecting();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_wel_activity;
    }

    @Override
    public final void initEvent() {
    }

    public final void showConnecting() {
        // INVISIBLE keeps the button's space in the layout while it is hidden. showReconnect makes
        // it visible again.
        binding.tvReconnect.setVisibility(View.INVISIBLE);
        try {
            binding.tvLoading.setText(getResources().getString(R.string.tv_connect_ing));
        } catch (Exception e) {
        }
    }


    /**
     * Static entry into the start sequence, reached from the SDK-ready chain and again from the
     * net-limit dialog's button. The tag bean created here is passed along as the action string,
     * so later events, the IP check, version and balance calls all chain onto the same tag.
     */
    public static void logEvenAppStart(WelActivity activity) {
        String uniqueId = BuriedNewTool.getInstance().getUniqueId();
        BuriedNewTool.getInstance().setStartType("01");
        String tagBean = TagBeanM.getInstance().createBean("welcome_App_Start");
        String action = TagBeanM.getInstance().tagBeanToString(tagBean);
        BuriedTool.getInstance().uploadEvent("AppStart", "AppStart", "loadStart", uniqueId, false, "", System.currentTimeMillis(), action);
        LogUtil.d("AppStart:" + action);

        action = TagBeanM.getInstance().nextToStringJson(tagBean);
        BuriedTool.getInstance().logEventWithAction("play_loading", "welcome", "loadComplete", "", action);

        // A Chinese system language sends the user straight to the country picker, and the return
        // skips the IP check, connectServices and the install-referrer report. The UI work is
        // posted to the main thread because this method can run from a callback thread.
        Locale locale = SystemUtil.getLocale(activity);
        if (locale != null) {
            String selectedLanguage = locale.getLanguage().toLowerCase();
            BuriedTool.getInstance().logEvent("local_country_limit", "welcome", "loadComplete", "language:" + selectedLanguage);
            if (selectedLanguage.startsWith("zh")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.binding.tvReconnect.setVisibility(View.GONE);
                        activity.binding.tvLoading.setVisibility(View.GONE);
                        activity.showCountryChoice(tagBean);
                    }
                });
                return;
            }
        }
        // A user with no stored country, or no user at all, goes through the IP check. A user with
        // a stored country skips the check and loads the version and the balance directly.
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity == null || TextUtils.isEmpty(userEntity.getCountry())) {
            if (activity.welcomePresent == null) {
                activity.welcomePresent = new WelcomePresent<>();
            }
            GPEventTool.getInstance().fetchAppInstanceId(activity, null);

            BuriedTool.getInstance().logSimpleEvent("country_limit", "welcome", "request");
            ReqCheckIpLimit reqCheckIpLimit = new ReqCheckIpLimit();
            // markFlag is false while the IP check decides and true when a stored country is used.
            // Other code reads this flag from TempHolder.
            TempHolder.getInstance().markFlag = false;
            long startCheckTime = System.currentTimeMillis();
            // The Brazil or Mexico flag and the start time go along with the request, so
            // IpCheckCallback can pick its handling and record how long the check took.
            activity.welcomePresent.checkIpSecurity(activity.isBrazilOrMexicoUser(), reqCheckIpLimit, new IpCheckCallback(activity, startCheckTime, tagBean));
        } else {
            activity.country = userEntity.getCountry();
            TempHolder.getInstance().markFlag = true;
            activity.checkAppVersion();
            activity.loadBalance(tagBean);
            String userLanguage = userEntity.getLanguage();
            SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), userLanguage);

            // Only a real user, not a simulation user, marks the device as having logged in
            // before.
            if (!userEntity.isSimulate()) {
                SPUtils.putBoolean("USER_HAS_LOGIN_BEFORE", true);
            }

            // The Google token is uploaded on a separate thread, so network work stays off the
            // thread that runs this method.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemUtil.uploadGoogleToken();
                }
            }).start();
        }
        // This runs on both branches, but connectServices does nothing unless the stored user has
        // both a country and a language. On the IP-check path it is therefore usually a no-op
        // until a login stores such a user.
        activity.connectServices();

        if (!activity.isDestroyed() && !activity.isFinishing()) {
            String uploadSourceVersion = "1.9.9";
            // When the stored upload marker equals "1.9.9" and a cached event exists, the cached
            // string is reported again and the method returns without contacting the referrer
            // service. If the marker is missing or different, the referrer is queried afresh.
            String uploadVersion = SPUtils.getString("GPInstallUploadVersion", "");
            if (!TextUtils.isEmpty(uploadVersion)) {
                try {
                    if (uploadSourceVersion.equals(uploadVersion)) {
                        String cacheEvent = SPUtils.getString("GPInstallCacheEvent", "");
                        if (!TextUtils.isEmpty(cacheEvent) && cacheEvent != null) {
                            // The label ",appInstallTime:" is 16 characters, so the substring
                            // starts right after it and runs to the next comma. For
                            // example, ",appInstallTime:7,instantExExperienceLaunched:false,u,d"
                            // yields "7".
                            int timeStart = cacheEvent.indexOf(",appInstallTime:") + 16;
                            int timeEnd = cacheEvent.indexOf(",", timeStart);
                            String appInstallTime = timeEnd >= 0 ? cacheEvent.substring(timeStart, timeEnd) : cacheEvent.substring(timeStart);
                            BuriedTool.getInstance().reportEvent("install_referrer", "install", "response", cacheEvent, appInstallTime);
                            return;
                        }
                    }
                } catch (Exception e) {
                    //捕获异常，防止因解析SP出错导致无法上报放法调用
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            // The builder collects comma-separated "label:value" pairs followed by the user UUID
            // and the unique id. That layout is what the cached-event parser above relies on.
            StringBuilder referrer = new StringBuilder();
            InstallReferrerClient referrerClient;
            referrerClient = InstallReferrerClient.newBuilder(activity).build();
            // The connection is asynchronous. The result arrives in onInstallReferrerSetupFinished
            // on the library's callback, after logEvenAppStart has already returned.
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Connection established.
                            try {
                                ReferrerDetails response = referrerClient.getInstallReferrer();
                                String referrerUrl = response.getInstallReferrer();
                                // Both timestamps are server-side values in seconds, turned into
                                // strings for the event.
                                String referrerClickTime = String.valueOf(response.getReferrerClickTimestampServerSeconds());
                                String appInstallTime = String.valueOf(response.getInstallBeginTimestampServerSeconds());
                                String instantExperienceLaunched = String.valueOf(response.getGooglePlayInstantParam());
                                referrer.append(",referrerUrl:")
                                        .append(referrerUrl)
                                        .append(",referrerClickTime:")
                                        .append(referrerClickTime)
                                        .append(",appInstallTime:")
                                        .append(appInstallTime)
                                        .append(",instantExExperienceLaunched:")
                                        .append(instantExperienceLaunched)
                                        .append(",")
                                        .append(SystemUtil.userUUID())
                                        .append(",")
                                        .append(BuriedNewTool.getInstance().getUniqueId());
                                // The event is reported first, and then the marker and the event
                                // are stored. The next launch with the same marker reuses the
                                // stored event instead of connecting again.
                                BuriedTool.getInstance().reportEvent("install_referrer", "install", "response", referrer.toString(), appInstallTime);
                                SPUtils.putApplyString("GPInstallUploadVersion", "1.9.9");
                                SPUtils.putApplyString("GPInstallCacheEvent", referrer.toString());
                                // The connection is also ended after the switch, which covers
                                // the other response codes and a failed read.
                                if (referrerClient != null && referrerClient.isReady()) {
                                    referrerClient.endConnection();
                                }
                            } catch (Exception e) {
                                BuriedTool.getInstance().logEvent("install_referrer", "install", "response", e.getLocalizedMessage());
                            }
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // API not available on the current Play Store app.
                            BuriedTool.getInstance().logEvent("install_referrer", "install", "response", "FEATURE_NOT_SUPPORTED");
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            // Connection couldn't be established.
                            BuriedTool.getInstance().logEvent("install_referrer", "install", "response", "SERVICE_UNAVAILABLE");
                            break;
                    }
                    // The connection is ended for every response code, including codes no case
                    // handles.
                    referrerClient.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // A disconnect is only logged. There is no reconnect, so that launch sends no
                    // referrer event.
                    BuriedTool.getInstance().logEvent("install_referrer", "install", "response", "Service Disconnected");
                }
            });
        }
    }

    /**
     * The cached id is read before the fetch starts. A failure shows reconnect type 5 with that
     * cached id as the message, a throwable shows it with the error text, and success does nothing
     * here.
     */
    public static void checkDeviceId(WelActivity activity, String action) {
        String cachedId = BuriedNewTool.getInstance().getDeviceId(activity);
        BuriedNewTool.getInstance().fetchDeviceId(activity, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                showReconnect(activity, 5, cachedId, TagBeanM.getInstance().endErrorToStringJson(action));
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                showReconnect(activity, 5, errorMessage, TagBeanM.getInstance().endErrorToStringJson(action));
            }
        });
    }

    /**
     * Requests the person id for this device (ANDROID_ID) and ad id with the advertising id;
     * GaidPersonIdCallback reports it and starts the event listener.
     */
    public static void initBuriedData(WelActivity activity, String adId) {
        BuriedNewTool.getInstance().loadGaId(activity, new GaidPersonIdCallback(activity, BuriedNewTool.getInstance().getAndroidId(activity), adId));
    }

    /**
     * Runs only when a user is stored, and sends the source and ad channel as a login update. All
     * three outcomes are ignored.
     */
    public static void updateUserSource(WelActivity activity, String source, String adsChannel) {
        if (UserManager.getInstance().getUserEntity() != null) {
            ReqLogin reqLogin = new ReqLogin();
            reqLogin.setUserSource(source);
            reqLogin.setUserAdsChannel(adsChannel);
            new UserPView<>().checkResult(reqLogin, new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                }

                @Override
                public <T> void onDataResultFailure(T errorMessage) {
                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                }
            });
        }
    }

    /**
     * 检测app版本
     */
    public final void checkAppVersion() {
        // TempHolder's stateFlag becomes true once the version result is handled: either the
        // update dialog was shown or no update was needed. Later calls, including each reconnect
        // tap, then return at once until something resets that flag.
        if (TempHolder.getInstance().stateFlag) {
            return;
        }
        BuriedTool.getInstance().logSimpleEvent("version_check", "welcome", "request");
        if (welcomePresent == null) {
            welcomePresent = new WelcomePresent<>();
        }

        long startTime = System.currentTimeMillis();
        welcomePresent.checkVersion(new ReqAppVersion(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T message) {
                if (!isDestroyed() && !isFinishing() && message instanceof VersionDataBean) {
                    VersionDataBean versionDataBean = (VersionDataBean) message;
                    String version = versionDataBean.getVersion();

                    // The update path runs when compareVersions reports true for the server
                    // version against the literal "1.9.9". Any other result only sets stateFlag,
                    // so the check is not repeated.
                    if (StringUtil.compareVersions(version, "1.9.9")) {
                        // Navigation has already started (navigationState 2), so the dialog is not
                        // shown. The version data is kept in TempHolder instead, and
                        // stateFlag stays false.
                        if (navigationState == 2) {
                            //登录成功后卡在版本页面，不进行弹弹框操作
                            TempHolder.getInstance().versionData = versionDataBean;
                            return;
                        }
                        // The welcome animation pauses while the update dialog is shown. stateFlag
                        // is set before the dialog opens.
                        binding.viewLottieWelcome.pauseAnimation();
                        TempHolder.getInstance().stateFlag = true;
                        //版本弹框
                        if (updateDialog == null) {
                            updateDialog = new DialogUpdate(WelActivity.this);
                            updateDialog.bindUpdateInfo(versionDataBean, new UpdateNowListener(WelActivity.this, versionDataBean), new UpdateLaterListener(WelActivity.this), new UpdateBackPressListener(WelActivity.this));
                        }

                        if (!updateDialog.isShowing()) {
                            updateDialog.showDialog();
                            BuriedTool.getInstance().logSimpleEvent("show_update_dialog", "welcome", "loadComplete");
                        }
                        // Only the update path and the two error paths record versionTotal. The
                        // no-update branch records no timing. Because isTotal is false, none of
                        // these add to totalTime.
                        addTiming(WelActivity.this, "versionTotal", System.currentTimeMillis() - startTime, false);
                    } else {
                        TempHolder.getInstance().stateFlag = true;
                    }
                    // This is logged for both branches, but not when the held-navigation return
                    // above is taken.
                    BuriedTool.getInstance().logEvent("version_check", "welcome", "response", "version:" + version + ", app version:" + "1.9.9");
                }
            }

            @Override
            public <T> void onDataResultFailure(T errorMessage) {
                addTiming(WelActivity.this, "versionTotal", System.currentTimeMillis() - startTime, false);
                BuriedTool.getInstance().logEvent("version_check", "welcome", "response", "version request error");
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                addTiming(WelActivity.this, "versionTotal", System.currentTimeMillis() - startTime, false);
                BuriedTool.getInstance().logEvent("version_check", "welcome", "response", "version request error");
            }
        });
    }

    /**
     * The dialog's button restarts the whole logEvenAppStart sequence. If building or showing the
     * dialog throws, the error is logged and the app exits completely.
     */
    public static void showNetLimitDialog(WelActivity activity, String action) {
        try {
            if (!activity.isFinishing()) {
                DialogNetLimit dialogNetLimit = new DialogNetLimit(activity);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logEvenAppStart(activity);
                    }
                };
                dialogNetLimit.bodyButton.setOnClickListener(listener);
                dialogNetLimit.showDialog();

                String action1 = TagBeanM.getInstance().endErrorToStringJson(action);
                BuriedTool.getInstance().logEventWithAction("showLimitDialog", "welcome", "loadComplete", "", action1);
            }
        } catch (Exception e) {
            String action1 = TagBeanM.getInstance().endErrorToStringJson(action);
            BuriedTool.getInstance().logEventWithAction("showLimitDialog", "welcome", "loadComplete", "finish app, error:" + e.getMessage(), action1);
            activity.exitAppCompletely();
        }
    }

    /**
     * Simulated users load the simulation balance (SimulationBalanceCallback). Real users load the real
     * balance (UserBalanceCallback) and also refresh their token.
     */
    public final void loadBalance(String action) {
        // With no stored user, nothing is requested. The start time is passed to the callbacks so
        // that they can record how long the balance took.
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            if (userEntity.isSimulate()) {
                if (welcomePresent == null) {
                    welcomePresent = new WelcomePresent<>();
                }
                BuriedTool.getInstance().logEvent("balance", "welcome", "request", "simula");
                long startQueryBalanceTime = System.currentTimeMillis();
                new UserPView<>().loadAccountBalance(new BaseReqBean(), new SimulationBalanceCallback(WelActivity.this, startQueryBalanceTime, action));
            } else {
                if (welcomePresent == null) {
                    welcomePresent = new WelcomePresent<>();
                }
                BuriedTool.getInstance().logSimpleEvent("balance", "welcome", "request");
                long startQueryBalanceTime = System.currentTimeMillis();
                new UserPView<>().loadBalance(new BaseReqBean(), new UserBalanceCallback(WelActivity.this, startQueryBalanceTime, action));

                BuriedTool.getInstance().logSimpleEvent("updateToken", "welcome", "request");
                // Real users also refresh their token on the server. The outcome is only logged,
                // and a failure does not trigger a reconnect.
                new UserPView<>().requestResult(new BaseReqBean(), new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        BuriedTool.getInstance().logSimpleEvent("updateToken", "welcome", "response");
                    }

                    @Override
                    public <T> void onDataResultFailure(T errorMessage) {
                        BuriedTool.getInstance().logEvent("updateToken", "welcome", "response", errorMessage + "");
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                        BuriedTool.getInstance().logEvent("updateToken", "welcome-throwable", "response", errorMessage);
                    }
                });
            }

        }
    }

    @Override
    public final void initAnalyticsUserId() {
        // An empty person id leaves the Firebase user id unset rather than clearing it.
        String userId = BuriedNewTool.getInstance().getAppPersonId();
        if (!TextUtils.isEmpty(userId)) {
            FirebaseAnalytics.getInstance(this).setUserId(userId);
        }
    }

    @Override
    public final void onResponse(Object response, int requestType) {
        // Request type 1 carries a UTC server time string. The offset is local time minus server
        // time. For example, local 1000500 ms against server 1000000 ms stores 500. It is written
        // only while lastSessionTime is still zero or negative, so the first positive value wins,
        // whether it comes from here or from onRecordsReady.
        if (requestType == 1) {
            if (response instanceof String) {
                String timeString = (String) response;
                long serverTime = TimeUtil.formatStrUTCToDateStr(timeString);
                if (serverTime > 0) {
                    long deltaTime = System.currentTimeMillis() - serverTime;
                    if (BuriedNewTool.getInstance().lastSessionTime <= 0) {
                        BuriedNewTool.getInstance().lastSessionTime = deltaTime;
                    }
                }
            }
        }
    }

    public final void connectServices() {
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        // All three services wait for a stored user that has both a country and a language.
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getCountry()) && !TextUtils.isEmpty(userEntity.getLanguage())) {
            //connect socket
            BuriedTool.getInstance().logSimpleEvent("connect_socket", "welcome", "request");
            if (welcomePresent == null) {
                welcomePresent = new WelcomePresent<>();
            }
            long socketConnectStartTime = System.currentTimeMillis();
            // The same SocketPresent singleton is reused. Its view is pointed at a fresh timing
            // view each time, and navigateToHome later clears it. An already connected socket gets
            // showLoginSuccess called directly instead of a new connection.
            SocketTimingView socketCallBack = new SocketTimingView(this, socketConnectStartTime);
            SocketPresent.getInstance(socketCallBack).view = socketCallBack;
            if (SocketPresent.getInstance(socketCallBack).isConnected()) {
                socketCallBack.showLoginSuccess();
            } else {
                // The socket manager's state is reset before every new connection attempt.
                OSSocketManage.getInstance().resetState();
                SocketPresent.getInstance(socketCallBack).connectSocket();
            }

            // Product detail is skipped once loaded. ProductDetailCallback keeps the result as the default product.
            if (!TempHolder.getInstance().productLoaded) {
                //loadProductDetail
                if (welcomePresent == null) {
                    welcomePresent = new WelcomePresent<>();
                }
                BuriedTool.getInstance().logSimpleEvent("productDetail", "welcome", "request");
                new ProductPView().getProductDetail(new BaseReqBean(), new ProductDetailCallback());
            }

            // The deposit configuration is loaded when either the restrictions or the amount area
            // is still missing in TempHolder.
            if (TempHolder.getInstance().restrictions == null || TempHolder.getInstance().depositAmountArea == null) {
                // 加载充值的配置参数
                OSTradeApp.instance.loadDepositAmount();
            }
        }
    }

    public static void showReconnect(WelActivity activity, int type, String msg, String tag) {
        // reconnectType is stored first so that onClick knows what to retry. A null or empty
        // message becomes "". For example, type 2 with "timeout" logs
        // "show_reconnect,balance,timeout", and an unknown type leaves only ",timeout".
        activity.reconnectType = type;
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        String desc = "";
        switch (type) {
            case 1:
                // login
                desc = "login";
                break;
            case 2:
                // balance
                desc = "balance";
                break;
            case 3:
                // socket
                desc = "socket";
                break;
            case 4:
                // productDetail
                desc = "productDetail";
                break;
            case 5:
                //gaid
                desc = "gaid";
                break;
        }
        desc += ("," + msg);
        // The view changes are posted to the main thread because callers run on network callbacks.
        // The event on the last line is logged right away, not inside the posted block.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.binding.tvReconnect.setVisibility(View.VISIBLE);
                // A balance failure (type 2) asks the user to check the connection. Every other
                // type shows the generic connection-error text.
                if (type == 2) {
                    try {
                        activity.binding.tvLoading.setText(activity.getResources().getString(R.string.tv_make_sure_connect));
                    } catch (Exception e) {

                    }
                } else {
                    try {
                        activity.binding.tvLoading.setText(activity.getResources().getString(R.string.tv_connect_error));
                    } catch (Exception e) {

                    }
                }
            }
        });
        BuriedTool.getInstance().logEventWithAction("reconnect_view", "welcome", "loadComplete", "show_reconnect," + desc, tag);
    }

    /**
     * A stored country is compared against the Brazil and Mexico country codes. Without one, the
     * device language captured in attachBaseContext is compared against their language codes.
     */
    public final boolean isBrazilOrMexicoUser() {
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getCountry())) {
            return (CountryTool.BRAZIL.getCountry().equals(userEntity.getCountry())
                    || CountryTool.MEXICO.getCountry().equals(userEntity.getCountry()));
        } else {
            return (CountryTool.BRAZIL.getLanguage().equals(language) || CountryTool.MEXICO.getLanguage().equals(language));
        }
    }

    public final void loginSimulation(String action) {
        if (welcomePresent == null) {
            welcomePresent = new WelcomePresent<>();
        }
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        ReqLogin reqLogin = new ReqLogin();
        // Every login from this screen is a simulation login. A stored Google token is attached
        // when one exists.
        reqLogin.setSource("simulation");
        String gp_token = SPUtils.getString("user_gp_token", "");
        if (!TextUtils.isEmpty(gp_token)) {
            reqLogin.setGoogleToken(gp_token);
        }

        BuriedTool.getInstance().logSimpleEvent("/ou/user/login", "welcome", "request");

        // The endpoint is chosen in this order: the stored user's country, then the activity's
        // country upper-cased, then isBrazilOrMexicoUser. By the time the third branch runs, the
        // user has no country, so that check falls back to the device language.
        boolean isBrazilLogin = false;
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getCountry())) {
            isBrazilLogin = (CountryTool.BRAZIL.getCountry().equals(userEntity.getCountry()) || CountryTool.MEXICO.getCountry().equals(userEntity.getCountry()));
        } else if (!TextUtils.isEmpty(country)) {
            String tmCountry = country.toUpperCase();
            isBrazilLogin = (CountryTool.BRAZIL.getCountry().equals(tmCountry) || CountryTool.MEXICO.getCountry().equals(tmCountry));
        } else if (isBrazilOrMexicoUser()) {
            isBrazilLogin = true;
        }
        long startLoginTime = System.currentTimeMillis();
        DataResultCallback dataResultCallback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T message) {
                // Every outcome records queryInfoTotal with isTotal true, so login time counts
                // toward totalTime. A response without a country, or one that is not a
                // UserInfoBean, opens the country picker instead of logging in.
                if (message instanceof UserInfoBean) {
                    UserInfoBean userInfoBean = (UserInfoBean) message;
                    if (!TextUtils.isEmpty(userInfoBean.getCountry())) {
                        InitPresent.applyCountry(userInfoBean.getCountry());
                        addTiming(WelActivity.this, "queryInfoTotal", System.currentTimeMillis() - startLoginTime, true);
                        BuriedTool.getInstance().logSimpleEvent("/ou/user/login", "welcome", "response");
                        onLoginSuccess(true, userInfoBean, action);
                    } else {
                        addTiming(WelActivity.this, "queryInfoTotal", System.currentTimeMillis() - startLoginTime, true);
                        showCountryChoice(action);
                    }
                } else {
                    addTiming(WelActivity.this, "queryInfoTotal", System.currentTimeMillis() - startLoginTime, true);
                    showCountryChoice(action);
                }
            }

            @Override
            public <T> void onDataResultFailure(T errorMessage) {
                addTiming(WelActivity.this, "queryInfoTotal", System.currentTimeMillis() - startLoginTime, true);
                String errorMsg;
                // A non-String or empty failure payload is replaced by a fixed message before
                // reconnect type 1 is shown.
                if (!(errorMessage instanceof String) || TextUtils.isEmpty(errorMsg = (String) errorMessage)) {
                    errorMsg = "response login failed";
                }
                String tem = TagBeanM.getInstance().endErrorToStringJson(action);
                showReconnect(WelActivity.this, 1, errorMsg, tem);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                addTiming(WelActivity.this, "queryInfoTotal", System.currentTimeMillis() - startLoginTime, true);
                String errorMsg = "response login failed";
                // A throwable's localized message can be null. showReconnect turns that into an
                // empty message. This path also asks ServiceFixUtils to check for a service
                // upgrade.
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    errorMsg = throwable.getLocalizedMessage();
                }
                String tem = TagBeanM.getInstance().endErrorToStringJson(action);
                showReconnect(WelActivity.this, 1, errorMsg, tem);
                ServiceFixUtils.getInstance(WelActivity.this).checkServiceUpgrade();
            }
        };
        String url = isBrazilLogin ? CommonConfig.getInstance().brApiUrl + "ou/user/queryUserCountry"
                : CommonConfig.getInstance().inApiUrl + "ou/user/queryUserCountry";
        new NormalPView().fetchUserInfo(url, reqLogin, dataResultCallback);
    }

    public final void onLoginSuccess(boolean toHome, UserInfoBean userInfoBean, String action) {
        // Every user saved here is marked as a simulation user. The save has to come before
        // connectServices, which reads the user back from UserManager.
        userInfoBean.setSimulate(true);
        UserManager.getInstance().saveUserEntity(userInfoBean);
        String userCountry = userInfoBean.getCountry();
        String userLanguage = userInfoBean.getLanguage();
        if (!TextUtils.isEmpty(userCountry) && !TextUtils.isEmpty(userLanguage)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemUtil.uploadGoogleToken();
                }
            }).start();
            connectServices();
            // "user_is_new" is set only when no user existed at launch. navigateToHome reads it to
            // decide whether to show the guide.
            if (!wasLoggedIn) {
                SPUtils.putBoolean("user_is_new", true);
            }
            EventTool.getInstance().logFirebaseEvent(BaseApplication.getInstance(), "deal_demo_request_back_success");
            // The starting balance is built locally from the login response's simulation amount
            // and stored in TempHolder, without a separate balance request.
            BalanceBean balanceBean = new BalanceBean();
            balanceBean.setSimulation(userInfoBean.getSimulationAmount());
            balanceBean.setUserId(userInfoBean.getUserId());
            TempHolder.getInstance().balance = balanceBean;
            // The language is applied to both this activity and the application context, so
            // screens opened later use it as well.
            SystemUtil.changeLanguageApiLowO(this, userLanguage);
            SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), userLanguage);
            if (toHome) {
                navigateToHome(action);
            }
        } else {
            showCountryChoice(action);
        }
    }

    public final void showCountryChoice(String action) {
        // When the screen is closing, only the tag is closed and no dialog is shown.
        if (isDestroyed() || isFinishing()) {
            TagBeanM.getInstance().endErrorToStringJson(action);
            return;
        }
        String curLanguage = CountryTool.INDIA.getLanguage();
        {
            Locale locale = SystemUtil.getLocale(this);
            if (locale != null) {
                curLanguage = locale.getLanguage();
            }
            // Only the India, Indonesia, Brazil and Mexico languages are kept. Any other locale
            // language, for example "zh", is replaced by India's language before the UI language
            // is changed.
            if (!CountryTool.INDIA.getLanguage().equals(curLanguage) && !CountryTool.INDONESIA.getLanguage().equals(curLanguage)
                    && !CountryTool.BRAZIL.getLanguage().equals(curLanguage) && !CountryTool.MEXICO.getLanguage().equals(curLanguage)) {
                curLanguage = CountryTool.INDIA.getLanguage();
            }
            SystemUtil.changeLanguageApiLowO(this, curLanguage);
            SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), curLanguage);
        }
        if (countryDialog == null) {
            countryDialog = new CountryDialog(this);
        }
        countryDialog.isChangeLanguage = false;
        countryDialog.ipCountry = country;
        countryDialog.selectedLanguage = curLanguage;
        if (!TextUtils.isEmpty(countryDialog.ipCountry)) {
            countryDialog.ipCountry = countryDialog.ipCountry.toUpperCase();
        }
        // curLanguage is reassigned above, so it is not effectively final. This copy lets the
        // callback and the final event use it.
        String finalCurLanguage = curLanguage;
        countryDialog.callBack = new CountryDialog.OnChoiceCountryCallBack() {
            @Override
            public void onConfirm(String language, String country, String actionName) {
                String tmAction = TagBeanM.getInstance().tagBeanToString(actionName);
                BuriedTool.getInstance().logEventWithAction("changeCountryLang", "welcome", "click", country + ":" + language, tmAction);

                ReqLogin reqLogin = new ReqLogin();
                reqLogin.setSource("simulation");
                reqLogin.setCountry(country);
                reqLogin.setLanguage(language);
                String gp_token = SPUtils.getString("user_gp_token", "");
                if (!TextUtils.isEmpty(gp_token)) {
                    reqLogin.setGoogleToken(gp_token);
                }

                // Indonesian and Brazilian choices get their own loading texts. Every other
                // language, Mexico's included, gets the default texts.
                if (language.equals(CountryTool.INDONESIA.getLanguage())) {
                    binding.tvLoading.setText(getResources().getString(R.string.tv_connect_in_ing));
                    binding.tvBottomDes.setText(getResources().getString(R.string.tv_welcome_in_des));
                } else if (language.equals(CountryTool.BRAZIL.getLanguage())) {
                    binding.tvLoading.setText(getResources().getString(R.string.tv_connect_brz_ing));
                    binding.tvBottomDes.setText(getResources().getString(R.string.tv_welcome_brz_des));
                } else {
                    binding.tvLoading.setText(getResources().getString(R.string.tv_connect_ing));
                    binding.tvBottomDes.setText(getResources().getString(R.string.tv_welcome_des));
                }
                boolean isBrazilLogin = (CountryTool.BRAZIL.getCountry().equals(country)
                        || CountryTool.MEXICO.getCountry().equals(country));
                long startLoginTime = System.currentTimeMillis();
                String url;
                // Brazil and Mexico log in against brApiUrl, and every other country against
                // inApiUrl. The path is the same on both.
                if (isBrazilLogin) {
                    url = CommonConfig.getInstance().brApiUrl + "ou/user/userLogin";
                } else {
                    url = CommonConfig.getInstance().inApiUrl + "ou/user/userLogin";
                }
                new NormalPView().fetchUserProfile(url, reqLogin, new CountryLoginCallback(WelActivity.this, actionName, startLoginTime));

                // The chosen endpoint is reported through the host callback with a "selectCty:"
                // prefix, which ends in onHostChecked as a currentHost event.
                if (CheckHostBuriedUtils.getInstance().callback != null) {
                    CheckHostBuriedUtils.getInstance().callback.onHostChecked("selectCty:" + url);
                }
            }

            @Override
            public void onClose(String action) {
                // Closing the dialog still leads to navigateToHome, even though no login has
                // happened.
                navigateToHome(action);
                BuriedTool.getInstance().logSimpleEvent("changeCountryLang", "welcome", "response");
            }
        };
        countryDialog.showDialog();
        String countryName;
        // The dialog's texts are read after it is shown, only for the event. A missing view or any
        // error gives an empty name.
        try {
            TextView tvCountry = countryDialog.countryText;
            if (tvCountry != null) {
                countryName = tvCountry.getText().toString();
            } else {
                countryName = "";
            }
        } catch (Exception e) {
            countryName = "";
        }
        String languageName;
        try {
            TextView tvLanguage = countryDialog.languageText;
            if (tvLanguage != null) {
                languageName = tvLanguage.getText().toString();
            } else {
                languageName = "";
            }
        } catch (Exception e) {
            languageName = "";
        }
        String countrySource = countryDialog.sourceTag;
        String action1 = TagBeanM.getInstance().endNormalToStringJson(action);
        BuriedTool.getInstance().logEventWithAction("choiceCountryLang", "welcome", "loadComplete", "country:" + countryName + ", country source:" + countrySource + ", language:" + languageName + ", local language:" + finalCurLanguage, action1);
    }

    public final void navigateToHome(String action) {
        List<Activity> activitys = ActivityUtil.activitys;
        // When the top activity in ActivityUtil's list is not a WelActivity, another screen is
        // already in front and navigation stops. For example, [WelActivity, MainActivity] returns
        // here. A null or empty list lets navigation continue.
        boolean locationWelComeActivity = (activitys != null && activitys.size() > 0 && !(activitys.get(activitys.size() - 1) instanceof WelActivity));
        if (locationWelComeActivity) {
            TagBeanM.getInstance().endErrorToStringJson(action);
            BuriedTool.getInstance().logEvent("toHome", "welcome", "loadComplete", "welComeActivityIsUnderGround");
            return;
        }
        Dialog dialog = updateDialog;
        // While the update dialog is open, navigation is held back with navigationState 1. The
        // dialog's "later" button resumes it (UpdateLaterListener).
        if (dialog != null && dialog.isShowing()) {
            navigationState = 1;
            String action1 = TagBeanM.getInstance().endNormalToStringJson(action);
            BuriedTool.getInstance().logEventWithAction("update_dialog_is_show", "welcome", "loadStart", "versionDialogShowing", action1);
            BuriedTool.getInstance().logEvent("PreToMain", "welcome", "loadStart", "return:versionDialogShowing");
            return;
        }
        // navigationState becomes 2 before the screen starts, so a version result that arrives
        // later keeps its data in TempHolder instead of showing the dialog.
        navigationState = 2;
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            String tmSymbol;
            String tmCySource;
            boolean tmUserValid;
            // Indonesia, Brazil and Mexico get their own currency with the valid flag set to true.
            // Every other country, India included, gets the Indian currency with the flag set to
            // false.
            if (CountryTool.INDONESIA.getCountry().equals(userEntity.getCountry())) {
                tmSymbol = getResources().getString(R.string.tv_indonesia_currency);
                tmCySource = CountryTool.INDONESIA.getCountry();
                tmUserValid = true;
            } else if (CountryTool.BRAZIL.getCountry().equals(userEntity.getCountry())) {
                tmSymbol = getResources().getString(R.string.tv_brazil_currency);
                tmCySource = CountryTool.BRAZIL.getCountry();
                tmUserValid = true;
            } else if (CountryTool.MEXICO.getCountry().equals(userEntity.getCountry())) {
                tmSymbol = getResources().getString(R.string.tv_mexico_currency);
                tmCySource = CountryTool.MEXICO.getCountry();
                tmUserValid = true;
            } else {
                tmSymbol = getResources().getString(R.string.tv_indian_currency);
                tmCySource = CountryTool.INDIA.getCountry();
                tmUserValid = false;
            }
            CurrencyManage.getInstance().setCurrency(tmSymbol, tmCySource, tmUserValid);
        }
        boolean userIsNew = SPUtils.getBoolean("user_is_new", false);
        // The guide opens only when "first_open_app" (default true) and "user_is_new" are both
        // true. Otherwise the main screen opens. The tag string goes to either screen as
        // "action_name".
        boolean firstOpenApp = SPUtils.getBoolean("first_open_app", true);
        if (welcomePresent != null) {
            // The socket presenter's view is detached so it no longer points at this screen's
            // timing view after navigation.
            SocketPresent.getInstance(null).view = null;
        }
        String timingStr = "";
        try {
            if (timings != null) {
                timings.put("totalT", totalTime);
                timingStr = timings.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (firstOpenApp && userIsNew) {
            BuriedTool.getInstance().logEvent("ToGuide", "welcome", "loadStart", timingStr);
            //进入跳转页
            Bundle bundle = new Bundle();
            bundle.putString("action_name", action);
            startActivity(GuidActivity.class, bundle);
        } else {
            BuriedTool.getInstance().logEvent("ToMain", "welcome", "loadStart", timingStr);
            //进入交易主页
            Bundle bundle = new Bundle();
            bundle.putString("action_name", action);
            startActivity(MainActivity.class, bundle);
        }
    }

    /**
     * Each key keeps only its latest value, but totalTime adds every isTotal call. For example,
     * two login attempts taking 300 ms and then 200 ms leave queryInfoTotal at 200 and add 500 to
     * totalTime.
     */
    public static void addTiming(WelActivity activity, String key, long value, boolean isTotal) {
        if (activity.timings == null) {
            activity.timings = new JSONObject();
        }
        try {
            activity.timings.put(key, value);
            if (isTotal) {
                activity.totalTime += value;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // A fast second tap is dropped before the base class sees the click.
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_reconnect) {
            BuriedTool.getInstance().logSimpleEvent("reconnect", "welcome", "click");
            // Services and the version check rerun on every reconnect. checkAppVersion returns
            // early once stateFlag is set.
            showConnecting();
            connectServices();
            checkAppVersion();
            //重连
            switch (reconnectType) {
                case 1:
                    // request login
                    String action = TagBeanM.getInstance().createBean("welcome_Simulation_Login");
                    String temp = TagBeanM.getInstance().tagBeanToString(action);
                    BuriedTool.getInstance().logEventWithAction("reconnect", "welcome", "click", "login request fail, show reconnect", temp);
                    loginSimulation(action);
                    break;
                case 2:
                    //request balance
                    String startBean = TagBeanM.getInstance().createBean("welcome_balance_reconnect");
                    String temp2 = TagBeanM.getInstance().tagBeanToString(startBean);
                    BuriedTool.getInstance().logEventWithAction("reconnect", "welcome", "click", "balance request fail, show reconnect", temp2);
                    loadBalance(startBean);
                    break;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The tags are cleared and every callback registered in initData is released, so the
        // singletons stop pointing at a destroyed activity.
        TagBeanM.getInstance().clear();
        CheckHostBuriedUtils.getInstance().callback = null;
        OSBaseLibraryBridge.getInstance().resetOkEventCallBack();
        AutoBuriedTool.getInstance().removeBuriedEventCallBack();
    }

    /**
     * 监听后退键
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, with repeat count 0, exits the app and clears TempHolder.
        // Returning true consumes it. Repeated events go to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            //退出整个app
            exitAppCompletely();
            TempHolder.getInstance().clear();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRequestId(String source, String uri) {
        AutoBuriedTool.getInstance().sendInterfaceEvent(uri, source, true);
    }

    @Override
    public final void eventEnd(String source, String uri, int httpCode, String errorMsg) {
        AutoBuriedTool.getInstance().sendInterfaceEvent(uri, source, false);
    }

    @Override
    public final void sendBuriedEventToGp(String eventName, Bundle eventProperties) {
        // Adds the current unique id to the caller's bundle as "did". The Firebase Analytics
        // instance is created lazily on the shared GPEventTool and then reused.
        eventProperties.putString("did", getCurrentUniqueId());
        GPEventTool gpEventTool = GPEventTool.getInstance();
        if (gpEventTool.firebaseAnalytics == null) {
            gpEventTool.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        gpEventTool.firebaseAnalytics.logEvent(eventName, eventProperties);
    }

    @Override
    public final String getCurrentUniqueId() {
        return BuriedNewTool.getInstance().getUniqueId();
    }

    @Override
    public final void onHostChecked(String host) {
        // Also receives the "selectCty:" endpoint reported by the country dialog, and logs both
        // kinds under currentHost.
        BuriedTool.getInstance().logEvent("currentHost", "main", "loadComplete", host);
    }

    /**
     * Registers a listener whose two handlers are empty, so page and function events need no
     * handling on this screen.
     */
    public static void initBuriedListener(WelActivity activity) {
        // 初始化埋点sdk的埋点监听
        BuriedNewTool.getInstance().setEventListener(activity, new BuriedNewTool.BuriedEventListener() {
            @Override
            public void onNewFunctionEvent(String curPageName, String eventName, String extraJson) {

            }

            @Override
            public void onFragmentEvent(String curPageName, String exitPageName, String eventName, String extraJson) {

            }
        });
    }

    //数据库上报信息回调。
    @Override
    public final void onRecordsReady(Object list) {
        // Records from the database sync are wrapped in ReqBuriedList and serialized with Gson.
        // When BuriedTool has no presenter, nothing is uploaded and neither callback runs. The
        // upload view is created on first use.
        ReqBuriedList req = new ReqBuriedList();
        req.setBuriedInfos((List) list);
        BuriedTool buriedTool = BuriedTool.getInstance();
        BuriedUploadPView.BuriedDBSynCall synCall = new BuriedUploadPView.BuriedDBSynCall() {
            @Override
            public void onSuccess(long maxId, long lastTime) {
                // The server's last time follows the same rule as onResponse. It is stored only if
                // lastSessionTime is not already positive.
                if (lastTime > 0) {
                    if (BuriedNewTool.getInstance().lastSessionTime <= 0) {
                        BuriedNewTool.getInstance().lastSessionTime = lastTime;
                    }
                }
                // The uploaded records are deleted by their rowid, then the sync reads again.
                List<String> rowIds = new ArrayList<>();
                // Each record is parsed as JSON text for its "rowid". Records that fail to parse
                // are skipped, and records without the key give "".
                for (Object record : (List) list) {
                    try {
                        rowIds.add(new JSONObject(String.valueOf(record)).optString("rowid"));
                    } catch (JSONException ignored) {
                    }
                }
                new UploadedRecordsCallback().onDataResultSuccess(rowIds);
            }

            @Override
            public void onFail(int eCode, String eMessage) {
                // A failed upload passes only the message on. The error code is not used.
                new UploadedRecordsCallback().onDataResultFailure(eMessage);
            }
        };
        BuriedPresent buriedPresent = buriedTool.buriedPresent;
        if (buriedPresent != null) {
            if (buriedPresent.uploadView == null) {
                buriedPresent.uploadView = new BuriedUploadPView();
            }
            buriedPresent.uploadView.upload(GsonUtil.toJsonString(req), synCall);
        }
    }
}
