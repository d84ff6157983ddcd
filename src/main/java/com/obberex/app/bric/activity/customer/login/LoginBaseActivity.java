/*
 * Abstract base activity that runs e-mail login, e-mail registration and Facebook login, and
 * leaves loading state, error display and verification prompts to subclasses through abstract
 * hooks. initData must run first. It creates the LoginPresent that doLogin and the registration
 * path check before sending, the MultiThread used for e-mail suggestions, and the FbTool whose
 * success callback feeds doLogin. Each successful request ends in handleLoginResult, which saves
 * the user and sets the currency. It then either calls restartApp, reopens MainActivity in a new
 * language, or returns to the caller. Server failure codes are mapped to recaptcha, Google
 * verification, account-not-found, a toast or a failure dialog.
 */
package com.obberex.app.bric.activity.customer.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.af.AFTool;
import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.LogUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.RemarkBean;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.RequestBaseBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.web.OSWebActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.tools.firebase.GPEventTool;
import com.obberex.app.bric.tools.multithread.MultiThread;
import com.obberex.app.bric.ui.view.dialog.DialogCommonFail;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.plib.net.CheckHostBuriedUtils;
import com.obberex.app.plib.net.CheckHostCallBack;
import com.obberex.app.plib.net.home.HomePresent;
import com.obberex.app.plib.net.login.LoginPresent;
import com.obberex.app.plib.net.socket.SocketPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.obberex.fblib.login.FbTool;
import com.obberex.fblib.login.IFbInterface;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.okhttp.OSOKHttpManage;
import com.gn.app.netlib.os_presenter.UserPView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Login activity base
 * -------------
 * Shared logic of the login module: e-mail login and registration, and Facebook login.
 */

public abstract class LoginBaseActivity extends AppBaseActivity {

    /**
     * Label logged by onBackPressed and onDestroy. It starts as "phone_back", and
     * handleLoginResult replaces it with "to_deposit" or "to_main" just before calling
     * onBackPressed.
     */
    public String backAction = "phone_back";
    /**
     * handleLoginResult and the Facebook callback read this field. doLogin has its own loginType
     * parameter, which hides this field inside it.
     */
    public int loginType = 0; // 0 login / 1 register
    /**
     * Built in initData with the start time and source; onDestroy records hasOtherTouch and clears
     * its loading flag.
     */
    public RemarkBean remarkBean;
    /**
     * Created in initData. doLogin and the registration branch of loginWithEmail only clear the
     * loading state and log when it is null.
     */
    public LoginPresent loginPresenter;
    /**
     * Built in initData only when still null, so a value assigned earlier is kept;
     * handleEmailSuggestions needs it set before its first call.
     */
    public MultiThread multiThread;


    public boolean emailLoginEnabled = true;
    public boolean phoneLoginEnabled = true;
    public boolean socialLoginEnabled = false;
    /**
     * Called from doLogin when the server answers with code 10201; the argument passed is the
     * action name, not an account.
     */
    public abstract void onAccountNotFound(String account);
    /**
     * Taken from the "DEPOSIT_ACTION" intent extra. When it equals "DEPOSIT_ACTION",
     * handleLoginResult returns RESULT_OK to the caller instead of opening MainActivity.
     */
    public String depositAction; // Deposit
    /**
     * Copied into remarkBean in onDestroy.
     */
    public boolean hasOtherTouch = false;

    /**
     * Receives "error:<account>:<message>" for server failures or "errorTime:<account>:<message>"
     * for thrown errors, plus the dialog given to the request, which is null for Facebook logins.
     */
    public abstract void showLoginError(String errorMsg, BaseNormalDialog dialog);

    /**
     * Any exception inside the try is only logged as a "ui init error" event. It can leave
     * loginPresenter or fbTool null, and then later requests just clear the loading state. The
     * analytics calls after the try run in every case.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        try {

            // The source is the pending JSON from TempHolder, or "" when that is null or empty, so
            // it is never null.
            RemarkBean remarkBean1 = new RemarkBean();
            remarkBean1.setStartTime(System.currentTimeMillis());
            String sourceJson = TempHolder.getInstance().pendingJson;
            if (!TextUtils.isEmpty(sourceJson)) {
                remarkBean1.setSource(sourceJson);
            } else {
                remarkBean1.setSource("");
            }
            remarkBean = remarkBean1;

            loginPresenter = new LoginPresent<>();

            if (multiThread == null) {
                multiThread = new MultiThread.Builder().build();
            }

            // Initialize Facebook login support
            fbTool = new FbTool();
            // The success callback turns the Facebook result into a ReqLogin: the token goes in as
            // the password and the source is "facebook". The request is kept in fbLoginRequest so
            // onActivityResult can resend it with a fresh access token.
            fbTool.initLogin(new IFbInterface() {
                @Override
                public void onLoginSuccess(String token, String name, String email, String accountNumber, String headIconUrl) {
                    onFbAccountReceived(accountNumber);
                    LogUtil.e("facebook name:" + name + ", email:" + email);
                    fbLoginRequest = new ReqLogin();
                    fbLoginRequest.setAccountNumber(accountNumber);
                    fbLoginRequest.setPassword(token);
                    fbLoginRequest.setSource("facebook");
                    fbLoginRequest.setEmail(email);
                    fbLoginRequest.setName(name);
                    fbLoginRequest.setHeadIconUrl(headIconUrl);
                    LoginBaseActivity activity = LoginBaseActivity.this;
                    // The action name depends on the concrete screen; onLoginError and onCancel
                    // repeat the same mapping, and any other subclass falls back to
                    // "facebook_success".
                    String actionName = activity instanceof LoginFBActivity ? "facebook_login_with_facebook_click"
                            : activity instanceof LoginNActivity ? "login_login_with_facebook_click"
                            : activity instanceof RegisterNActivity ? "register_login_with_facebook_click" : "facebook_success";
                    // No loading dialog exists for Facebook logins, so null is passed and reaches
                    // onLoginSucceeded and showLoginError as null.
                    activity.doLogin(activity.fbLoginRequest, activity.loginType, null, actionName);
                }

                @Override
                public void onLoginStart(String actionName) {
                    String nextJson = TagBeanM.getInstance().nextToStringJson(actionName);
                    BuriedTool.getInstance().logEventWithAction("open_fb", "login", "request", getTrackingAccount(""), nextJson);
                }

                @Override
                public void onLoginError(String errorMsg) {
                    EventTool.getInstance().logFirebaseEvent(LoginBaseActivity.this, "FB_login_fail");
                    // The logout, hook and toast are wrapped so that an exception there cannot
                    // stop the loading state from being cleared below.
                    try {
                        FbTool.logOutIfExpired();
                        String uuid = SystemUtil.userUUID();
                        onFbFailed("fail:" + errorMsg + ":" + uuid);
                        ToastUtil.getInstance().showToast(getResources().getString(R.string.tv_fb_error));
                    } catch (Exception e) {}
                    LoginBaseActivity activity = LoginBaseActivity.this;
                    String actionName;
                    if (activity instanceof LoginFBActivity) {
                        actionName = "facebook_login_with_facebook_click";
                    } else if (activity instanceof LoginNActivity) {
                        actionName = "login_login_with_facebook_click";
                    } else if (activity instanceof RegisterNActivity) {
                        actionName = "register_login_with_facebook_click";
                    } else {
                        actionName = "facebook_success";
                    }
                    activity.setLoadingState(false, actionName);
                    BuriedTool.getInstance()
                            .logEventWithAction("facebook_error", "login", "response", getTrackingAccount(""),
                            TagBeanM.getInstance().endErrorToStringJson(actionName));
                }

                @Override
                public void onCancel() {
                    EventTool.getInstance().logFirebaseEvent(LoginBaseActivity.this, "FB_login_cancel");
                    // As in onLoginError, exceptions are swallowed so the loading state is still
                    // cleared and the cancel event logged.
                    try {
                        String uuid = SystemUtil.userUUID();
                        onFbCancelled(uuid);
                        ToastUtil.getInstance().showToast(getResources().getString(R.string.tv_fb_cancelled));
                    } catch (Exception e) {}
                    LoginBaseActivity activity = LoginBaseActivity.this;
                    String actionName;
                    if (activity instanceof LoginFBActivity) {
                        actionName = "facebook_login_with_facebook_click";
                    } else if (activity instanceof LoginNActivity) {
                        actionName = "login_login_with_facebook_click";
                    } else if (activity instanceof RegisterNActivity) {
                        actionName = "register_login_with_facebook_click";
                    } else {
                        actionName = "facebook_success";
                    }
                    activity.setLoadingState(false, actionName);
                    BuriedTool.getInstance()
                            .logEventWithAction("facebook_cancel", "login", "response", getTrackingAccount(""),
                            TagBeanM.getInstance().endErrorToStringJson(actionName));
                }
            });

            // Handle deposit related Intent
            Bundle extras = getIntent().getExtras();
            // Without extras, depositAction stays null and login ends by opening MainActivity.
            if (extras != null) {
                depositAction = extras.getString("DEPOSIT_ACTION");
            }

        } catch (Exception exception) {
            String errMsg = exception.getLocalizedMessage();
            BuriedTool.getInstance().logEvent("login", "login", "loadComplete", "ui init error:" + errMsg);
        }

        GPEventTool.getInstance().fetchAppInstanceId(this, null);
        EventTool.getInstance();
        EventTool.getInstance().logFirebaseEvent(this, "register_open");
        BuriedTool.getInstance().logEvent("login", "login", "loadComplete", getTrackingAccount(""));
    }

    /**
     * Hook that turns a value (account, error message, backAction or "") into the string logged as
     * the event's account field.
     */
    public abstract String getTrackingAccount(String account);

    /**
     * In this class, only the Facebook update in onActivityResult passes true; every request
     * outcome passes false.
     */
    public abstract void setLoadingState(boolean isLoading, String actionName);

    /**
     * Called on success before handleLoginResult, which may finish the activity or start another.
     */
    public abstract void onLoginSucceeded(BaseNormalDialog dialog);

    /**
     * Receives false when the request carried no Google secret token and true when it did.
     */
    public abstract void onGoogleVerifyRequired(boolean isPhoneNumber, String actionName);
    /**
     * Called instead of the failure dialog once pwdErrorCount exceeds 2.
     */
    public abstract void onRecaptchaRequired(String actionName);

    public abstract void onFbAccountReceived(String accountNumber);
    public abstract void onFbFailed(String errorMsg);
    public abstract void onFbCancelled(String uuid);
    /**
     * Refreshed before each request and saved under "AppFlyerId" and "AppGPInstanceId" when
     * non-empty; empty values are neither sent nor saved.
     */
    public String appsFlyerId, gpInstanceId;
    /**
     * Fills device, tracking and demo ids into req, logs the send event and posts the request
     * through loadUserInfoWithErrorCodes; every callback first clears the loading state for
     * actionName. The loginType argument picks the Facebook event name and the failure title.
     */
    public final void doLogin(ReqLogin req, int loginType, BaseNormalDialog loadingDialog, String actionName) {

        if (loginPresenter != null) {

            appsFlyerId = AFTool.getInstance().getAppsFlyerUid(this);
            gpInstanceId = GPEventTool.getInstance().getGpInstanceId();

            // A stored Google token is attached only when one is saved under "user_gp_token".
            String gpTokenHolder = SPUtils.getString("user_gp_token", "");
            if (!TextUtils.isEmpty(gpTokenHolder)) {
                req.setGoogleToken(gpTokenHolder);
            }
            // Link the simulated (demo) account
            UserInfoBean simuInfo = UserManager.getInstance().getSimulateEntity();
            // With no simulated account, the demo user id is sent as "0".
            req.setDemoUserId(simuInfo != null ? simuInfo.getUserId() : "0");
            if (!TextUtils.isEmpty(appsFlyerId)) {
                req.setAppsflyerId(appsFlyerId);
                SPUtils.putApplyString("AppFlyerId", appsFlyerId);
            }
            if (!TextUtils.isEmpty(gpInstanceId)) {
                req.setAppInstanceId(gpInstanceId);
                SPUtils.putApplyString("AppGPInstanceId", gpInstanceId);
            }
            SPUtils.putApplyString("AppSaveEventVersion", "1.9.9");
            if ("facebook".equals(req.getSource())) {
                if (loginType == 1) {
                    // Facebook send a registration request
                    BuriedTool.getInstance().logEvent("facebook_register_send", "login", "request", req.getAccountNumber());
                } else {
                    // Facebook send a login request
                    BuriedTool.getInstance().logEvent("facebook_login_send", "login", "request", req.getAccountNumber());
                }
            } else {
                BuriedTool.getInstance().logEvent("log_in", "login", "request", getTrackingAccount(req.getAccountNumber()));
            }

            // Read once here so the failure callbacks can build error strings from the account
            // number.
            String accountNumber = req.getAccountNumber();
            new UserPView<>().loadUserInfoWithErrorCodes(req, new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                    SPUtils.putBoolean("USER_HAS_LOGIN_BEFORE", true);

                    // Login is successful
                    setLoadingState(false, actionName);
                    // The subclass hook runs before handleLoginResult so it sees the activity
                    // before any navigation.
                    onLoginSucceeded(loadingDialog);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("login", "login success");
                    BuriedNewTool.getInstance().trackEventParams("104", params);
                    handleLoginResult(LoginBaseActivity.this, data, actionName);
                }

                @Override
                public <T> void onDataResultFailure(T data) {
                    setLoadingState(false, actionName);
                    // Title is the open-account failure text unless loginType is 0, which uses the
                    // login failure text.
                    String errorTitle = getAppResources().getString(R.string.tv_error_open_account_failure);
                    if (loginType == 0) {
                        errorTitle = getAppResources().getString(R.string.tv_error_account_login_failure);
                    }
                    // The message defaults to the network error text and is replaced only when the
                    // server returned a plain String.
                    String errorMsg = getResources().getString(R.string.tv_net_error);
                    if (data instanceof String) {
                        errorMsg = (String) data;
                    }
                    if (data instanceof BaseTypeBean) {
                        BaseTypeBean baseTypeBean = (BaseTypeBean) data;
                        // Password error
                        if (10202 == baseTypeBean.getCodeType()) {
                            pwdErrorCount++;
                            // Record the recaptcha statistics at most once a day
                            long currentTimeMillis = System.currentTimeMillis();
                            // RECAPTCHA_TIME stores now plus 86400000 ms (24 hours), so this event
                            // is logged at most once per 24 hours. If it was written at 1000,
                            // calls before 86401000 skip it.
                            if (currentTimeMillis > SPUtils.getLong("RECAPTCHA_TIME", 0L)) {
                                BuriedTool.getInstance().logEvent("recaptcha", "login", "loadComplete", "recaptcha_times:" + currentTimeMillis);
                                SPUtils.putLong("RECAPTCHA_TIME", System.currentTimeMillis() + 86400000L);
                            }
                            // Total number of login errors
                            int errorTimes = SPUtils.getInt("LOGIN_PSW_ERROR_TIMES", 0) + 1;
                            BuriedTool.getInstance().logEvent("recaptcha", "login", "loadComplete", "recordErrorTimes:" + errorTimes);
                            SPUtils.putInt("LOGIN_PSW_ERROR_TIMES", errorTimes);
                            BuriedTool.getInstance().logEvent("login", "login", "loadComplete", "pwdErrorCount:" + pwdErrorCount);
                            if (pwdErrorCount > 2) {
                                onRecaptchaRequired(actionName);// Verification code is required
                                return;
                            }
                            errorMsg = getAppResources().getString(R.string.tv_pwd_error);
                        }
                        // Code 10001 shows no failure dialog; the subclass is told whether a
                        // secret token was already sent.
                        if (10001 == baseTypeBean.getCodeType()) {
                            // Requires Google Secret Token
                            if (TextUtils.isEmpty(req.getGoogleSecretToken())) {
                                onGoogleVerifyRequired(false, actionName);
                            } else {
                                onGoogleVerifyRequired(true, actionName);
                            }
                            BuriedTool.getInstance().logEvent("login", "login", "loadComplete", "code:" + baseTypeBean.getCodeType());
                            return;
                        }
                        // Code 10201 goes straight to onAccountNotFound with no dialog or error
                        // report.
                        if (10201 == baseTypeBean.getCodeType()) {
                            onAccountNotFound(actionName);
                            return;
                        }
                        // Code 10205 only shows the server's message as a toast.
                        if (10205 == baseTypeBean.getCodeType()) {
                            String errJson = TagBeanM.getInstance().endErrorToStringJson(actionName);
                            BuriedTool.getInstance().logEventWithAction("login", "login", "loadComplete", "code:" + baseTypeBean.getCodeType(), errJson);
                            ToastUtil.getInstance().showToast(baseTypeBean.getMessage());
                            return;
                        }
                    }
                    // Any other failure, including a 10202 under the recaptcha limit, reaches both
                    // the error hook and the failure dialog.
                    showLoginError("error:" + accountNumber + ":" + errorMsg, loadingDialog);
                    showLoginFailDialog(LoginBaseActivity.this, errorTitle, errorMsg, actionName);
                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                    setLoadingState(false, actionName);
                    String errorTitle = getAppResources().getString(R.string.tv_error_open_account_failure);
                    if (loginType == 0) {
                        errorTitle = getAppResources().getString(R.string.tv_error_account_login_failure);
                    }
                    String errMsg = getResources().getString(R.string.tv_net_error);
                    showLoginError("errorTime:" + accountNumber + ":" + errMsg, loadingDialog);
                    showLoginFailDialog(LoginBaseActivity.this, errorTitle, errMsg, actionName);
                    // service check
                    ServiceFixUtils.getInstance(LoginBaseActivity.this).checkServiceUpgrade();
                }
            });
        } else {
            setLoadingState(false, "");
            String refuseRegisterJson = TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().logEventWithAction("login", "login", "loadComplete", "actionIsNullJson", refuseRegisterJson);
        }
    }

    /**
     * Acts only when data is a UserInfoBean; any other result does nothing. Static, so it works on
     * the activity passed in rather than on this.
     */
    public static void handleLoginResult(LoginBaseActivity activity, Object data, String actionName) {
        if (data instanceof UserInfoBean) {
            // A successful login resets the password retry counter that gates recaptcha in
            // doLogin.
            activity.pwdErrorCount = 0;// Login successful, reset count
            UserInfoBean user = (UserInfoBean) data;
            String userSource = user.getSource();
            String fbLoginType = user.getFbLoginType();

            String account = user.getAccountNumber();
            boolean isFacebookLogin = false;
            if ("facebook".equals(userSource)) {
                isFacebookLogin = true;
                HashMap<String, Object> params = new HashMap<>();
                params.put("login", "facebook success");
                BuriedNewTool.getInstance().trackEventParams("104", params);
                if (activity.loginType == 1) {
                    // Facebook registration successful
                    BuriedTool.getInstance().logSimpleEvent("facebook_register", "login", "response");
                } else {
                    BuriedTool.getInstance().logSimpleEvent("facebook_login", "login", "response");
                }

                // An unverified Facebook user ("0") is sent to OSWebActivity with a Facebook OAuth
                // dialog URL under request code 89. The method returns before the user is saved.
                // fbCountry is kept for onActivityResult to choose the Brazil or Mexico flag.
                if ("0".equals(user.getIsVerifyed())) {
                    if (activity.loginType == 1) {// Registration
                        BuriedTool.getInstance().logEvent("facebook_register_web", "login", "request", account);
                    } else {
                        BuriedTool.getInstance().logEvent("facebook_login_web", "login", "request", account);
                    }
                    activity.fbCountry = user.getCountry();
                    String url = "https://www.facebook.com/v6.0/dialog/oauth?client_id="
                            + activity.getResources().getString(R.string.facebook_app_id_old)
                            + "&redirect_uri="
                            + "https://www.facebook.com/connect/login_success.html"
                            + "&response_type="
                            + "token";
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    activity.startActivityForResult(OSWebActivity.class, bundle, 89);
                    return;
                }
                // Facebook account already verified
                if (!TextUtils.isEmpty(fbLoginType) && "1".equals(fbLoginType)) {
                    activity.trackLoginSuccess(1, account);
                } else {
                    activity.trackLoginSuccess(0, account);
                }
            } else {
                // E-mail logins are tracked with the activity's loginType: 1 counts as a
                // registration.
                activity.trackLoginSuccess(activity.loginType, account);
                if (activity.loginType == 1) {
                    // Email registration successful
                    BuriedTool.getInstance().logSimpleEvent("email_register", "login", "response");
                } else {
                    BuriedTool.getInstance().logSimpleEvent("email_login", "login", "response");
                }
            }
            // Language switch
            UserInfoBean userEntity = UserManager.getInstance().getSimulateEntity();
            // The previous language and country are read here, before saveUserEntity overwrites
            // them below; read later, they would already equal the new values and no restart or
            // language switch would fire.
            UserInfoBean user3 = UserManager.getInstance().getUserEntity();
            String oldLanguage = user3.getLanguage();
            String oldCountry = user3.getCountry();

            String newCountry = user.getCountry();
            String newLanguage = user.getLanguage();
            if (userEntity != null) {
                userEntity.setLanguage(newLanguage);
                userEntity.setCountry(newCountry);
            }

            String currencyName;
            boolean usdPrefix;
            // Indonesia, Brazil and Mexico each get their own currency with the prefix flag true.
            // Every other country, including a null or empty one, gets the Indian currency with
            // the flag false.
            if (CountryTool.INDONESIA.getCountry().equals(newCountry)) {
                currencyName = activity.getResources().getString(R.string.tv_indonesia_currency);
                usdPrefix=true;
            } else if (CountryTool.BRAZIL.getCountry().equals(newCountry)) {
                currencyName = activity.getResources().getString(R.string.tv_brazil_currency);
                usdPrefix=true;
            } else if (!CountryTool.MEXICO.getCountry().equals(newCountry)) {
                currencyName = activity.getResources().getString(R.string.tv_indian_currency);
                usdPrefix=false;
            } else {
                currencyName = activity.getResources().getString(R.string.tv_mexico_currency);
                usdPrefix=true;
            }

            CurrencyManage.getInstance().setCurrency(currencyName,newCountry,usdPrefix);

            // Save simulated account information
            UserManager.getInstance().saveUserSimulateEntity(userEntity);

            // Save login information
            user.setSimulate(false);
            UserManager.getInstance().saveUserEntity(user);
            if (isFacebookLogin) {
                BuriedNewTool.getInstance();
            } else {
                BuriedNewTool.getInstance();
            }
            // Clear the cached withdrawal info
            TempHolder.getInstance().withdrawalBankInfo = null;
            // It's necessary to restart when there is a change in country
            if (!TextUtils.isEmpty(newCountry) && !TextUtils.isEmpty(newLanguage)) {
                // A country change stops the socket, detaches its view, calls restartApp and
                // returns, skipping the deposit and main navigation below.
                if (!newCountry.equals(oldCountry)) {
                    String restartAppJson = TagBeanM.getInstance().endNormalToStringJson(actionName);
                    BuriedTool.getInstance().logEventWithAction("restartApp", "login", "loadStart", "oldC:" + oldCountry + ";newC:" + newCountry, restartAppJson);
                    HomePresent homePresent = new HomePresent<>();
                    SocketPresent.getInstance(null).view = null;
                    homePresent.stopSocket(null);
                    activity.restartApp();
                    return;
                }
                // Change the language if it is different
                if (!newLanguage.equals(oldLanguage)) {
                    // Activity language
                    SystemUtil.changeLanguageApiLowO(activity, newLanguage);
                    // Global language change
                    SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), newLanguage);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("changeLanguage", true);
                    bundle.putString("action_name", actionName);
                    activity.startNewTaskActivity(MainActivity.class, bundle);
                    activity.finish();
                    BuriedTool.getInstance().logEvent("toHome", "login", "loadStart", "oldL:" + oldLanguage + ";newL:" + newLanguage);
                    return;
                }
            }
            // For a deposit login, action_name is added to the launching intent and returned with
            // RESULT_OK. The flag saved under "LOGON_DEPOSIT_LOGIN" records the deposit login.
            if ("DEPOSIT_ACTION".equals(activity.depositAction)) {
                Bundle resultBundle = new Bundle();
                resultBundle.putString("action_name", actionName);
                activity.backAction = "to_deposit";
                // Login for deposits
                SPUtils.putApplyString("LOGON_DEPOSIT_LOGIN", "LOGON_DEPOSIT_LOGIN");
                Intent intent = activity.getIntent();
                intent.putExtras(resultBundle);
                activity.setResult(Activity.RESULT_OK, intent);
                // onBackPressed here only logs backAction ("to_deposit" or "to_main") and
                // finishes.
                activity.onBackPressed();
            } else {
                // Otherwise MainActivity opens in a new task with tab_position 2 and log_action 1.
                MyNotificationManager.getInstance().updateWaitingForDisplay(true);
                Bundle bundle = new Bundle();
                bundle.putInt("tab_position", 2);
                bundle.putInt("log_action", 1);
                bundle.putString("action_name", actionName);
                activity.startNewTaskActivity(MainActivity.class, bundle);
                activity.backAction = "to_main";
                activity.onBackPressed();
            }
        }
    }

    /**
     * Skips the dialog when the activity is finishing or destroyed, so none is attached to a
     * window that is going away.
     */
    public static void showLoginFailDialog(LoginBaseActivity activity, String errorTitle, String errorMsg, String actionName) {

        if (activity.isFinishing() || activity.isDestroyed()) return;

        DialogCommonFail failDialog = new DialogCommonFail(activity);
        failDialog.setTexts(errorTitle, errorMsg, activity.getAppResources().getString(R.string.tv_close));
        failDialog.showDialog();
        String errJson2 = TagBeanM.getInstance().endErrorToStringJson(actionName);
        BuriedTool.getInstance().logEventWithAction("show_error_dialog", "login", "response", activity.getTrackingAccount(errorMsg), errJson2);
    }

    /**
     * Request 89 with result 132 is the return from the OAuth page opened by handleLoginResult. It
     * is handled fully here and returns early, so the Facebook callback manager never sees it.
     * Request 89 with any other result falls through.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FB refresh the login token
        if (requestCode == 89 && resultCode == 132) {
            if (data != null) {
                String access_token = data.getStringExtra("access_token");
                if (!TextUtils.isEmpty(access_token)) {
                    // Resends the stored Facebook request with the token cleared and the returned
                    // access token set; without a stored request nothing is sent.
                    if (fbLoginRequest != null) {
                        fbLoginRequest.setToken(null);
                        fbLoginRequest.setAccess_token(access_token);
                        // Same object as fbLoginRequest, so setGaid below changes the stored
                        // request too.
                        RequestBaseBean requestBaseFb = fbLoginRequest;
                        setLoadingState(true, "requestFBUpdate");
                        String gaidHolder = BuriedNewTool.getInstance().getGaid();
                        if (!TextUtils.isEmpty(gaidHolder)) {
                            requestBaseFb.setGaid(gaidHolder);
                        }
                        // fbCountry was saved by handleLoginResult before the OAuth page was
                        // opened.
                        boolean isBrOrMxCountry = CountryTool.BRAZIL.getCountry().equals(fbCountry)
                                || CountryTool.MEXICO.getCountry().equals(fbCountry);
                        new OSUserPresent<>().updateFacebookUser(isBrOrMxCountry, requestBaseFb, new DataResultCallback() {
                            @Override
                            public <T> void onDataResultSuccess(T data) {
                                setLoadingState(false, "requestFBUpdate");
                                // A successful update takes the same path as a normal login, with
                                // "requestFBUpdate" as the action name.
                                handleLoginResult(LoginBaseActivity.this, data, "requestFBUpdate");
                            }

                            @Override
                            public <T> void onDataResultFailure(T data) {
                                setLoadingState(false, "requestFBUpdate failed");
                            }

                            @Override
                            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                                setLoadingState(false, "requestFBUpdate error");
                            }
                        });
                    }
                }
            }
            return;
        }
        if (fbTool != null) {
            // All other results go to the Facebook SDK callback manager, which drives the FbTool
            // callbacks set up in initData.
            fbTool.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // A RESULT_OK from request 549 is passed on to this activity's caller and the deposit
        // login flag is saved before finishing.
        if (requestCode == 549) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, getIntent());
                SPUtils.putApplyString("LOGON_DEPOSIT_LOGIN", "LOGON_DEPOSIT_LOGIN");
                finish();
            }
        }
    }

    /**
     * Final and does not call super: back always logs backAction and finishes the activity.
     */
    @Override
    public final void onBackPressed() {
        BuriedTool.getInstance().logEvent("back", "login", "click", backAction);
        finish();
    }

    /**
     * The back event is logged again here with backAction, and only when remarkBean was built by
     * initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        pwdErrorCount = 0;
        RemarkBean remark = this.remarkBean;
        if (remark != null) {
            remark.setHasOtherTouch(hasOtherTouch);
            this.remarkBean.setLoading(false);
            BuriedTool.getInstance().logEvent("back", "login", "click", getTrackingAccount(backAction));
        }
    }

    /**
     * Type 1 logs register_success both to the tracking tool and to Firebase. Any other type logs
     * only login_success. Exceptions are sent to Crashlytics instead of reaching the caller.
     */
    public final void trackLoginSuccess(int loginType, String accountNumber) {
        // Log records
        try {

            if (loginType == 1) {
                BuriedTool.getInstance().logEvent("register_success", "GPEvent", "request", accountNumber);
                EventTool.getInstance();
                EventTool.getInstance().logFirebaseEvent(LoginBaseActivity.this, "register_success");
            } else {
                BuriedTool.getInstance().logEvent("login_success", "GPEvent", "request", accountNumber);
                EventTool.getInstance();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // A missing requestCode extra reads as 0 and is ignored. The four codes 550 to 553 map
            // to the event names below; 550 is "login_register", 551 "register_login", 552
            // "facebook_register" and 553 "facebook_login".
            int requestCode = bundle.getInt("requestCode");
            if (requestCode == 550 || requestCode == 551 || requestCode == 552 || requestCode == 553) {
                String actionName = bundle.getString("action_name");
                String errorJson1 = TagBeanM.getInstance().endNormalToStringJson(actionName);
                String errName = "login";
                if (requestCode == 550) {
                    errName = "login_register";
                } else if (requestCode == 551) {
                    errName = "register_login";
                } else if (requestCode == 552) {
                    errName = "facebook_register";
                } else if (requestCode == 553) {
                    errName = "facebook_login";
                }
                BuriedTool.getInstance().logEventWithAction(errName, "login", "loadComplete", "", errorJson1);
            }
        }
    }

    /**
     * Created in initData; when it is null, fbLogin only clears the loading state.
     */
    public FbTool fbTool;
    public String fbCountry;

    public final void fbLogin(String actionName) {
        if (fbTool != null) {
            fbTool.startLogin(this, actionName);
        } else {
            setLoadingState(false, actionName);
        }
    }

    /**
     * The last Facebook request built in the FbTool success callback; onActivityResult reuses it
     * after the OAuth page returns.
     */
    public ReqLogin fbLoginRequest;
    public QuickAdapter<String> suggestionAdapter;
    /**
     * Backing list for the suggestion adapter; EmailSuggestionCallback clears and refills it.
     */
    public ArrayList emailSuggestions;
    /**
     * Each entry starts with "@", which getEmailSuffixMatches relies on; the array order sets the
     * order of suggestions.
     */
    public String[] emailSuffixes = {"@gmail.com", "@hotmail.com", "@yahoo.com", "@outlook.com", "@live.com", "@rediffmail.com", "@rocketmail.com"};

    public int pwdErrorCount = 0;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN outside the focused field the keyboard is hidden; the event is passed on
        // in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @param email Input user Email
     * @return the error message, or an empty string if the email is valid
     */
    public final String validateEmail(String email) {
        String email1 = email.replace(" ", "");
        if (email1 != null && !"".equals(email1)) {
            // Special characters are not supported
            if (StringUtil.isCharSpecial(email1)) {
                return getAppResources().getString(R.string.tv_email_format_invalid_2);
            }
            if (email1.length() > 0) {
                if (!StringUtil.isEmailByRegister2(email1)) {
                    return getAppResources().getString(R.string.tv_email_first_chart_invalid);
                }
            }
            boolean isEmail = email1.contains("@");
            if (!isEmail) {
                // email format must contain "@"
                return getAppResources().getString(R.string.tv_email_format_no_tag);
            }
            boolean isEmailRegex = StringUtil.isEmailByRegister3(email1);
            if (!isEmailRegex) {
                return getAppResources().getString(R.string.tv_email_format_invalid_3);
            } else {
                boolean emailRegister4 = StringUtil.isEmailByRegister4(email1);
                if (!emailRegister4) {
                    return getAppResources().getString(R.string.tv_email_format_invalid);
                } else if (email1.length() >= 5 && email1.length() <= 60) {
                    if (!StringUtil.isEmailByRegister(email1)) {
                        return getAppResources().getString(R.string.tv_email_format_invalid_3);
                    }
                } else {
                    return getAppResources().getString(R.string.tv_email_length_error);
                }
            }
        } else {
            // Please enter your email address
            return getAppResources().getString(R.string.tv_email_input);
        }
        // An empty string means the address passed every check.
        return "";
    }

    public final void loginWithEmail(String accountNumber, String password, int requestType, BaseNormalDialog loadingDialog, String secretToken, String actionName) {

        // requestType 0 logs in through doLogin. Any other value registers through
        // loadUserInfoOrMessage, whose failure handling always uses the open-account title and
        // does not map error codes.
        ReqLogin requestBase = new ReqLogin();
        requestBase.setAccountNumber(accountNumber);
        requestBase.setPassword(password);
        requestBase.setSource("email");

        if (!TextUtils.isEmpty(null)) {
            requestBase.setEmail(null);
        }
        if (!TextUtils.isEmpty(null)) {
            requestBase.setName(null);
        }
        if (!TextUtils.isEmpty(null)) {
            requestBase.setHeadIconUrl(null);
        }
        if (requestType == 0) {
            // Login requires a google security token
            if (!TextUtils.isEmpty(secretToken)) {
                requestBase.setGoogleSecretToken(secretToken);
            }
            // doLogin does its own presenter check, id filling and error mapping.
            doLogin(requestBase, requestType, loadingDialog, actionName);
        } else {
            BuriedTool.getInstance().logEvent("open_account", "login", "request", getTrackingAccount(requestBase.getAccountNumber()));
            appsFlyerId = AFTool.getInstance().getAppsFlyerUid(this);
            gpInstanceId = GPEventTool.getInstance().getGpInstanceId();

            // Link the simulated (demo) account
            UserInfoBean simuInfo = UserManager.getInstance().getSimulateEntity();
            // With no simulated account, the demo user id is null here.
            requestBase.setDemoUserId(simuInfo != null ? String.valueOf(simuInfo.getUserId()) : null);
            if (!TextUtils.isEmpty(appsFlyerId)) {
                requestBase.setAppsflyerId(appsFlyerId);
                SPUtils.putApplyString("AppFlyerId", appsFlyerId);
            }
            if (!TextUtils.isEmpty(gpInstanceId)) {
                requestBase.setAppInstanceId(gpInstanceId);
                SPUtils.putApplyString("AppGPInstanceId", gpInstanceId);
            }
            String gpTokenHolder = SPUtils.getString("user_gp_token", "");
            if (!TextUtils.isEmpty(gpTokenHolder)) {
                requestBase.setGoogleToken(gpTokenHolder);
            }
            SPUtils.putApplyString("AppSaveEventVersion", "1.9.9");
            if (loginPresenter == null) {
                setLoadingState(false, actionName);
                String refuseRegisterJson = TagBeanM.getInstance().endErrorToStringJson(actionName);
                BuriedTool.getInstance().logEventWithAction("open_account", "login", "request", getTrackingAccount(requestBase.getAccountNumber()), refuseRegisterJson);
            } else {

                // The host report is made once per activity instance. The flag is set even when no
                // callback is registered, so it is not retried.
                if (!checkHostReported) {// Report the data on whether the host is available during registration, only once
                    if (CheckHostBuriedUtils.getInstance().callback != null) {
                        CheckHostCallBack hostCallBack = CheckHostBuriedUtils.getInstance().callback;
                        hostCallBack.onHostChecked("register:" + CommonConfig.getInstance().getHost() + ";" + OSOKHttpManage.getInstance().getCountryHost());
                    }
                    checkHostReported = true;
                }

                new UserPView<>().loadUserInfoOrMessage(requestBase, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        SPUtils.putBoolean("USER_HAS_LOGIN_BEFORE", true);

                        // Login is successful
                        setLoadingState(false, actionName);
                        onLoginSucceeded(loadingDialog);
                        // Registration success tracks event "106", where doLogin tracks "104".
                        BuriedNewTool.getInstance().trackEventParams("106", null);
                        handleLoginResult(LoginBaseActivity.this, data, actionName);

                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        setLoadingState(false, actionName);
                        String errorTitle = getAppResources().getString(R.string.tv_error_open_account_failure);
                        String errorMsg = getResources().getString(R.string.tv_net_error);
                        if (data instanceof String) {
                            errorMsg = (String) data;
                        }
                        showLoginFailDialog(LoginBaseActivity.this, errorTitle, errorMsg, actionName);
                        // Falls back to an empty account when reading it fails.
                        String accountNumber = "";
                        try {
                            if (requestBase != null) {
                                accountNumber = requestBase.getAccountNumber();
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        showLoginError("error:" + accountNumber + ":" + errorMsg, loadingDialog);
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                        setLoadingState(false, actionName);
                        String errorTitle = getAppResources().getString(R.string.tv_error_open_account_failure);
                        String errMsg = getResources().getString(R.string.tv_net_error);
                        showLoginFailDialog(LoginBaseActivity.this, errorTitle, errMsg, actionName);
                        String accountNumber = "";
                        try {
                            if (requestBase != null) {
                                accountNumber = requestBase.getAccountNumber();
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        showLoginError("errorTime:" + accountNumber + ":" + errMsg, loadingDialog);
                        // service check
                        ServiceFixUtils.getInstance(LoginBaseActivity.this).checkServiceUpgrade();
                    }
                });
            }
        }
    }

    public boolean checkHostReported = false;

    /**
     * Builds the completions for the typed email off the main thread and shows them in the list.
     */
    public final void handleEmailSuggestions(String email, RecyclerView suggestionView, QuickAdapter<String> adapter) {
        // The same email string goes to both, so the callback can hide the list when the input is
        // empty.
        multiThread.execute(new EmailSuffixCallable(this, email), new EmailSuggestionCallback(this, email, adapter, suggestionView));
    }

    public List<String> getEmailSuffixMatches(String suffix) {
        List<String> suggestions = new ArrayList<>();
        for (int i = 0; i < emailSuffixes.length; i++) {
            if (emailSuffixes[i].startsWith(suffix)) {
                suggestions.add(emailSuffixes[i]);
            }
        }
        return suggestions;
    }
}
