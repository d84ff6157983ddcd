/*
 * Runs an email-and-password login screen: it fills the email field from an intent extra or a
 * saved email account, offers email-suffix suggestions while typing, and turns the "no account"
 * prompt into a tappable link to registration. The login button validates both fields, then either
 * submits straight away or first passes a reCAPTCHA check. A counter and a deadline kept in
 * SPUtils choose between those two paths. The reCAPTCHA path runs in order: fetch a key from the
 * server into recaptchaToken, build recaptchaClient from it, then execute a LOGIN task, with
 * results delivered to RecaptchaCallback. Callbacks from the base class (account not found, login
 * error, success, too many attempts) drive dialogs and error text. Nearly every step also logs an
 * analytics event whose account payload comes from getTrackingAccount.
 */
package com.obberex.app.bric.activity.customer.login;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.other.QTUtils;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.LogUtil;
import com.obberex.app.baselib.tool.PwdTransactionMethod;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_user.UserGAIDBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.ForgetPwdActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.LayoutLoginNewActivityBinding;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.ui.view.dialog.DialogRegisterAccept;
import com.obberex.app.bric.ui.view.dialog.DialogRegisterCheck;
import com.obberex.app.bric.ui.view.dialog.IDialogCallback;
import com.gn.app.netlib.os_presenter.UserPView;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Login activity that extends LoginBaseActivity; base-class hooks such as loginWithEmail, fbLogin
 * and the on… callbacks connect it to the login requests.
 */
public class LoginNActivity extends LoginBaseActivity {

    /**
     * Typed view of the inherited dataBinding, cast once in initData; every other method reads
     * views through it, so none of them can run before that cast.
     */
    public LayoutLoginNewActivityBinding binding;
    // 默认tab索引
    public static final int DEFAULT_TAB = 0;

    /**
     * Gate read together with recaptchaClient: only when it is true and a client exists does a
     * retry run executeRecaptchaTask instead of building a new client.
     */
    public boolean recaptchaEnabled;

    // 是否正在显示loading
    public boolean loading;

    /**
     * Set to false after the first text change so the "emailInput" event is logged once per
     * activity instance; firstPwdInput does the same for "pwdInput".
     */
    public boolean firstEmailInput = true;
    public boolean firstPwdInput = true;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_login_new_activity;
    }

    /**
     * Touch-area geometry of the register link inside tvToRegister, in view pixels; it is measured
     * lazily on the first touch and cached while either start X is nonzero.
     */
    public float registerLinkTop = 0, registerLinkBottom = 0,
            resetLinkBottom = 0,registerLinkStartX = 0, resetLinkStartX = 0;
    /**
     * Raw prompt, link and separator texts, kept so setRegisterLinkText and
     * setRegisterLinkHighlight can rebuild the HTML version of the prompt, and so the touch code
     * can compute character offsets into it.
     */
    public String noAccountText, registerText, textSeparator;
    /**
     * Builds the screen state in order: binding, default tab, password masking, register prompt,
     * suggestion list and pre-filled email. Only then does it call the base initData and log the
     * load-complete events.
     */
    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        // binding is not yet assigned on entry here, so getTrackingAccount returns an empty string
        // for these first two events.
        BuriedTool.getInstance().logEvent("loginTab", "login", "click", getTrackingAccount(""));
        BuriedTool.getInstance().logEvent("login", "login", "loadStart", "email");

        binding = (LayoutLoginNewActivityBinding) dataBinding;
        // 默认是邮箱登录
        loginType = DEFAULT_TAB;
        // 重置密码输入框可见性
        togglePwdVisibility(false);

        //跳转注册
        String strHaveNoAccount = getResources().getString(R.string.tv_have_no_account);
        // The prompt is "prompt + space + link", so the link starts at prompt length + 1; the span
        // offsets below depend on this exact layout.
        String strToRegistr = getResources().getString(R.string.tv_to_register);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(strHaveNoAccount);
        ssb.append(" ");
        ssb.append(strToRegistr);

        // Click span over the link part only; it underlines the link and opens RegisterNActivity
        // with the created tag bean as action_name and request code 550.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Ignores a tap that lands too soon after the previous one, so one gesture cannot
                // open two register screens.
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                String s = TagBeanM.getInstance().createBean("login_register_click");
                String tagEndStr = TagBeanM.getInstance().tagBeanToString(s);
                BuriedTool.getInstance().logEventWithAction("bottom_register", "login", "click",
                        getTrackingAccount("login_switch_register"), tagEndStr);
                BuriedTool.getInstance().logEvent("regisTab", "login", "click", getTrackingAccount("login_switch_regis"));
                Bundle bundle = new Bundle();
                bundle.putString("action_name", s);
                bundle.putInt("requestCode", 550);
                startActivity(RegisterNActivity.class, bundle);
            }
        };
        // A ClickableSpan only receives taps when the TextView uses a movement method such as
        // LinkMovementMethod.
        binding.tvToRegister.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置点击事件
        ssb.setSpan(
                clickableSpan,strHaveNoAccount.length() + 1, strHaveNoAccount.length() + 1 + strToRegistr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        // 创建颜色跨度
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_008DCC)); // 设置颜色
        // Example: a 20-character prompt and an 8-character link give the span range [21, 29),
        // which covers exactly the link after the single space.
        ssb.setSpan(foregroundColorSpan, strHaveNoAccount.length() + 1, strHaveNoAccount.length() + 1 + strToRegistr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // 设置跨度
        binding.tvToRegister.setText(ssb);
        // The whole view is also a click target, routed to onClick; its id has no case there, so
        // it falls to the default branch.
        binding.tvToRegister.setOnClickListener(this);

        noAccountText = getResources().getString(R.string.tv_have_no_account);
        registerText = getResources().getString(R.string.tv_to_register);
        textSeparator = " ";
        // Replaces the spannable text just set with the plain HTML-coloured version, which the
        // touch listener then swaps between normal and highlighted colours.
        setRegisterLinkText();

        // Hit-tests touches against the measured link area by hand: DOWN and MOVE highlight the
        // link, UP inside the area opens registration, and any other action restores the normal
        // colour.
        binding.tvToRegister.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both values start at 0, so the layout is measured on the first touch, when
                // tv.getLayout() is available; after that the cached values are reused.
                if(registerLinkStartX == 0 && resetLinkStartX == 0 ) {
                    TextView tv = binding.tvToRegister;
                    // Offset just after the prompt text, that is, at the separator before the
                    // link; its X position is the left edge of the link area.
                    int startPos = noAccountText.length();
                    Layout layout = tv.getLayout();
                    Rect bounds = new Rect();
                    // 获取注册文字所在的行号
                    int line = layout.getLineForOffset(startPos);
                    // 获取该行的边界 存入到bounds对象
                    layout.getLineBounds(line, bounds);

                    // 获取registerLink的startX
                    registerLinkStartX = layout.getPrimaryHorizontal(startPos);
                    // The hit area is widened beyond the text line, by 18dp above and 20dp below,
                    // converted to pixels by ScreenUtil.dip2px.
                    registerLinkBottom = bounds.bottom + ScreenUtil.dip2px(LoginNActivity.this, 20.0f);
                    registerLinkTop = bounds.top - ScreenUtil.dip2px(LoginNActivity.this, 18.0f);

                    TextView tv2 = binding.tvToRegister;
                    // Offset at the end of the link text; its secondary horizontal gives the right
                    // edge of the link, and its line tells whether the link wrapped.
                    int startPos2 = noAccountText.length() + textSeparator.length() + registerText.length();

                    Layout layout2 = tv2.getLayout();
                    Rect bounds2 = new Rect();
                    // 获取注册文字末尾所在的行号
                    int line2 = layout2.getLineForOffset(startPos2);
                    // 获取该行的边界 存入到bounds对象
                    layout2.getLineBounds(line2, bounds2);

                    // 获取注册文字末尾的横坐标
                    resetLinkStartX = layout2.getSecondaryHorizontal(startPos2);
                    // Bottom of the line holding the end of the link; when the link wraps, the
                    // second-line band spans registerLinkBottom to this value.
                    resetLinkBottom = bounds2.bottom;
                }

                // Exceptions in the hit test are swallowed here, so a bad measurement only skips
                // the highlight.
                if ( event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    try {
                        float clickX = event.getX();
                        float clickY = event.getY();
                        // A start X greater than the end X means the link wrapped onto a second
                        // line. Example: start 300, end 80 gives two bands, right of 300 on line
                        // one and left of 80 below line one.
                        if(registerLinkStartX > resetLinkStartX) {
                            //第一行到点击区
                            if(clickX > registerLinkStartX && clickY > registerLinkTop && clickY < registerLinkBottom) {
                                setRegisterLinkHighlight();
                            } else if(clickX < resetLinkStartX && clickY > registerLinkBottom && clickY < resetLinkBottom) {
                                // 第二行到点击区
                                setRegisterLinkHighlight();
                            }
                        } else {
                            if(clickX > registerLinkStartX && clickX < resetLinkStartX &&
                                clickY > registerLinkTop && clickY < registerLinkBottom) {
                                setRegisterLinkHighlight();
                            }
                        }
                    } catch (Exception e) {

                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 点击事件处理逻辑
                    try {
                        float clickX = event.getX();
                        float clickY = event.getY();
                        // Same geometry test as for DOWN/MOVE, so a release inside the highlighted
                        // area triggers goToRegister.
                        if(registerLinkStartX > resetLinkStartX) {
                            //第一行到点击区
                            if(clickX > registerLinkStartX && clickY > registerLinkTop && clickY < registerLinkBottom) {
                                goToRegister();
                            } else if(clickX < resetLinkStartX && clickY > registerLinkBottom && clickY < resetLinkBottom) {
                                // 第二行到点击区
                                goToRegister();
                            }
                        } else {
                            if(clickX > registerLinkStartX && clickX < resetLinkStartX &&
                                    clickY > registerLinkTop && clickY < registerLinkBottom) {
                                goToRegister();
                            }
                        }
                        // After any release, in or out of the area, and also on failure, the
                        // normal link colour is restored.
                        setRegisterLinkText();
                    } catch (Exception e) {
                        setRegisterLinkText();
                    }
                } else {
                    // Any other action, such as cancel, also clears the highlight.
                    setRegisterLinkText();
                }
                // Returning false leaves the event to the TextView's own handling as well
                // (movement method and click listener).
                return false;
            }
        });

        // Backing list for the suggestion RecyclerView; handleEmailSuggestions fills it from the
        // email text.
        emailSuggestions = new ArrayList<>();
        // 设置suggestionAdapter
        suggestionAdapter = new QuickAdapter<String>(emailSuggestions) {
            @Override
            public final int getLayoutRes() {
                // Each row uses view_email_list_item, and only non-empty suggestions are written
                // into its tv_title.
                return R.layout.view_email_list_item;
            }

            @Override
            public final void bindItem(QuickAdapter.VH itemView, String item, int position) {
                if (!TextUtils.isEmpty(item)) {
                    itemView.setText(R.id.tv_title, item);
                }
            }

            @Override
            public final void onItemClick(String object, int position) {
                // Tapping a suggestion replaces the whole email field with it and moves the cursor
                // to the end of the new text.
                if (!TextUtils.isEmpty(object)) {
                    binding.viewLoginEmailInput.setText(object);
                    String myEditText = binding.viewLoginEmailInput.getText().toString();
                    //保证输入框的光标在输入文本的最后位置
                    if (myEditText!=null && myEditText.length() > 0) {
                        binding.viewLoginEmailInput.setSelection(myEditText.length());
                    }
                }
            }
        };

        // Vertical list for the suggestions, shown under the email field.
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        binding.recycleEmail.setLayoutManager(linearlayoutmanager);
        binding.recycleEmail.setAdapter(suggestionAdapter);

        Bundle bundle = getIntent().getExtras();
        // An email passed by the caller takes priority over the saved account; the saved value is
        // used only when this extra is absent or empty.
        String emailValue = bundle != null ? bundle.getString("emailValue", null) : null;
        if (!TextUtils.isEmpty(emailValue)) {
            // Filled after 500 ms instead of straight away, with focus requested first.
            binding.viewLoginEmailInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!TextUtils.isEmpty(emailValue)) {
                        binding.viewLoginEmailInput.requestFocus();
                        binding.viewLoginEmailInput.setText(emailValue);
                        int textLength = emailValue.length();
                        // With 60 then 30 as upper bounds, the cursor ends at min(length, 30); a
                        // 45-character email leaves the cursor at 30, a 12-character one at its
                        // end.
                        textLength = textLength > 60 ? 60 : textLength;
                        textLength = textLength > 30 ? 30 : textLength;
                        binding.viewLoginEmailInput.setSelection(textLength);
                    }
                }
            }, 500);
        } else {
            // 使用已保存的邮箱账号回填
            UserGAIDBean userGAIDBean = OSTradeApp.instance.getUserGaid();
            // The saved account is used only when its source equals "email" case-insensitively, so
            // "EMAIL" also qualifies; the null check on getSource keeps toLowerCase from throwing.
            if (userGAIDBean != null && userGAIDBean.getSource() != null && "email".equals(userGAIDBean.getSource().toLowerCase())) {
                String email = userGAIDBean.getAccountNumber();
                if (!TextUtils.isEmpty(email)) {
                    BuriedTool.getInstance().logEvent("log_in","login","response", getTrackingAccount(email));
                    // 回填输入框
                    int textLength;
                    // Here the cursor goes to the end of the text, capped at 60 and floored at 0.
                    if (binding.viewLoginEmailInput != null) {
                        binding.viewLoginEmailInput.setText(String.valueOf(email));
                        textLength = binding.viewLoginEmailInput.getText().length();
                        textLength = textLength > 60 ? 60 : textLength;
                        textLength = textLength < 0 ? 0 : textLength;
                        binding.viewLoginEmailInput.setSelection(textLength);
                    }
                }
            }
        }

        // The base initialization runs only after binding, loginType, the listeners and the
        // suggestion adapter are all set.
        super.initData(savedInstanceState);

        // 上报事件 code = 103
        HashMap<String, String> paramsMap = new HashMap<>();
        // Code 103 event: the params always carry "login" and add openSource only when the caller
        // passed a non-empty one; action_name becomes the tag for the load-complete event.
        Bundle extras = getIntent().getExtras();
        String actionName = "";
        if (extras != null) {
            String openSource = extras.getString("openSource");
            if (!TextUtils.isEmpty(openSource)) {
                paramsMap.put("openSource", openSource);
            }
            actionName = extras.getString("action_name");
        }
        paramsMap.put("login", "login");
        String tagEndNormalToString = TagBeanM.getInstance().endNormalToStringJson(actionName);
        BuriedTool.getInstance().logEventWithAction("login", "login", "loadComplete", "email", tagEndNormalToString);
        BuriedNewTool.getInstance().trackEvent("103", null, paramsMap);
    }

    /**
     * Wires click targets and text watchers. Email and password edits hide the error message and
     * reset both field backgrounds, and losing focus runs the matching empty-field validation.
     */
    @Override
    public final void initView2() {
        binding.viewLoginSubmit.setOnClickListener(this);
        binding.viewLoginFbsubmit.setOnClickListener(this);
        binding.ivLoginPasswordIce.setOnClickListener(this);
        binding.viewLoginReset.setOnClickListener(this);
        binding.ivLoginPasswordIce.setSelected(false);

        // Touch effects are attached to the social login and reset buttons and to the title bar's
        // title and back area; the helpers are inherited.
        setTouchEffect(binding.viewLoginFbsubmit, binding.viewLoginReset);
        bindTouchEffect(binding.titleBarMainLayout.tvTitle, binding.titleBarMainLayout.layoutBack);
        binding.viewLoginEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // On the first email edit it logs the event once and sets the inherited
                // hasOtherTouch flag.
                if(firstEmailInput) {
                    BuriedTool.getInstance().logEvent("emailInput", "login", "request", getTrackingAccount(""));
                    firstEmailInput = false;
                    hasOtherTouch = true;
                }

                //重置显示错误背景
                resetInputBackgrounds(LoginNActivity.this);

                // Suggestions are recomputed from the full current text after every change.
                handleEmailSuggestions(editable.toString(),
                        binding.recycleEmail, suggestionAdapter);
            }
        });

        binding.viewLoginPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(firstPwdInput) {
                    BuriedTool.getInstance().logEvent("pwdInput", "login", "request", getTrackingAccount(""));
                    firstPwdInput = false;
                }
                //重置显示错误背景
                resetInputBackgrounds(LoginNActivity.this);
                // Mirrors the password into tvPwd, which togglePwdVisibility also refreshes and
                // keeps hidden.
                binding.tvPwd.setText(binding.viewLoginPwdInput.getText().toString());
            }
        });

        binding.viewLoginEmailInput.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
            @Override
            public void onEditFocusChanged(boolean hasFocus) {
                // Leaving the email field validates it for emptiness and hides the suggestion
                // list.
                if (!hasFocus) {
                    validateEmail2("input_email_un_focus");
                    binding.recycleEmail.setVisibility(View.GONE);
                }
            }
        });

        binding.viewLoginPwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validatePwd("input_pwd_un_focus");
                }
            }
        });

        // Only for the two brand names checked below, and only when Build.VERSION.RELEASE is
        // exactly "10" ("10.0" would not match), the email field's input type is switched to the
        // visible-password variation.
        try {
            String osVersion = Build.VERSION.RELEASE;
            if ("10".equals(osVersion)) {
                String brandName = Build.BRAND;
                if (!TextUtils.isEmpty(brandName)) {
                    brandName = brandName.toUpperCase();
                }

                boolean isXiaoMi = "XIAOMI".equals(brandName) || "REDMI".equals(brandName);

                if (isXiaoMi) {
                    binding.viewLoginEmailInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Any failure while binding the title click is recorded to Crashlytics instead of being
     * thrown.
     */
    @Override
    public final void initEvent() {
        try {
            binding.titleBarMainLayout.tvTitle.setOnClickListener(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Holds the decoded reCAPTCHA key from the server, passed as the key to
     * Recaptcha.getTasksClient; an empty value means it has not been fetched yet.
     */
    public String recaptchaToken = "";
    public int retryCount = 0;
    public int clientRetryCount = 0;

    /**
     * Builds the JSON account payload for analytics. It updates remarkBean with whether email and
     * password are empty, the current tab, the social-login flag and the given description, then
     * serializes it. It returns "" when remarkBean or binding is null or when anything throws, so
     * callers never get null.
     */
    @Override
    public final String getTrackingAccount(String email) {
        try {
            if (remarkBean != null && binding != null) {
                if (TextUtils.isEmpty(email)) {
                    email = "";
                }
                remarkBean.setHasReError(false);
                remarkBean.setHasSubmit(socialLoginEnabled);

                String emailValue = binding.viewLoginEmailInput.getText().toString().trim();
                String pwdValue = binding.viewLoginPwdInput.getText().toString();

                // 邮箱
                if (TextUtils.isEmpty(emailValue)) {
                    remarkBean.setEmailIsEmpty(true);
                } else {
                    remarkBean.setEmailIsEmpty(false);
                }

                // 密码
                if (TextUtils.isEmpty(pwdValue)) {
                    remarkBean.setPwdEmpty(true);
                } else {
                    remarkBean.setPwdEmpty(false);
                }

                remarkBean.setCurrentTab(loginType);
                remarkBean.setDes(email);

                return GsonUtil.toJsonString(remarkBean);
            } else {
                return "";
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * Opens the register-check dialog for the typed email. On confirm, the callback validates the
     * email, checks that the password is non-empty and 6 to 30 characters long, then registers
     * directly if the agreement box is ticked. If not, it shows an accept dialog whose cancel
     * brings this dialog back.
     */
    @Override
    public final void onAccountNotFound(String tag) {
        if (isActivityDestroyed()) {
            return;
        }
        Editable editableEmail = binding.viewLoginEmailInput.getText();
        String trim = editableEmail != null ? editableEmail.toString().trim() : "";
        Editable editablePwd = binding.viewLoginPwdInput.getText();
        String pwd = editablePwd != null ? editablePwd.toString().trim() : "";
        String email = trim.replace(" ", "");
        DialogRegisterCheck dialog = new DialogRegisterCheck(this);
        // The hint is first shown without the error state; the later calls with true redisplay it
        // after a validation error.
        dialog.showRegisterHint(email, false);
        dialog.setCallback(new IDialogCallback() {
            @Override
            public void onResult(String result, Object data) {
                // Dialog callbacks can arrive after the activity has gone; each one returns early
                // then.
                if (isActivityDestroyed()) {
                    return;
                }
                String s = TagBeanM.getInstance().createBean("login_register_dialog_sure_click");
                String tagEndStr = TagBeanM.getInstance().tagBeanToString(s);
                BuriedTool.getInstance().logEventWithAction("register_new_account",
                        "login", "click", "email is:" + email, tagEndStr);
                // validateEmail returns an error text, and an empty result means the email is
                // acceptable; on error the dialog stays open with the message.
                String errorStr = validateEmail(email);
                // 邮箱校验失败
                if (!TextUtils.isEmpty(errorStr)) {
                    dialog.showError(errorStr);
                    dialog.showRegisterHint(email, true);
                    String fail = TagBeanM.getInstance().endErrorToStringJson(s);
                    BuriedTool.getInstance().logEventWithAction("register_new_account",
                            "login", "click", email + ":" + errorStr, fail);
                    return;
                }

                if (pwd != null && !"".equals(pwd)) {
                    // Length checks on the trimmed password: 31 characters is too long and 5 is
                    // too short, while anything from 6 to 30 passes.
                    if (pwd.length() > 30) {
                        // 密码超长
                        errorStr = getResources().getString(R.string.tv_pwd_to_long);
                        dialog.showError(errorStr);
                        dialog.showRegisterHint(email, true);
                        String fail = TagBeanM.getInstance().endErrorToStringJson(s);
                        BuriedTool.getInstance().logEventWithAction("register_new_account",
                                "login", "click", email + ":" + errorStr, fail);
                        LogUtil.d("login_register_new_account pwd failed:" + errorStr + "," + fail);
                        return;
                    } else if (pwd.length() < 6) {
                        // 密码过短
                        errorStr = getResources().getString(R.string.tv_pwd_to_short);
                        dialog.showError(errorStr);
                        dialog.showRegisterHint(email, true);
                        String fail = TagBeanM.getInstance().endErrorToStringJson(s);
                        BuriedTool.getInstance().logEventWithAction("register_new_account",
                                "login", "click", email + ":" + errorStr, fail);
                        LogUtil.d("login_register_new_account pwd failed:" + errorStr + "," + fail);
                        return;
                    }

                    // The agreement state is read from the dialog's checkImage selection; a
                    // missing image counts as not agreed.
                    boolean isSelected = dialog.checkImage != null && dialog.checkImage.isSelected();
                    if (isSelected) {
                        // 注册
                        if (dialog.loadingLayout != null) {
                            dialog.loadingLayout.setVisibility(View.VISIBLE);
                            if (dialog.loadingAnimation != null) {
                                dialog.loadingAnimation.playAnimation();
                            }
                        }
                        BuriedTool.getInstance().logSimpleEvent("register_new_account", "login", "click");
                        // Mode 1 is passed with this dialog so that the loading indicator can be
                        // cleared on the dialog itself; submitLogin uses mode 0 and no dialog.
                        doLogin(email, pwd, 1, dialog, "", s);
                    } else {
                        // The check dialog is closed before the accept dialog opens, so only one
                        // is visible.
                        dialog.cancel();
                        DialogRegisterAccept acceptDialog = new DialogRegisterAccept(LoginNActivity.this);
                        acceptDialog.setTexts("",
                                getAppResources().getString(R.string.tv_accept_agree),
                                getAppResources().getString(R.string.tv_cancel));
                        acceptDialog.setCallback(new IDialogCallback() {
                            @Override
                            public void onResult(String result, Object data) {
                                if (isActivityDestroyed()) {
                                    return;
                                }
                                if (acceptDialog.loadingLayout != null) {
                                    acceptDialog.loadingLayout.setVisibility(View.VISIBLE);
                                    if (acceptDialog.loadingAnimation != null) {
                                        acceptDialog.loadingAnimation.playAnimation();
                                    }
                                }
                                EventTool.getInstance().logFirebaseEvent(LoginNActivity.this, "register_button_click");

                                String click = TagBeanM.getInstance().createBean("login_register_accept_dialog_sure_click");
                                String tag2 = TagBeanM.getInstance().tagBeanToString(click);
                                BuriedTool.getInstance().logEventWithAction("i_agree", "login", "click",
                                        "email is:" + email, tag2);

                                // Accepting registers with the same email and password, passing
                                // the accept dialog and an empty tag.
                                doLogin(email, pwd, 1, acceptDialog, "", "");
                            }

                            @Override
                            public void onFinish() {
                                // Cancelling the accept dialog reopens the register-check flow
                                // through a recursive call with the tag "accept_cancel".
                                onAccountNotFound("accept_cancel");
                            }
                        });
                        acceptDialog.show();

                        String tag4 = TagBeanM.getInstance().endNormalToStringJson(s);
                        BuriedTool.getInstance().logEventWithAction("show_accept_dialog", "login",
                                "loadComplete", "email is:" + email, tag4);
                    }
                } else {
                    // 密码为空
                    String pwdInvalid = getResources().getString(R.string.tv_pwd_invalid);
                    dialog.showError(pwdInvalid);
                    dialog.showRegisterHint(email, true);
                    String fail = TagBeanM.getInstance().endErrorToStringJson(s);
                    BuriedTool.getInstance().logEventWithAction("register_new_account", "login", "click",
                            email + ":" + pwdInvalid, fail);
                    LogUtil.d("login_register_new_account failed:" + errorStr + "," + fail);
                }
            }

            @Override
            public void onFinish() {

            }
        });
        dialog.show();
        // The load-complete event uses the tag passed in by the caller, not the tags created
        // inside the callbacks.
        String tagEndStr = TagBeanM.getInstance().endNormalToStringJson(tag);
        BuriedTool.getInstance().logEventWithAction("register_dialog",
                "login", "loadComplete", "Email is not Register", tagEndStr);
    }


    /**
     * Logs the failure and stops the loading indicator on whichever registration dialog was
     * passed; other dialog types and null are ignored.
     */
    @Override
    public final void showLoginError(String requestId, BaseNormalDialog dialog) {
        BuriedTool.getInstance().logEvent("log_in", "login", "response",
                getTrackingAccount(requestId));
        try {
            if (dialog instanceof DialogRegisterAccept) {
                ((DialogRegisterAccept)dialog).hideLoading();
            } else if (dialog instanceof DialogRegisterCheck) {
                ((DialogRegisterCheck)dialog).hideLoading();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the too-many-attempts message with an inline reset link in the login error text,
     * unless the activity is destroyed.
     */
    @Override
    public final void onRecaptchaRequired(String tag) {
        if (isActivityDestroyed()) { return; }
        if (binding.viewLoginErrorMsg != null) {
            String before = getResources().getString(R.string.tv_pwd_more_try_error);
            String link = getResources().getString(R.string.tv_pwd_reset_now);
            SpannableStringBuilder ssbMore = new SpannableStringBuilder();
            ssbMore.append(before);
            ssbMore.append(" ");
            ssbMore.append(link);

            ClickableSpan clickableSpanReset = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (ButtonClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // The reset link carries the trimmed email to ForgetPwdActivity, so the field
                    // there starts pre-filled.
                    String emailValue = binding.viewLoginEmailInput.getText().toString().trim();
                    Intent intent = new Intent(LoginNActivity.this, ForgetPwdActivity.class);
                    intent.putExtra("emailValue", emailValue.trim());
                    startAppActivity(intent);
                    BuriedTool.getInstance().logEvent("reset", "login", "click", getTrackingAccount("requestPwdMoreFail"));
                }
            };
            binding.viewLoginErrorMsg.setMovementMethod(LinkMovementMethod.getInstance());
            // 设置点击事件
            ssbMore.setSpan(
                    clickableSpanReset,before.length() + 1, before.length() + 1 + link.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
            // 创建颜色跨度
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_019DFF)); // 设置颜色
            // Same offset rule as the register prompt: the link span starts one character after
            // the message, past the single space.
            ssbMore.setSpan(foregroundColorSpan, before.length() + 1, before.length() + 1 + link.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // 设置跨度
            binding.viewLoginErrorMsg.setText(ssbMore);

            binding.viewLoginErrorMsg.setVisibility(View.VISIBLE);

            // The email is logged as typed, after trimming, together with the caller's tag as an
            // error tag.
            String emailValue = binding.viewLoginEmailInput.getText().toString().trim();
            String tag2 = TagBeanM.getInstance().endErrorToStringJson(tag);
            BuriedTool.getInstance().logEventWithAction("Pwd_3_fail", "login", "response",
                    emailValue, tag2);
        }
    }


    /**
     * Starts or continues the reCAPTCHA step. With no key yet, it fetches one and then builds a
     * client. With a key and a failed verification, it shows the error. Otherwise it either runs a
     * task on the existing client or builds a new one.
     */
    @Override
    public final void onGoogleVerifyRequired(boolean hasVerified, final String tag) {
        BuriedTool.getInstance().logEvent("recaptcha","login", "loadComplete", "isHasGpScToken:" + hasVerified);
        // The loading indicator stays on for the whole network fetch; each failure callback turns
        // it off before showing the error.
        if (TextUtils.isEmpty(recaptchaToken)) {
            BuriedTool.getInstance().logSimpleEvent("sk", "login", "request");

            setLoadingState(true, tag);
            // 获取recaptcha SK
            BaseReqBean reqBean = new BaseReqBean();
            DataResultCallback dataResultCallback1 = new DataResultCallback() {
                @Override
                public <T> void onDataResultFailure(T data) {
                    setLoadingState(false, tag);
                    binding.viewLoginErrorMsg.setText(getAppResources().getString(R.string.tv_failed_recaptcha_server));
                    binding.viewLoginErrorMsg.setVisibility(View.VISIBLE);

                    String tag2 = TagBeanM.getInstance().endErrorToStringJson(tag);
                    BuriedTool.getInstance().logEventWithAction("sk",
                            "login", "response", "error", tag2);
                }

                @Override
                public <T> void onDataResultSuccess(T data) {
                    // Only a String result counts as success; it is decoded into recaptchaToken
                    // and immediately used to create the client.
                    if (data instanceof String) {
                        recaptchaToken = QTUtils.decodeText((String)data);
                        createRecaptchaClient(tag);
                        BuriedTool.getInstance().logEvent("sk","login","response","success");
                    } else {
                        // A non-String result takes the same path as a server failure, including
                        // hiding the loading indicator.
                        onDataResultFailure("");
                    }
                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                    setLoadingState(false, tag);
                    binding.viewLoginErrorMsg.setText(getAppResources().getString(R.string.tv_failed_recaptcha_server));
                    binding.viewLoginErrorMsg.setVisibility(View.VISIBLE);

                    String tag2 = TagBeanM.getInstance().endErrorToStringJson(tag);
                    BuriedTool.getInstance().logEventWithAction("sk",
                            "login", "response", "error:" + message, tag2);
                }
            };

            // A new UserPView is created for each fetch; the result comes back through
            // dataResultCallback1.
            UserPView<BaseReqBean> p = new UserPView<>();
            p.fetchStringValue(reqBean, dataResultCallback1);
        } else {
            // hasVerified with a key already present means a verification attempt already failed,
            // so no new task is started.
            if (hasVerified) {
                // 人机校验失败
                setLoadingState(false, tag);
                String errorStr = getAppResources().getString(R.string.tv_failed_recaptcha_server);
                binding.viewLoginErrorMsg.setText(errorStr);
                binding.viewLoginErrorMsg.setVisibility(View.VISIBLE);
                String tag2 = TagBeanM.getInstance().endErrorToStringJson(tag);
                BuriedTool.getInstance().logEventWithAction("sk",
                        "login", "response", "error:" + errorStr, tag2);
            } else if (recaptchaEnabled && recaptchaClient != null) {
                // 执行RECAPTCHA任务
                executeRecaptchaTask(tag);
            } else {
                // 创建Recaptcha Client
                createRecaptchaClient(tag);
            }
        }
    }

    /**
     * On success, it stops the loading indicator on the registration dialog that started the
     * request and closes that dialog; a null or other dialog type is ignored.
     */
    @Override
    public final void onLoginSucceeded(BaseNormalDialog originDialog) {
        if (isActivityDestroyed()) { return; }
        if (originDialog instanceof DialogRegisterCheck) {
            DialogRegisterCheck dialog = (DialogRegisterCheck)originDialog;
            dialog.hideLoading();
            dialog.cancel();
        } else if (originDialog instanceof DialogRegisterAccept) {
            DialogRegisterAccept dialog = (DialogRegisterAccept)originDialog;
            dialog.hideLoading();
            dialog.cancel();
        }
    }

    /**
     * key is compiled as a case-insensitive regular expression and matched with find(), so it can
     * appear anywhere in a suffix. For example, "MAIL" matches any suffix containing "mail", and
     * the order of emailSuffixes is kept. A key with regex syntax errors makes Pattern.compile
     * throw.
     */
    @Override
    public final List<String> getEmailSuffixMatches(String key) {
        List<String> matches = new ArrayList<>();
        // Regex characters in key keep their meaning here; a dot in the key matches any single
        // character.
        Pattern p = Pattern.compile(key, Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < emailSuffixes.length; i++) {
            String name = emailSuffixes[i];
            boolean result = p.matcher(name).find();
            if (result) {
                matches.add(emailSuffixes[i]);
            }
        }
        return matches;
    }



    /**
     * Social-login callbacks only log; onFbAccountReceived also clears any visible login error.
     */
    @Override
    public final void onFbCancelled(String tag) {
        BuriedTool.getInstance().logEvent("facebook_sdk", "login", "response",
                getTrackingAccount("canceled:" + tag));
    }

    @Override
    public final void onFbFailed(String tag) {
        BuriedTool.getInstance().logEvent("facebook_sdk", "login", "response",
                getTrackingAccount(tag));
    }

    @Override
    public final void onFbAccountReceived(String tag) {
        BuriedTool.getInstance().logEvent("facebook_login_sdk","login","response", getTrackingAccount(tag));
        if (binding.viewLoginErrorMsg != null) {
            binding.viewLoginErrorMsg.setVisibility(View.GONE);
        }
    }


    /**
     * Records the loading flag that doLogin, executeRecaptchaTask and createRecaptchaClient check
     * before showing the overlay, then shows or hides the overlay over layoutContainer and logs
     * which one happened.
     */
    @Override
    public final void setLoadingState(boolean loading, String tag) {
        this.loading = loading;
        String tagJson = TagBeanM.getInstance().nextToStringJson(tag);
        if (loading) {
            showLoading(binding.layoutContainer);
            BuriedTool.getInstance().logEventWithAction("show_loading", "login", "loadComplete",
                    getTrackingAccount(""), tagJson);
        } else {
            hideLoading(binding.layoutContainer);
            BuriedTool.getInstance().logEventWithAction("close_loading", "login", "loadComplete",
                    getTrackingAccount(""), tagJson);
        }
    }

    /**
     * The base click handling runs first for every view; then this switch handles back, password
     * eye, login, reset and social login, and any other id falls through to the default.
     */
    @Override
    public void onClick(View view) {
        // Every click goes to the base handler as well, including the tvToRegister click set in
        // initData.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_back: {// 返回
                backAction = "app_back";
                onBackPressed();
                break;
            }

            case R.id.iv_login_password_ice: {// 密码可见性按钮
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Selected state means the password is shown; toggling first and then calling
                // togglePwdVisibility applies the new state.
                binding.ivLoginPasswordIce.setSelected(!binding.ivLoginPasswordIce.isSelected());
                togglePwdVisibility(true);
                // The cursor goes to the length of the trimmed password, which is the end of the
                // text unless it has trailing whitespace.
                binding.viewLoginPwdInput.setSelection(binding.viewLoginPwdInput.getText().toString().trim().length());
                break;
            }

            case R.id.view_login_submit: {// 登录
                if (ButtonClickUtil.isFastDoubleClick(view.getId())) {
                    return;
                }
                // Set before validation, so a login tap marks these inherited flags even when the
                // form is rejected.
                hasOtherTouch = true;
                socialLoginEnabled = true;

                String s = TagBeanM.getInstance().createBean("login_login_click");
                String tagEndStr = TagBeanM.getInstance().tagBeanToString(s);
                BuriedTool.getInstance().logEventWithAction("sureClick",
                        "login", "click", getTrackingAccount(""), tagEndStr);

                if (binding.viewLoginErrorMsg != null) {
                    binding.viewLoginErrorMsg.setVisibility(View.GONE);
                }

                // The email check runs first; if it fails, validatePwd is not called, so only the
                // email error shows.
                if (!validateEmail2(s) || !validatePwd(s)) {
                    return;
                }

                // RECAPTCHA_TIME holds a deadline in milliseconds. Once the current time is past
                // it, both the deadline and the error count reset to 0; with the default 0 this
                // happens on every first login. Before the deadline, 5 or more stored password
                // errors force the reCAPTCHA path.
                long currentTime = System.currentTimeMillis();
                long lastTime = SPUtils.getLong("RECAPTCHA_TIME", 0L);
                boolean needServerCheck = false;
                BuriedTool.getInstance().logEvent("recaptcha","login", "loadComplete", "lastTime:" + lastTime + ",currentTime:" + currentTime);
                if (currentTime > lastTime) {
                    SPUtils.putLong("RECAPTCHA_TIME", 0L);
                    SPUtils.putInt("LOGIN_PSW_ERROR_TIMES", 0);
                } else {
                    int errorTimes = SPUtils.getInt("LOGIN_PSW_ERROR_TIMES", 0);
                    BuriedTool.getInstance().logEvent("recaptcha","login", "loadComplete", "errorTimes:" + errorTimes);
                    if (errorTimes >= 5) {
                        needServerCheck = true;
                    }
                }
                // With a check required, the step taken depends on what is already prepared: no
                // key fetches one, a ready client runs a task, and otherwise a client is created.
                // With no check required, the form is submitted with an empty token.
                if (needServerCheck) {
                    // Recaptcha同一个接口请求 超限了
                    BuriedTool.getInstance().logEvent("recaptcha","login", "loadComplete", "doRecaptchaCheck");
                    if (TextUtils.isEmpty(recaptchaToken)) {
                        onGoogleVerifyRequired(false, s);
                    } else if (recaptchaEnabled && recaptchaClient != null) {
                        // 执行RECAPTCHA任务
                        executeRecaptchaTask(s);
                    } else {
                        // 创建Recaptcha Client
                        createRecaptchaClient(s);
                    }
                } else {
                    // 提交登录
                    submitLogin("", s);
                }
                break;
            }

            case R.id.view_login_reset: {// 忘记密码
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                hasOtherTouch = true;
                BuriedTool.getInstance().logEvent("reset","login", "click", getTrackingAccount(""));
                // Unlike the register path, this passes the email untouched by validation, trimmed
                // only.
                String emailValue = binding.viewLoginEmailInput.getText().toString();
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                intent.putExtra("emailValue", emailValue.trim());
                startAppActivity(intent);
                break;
            }

            case R.id.view_login_fbsubmit: {// FB登录
                if (ButtonClickUtil.isFastDoubleClick(view.getId())) {
                    return;
                }
                hasOtherTouch = true;
                socialLoginEnabled = true;

                String s = TagBeanM.getInstance().createBean("login_login_with_facebook_click");
                String tagEndStr = TagBeanM.getInstance().tagBeanToString(s);
                BuriedTool.getInstance().logEventWithAction("fbClick", "login",
                        "click", getTrackingAccount(""), tagEndStr);

                // The loading indicator is turned on before the social login starts, under the
                // same tag bean.
                setLoadingState(true, s);
                fbLogin(s);
                break;
            }

            default:
        }
    }

    /**
     * After the base teardown, multiThread, if set, gets one final execute call with null
     * arguments.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (multiThread != null) {
            multiThread.execute(null, null);
        }
    }

    /**
     * Reads the trimmed email and password and sends them through doLogin in mode 0 with no
     * dialog; content becomes the reCAPTCHA token argument, which is empty on the plain path.
     */
    public final void submitLogin(String content, String tag) {
        Editable editable1 = binding.viewLoginEmailInput.getText();
        String email = editable1 != null ? editable1.toString().trim() : null;
        Editable editable2 = binding.viewLoginPwdInput.getText();
        String password = editable2 != null ? editable2.toString().trim() : null;
        BuriedTool.getInstance().logSimpleEvent("log_in", "login", "click");
        doLogin(email, password, 0, null, content, tag);
    }

    /**
     * Client built by createRecaptchaClient and used by executeRecaptchaTask; recaptchaCallCount
     * counts task executions for logging only.
     */
    public RecaptchaTasksClient recaptchaClient;
    public int recaptchaCallCount = 0;

    // 执行recaptcha任务
    public final void executeRecaptchaTask(String tag) {
        // Without a client it only logs and returns, leaving the loading state unchanged.
        if (recaptchaClient == null) {
            BuriedTool.getInstance().logEvent("sk", "login", "response", "recaptchaTasksClient is null");
            return;
        }

        if (!loading) {
            setLoadingState(true, tag);
        }

        // Both listeners are registered with the activity, so Play services drops them when the
        // activity stops; codes 0 and 1 tell RecaptchaCallback that the task succeeded or failed.
        recaptchaCallCount++;
        BuriedTool.getInstance().logEvent("recaptcha","login","request", "callReCAPTCHACount:" + recaptchaCallCount);
        recaptchaClient.executeTask(RecaptchaAction.LOGIN)
                .addOnSuccessListener(this, new RecaptchaCallback(this, tag, 0))
                .addOnFailureListener(this, new RecaptchaCallback(this, tag, 1));
    }

    /**
     * Applies the eye button's selected state to the password field. Unselected masks the text
     * with PwdTransactionMethod, and selected shows it as plain visible-password text. The
     * analytics event is logged only when clickBtnEyes is true, so the call from initData logs
     * nothing.
     */
    public final void togglePwdVisibility(boolean clickBtnEyes) {
        // 密码inputType
        binding.tvPwd.setText(binding.viewLoginPwdInput.getText().toString());
        binding.tvPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        binding.tvPwd.setVisibility(View.GONE);
        // The input type is set before the transformation method, so the chosen transformation is
        // the one that stays in effect.
        if (!binding.ivLoginPasswordIce.isSelected()) {
            binding.viewLoginPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.viewLoginPwdInput.setTextColor(getAppResources().getColor(R.color.colorTextWhite));
            if (clickBtnEyes) {
                BuriedTool.getInstance().logEvent("eye","login", "click", getTrackingAccount("open"));
            }
            binding.viewLoginPwdInput.setTransformationMethod(PwdTransactionMethod.getInstance());
        } else {
            binding.viewLoginPwdInput.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.viewLoginPwdInput.setTextColor(getAppResources().getColor(R.color.colorTextWhite));
            HideReturnsTransformationMethod cancelPwdTransactionMethod = HideReturnsTransformationMethod.getInstance();
            binding.viewLoginPwdInput.setTransformationMethod(cancelPwdTransactionMethod);
            if (clickBtnEyes) {
                BuriedTool.getInstance().logEvent("eye","login", "click", getTrackingAccount("close"));
            }
        }
    }

    /**
     * Builds the reCAPTCHA tasks client from recaptchaToken. An empty key ends the flow with an
     * error message and hides the loading indicator.
     */
    public final void createRecaptchaClient(String tag) {
        if (TextUtils.isEmpty(recaptchaToken)) {
            setLoadingState(false, tag);
            binding.viewLoginErrorMsg.setText(getAppResources().getString(R.string.tv_failed_recaptcha_server));
            binding.viewLoginErrorMsg.setVisibility(View.VISIBLE);
            String tag2 = TagBeanM.getInstance().endErrorToStringJson(tag);
            BuriedTool.getInstance().logEventWithAction("sk",
                    "login", "response", "sk is null", tag2);
        } else {
            // The loading indicator is shown only if not already on. The client is created against
            // OSTradeApp.instance, and codes 2 and 3 tell RecaptchaCallback whether creation
            // succeeded or failed.
            if (!loading) {
                setLoadingState(true, tag);
            }

            // 加载SDK
            Recaptcha.getTasksClient(OSTradeApp.instance, recaptchaToken)
                    .addOnSuccessListener(this, new RecaptchaCallback(this, tag, 2))
                    .addOnFailureListener(this, new RecaptchaCallback(this, tag, 3));
        }
    }

    /**
     * Rebuilds the prompt as HTML with the link in its normal colour; the result has no
     * ClickableSpan, so taps are then handled only by the touch listener and onClick.
     */
    public final void setRegisterLinkText() {
        try {
            String text = noAccountText + textSeparator + "<font color='#008DCC'>" + registerText + "</font>";
            binding.tvToRegister.setText(Html.fromHtml(text));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same text as setRegisterLinkText with a different link colour, used while a finger is over
     * the link area.
     */
    public final void setRegisterLinkHighlight() {
        try {
            String text = noAccountText + textSeparator + "<font color='#215a85'>" + registerText + "</font>";
            binding.tvToRegister.setText(Html.fromHtml(text));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * 验证邮箱输入
     * @return true 不为空
     */
    public final boolean validateEmail2(String tag) {
        // Checks only for emptiness after trimming, so "   " fails and any other text passes;
        // format rules are left to validateEmail. On failure it resets the password background,
        // shows the message and marks the email field.
        Editable editableEmail = binding.viewLoginEmailInput.getText();
        String trim = null;
        if (editableEmail != null) {
            trim = editableEmail.toString().trim();
        }
        // TextUtils.isEmpty treats the null from a missing Editable the same as an empty string.
        if (TextUtils.isEmpty(trim)) {
            binding.viewLoginPwdInput.setBackgroundResource(R.drawable.selector_edit_bg);
            binding.viewLoginErrorMsg.setVisibility(View.VISIBLE);
            binding.viewLoginErrorMsg.setText(getAppResources().getString(R.string.tv_email_input));
            binding.viewLoginEmailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            String tagEndStr = TagBeanM.getInstance().endErrorToStringJson(tag);
            BuriedTool.getInstance().logEventWithAction("log_in","login", "click",
                    getTrackingAccount("emptyEmail:" + getAppResources().getString(R.string.tv_email_input)), tagEndStr);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证密码输入
     * @return true 不为空
     */
    public final boolean validatePwd(String tag) {
        // Same pattern as validateEmail2 for the password: the email background is reset and only
        // the password field is marked as an error.
        Editable editable = binding.viewLoginPwdInput.getText();
        String pwd = null;
        if (editable != null) {
            pwd = editable.toString().trim();// 去除前后空格
        }
        // A whitespace-only password trims to "" and is rejected here, before any length rule
        // applies.
        if (pwd == null || "".equals(pwd)) {
            String pwdInvalid = getResources().getString(R.string.tv_pwd_invalid);
            binding.viewLoginEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
            binding.viewLoginErrorMsg.setVisibility(View.VISIBLE);
            binding.viewLoginErrorMsg.setText(pwdInvalid);
            binding.viewLoginPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            String tag2 = TagBeanM.getInstance().endErrorToStringJson(tag);
            BuriedTool.getInstance().logEventWithAction("log_in", "login", "click",
                    getTrackingAccount("emptyPwd:" + pwdInvalid), tag2);
            LogUtil.d("login pwd error:" + tag + "," + tag2);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Common entry for every login and register request: it shows loading if not already shown,
     * strips spaces from the email, logs the request and hands everything to loginWithEmail. Its
     * recaptchaToken parameter hides the field of the same name, so the caller's value is what
     * gets sent.
     */
    public final void doLogin(String email, String pwd, int from, BaseNormalDialog dialog, String recaptchaToken, String tag) {
        if (!loading) {
            setLoadingState(true, tag);
        }
        if (email != null) {
            email = email.replace(" ", "");
        }
        BuriedTool.getInstance().logEvent("log_in","login","request", getTrackingAccount(email));
        loginWithEmail(email, pwd, from, dialog, recaptchaToken, tag);
    }

    /**
     * Opens RegisterNActivity with the tag bean and request code 550, after the same double-tap
     * guard and events as the span click in initData.
     */
    public final void goToRegister() {
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }
        String s = TagBeanM.getInstance().createBean("login_register_click");
        String tagEndStr = TagBeanM.getInstance().tagBeanToString(s);
        BuriedTool.getInstance().logEventWithAction("bottom_register", "login",
                "click", getTrackingAccount("login_switch_register"), tagEndStr);
        BuriedTool.getInstance().logEvent("regisTab", "login", "click", getTrackingAccount("login_switch_regis"));

        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // When the launching intent carries DEPOSIT_ACTION, its own extras are forwarded,
                // with action_name and requestCode added, and registration starts for a result
                // with request code 549.
                boolean hasExtra = extras.containsKey("DEPOSIT_ACTION");
                if (hasExtra) {
                    extras.putString("action_name", s);
                    extras.putInt("requestCode", 550);
                    startActivityForResult(RegisterNActivity.class, extras, 549);
                    return;
                }
            }
        }

        // Default path: a fresh bundle, so no extras from the launching intent reach registration.
        Bundle bundle = new Bundle();
        bundle.putString("action_name", s);
        bundle.putInt("requestCode", 550);
        startActivity(RegisterNActivity.class, bundle);
    }

    /**
     * Static helper called from both text watchers: it hides a visible error message and restores
     * the normal background on both inputs, clearing what the validators marked.
     */
    public static void resetInputBackgrounds(LoginNActivity loginActivity) {
        if (loginActivity.binding.viewLoginErrorMsg != null &&
                loginActivity.binding.viewLoginErrorMsg.getVisibility() == View.VISIBLE) {
            loginActivity.binding.viewLoginErrorMsg.setVisibility(View.GONE);
        }
        loginActivity.binding.viewLoginEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
        loginActivity.binding.viewLoginPwdInput.setBackgroundResource(R.drawable.selector_edit_bg);
    }

}
