/*
 * Runs a combined sign-in and registration screen with an email/password form and a Facebook
 * button, both of which build a ReqLogin and send it to the server, then route the user to the
 * main screen, back to a deposit caller, or through an app restart. The active tab (currentTab: 0
 * for login, 1 for register) is chosen in initData from a stored preference and changed by the
 * radio group; it drives the texts, the terms-checkbox rule, the error titles and the event names.
 * Listeners set the shared flags hasOtherTouch, hasSubmit and hasReError, and buildRemarkJson
 * folds them into the JSON attached to every analytics event. initData assigns binding, which
 * every other method reads. Facebook accounts the server reports as unverified take a detour
 * through a web page and come back through onActivityResult.
 */
package com.obberex.app.bric.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obberex.app.af.AFTool;
import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.LogUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.beanlib.RemarkBean;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.RequestBaseBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.web.OSWebActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.LayoutLoginActivityBinding;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.tools.firebase.GPEventTool;
import com.obberex.app.bric.ui.view.dialog.DialogCommonFail;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.plib.net.home.HomePresent;
import com.obberex.app.plib.net.login.LoginPresent;
import com.obberex.app.plib.net.socket.SocketPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.obberex.fblib.login.FbTool;
import com.obberex.fblib.login.IFbInterface;
import com.gn.app.netlib.os_presenter.UserPView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The base activity supplies dataBinding, rootView, the showLoading/hideLoading overlay, keyboard
 * helpers and the click dispatch that this class overrides in onClick.
 */
public class LoginActivity extends AppBaseActivity {

    /**
     * Assigned in initData from the base class's dataBinding. It is null before that, which is why
     * buildRemarkJson checks it.
     */
    public LayoutLoginActivityBinding binding;
    /**
     * Starting value of currentTab until initData replaces it with 0 (login) or 1 (register).
     */
    public static final int NO_VALUE = 0;
    public LoginPresent loginPresent;
    /**
     * Read at callback time in several places, such as handleLoginResult and the registration
     * failure logs. A tab switch while a request is pending therefore changes which event names
     * those later steps use.
     */
    public int currentTab = NO_VALUE;
    /**
     * Filled just before each request from the attribution SDK, then copied into the request and
     * into preferences when non-empty.
     */
    public String appsFlyerId;
    public String gpInstanceId;
    /**
     * Pixel amount by which a field's floating label moves on focus. The 20 here is replaced in
     * updateTabUi by 6dp converted to pixels, for example 18 px on a density-3 screen.
     */
    public int offsetMargin = 20;
    /**
     * Recreated on every updateTabUi call, so onActivityResult always forwards results to the
     * instance registered most recently.
     */
    public FbTool fbTool;
    /**
     * Reported in the destroy event to say how the screen was left. It becomes "to_deposit",
     * "to_main" or "close_click" on those paths and otherwise keeps "phone_back".
     */
    public String backAction = "phone_back";
    /**
     * Taken from the DEPOSIT_ACTION intent extra. When it equals "DEPOSIT_ACTION", a successful
     * login returns a result to the caller instead of opening the main screen.
     */
    public String depositAction;
    /**
     * Country from the server response, stored before the unverified-Facebook web detour and read
     * in onActivityResult to choose the regional update path.
     */
    public String country;
    /**
     * Holds only the Facebook request, so it can be reused with the access token after the web
     * detour. The email path builds a local request instead.
     */
    public ReqLogin reqLogin;
    /**
     * True between startLoading and stopLoading, and logged on destroy to show whether the screen
     * closed mid-request.
     */
    public boolean loading;
    public boolean hasOtherTouch = false;
    public boolean hasReError = false;
    public boolean hasSubmit = false;
    /**
     * A single remark object that buildRemarkJson mutates and reserializes for each event, so its
     * fields always reflect the latest state.
     */
    public RemarkBean remark;
    /**
     * Together with firstPwdInput, makes sure the first-input event for each field is logged once
     * per screen instance, on the first non-empty text.
     */
    public boolean firstEmailInput = true;
    public boolean firstPwdInput = true;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_login_activity;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Must come first, because updateTabUi and buildRemarkJson below dereference binding.
        binding = (LayoutLoginActivityBinding) super.dataBinding;
        RemarkBean r = new RemarkBean();
        r.setStartTime(System.currentTimeMillis());
        // A pending JSON payload in TempHolder becomes the remark's source, so events can be tied
        // to whatever queued this screen. Otherwise the source is an empty string.
        String pending_json_str = TempHolder.getInstance().pendingJson;
        if (!TextUtils.isEmpty(pending_json_str)) {
            r.setSource(pending_json_str);
        } else {
            r.setSource("");
        }
        remark = r;
        loginPresent = new LoginPresent();
        String hasLoginBefore = "USER_HAS_LOGIN_BEFORE";
        // The preference is set to true by the login success callbacks, so returning users land on
        // the login tab and first-time users on the register tab.
        if (SPUtils.getBoolean(hasLoginBefore, false)) {
            binding.rbLogin.setChecked(true);
            currentTab = 0;
        } else {
            binding.rbRegister.setChecked(true);
            currentTab = 1;
        }
        // Called before the listeners exist, so this first setup logs no tab-click event. It also
        // creates the first FbTool.
        updateTabUi();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String value = bundle.getString("emailValue", null);
            if (!TextUtils.isEmpty(value)) {
                // An email passed in, for example by the forgot-password screen, is filled in
                // after a 500 ms delay and then focused.
                binding.viewNameInput.postDelayed(() -> {
                    if (!TextUtils.isEmpty(value)) {
                        binding.viewNameInput.requestFocus();
                        binding.viewNameInput.setText(value);
                        int len = value.length();
                        if (len > 40) {
                            len = 40;
                        }
                        if (len > 16) {
                            len = 16;
                        }
                        // Places the cursor at the end of the inserted text, but never past
                        // position 16. A 25-character address leaves the cursor at 16, and a
                        // 10-character one at 10.
                        binding.viewNameInput.setSelection(len);
                    }
                }, 500);
            }
            depositAction = bundle.getString("DEPOSIT_ACTION");
        }
        GPEventTool.getInstance().fetchAppInstanceId(this, null);
        EventTool.getInstance().logFirebaseEvent(this, "register_open");
        // Both open events are sent after binding and remark exist, so the remark JSON here is
        // fully populated.
        BuriedTool.getInstance().logEvent("login", "login", "loadComplete", buildRemarkJson(""));
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void initView2() {

        // 添加 tab 切换的 点击事件
        binding.rLoginGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked radio id to currentTab. Any other id leaves the tab unchanged but
            // still counts as a touch and refreshes the UI.
            switch (checkedId) {
                case R.id.rb_login:
                    currentTab = 0;
                    BuriedTool.getInstance().logEvent("loginTab", "login", "click", buildRemarkJson(""));
                    break;
                case R.id.rb_register:
                    currentTab = 1;
                    BuriedTool.getInstance().logEvent("regisTab", "login", "click", buildRemarkJson(""));
                    break;
                default:
                    break;
            }
            hasOtherTouch = true;
            updateTabUi();
        });

        // Tapping the empty background dismisses the keyboard. dispatchTouchEvent also handles
        // taps outside the focused input.
        rootView.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                hideKeyboard(v.getWindowToken());
            }
        });
        // Floating-label behaviour: the label's top margin moves by offsetMargin only while the
        // field is empty. For example, a margin of 10 px becomes 28 px when the empty field gains
        // focus and returns to 10 px when it loses focus. A field that already has text keeps its
        // margin.
        binding.viewNameInput.setOnFocusChangeListener((v, hasFocus) -> {
            binding.layoutEmail.setSelected(hasFocus);
            String email = binding.viewNameInput.getText().toString();
            if (email != null && email.length() > 0) {
                return;
            }
            if (hasFocus) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.layoutNameInput.getLayoutParams();
                layoutParams.topMargin = layoutParams.topMargin + offsetMargin;
                binding.layoutNameInput.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.layoutNameInput.getLayoutParams();
                layoutParams.topMargin = layoutParams.topMargin - offsetMargin;
                binding.layoutNameInput.setLayoutParams(layoutParams);
            }
        });
        binding.viewNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输输入才算触点
                if (firstEmailInput) {
                    // Only non-empty text counts, so clearing the field does not fire the event or
                    // consume the one-time flag.
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        BuriedTool.getInstance().logEvent("emailInput", "login", "request", buildRemarkJson(""));
                        firstEmailInput = false;
                        hasOtherTouch = true;
                    }
                }
                // 编辑框输入后状态正常
                setFieldState(binding.layoutEmail, false);
            }
        });
        binding.viewPwdInput.setOnFocusChangeListener((v, hasFocus) -> {
            binding.layoutPwd.setSelected(hasFocus);
            String pwd = binding.viewPwdInput.getText().toString();
            if (pwd != null && pwd.length() > 0) {
                return;
            }
            if (hasFocus) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.layoutPwdInput.getLayoutParams();
                layoutParams.topMargin = layoutParams.topMargin + offsetMargin;
                binding.layoutPwdInput.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.layoutPwdInput.getLayoutParams();
                layoutParams.topMargin = layoutParams.topMargin - offsetMargin;
                binding.layoutPwdInput.setLayoutParams(layoutParams);
            }
        });
        binding.viewPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输输入才算触点
                if (firstPwdInput) {
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        BuriedTool.getInstance().logEvent("pwdInput", "login", "request", buildRemarkJson(""));
                        firstPwdInput = false;
                        hasOtherTouch = true;
                    }
                }
                // 编辑框输入后状态正常
                setFieldState(binding.layoutPwd, false);
            }
        });
        // Checking the box restores the normal drawable after an error icon was set by a submit
        // without consent. Unchecking leaves the current drawable in place.
        binding.checkService.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.checkService.setButtonDrawable(R.drawable.selector_check_box_login);
            }
            hasOtherTouch = true;
            BuriedTool.getInstance().logEvent("check", "login", "request", buildRemarkJson("" + isChecked));
        });
        // These views route to onClick, where ButtonClickUtil throttles fast repeated taps.
        binding.imgEyes.setOnClickListener(this);
        binding.layoutFacebook.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        binding.tvClose.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        binding.tvPolicy.setOnClickListener(this);
        binding.tvForget.setOnClickListener(this);
        binding.tvForget.setOnClickListener(this);
    }

    /**
     * 停止加载动画
     */
    public final void stopLoading() {
        // Called from every request callback and Facebook cancel/error path, so the overlay never
        // stays up after a response.
        loading = false;
        hideLoading(binding.layoutContainer);
    }


    /**
     * Returns the result extras tab_position 2 and log_action 1 with RESULT_OK, then closes
     * through onBackPressed, which here only calls finish.
     */
    public final void returnToDeposit() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("tab_position", 2);
        mBundle.putInt("log_action", 1);
        backAction = "to_deposit";
        Intent intent = new Intent();
        intent.putExtras(mBundle);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * 拼接日志的remark
     */
    public final String buildRemarkJson(String des) {
        // Refreshes the shared remark from the current flags, the tab and the emptiness of both
        // inputs, then returns its JSON. The email is trimmed before the check but the password is
        // not, so a password of spaces counts as non-empty. It returns an empty string when
        // binding or remark is not yet set, or when serialization throws.
        try {
            if (remark != null && binding != null) {
                if (TextUtils.isEmpty(des)) {
                    des = "";
                }
                remark.setHasReError(hasReError);
                remark.setHasSubmit(hasSubmit);
                String email = binding.viewNameInput.getText().toString().trim();
                String pwd = binding.viewPwdInput.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    remark.setEmailIsEmpty(true);
                } else {
                    remark.setEmailIsEmpty(false);
                }
                if (TextUtils.isEmpty(pwd)) {
                    remark.setPwdEmpty(true);
                } else {
                    remark.setPwdEmpty(false);
                }
                remark.setCurrentTab(currentTab);
                remark.setDes(des);
                return GsonUtil.toJsonString(remark);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    /**
     * 设置输入框的状态
     */
    public final void setFieldState(LinearLayout linearLayout, boolean hasError) {
        // The view tag acts as a small state marker ("", "error" or "normal") so repeated calls
        // with the same state do nothing. A null tag is first replaced by an empty string so
        // toString is safe. Clearing an error also hides the error tip.
        if (linearLayout == null) {
            return;
        }
        String yes = "error";
        if (linearLayout.getTag() == null) {
            linearLayout.setTag("");
        }
        String tag = linearLayout.getTag().toString();
        if (hasError) {
            if (!TextUtils.isEmpty(tag) && yes.equals(tag)) {
                return;
            }
            linearLayout.setTag(yes);
            linearLayout.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
        } else {
            if (!TextUtils.isEmpty(tag) && "normal".equals(tag)) {
                return;
            }
            showErrorTip(false, "");
            linearLayout.setTag("normal");
            linearLayout.setBackgroundResource(R.drawable.selector_edit_bg);
        }
    }

    /**
     * 切换tab
     */
    public final void updateTabUi() {
        // The tag and background are reset together here, so the field shows its normal state.
        binding.layoutEmail.setTag("normal");
        binding.layoutEmail.setBackgroundResource(R.drawable.selector_edit_bg);
        String btnStr;
        String rightTitle;
        String rightTitleDes;
        // Tab 0 uses the login button, title and subtitle. Any other value, including the register
        // tab, uses the account-creation texts.
        if (currentTab == 0) {
            btnStr = getAppResources().getString(R.string.tv_log_in);
            rightTitle = getAppResources().getString(R.string.tv_login_to_account);
            rightTitleDes = getAppResources().getString(R.string.tv_login_to_account_des);
        } else {
            btnStr = getAppResources().getString(R.string.tv_create_account);
            rightTitle = getAppResources().getString(R.string.tv_create_real_money_account);
            rightTitleDes = getAppResources().getString(R.string.tv_start_trading_real_money);
        }
        binding.tvSure.setText(btnStr);
        binding.tvTitle.setText(rightTitle);
        binding.tvTitleDes.setText(rightTitleDes);
        // reset
        if (currentTab == 0) {
            binding.imgEyes.setImageResource(R.mipmap.icon_eyes_close);
            binding.imgEyes.setTag("eyes_close");
            binding.viewPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.imgEyes.setImageResource(R.mipmap.icon_eyes_open);
            binding.imgEyes.setTag("eyes_open");
            binding.viewPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        int len;
        // Changing the transformation method can reset the cursor, so it is put back at the end of
        // the trimmed text, capped at 16. A 20-character password puts it at 16, and an empty one
        // leaves the selection alone.
        try {
            len = binding.viewPwdInput.getText().toString().trim().length();
        } catch (Exception e) {
            len = 0;
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        if (len > 16) {
            len = 16;
        }
        if (len > 0) {
            binding.viewPwdInput.setSelection(len);
        }
        // Recomputed on every tab switch, so the margin shift always uses the density-scaled value
        // rather than the field's starting 20.
        offsetMargin = ScreenUtil.dip2px(this, 6);

        if (currentTab == 0) {
            // INVISIBLE rather than GONE keeps the terms row and the forgot link in the layout, so
            // the form does not shift between tabs.
            binding.layoutService.setVisibility(View.INVISIBLE);
            binding.tvForget.setVisibility(View.VISIBLE);
            binding.tvFacebookType.setText(getResources().getString(R.string.tv_or_login_with));
        } else {
            binding.layoutService.setVisibility(View.VISIBLE);
            binding.tvForget.setVisibility(View.INVISIBLE);
            binding.tvFacebookType.setText(getResources().getString(R.string.tv_or_register_with));
        }
        // A fresh FbTool is created on each tab switch. Its callbacks read currentTab when they
        // fire, not when the tool is created.
        fbTool = new FbTool();
        fbTool.initLogin(new IFbInterface() {
            /**
             * 登录成功
             * @param token FB token
             * @param name  昵称
             * @param email 邮箱
             * @param fbId  FB uid
             * @param pic   头像地址
             */
            @Override
            public void onLoginSuccess(String token, String name, String email, String fbId, String pic) {
                // The Facebook user id becomes the account number and the SDK token becomes the
                // password. The request is stored in reqLogin so the web detour can reuse it, then
                // sent through requestLogin with the current tab.
                if (currentTab == 1) {
                    BuriedTool.getInstance().logEvent("facebook_register_sdk", "login", "response", fbId);
                } else {
                    BuriedTool.getInstance().logEvent("facebook_login_sdk", "login", "response", fbId);
                }
                // The token is masked in this log line; only name and email are printed.
                LogUtil.e("facebook token:***, name:" + name + ", email:" + email);
                reqLogin = new ReqLogin();
                reqLogin.setAccountNumber(fbId);
                reqLogin.setPassword(token);
                reqLogin.setSource("facebook");
                reqLogin.setEmail(email);
                reqLogin.setName(name);
                reqLogin.setHeadIconUrl(pic);
                requestLogin(reqLogin, currentTab);
            }


            /**
             * 登录失败
             * @param error 错误信息
             */
            @Override
            public void onLoginError(String error) {
                EventTool.getInstance().logFirebaseEvent(LoginActivity.this, "FB_login_fail");
                // Any exception from logout, logging or the toast is swallowed so that stopLoading
                // below always runs and the overlay is removed.
                try {
                    FbTool.logOutIfExpired();
                    String uuid = SystemUtil.userUUID();
                    BuriedTool.getInstance().logEvent("facebook_sdk", "login", "response", buildRemarkJson("fail:" + error + ":" + uuid));
                    ToastUtil.getInstance().showToast(getResources().getString(R.string.tv_fb_error));
                } catch (Exception e) {
                }
                stopLoading();
            }

            @Override
            public void onCancel() {
                EventTool.getInstance().logFirebaseEvent(LoginActivity.this, "FB_login_cancel");
                try {
                    String uuid = SystemUtil.userUUID();
                    BuriedTool.getInstance().logEvent("facebook_sdk", "login", "response", buildRemarkJson("canceled:" + uuid));
                    ToastUtil.getInstance().showToast(getResources().getString(R.string.tv_fb_cancelled));
                } catch (Exception e) {
                }
                stopLoading();
            }

            /**
             * 开始拉起facebook登录
             */
            @Override
            public void onLoginStart(String tag) {
                BuriedTool.getInstance().logEvent("open_fb", "login", "request", buildRemarkJson(""));
            }
        });
    }

    /**
     * 打开WebView
     *
     * @param url:   web 页面
     * @param title: 标题
     */
    public final void openWebPage(String url, String title) {
        // OSWebActivity receives the page address under "url" and the heading under "title".
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        startActivity(OSWebActivity.class, bundle);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard hides once per gesture. The event is always
        // passed on to super so normal dispatch continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, event)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 登录
     *
     * @param reqLogin  当前用户的帐号信息实体
     * @param login_tag 登录标示
     */
    public final void requestLogin(ReqLogin reqLogin, int login_tag) {
        // Adds tracking data to the request before sending it: a stored Google token, the demo
        // account id ("0" when there is no simulate entity), and the attribution and instance ids,
        // which are also saved to preferences. It then logs the send and calls UserPView.
        // login_tag is captured here, so the failure titles reflect the tab at send time.
        if (loginPresent != null) {
            appsFlyerId = AFTool.getInstance().getAppsFlyerUid(LoginActivity.this);
            gpInstanceId = GPEventTool.getInstance().getGpInstanceId();
            String user_gp_token = SPUtils.getString("user_gp_token", "");
            if (!TextUtils.isEmpty(user_gp_token)) {
                reqLogin.setGoogleToken(user_gp_token);
            }
            // 试玩账户信息
            String demo_user_id = "0";
            UserInfoBean e = UserManager.getInstance().getSimulateEntity();
            if (e != null) {
                demo_user_id = e.getUserId();
            }
            reqLogin.setDemoUserId(demo_user_id);

            if (!TextUtils.isEmpty(appsFlyerId)) {
                reqLogin.setAppsflyerId(appsFlyerId);
                String AppFlyerId_key = "AppFlyerId";
                SPUtils.putApplyString(AppFlyerId_key, appsFlyerId);
            }
            if (!TextUtils.isEmpty(gpInstanceId)) {
                reqLogin.setAppInstanceId(gpInstanceId);
                String AppGPInstanceId_key = "AppGPInstanceId";
                SPUtils.putApplyString(AppGPInstanceId_key, gpInstanceId);
            }
            String AppSaveEventVersion_key = "AppSaveEventVersion";
            SPUtils.putApplyString(AppSaveEventVersion_key, "1.9.9");

            // Facebook requests log the raw account number under per-tab names. Email requests log
            // the full remark JSON.
            if ("facebook".equals(reqLogin.getSource())) {
                if (login_tag == 1) {
                    BuriedTool.getInstance().logEvent("facebook_register_send", "login", "request", reqLogin.getAccountNumber());
                } else {
                    BuriedTool.getInstance().logEvent("facebook_login_send", "login", "request", reqLogin.getAccountNumber());
                }
            } else {
                BuriedTool.getInstance().logEvent("log_in", "login", "request", buildRemarkJson(reqLogin.getAccountNumber()));
            }
            // num and flagStr are captured for the failure logs, so those entries show the account
            // that was sent even if the input has since changed.
            String num = reqLogin.getAccountNumber();
            String flagStr = "error";
            new UserPView<>().loadUserInfoWithErrorCodes(reqLogin, new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                    // Marks that a login has succeeded, so the next open of this screen starts on
                    // the login tab (see initData).
                    SPUtils.putBoolean("USER_HAS_LOGIN_BEFORE", true);
                    stopLoading();
                    handleLoginResult(LoginActivity.this, data);
                }

                @Override
                public <T> void onDataResultFailure(T data) {
                    stopLoading();
                    // The title defaults to account-opening failure and switches to login failure
                    // only when the request was sent from the login tab.
                    String errorTitle = getAppResources().getString(R.string.tv_error_open_account_failure);
                    if (login_tag == 0) {
                        errorTitle = getAppResources().getString(R.string.tv_error_account_login_failure);
                    }
                    String errorDes = getResources().getString(R.string.tv_net_error);
                    // A String payload is the server's message and replaces the generic network
                    // error text. Any other payload keeps the generic text.
                    if (data instanceof String) {
                        errorDes = (String) data;
                    }
                    BuriedTool.getInstance().logEvent("log_in", "login", "response", buildRemarkJson(flagStr + ":" + num + ":" + errorDes));
                    showFailDialog(LoginActivity.this, errorTitle, errorDes);
                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                    stopLoading();
                    String errorTitle = getAppResources().getString(R.string.tv_error_open_account_failure);
                    if (login_tag == 0) {
                        errorTitle = getAppResources().getString(R.string.tv_error_account_login_failure);
                    }
                    String errorDes = getResources().getString(R.string.tv_net_error);
                    showFailDialog(LoginActivity.this, errorTitle, errorDes);
                    BuriedTool.getInstance().logEvent("log_in", "login", "response", buildRemarkJson(flagStr + "Time:" + num + ":" + errorDes));
                    // On a thrown error the dialog always shows the generic network text, and the
                    // service-upgrade check runs after the dialog and log.
                    ServiceFixUtils.getInstance(LoginActivity.this).checkServiceUpgrade();
                }
            });
        } else {
            // Without a presenter no request is sent; stopLoading removes the overlay shown by the
            // caller.
            stopLoading();
        }
    }

    /**
     * 上传登录或注册成功事件
     */
    public final void trackLoginSuccess(int tag, String contractCode) {
        // Tag 1 logs a registration and also sends the Firebase register event. Any other tag logs
        // a plain login. Exceptions are reported to Crashlytics rather than thrown.
        try {
            if (tag == 1) {
                BuriedTool.getInstance().logEvent("register_success", "GPEvent", "request", contractCode);
                EventTool.getInstance().logFirebaseEvent(this, "register_success");
            } else {
                BuriedTool.getInstance().logEvent("login_success", "GPEvent", "request", contractCode);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 登录或注册成功后，向服务端请求用户信息后的逻辑处理
     */
    public static void handleLoginResult(LoginActivity activity, Object data) {
        // Shared by the email, Facebook and web-detour success callbacks. Anything other than a
        // UserInfoBean is ignored, with no navigation. After success events are logged, the user
        // and simulate entities are saved, the currency is set, and one exit is taken: restart on
        // a country change, a language switch, a deposit return, or the main screen.
        if (data instanceof UserInfoBean) {
            UserInfoBean bean = (UserInfoBean) data;
            String platform = bean.getSource();
            String fbType = bean.getFbLoginType();
            String contractCode = bean.getAccountNumber();// 实盘
            if ("facebook".equals(platform)) {
                if (activity.currentTab == 1) {
                    BuriedTool.getInstance().logSimpleEvent("facebook_register", "login", "response");
                } else {
                    BuriedTool.getInstance().logSimpleEvent("facebook_login", "login", "response");
                }
                // An isVerifyed value of "0" means the server wants a Facebook web authorization
                // first. The country is kept for onActivityResult, a web page is opened for an
                // access token, and the method returns before any user data is saved.
                if ("0".equals(bean.getIsVerifyed())) {
                    // un Verifyed
                    if (activity.currentTab == 1) {
                        BuriedTool.getInstance().logEvent("facebook_register_web", "login", "request", contractCode);
                    } else {
                        BuriedTool.getInstance().logEvent("facebook_login_web", "login", "request", contractCode);
                    }
                    activity.country = bean.getCountry();
                    String redirectAction = "https://www.facebook.com/connect/login_success.html";
                    String fbWeb = "https://www.facebook.com/v6.0/dialog/oauth?client_id=" + activity.getResources().getString(R.string.facebook_app_id_old) + "&redirect_uri=" + redirectAction + "&response_type=";
                    String token = "token";
                    fbWeb += token;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", fbWeb);
                    activity.startActivityForResult(OSWebActivity.class, bundle, REQUEST_CODE_FB_LOGIN);
                    return;
                } else {
                    // For verified Facebook accounts the server's fbLoginType decides the kind of
                    // success event: "1" counts as registration and anything else as login,
                    // regardless of the tab.
                    if (!TextUtils.isEmpty(fbType) && "1".equals(fbType)) {
                        activity.trackLoginSuccess(1, contractCode);
                    } else {
                        activity.trackLoginSuccess(0, contractCode);
                    }
                }
            } else {
                // For email the tab decides: currentTab 1 records a registration and 0 a login.
                activity.trackLoginSuccess(activity.currentTab, contractCode);
                if (activity.currentTab == 1) {
                    BuriedTool.getInstance().logSimpleEvent("email_register", "login", "response");
                } else {
                    BuriedTool.getInstance().logSimpleEvent("email_login", "login", "response");
                }
            }
            // The previous real account supplies the old language and country for comparison
            // below. The demo account takes on the new account's language and country so the two
            // stay in step.
            UserInfoBean simulateEntity = UserManager.getInstance().getSimulateEntity();// 模拟账户
            //  判断模拟账号和实盘账号的语言、国家地区是否一致。
            UserInfoBean oldUserEntity = UserManager.getInstance().getUserEntity();// 注销之前的实盘账户
            String oldLanguage = oldUserEntity.getLanguage();
            String oldCountry = oldUserEntity.getCountry();
            String newCountry = bean.getCountry();
            String newLanguage = bean.getLanguage();
            if (simulateEntity != null) {
                simulateEntity.setLanguage(newLanguage);
                simulateEntity.setCountry(newCountry);
            }
            String currencyName;
            boolean isIndia;
            // Indonesia, Brazil and Mexico each get their own currency string with the isIndia
            // flag set to true. Every other country, including an empty one, gets the
            // tv_indian_currency string with the flag false.
            if (CountryTool.INDONESIA.getCountry().equals(newCountry)) {
                isIndia = true;
                currencyName = activity.getResources().getString(R.string.tv_indonesia_currency);
            } else if (CountryTool.BRAZIL.getCountry().equals(newCountry)) {
                isIndia = true;
                currencyName = activity.getResources().getString(R.string.tv_brazil_currency);
            } else if (CountryTool.MEXICO.getCountry().equals(newCountry)) {
                isIndia = true;
                currencyName = activity.getResources().getString(R.string.tv_mexico_currency);
            } else {
                isIndia = false;
                currencyName = activity.getResources().getString(R.string.tv_indian_currency);
            }
            CurrencyManage.getInstance().setCurrency(currencyName, newCountry, isIndia);
            UserManager.getInstance().saveUserSimulateEntity(simulateEntity);
            // The bean is marked as a real (non-simulated) account before it replaces the stored
            // user entity.
            bean.setSimulate(false);
            UserManager.getInstance().saveUserEntity(bean);
            // Restart or language handling happens only when both new values are non-empty.
            // Otherwise control falls through to the plain navigation below.
            if (!TextUtils.isEmpty(newCountry) && !TextUtils.isEmpty(newLanguage)) {
                if (!newCountry.equals(oldCountry)) {
                    // 国家地区变化，重启
                    BuriedTool.getInstance().logEvent("restartApp", "login", "loadStart", "oldC:" + oldCountry + ";newC:" + newCountry);
                    // The socket presenter's view is cleared and the socket stopped before
                    // restartApp, so no listener outlives the process restart.
                    HomePresent homePresent = new HomePresent();
                    SocketPresent.getInstance(null).view = null;
                    homePresent.stopSocket(null);
                    activity.restartApp();
                    return;
                }
                if (!newLanguage.equals(oldLanguage)) {
                    // When a deposit caller is waiting, the result is returned without changing
                    // the locale. Otherwise both the activity and application contexts switch
                    // language and the main screen starts in a new task with changeLanguage set.
                    if ("DEPOSIT_ACTION".equals(activity.depositAction)) {
                        activity.returnToDeposit();
                    } else {
                        // 切换语言
                        SystemUtil.changeLanguageApiLowO(activity, newLanguage);
                        SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), newLanguage);
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("changeLanguage", true);
                        activity.startNewTaskActivity(MainActivity.class, mBundle);
                        activity.finish();
                    }
                    BuriedTool.getInstance().logEvent("toHome", "login", "loadStart", "oldL:" + oldLanguage + ";newL:" + newLanguage);
                    return;
                }
            }
            // Same language and country: either return to the deposit caller, or open the main
            // screen on tab_position 2 and close this screen.
            if ("DEPOSIT_ACTION".equals(activity.depositAction)) {
                activity.returnToDeposit();
            } else {
                // 直接跳转
                Bundle mBundle = new Bundle();
                mBundle.putInt("tab_position", 2);
                mBundle.putInt("log_action", 1);
                activity.startNewTaskActivity(MainActivity.class, mBundle);
                activity.backAction = "to_main"; // 记录 当跳转到MainActivity
                activity.onBackPressed();
            }
        }
    }

    /**
     * 显示错误弹框
     */
    public static void showFailDialog(LoginActivity activity, String title, String content) {
        // The dialog is skipped when the activity is closing, since responses can arrive after the
        // screen is gone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DialogCommonFail dialog = new DialogCommonFail(activity);
        dialog.setTexts(title, content, activity.getAppResources().getString(R.string.tv_close));
        dialog.showDialog();
    }

    /**
     * 显示错误提示
     *
     * @param isShow 是否显示
     * @param msg    提示内容
     */
    public final void showErrorTip(boolean isShow, String msg) {
        // When isShow is true the message appears as a toast; the tvErrorInfo view is set to GONE
        // in both branches.
        if (isShow) {
            binding.tvErrorInfo.setVisibility(View.GONE);
            ToastUtil.getInstance().showToast(msg);
        } else {
            binding.tvErrorInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 开始加载动画
     */
    public final void startLoading() {
        // Paired with stopLoading. The loading flag is what onDestroy reports.
        loading = true;
        showLoading(binding.layoutContainer);
    }

    /**
     * Request code for the Facebook web authorization opened from handleLoginResult, and matched
     * in onActivityResult.
     */
    public static final int REQUEST_CODE_FB_LOGIN = 89;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the web page's result code 132 together with a non-empty access_token resumes the
        // flow. It needs the reqLogin saved by the SDK callback, which gets its token cleared and
        // the access token and gaid added.
        if (requestCode == REQUEST_CODE_FB_LOGIN && resultCode == 132) {
            if (data != null) {
                String access_token = data.getStringExtra("access_token");
                if (!TextUtils.isEmpty(access_token)) {
                    ReqLogin requestBaseBean = reqLogin;
                    if (requestBaseBean != null) {
                        requestBaseBean.setToken(null);
                        requestBaseBean.setAccess_token(access_token);
                        startLoading();
                        String gaid = BuriedNewTool.getInstance().getGaid();
                        if (!TextUtils.isEmpty(gaid)) {
                            requestBaseBean.setGaid(gaid);
                        }
                        // Brazil and Mexico, taken from the country stored before the detour,
                        // select the regional variant of the update call.
                        boolean isSaLatam = CountryTool.BRAZIL.getCountry().equals(this.country) || CountryTool.MEXICO.getCountry().equals(this.country);
                        OSUserPresent osPresent = new OSUserPresent();
                        osPresent.updateFacebookUser(isSaLatam, requestBaseBean, new DataResultCallback() {
                            @Override
                            public <T> void onDataResultSuccess(T data) {
                                stopLoading();
                                // A successful update goes through handleLoginResult again, which
                                // now sees a verified account and continues to navigation.
                                // Failures only remove the overlay.
                                handleLoginResult(LoginActivity.this, data);
                            }

                            @Override
                            public <T> void onDataResultFailure(T data) {
                                stopLoading();
                            }

                            @Override
                            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                                stopLoading();
                            }
                        });
                    }
                }
            }
            // Results for this request code stop here, including ones without a token, so they are
            // never passed to the Facebook SDK.
            return;
        }
        // Other results are forwarded to the SDK's callback manager, which completes the login and
        // triggers the IFbInterface callbacks set up in updateTabUi.
        if (fbTool != null) {
            fbTool.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before the base class or any branch runs.
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_eyes:
                hasOtherTouch = true;
                // A null tag is first set to open, so the check below takes the else branch. The
                // net effect on an untagged icon is a hidden password with the closed icon.
                if (binding.imgEyes.getTag() == null) {
                    binding.imgEyes.setImageResource(R.mipmap.icon_eyes_open);
                    binding.imgEyes.setTag("eyes_open");
                }
                if (binding.imgEyes.getTag().equals("eyes_close")) {
                    binding.imgEyes.setImageResource(R.mipmap.icon_eyes_open);
                    binding.imgEyes.setTag("eyes_open");
                    binding.viewPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    BuriedTool.getInstance().logEvent("eye", "login", "click", buildRemarkJson("open"));
                } else {
                    binding.imgEyes.setImageResource(R.mipmap.icon_eyes_close);
                    binding.imgEyes.setTag("eyes_close");
                    binding.viewPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    BuriedTool.getInstance().logEvent("eye", "login", "click", buildRemarkJson("close"));
                }
                // Toggling the transformation can move the cursor, so it is put back at the end of
                // the trimmed password, capped at 16.
                int len;
                try {
                    len = binding.viewPwdInput.getText().toString().trim().length();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    len = 0;
                }
                if (len > 16) {
                    len = 16;
                }
                if (len > 0) {
                    binding.viewPwdInput.setSelection(len);
                }
                break;
            case R.id.layout_facebook:
                hasOtherTouch = true;
                hasSubmit = true;
                BuriedTool.getInstance().logEvent("fbClick", "login", "click", buildRemarkJson(""));
                // Registering through Facebook requires the terms checkbox. Without it the box
                // shows the error icon, a toast appears, and no SDK login starts.
                if (currentTab == 1) {
                    if (!binding.checkService.isChecked()) {
                        String error = getAppResources().getString(R.string.tv_accept_terms);
                        showErrorTip(true, error);
                        binding.checkService.setButtonDrawable(R.mipmap.icon_check_error);
                        BuriedTool.getInstance().logEvent("facebook_login", "login", "click", buildRemarkJson("check:" + error));
                        return;
                    }
                }
                // The overlay is shown before the SDK dialog opens. It is removed by the
                // cancel/error callbacks or after the server request finishes.
                if (fbTool != null) {
                    startLoading();
                    if (currentTab == 1) {
                        BuriedTool.getInstance().logSimpleEvent("facebook_register", "login", "click");
                        BuriedTool.getInstance().logSimpleEvent("facebook_register", "login", "request");
                    } else {
                        BuriedTool.getInstance().logSimpleEvent("facebook_login", "login", "click");
                        BuriedTool.getInstance().logSimpleEvent("facebook_login", "login", "request");
                    }
                    fbTool.startLogin(this, "facebook_login");
                }
                break;
            // Validation runs in a fixed order and stops at the first failure: empty email, email
            // format or length over 40, empty password, password over 16, password under 6, then
            // the terms checkbox on the register tab. Each failure marks the field, shows a toast,
            // sets hasReError only on the register tab, and logs an event named for the tab.
            case R.id.tv_sure:// 点击登录或注册时
                hasOtherTouch = true;
                hasSubmit = true;
                BuriedTool.getInstance().logEvent("sureClick", "login", "click", buildRemarkJson(""));
                String tag;
                if (currentTab == 1) {
                    tag = "open_account";
                } else {
                    tag = "log_in";
                }
                String account;
                try {
                    account = binding.viewNameInput.getText().toString().trim();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    account = "";
                }
                if (TextUtils.isEmpty(account)) {
                    setFieldState(binding.layoutEmail, true);
                    String error = getAppResources().getString(R.string.tv_email_input);
                    showErrorTip(true, error); // 提示输入email
                    if (currentTab == 1) {
                        hasReError = true;
                    }
                    BuriedTool.getInstance().logEvent(tag, "login", "click", buildRemarkJson("emptyEmail:" + error));
                    return;
                }
                boolean isEmail = StringUtil.isEmail(account);
                // Both conditions must hold. A well-formed 41-character address is still rejected
                // as invalid.
                if (isEmail && account.length() <= 40) {
                } else {
                    setFieldState(binding.layoutEmail, true);
                    String error = getAppResources().getString(R.string.tv_email_invalid); // 提示请输入有效的电子邮箱
                    showErrorTip(true, error);
                    if (currentTab == 1) {
                        hasReError = true;
                    }
                    BuriedTool.getInstance().logEvent(tag, "login", "click", buildRemarkJson("emailFormat:" + account + ", " + error));
                    return;
                }
                String pwd;
                try {
                    pwd = binding.viewPwdInput.getText().toString();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    pwd = "";
                }
                if (TextUtils.isEmpty(pwd)) {
                    setFieldState(binding.layoutPwd, true);
                    String error = getAppResources().getString(R.string.tv_pwd_invalid);
                    showErrorTip(true, error); // 提示输入密码
                    if (currentTab == 1) {
                        hasReError = true;
                    }
                    BuriedTool.getInstance().logEvent(tag, "login", "click", buildRemarkJson("emptyPwd:" + error));
                    return;
                }
                if (pwd.length() > 16) {
                    setFieldState(binding.layoutPwd, true);
                    String error = getAppResources().getString(R.string.tv_pwd_to_long);
                    showErrorTip(true, error); // 提示密码长度不能超过16
                    if (currentTab == 1) {
                        hasReError = true;
                    }
                    BuriedTool.getInstance().logEvent(tag, "login", "click", buildRemarkJson("pwdFormatL:" + pwd.length() + ", " + error));
                    return;
                }
                // Passwords must be 6 to 16 characters. "abcde" (5) fails here, and a 17-character
                // one fails at the check above.
                if (pwd.length() < 6) {
                    setFieldState(binding.layoutPwd, true);
                    String error = getAppResources().getString(R.string.tv_pwd_to_short);
                    showErrorTip(true, error); // 提示密码长度不能少于6
                    if (currentTab == 1) {
                        hasReError = true;
                    }
                    BuriedTool.getInstance().logEvent(tag, "login", "click", buildRemarkJson("pwdFormatS:" + pwd.length() + ", " + error));
                    return;
                }
                if (currentTab == 1) {
                    // 注册时才需要勾选服务条款
                    if (!binding.checkService.isChecked()) {
                        String error = getAppResources().getString(R.string.tv_accept_terms);
                        showErrorTip(true, error); // 提示同意服务条约
                        binding.checkService.setButtonDrawable(R.mipmap.icon_check_error);
                        hasReError = true;
                        BuriedTool.getInstance().logEvent("open_account", "login", "click", buildRemarkJson("check:" + error));
                        return;
                    }
                }
                // The tab is captured before the request so the branch below uses the tab at
                // submit time.
                final int login_tag = currentTab;
                startLoading();
                ReqLogin reqLogin = new ReqLogin();
                reqLogin.setAccountNumber(account);
                reqLogin.setPassword(pwd);
                reqLogin.setSource("email");
                String fb_mail = null;
                if (!TextUtils.isEmpty(fb_mail)) {
                    reqLogin.setEmail(fb_mail);
                }
                String fb_name = null;
                if (!TextUtils.isEmpty(fb_name)) {
                    reqLogin.setName(fb_name);
                }
                String fb_headicon_url = null;
                if (!TextUtils.isEmpty(fb_headicon_url)) {
                    reqLogin.setHeadIconUrl(fb_headicon_url);
                }
                // The login tab goes through requestLogin. The register tab continues inline with
                // its own request and callbacks.
                if (login_tag == 0) {
                    requestLogin(reqLogin, login_tag);
                    return;
                }
                BuriedTool.getInstance().logEvent("open_account", "login", "request", buildRemarkJson(reqLogin.getAccountNumber()));
                // The register path repeats the enrichment from requestLogin, except that the demo
                // user id stays null when there is no simulate entity instead of becoming "0".
                appsFlyerId = AFTool.getInstance().getAppsFlyerUid(LoginActivity.this);
                gpInstanceId = GPEventTool.getInstance().getGpInstanceId();

                // 试玩账户信息
                String demo_user_id = null;
                UserInfoBean e = UserManager.getInstance().getSimulateEntity();
                if (e != null) {
                    demo_user_id = String.valueOf(e.getUserId());
                }
                reqLogin.setDemoUserId(demo_user_id);

                if (!TextUtils.isEmpty(appsFlyerId)) {
                    reqLogin.setAppsflyerId(appsFlyerId);
                    String AppFlyerId_key = "AppFlyerId";
                    SPUtils.putApplyString(AppFlyerId_key, appsFlyerId);
                }
                if (!TextUtils.isEmpty(gpInstanceId)) {
                    reqLogin.setAppInstanceId(gpInstanceId);
                    String AppGPInstanceId_key = "AppGPInstanceId";
                    SPUtils.putApplyString(AppGPInstanceId_key, gpInstanceId);
                }
                String AppSaveEventVersion_key = "AppSaveEventVersion";
                SPUtils.putApplyString(AppSaveEventVersion_key, "1.9.9");
                String logTag = "error";
                // Checked only after the ids are written to preferences. A null presenter still
                // clears the overlay so the form is usable again.
                if (loginPresent == null) {
                    stopLoading();
                    return;
                }
                new UserPView<>().loadUserInfoOrMessage(reqLogin, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        // Sets the same returning-user preference as the login path, so the next
                        // visit opens on the login tab.
                        SPUtils.putBoolean("USER_HAS_LOGIN_BEFORE", true);
                        handleLoginResult(LoginActivity.this, data);
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        stopLoading();
                        // The title is always the account-opening failure here. The log event name
                        // is chosen from currentTab at response time, not at submit time.
                        String errorTitle = getAppResources().getString(R.string.tv_error_open_account_failure);
                        String errorDes = getResources().getString(R.string.tv_net_error);
                        if (data instanceof String) {
                            errorDes = (String) data;
                        }
                        showFailDialog(LoginActivity.this, errorTitle, errorDes);
                        String email;
                        try {
                            email = binding.viewNameInput.getText().toString().trim();
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            email = "";
                        }
                        if (currentTab == 1) {
                            BuriedTool.getInstance().logEvent("register", "login", "response", buildRemarkJson(logTag + ":" + email + ":" + errorDes));
                        } else {
                            BuriedTool.getInstance().logEvent("login", "login", "response", buildRemarkJson(logTag + ":" + email + ":" + errorDes));
                        }
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                        stopLoading();
                        String errorTitle = getAppResources().getString(R.string.tv_error_open_account_failure);
                        String errorDes = getResources().getString(R.string.tv_net_error);
                        showFailDialog(LoginActivity.this, errorTitle, errorDes);
                        String email;
                        try {
                            email = binding.viewNameInput.getText().toString().trim();
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            email = "";
                        }
                        if (currentTab == 1) {
                            BuriedTool.getInstance().logEvent("register", "login", "response", buildRemarkJson(logTag + "Time:" + email + ":" + errorDes));
                        } else {
                            BuriedTool.getInstance().logEvent("login", "login", "response", buildRemarkJson(logTag + "Time:" + email + ":" + errorDes));
                        }
                        // As in requestLogin, a thrown error also triggers the service-upgrade
                        // check after the dialog and log.
                        ServiceFixUtils.getInstance(LoginActivity.this).checkServiceUpgrade();
                    }
                });
                break;
            case R.id.tv_service:// 点击服务条款
                hasOtherTouch = true;
                BuriedTool.getInstance().logEvent("service_agreement", "login", "click", buildRemarkJson(""));
                // The language code defaults to "en". The stored user's language is compared first
                // with Indonesia's, then CustomerHelper's value with Brazil's and Mexico's, giving
                // "id", "bra" or "mx".
                String lang = "en";
                if (UserManager.getInstance().getUserEntity().getLanguage().equals(CountryTool.INDONESIA.getLanguage())) {
                    lang = "id";
                } else if (CustomerHelper.getUserLanguage().equals(CountryTool.BRAZIL.getLanguage())) {
                    lang = "bra";
                } else if (CustomerHelper.getUserLanguage().equals(CountryTool.MEXICO.getLanguage())) {
                    lang = "mx";
                }
                openWebPage(String.format("https://www.company.example/ServiceAgreement.html?lang=%s", lang),
                        getResources().getString(R.string.tv_service_agreement));
                break;
            case R.id.tv_policy:// 点击条约
                hasOtherTouch = true;
                BuriedTool.getInstance().logEvent("privacy_policy", "login", "click", buildRemarkJson(""));
                // Reuses the lang variable declared in the tv_service case, since both cases share
                // the switch's scope.
                lang = "en";
                if (UserManager.getInstance().getUserEntity().getLanguage().equals(CountryTool.INDONESIA.getLanguage())) {
                    lang = "id";
                } else if (CustomerHelper.getUserLanguage().equals(CountryTool.BRAZIL.getLanguage())) {
                    lang = "bra";
                } else if (CustomerHelper.getUserLanguage().equals(CountryTool.MEXICO.getLanguage())) {
                    lang = "mx";
                }
                openWebPage(String.format("https://www.company.example/PrivacyPolicy.html?lang=%s", lang),
                        getResources().getString(R.string.tv_privacy_policy));
                break;
            case R.id.tv_close:// 关闭画面
                backAction = "close_click"; // 记录 关闭
                // Marks the exit as a close tap. onBackPressed only finishes, so no result is set.
                onBackPressed();
                break;
            case R.id.tv_forget:// forget password
                hasOtherTouch = true;
                BuriedTool.getInstance().logEvent("reset", "login", "click", buildRemarkJson(""));
                String emailValue = binding.viewNameInput.getText().toString();
                // The trimmed email goes under "emailValue", the same extra this screen's initData
                // reads to prefill its own input.
                Intent i = new Intent(this, ForgetPwdActivity.class);
                i.putExtra("emailValue", emailValue.trim());
                startAppActivity(i);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // The final event reports whether the user interacted and whether a request was still
        // loading, with backAction as its description.
        super.onDestroy();
        if (remark != null) {
            remark.setHasOtherTouch(hasOtherTouch);
            remark.setLoading(loading);
            BuriedTool.getInstance().logEvent("back", "login", "click", buildRemarkJson(backAction));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back navigation only finishes the activity without calling super. returnToDeposit relies
        // on this so its result is delivered as the screen closes.
        finish();
    }
}
