/*
 * Runs the email-and-password sign-up screen, with a button to continue through FB and a link over
 * to the login screen. Field listeners, focus changes and onClick feed the inputs into
 * validateEmail3 and validatePassword, then into submitRegister or fbLogin from the base activity.
 * If the terms box is unchecked, showAcceptDialog runs first. The base activity later reports back
 * through the overridden callbacks, which hide the loading views or close the dialog. The two text
 * links are plain TextViews: touch listeners work out the character bounds of each link once,
 * cache them in fields and match each touch against them. Nearly every step also sends a tracking
 * event built by getTrackingAccount.
 */
package com.obberex.app.bric.activity.customer.login;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.PwdTransactionMethod;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.obberex.app.bric.activity.web.OSWebActivity;
import com.obberex.app.bric.databinding.LayoutRegisterActivityBinding;
import com.obberex.app.bric.databinding.ViewTitleBarMainLayoutBinding;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.ui.view.dialog.DialogRegisterAccept;
import com.obberex.app.bric.ui.view.dialog.DialogRegisterCheck;
import com.obberex.app.bric.ui.view.dialog.IDialogCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import common.MessageBuilder;

/**
 * Sign-up screen built on LoginBaseActivity. It uses the shared fields loginType, hasOtherTouch,
 * socialLoginEnabled, emailSuggestions and suggestionAdapter, and fills in that class's abstract
 * callbacks.
 */
public class RegisterNActivity extends LoginBaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public LayoutRegisterActivityBinding binding;

    /**
     * Text pieces that the link labels are built from. The touch hit-tests count character offsets
     * from these same strings, so they must match what setAgreementText and highlightLoginLink
     * render. They are loaded in initView2.
     */
    public String alreadyHaveAccountText;
    public String loginText;
    public String space;
    public String dealAgreeDes;
    public String serviceAgreementText;
    public String andText;
    public String privacyPolicyText;

    /**
     * Pixel bounds of the three links inside their TextViews. A value of 0 in both Left and Right
     * means "not measured yet", and the touch listener then measures it. Bottom2 is the bottom of
     * the line on which the link ends, which differs from Bottom when the link wraps.
     */
    public float tvServiceAgreementLinkTop = 0;
    public float tvServiceAgreementLinkBottom = 0;
    public float tvServiceAgreementLinkBottom2 = 0;
    public float tvServiceAgreementLinkLeft = 0;
    public float tvServiceAgreementLinkRight = 0;

    public float tvPrivacyPolicyLinkTop = 0;
    public float tvPrivacyPolicyLinkBottom = 0;
    public float tvPrivacyPolicyLinkBottom2 = 0;
    public float tvPrivacyPolicyLinkLeft = 0;
    public float tvPrivacyPolicyLinkRight = 0;

    public float tvLoginLinkTop = 0;
    public float tvLoginLinkBottom = 0;
    public float tvLoginLinkBottom2 = 0;
    public float tvLoginLinkLeft = 0;
    public float tvLoginLinkRight = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_register_activity;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // On a first call, binding has not been assigned yet at this point, so getTrackingAccount
        // returns an empty string for this event.
        BuriedTool.getInstance().track("regisTab", "login", "click", getTrackingAccount(""));

        BuriedTool.getInstance().track("register", "login", "loadStart", "email,register");

        binding = (LayoutRegisterActivityBinding) dataBinding;

        // The base class reads loginType, and getTrackingAccount copies it into remarkBean as the
        // current tab.
        loginType = 1;
        // These run again in initView2 once the string fields have been loaded.
        highlightLoginLink();
        setAgreementText();

        // 初始化 RecyclerView 适配器
        emailSuggestions = new ArrayList<>();
        // The list starts empty. handleEmailSuggestions in the base class fills it and shows
        // recycleEmail as the email field's text changes.
        suggestionAdapter = new QuickAdapter<String>(emailSuggestions) {

            // 绑定每个邮件提示项数据
            @Override
            public final void bindItem(QuickAdapter.VH holder, String item, int position) {
                if (!TextUtils.isEmpty(item)) {
                    holder.setText(R.id.tv_title, item);
                }
            }

            // 处理邮件提示项点击事件
            @Override
            public final void onItemClick(String item, int position) {
                // setText fires the email TextWatcher again, which recomputes the suggestions for
                // the chosen address. The cursor is then moved to the end so that typing continues
                // after the picked suggestion.
                if (!TextUtils.isEmpty(item)) {
                    // 设置选中项到邮箱输入框
                    binding.etEmailInput.setText(item);

                    // 获取输入框文本（安全处理）
                    String emailText = binding.etEmailInput.getText().toString();
                    if (emailText != null && emailText.length() > 0) {
                        // 设置光标位置到文本末尾
                        binding.etEmailInput.setSelection(emailText.length());
                    }
                }
            }

            // 返回邮件提示项的布局ID
            @Override
            public final int getLayoutRes() {
                return R.layout.view_email_list_item;
            }
        };

        // 配置 RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recycleEmail.setLayoutManager(layoutManager);
        binding.recycleEmail.setAdapter(suggestionAdapter);

        // Starting with focus in the email field means that its focus-loss handler, which
        // validates the email and hides the suggestions, fires when the user moves on.
        binding.etEmailInput.requestFocus();

        // The base setup runs only after the binding and the suggestion list exist.
        super.initData(savedInstanceState);

        // The three branches send the same page-load events; only a non-empty "openSource" extra
        // adds an extra key to the page-show map. actionName stays empty when there are no extras,
        // and is null when the extras lack "action_name".
        String actionName = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String openSource = bundle.getString("openSource");
            actionName = bundle.getString("action_name");
            if (!TextUtils.isEmpty(openSource)) {
                Map<String, String> extraDataMap = new HashMap<>();
                extraDataMap.put("openSource", openSource);
                extraDataMap.put("page", "register");
                String tagStr = TagBeanM.getInstance().endNormalToStringJson(actionName);
                BuriedTool.getInstance().trackWithTag("register", "login", "loadComplete", "email,register", tagStr);
                BuriedNewTool.getInstance().trackPageShow("105", null, extraDataMap);
            } else {
                Map<String, String> extraDataMap = new HashMap<>();
                extraDataMap.put("page", "register");
                String tagStr = TagBeanM.getInstance().endNormalToStringJson(actionName);
                BuriedTool.getInstance().trackWithTag("register", "login", "loadComplete", "email,register", tagStr);
                BuriedNewTool.getInstance().trackPageShow("105", null, extraDataMap);
            }
        } else {
            Map<String, String> extraDataMap = new HashMap<>();
            extraDataMap.put("page", "register");
            String tagStr = TagBeanM.getInstance().endNormalToStringJson(actionName);
            BuriedTool.getInstance().trackWithTag("register", "login", "loadComplete", "email,register", tagStr);
            BuriedNewTool.getInstance().trackPageShow("105", null, extraDataMap);
        }
    }

    @Override
    public final void initEvent() {
        // Any failure while wiring the title click is sent to Crashlytics instead of stopping the
        // screen.
        try {
            binding.titleBar.tvTitle.setOnClickListener(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final void initView2() {
        // Each click listener here is this activity, so all taps go to onClick, which switches on
        // the view id.
        binding.titleBar.tvTitle.setOnClickListener(this);

        binding.ivCheckImg.setOnClickListener(this);

        binding.btnSubmit.setOnClickListener(this);
        binding.btnFbSubmit.setOnClickListener(this);

        binding.ivRegisterPasswordIce.setOnClickListener(this);
        // Unselected means the password is hidden. Passing false applies the masked state without
        // sending the "eye" tracking event.
        binding.ivRegisterPasswordIce.setSelected(false);
        togglePasswordVisibility(false);

        /**
         * 去登录
         */
        binding.tvToLogIn.setOnClickListener(this);
        /**
         * 协议页面跳转
         */
        binding.tvAgreeContent.setOnClickListener(this);

        // The single-space separator is stored as a field so that the offset arithmetic in the
        // touch listeners can reuse its length.
        alreadyHaveAccountText = getResources().getString(R.string.tv_already_have_account);
        loginText = getResources().getString(R.string.tv_log_in);
        space = " ";
        dealAgreeDes = getAppResources().getString(R.string.tv_deal_agree_des);
        serviceAgreementText = getAppResources().getString(R.string.tv_service_agreement);
        andText = getAppResources().getString(R.string.tv_and);
        privacyPolicyText = getAppResources().getString(R.string.tv_privacy_policy);

        // Repainting now replaces any label drawn in initData, before these strings were loaded.
        highlightLoginLink();
        setAgreementText();

        // Turns parts of the agreement sentence into tap targets. On press or move the link under
        // the finger is drawn in the pressed colour; on release the matching page opens and the
        // normal colours return.
        binding.tvAgreeContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Measured once, on the first touch, when the TextView has a Layout. Example: if
                // dealAgreeDes has 20 characters, the service link starts at offset 21, and with a
                // 17-character title it ends at offset 38. getPrimaryHorizontal gives the x of
                // offset 21 and getSecondaryHorizontal the x at offset 38.
                if (tvServiceAgreementLinkLeft == 0 && tvServiceAgreementLinkRight == 0) {
                    final String str1 = dealAgreeDes + space;
                    final int length1 = str1.length();
                    final int length2 = serviceAgreementText.length();
                    TextView tv = binding.tvAgreeContent;
                    final Layout layout = tv.getLayout();
                    final Rect rectInit1 = new Rect();
                    final int line = layout.getLineForOffset((length1));
                    layout.getLineBounds(line, rectInit1);
                    tvServiceAgreementLinkLeft = layout.getPrimaryHorizontal((length1));
                    tvServiceAgreementLinkBottom = rectInit1.bottom;
                    tvServiceAgreementLinkTop = rectInit1.top;

                    final Rect rectEnd1 = new Rect();
                    layout.getLineBounds(layout.getLineForOffset((length1 + length2)), rectEnd1);
                    tvServiceAgreementLinkRight = layout.getSecondaryHorizontal((length1 + length2));
                    tvServiceAgreementLinkBottom2 = rectEnd1.bottom;
                }

                // The rendered text is prefix + space + service + space + and + space + privacy.
                // This string holds the same number of characters as everything before andText, so
                // adding andText's length gives the offset where the privacy link starts.
                if (tvPrivacyPolicyLinkLeft == 0 && tvPrivacyPolicyLinkRight == 0) {
                    final String str1 = dealAgreeDes + space + space + serviceAgreementText + space;
                    int length1 = str1.length();
                    int length2 = andText.length();
                    final int length3 = privacyPolicyText.length();
                    TextView tv = binding.tvAgreeContent;
                    final Layout layout = tv.getLayout();
                    final Rect rectInit1 = new Rect();
                    layout.getLineBounds(layout.getLineForOffset((length1 + length2)), rectInit1);
                    tvPrivacyPolicyLinkLeft = layout.getPrimaryHorizontal((length1 + length2));
                    tvPrivacyPolicyLinkBottom = rectInit1.bottom;
                    tvPrivacyPolicyLinkTop = rectInit1.top;

                    final Rect rectEnd1 = new Rect();
                    final int line = layout.getLineForOffset(((length1 + length2) + length3));
                    layout.getLineBounds(line, rectEnd1);
                    tvPrivacyPolicyLinkRight = layout.getSecondaryHorizontal(((length1 + length2) + length3));
                    tvPrivacyPolicyLinkBottom2 = rectEnd1.bottom;
                }

                // Only a release inside a link opens a page; pressing and moving only change
                // colours.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        float x = event.getX();
                        float y = event.getY();

                        // Left greater than Right means the link wraps. Example: Left 600 and
                        // Right 120 match a touch right of x 600 on the first line, or left of x
                        // 120 on the lines between Bottom and Bottom2.
                        if (tvServiceAgreementLinkLeft > tvServiceAgreementLinkRight) {
                            if (x > tvServiceAgreementLinkLeft && y > tvServiceAgreementLinkTop && y < tvServiceAgreementLinkBottom) {
                                //跳转服务协议页面
                                openAgreementPage(0);
                            } else if ((x < tvServiceAgreementLinkRight) && (y > tvServiceAgreementLinkBottom) && (y < tvServiceAgreementLinkBottom2)) {
                                openAgreementPage(0);
                            }
                        } else if ((x > tvServiceAgreementLinkLeft) && (x < tvServiceAgreementLinkRight) && (y > tvServiceAgreementLinkTop) && (y < tvServiceAgreementLinkBottom)) {
                            //跳转服务协议页面
                            openAgreementPage(0);
                        }

                        if (tvPrivacyPolicyLinkLeft > tvPrivacyPolicyLinkRight) {
                            if (x > tvPrivacyPolicyLinkLeft && y > tvPrivacyPolicyLinkTop && y < tvPrivacyPolicyLinkBottom) {
                                //跳转隐私政策页面
                                openAgreementPage(1);
                            } else if ((x < tvPrivacyPolicyLinkRight) && (y > tvPrivacyPolicyLinkBottom) && (y < tvPrivacyPolicyLinkBottom2)) {
                                openAgreementPage(1);
                            }
                        } else if ((x > tvPrivacyPolicyLinkLeft) && (x < tvPrivacyPolicyLinkRight) && (y > tvPrivacyPolicyLinkTop) && (y < tvPrivacyPolicyLinkBottom)) {
                            //跳转隐私政策页面
                            openAgreementPage(1);
                        }

                        // Puts both links back to the normal colour after a release, and again if
                        // the hit-test throws.
                        setAgreementText();
                    } catch (Exception e) {
                        setAgreementText();
                    }
                } else if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == 2)) {
                    try {
                        float x = event.getX();
                        float y = event.getY();

                        // Action 2 is ACTION_MOVE, so the pressed colour follows the finger while
                        // it stays over a link. Moving off a link does not reset the colour until
                        // release or cancel.
                        if (tvServiceAgreementLinkLeft > tvServiceAgreementLinkRight) {
                            if (x > tvServiceAgreementLinkLeft && y > tvServiceAgreementLinkTop && y < tvServiceAgreementLinkBottom) {
                                highlightServiceAgreement(RegisterNActivity.this);
                            } else if ((x < tvServiceAgreementLinkRight) && (y > tvServiceAgreementLinkBottom) && (y < tvServiceAgreementLinkBottom2)) {
                                highlightServiceAgreement(RegisterNActivity.this);
                            }
                        } else if ((x > tvServiceAgreementLinkLeft) && (x < tvServiceAgreementLinkRight) && (y > tvServiceAgreementLinkTop) && (y < tvServiceAgreementLinkBottom)) {
                            highlightServiceAgreement(RegisterNActivity.this);
                        }

                        if (tvPrivacyPolicyLinkLeft > tvPrivacyPolicyLinkRight) {
                            if (x > tvPrivacyPolicyLinkLeft && y > tvPrivacyPolicyLinkTop && y < tvPrivacyPolicyLinkBottom) {
                                highlightPrivacyPolicy(RegisterNActivity.this);
                            } else if ((x < tvPrivacyPolicyLinkRight) && (y > tvPrivacyPolicyLinkBottom) && (y < tvPrivacyPolicyLinkBottom2)) {
                                highlightPrivacyPolicy(RegisterNActivity.this);
                            }
                        } else if ((x > tvPrivacyPolicyLinkLeft) && (x < tvPrivacyPolicyLinkRight) && (y > tvPrivacyPolicyLinkTop) && (y < tvPrivacyPolicyLinkBottom)) {
                            highlightPrivacyPolicy(RegisterNActivity.this);
                        }

                    } catch (Exception e) {
                    }
                } else {
                    // Covers cancel and any other action, so a link is not left in the pressed
                    // colour.
                    setAgreementText();
                }
                // Returning false leaves the event unconsumed, so the view's normal click handling
                // still runs.
                return false;
            }
        });
        binding.tvToLogIn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The login link starts after alreadyHaveAccountText and ends after the space plus
                // loginText. Example: a 24-character prefix gives start offset 24, and a
                // 6-character link word gives end offset 31.
                if (tvLoginLinkLeft == 0 && tvLoginLinkRight == 0) {
                    final int length1 = alreadyHaveAccountText.length();
                    final int length2 = loginText.length();
                    TextView tv = binding.tvToLogIn;
                    final Layout layout = tv.getLayout();
                    final Rect rectInit1 = new Rect();
                    final int line = layout.getLineForOffset((length1));
                    layout.getLineBounds(line, rectInit1);
                    tvLoginLinkLeft = layout.getPrimaryHorizontal((length1));
                    // The first-line band is widened by 20dp down and 18dp up to give a larger tap
                    // area than the text line alone.
                    tvLoginLinkBottom = rectInit1.bottom + ScreenUtil.dip2px(RegisterNActivity.this, 20);
                    tvLoginLinkTop = rectInit1.top - ScreenUtil.dip2px(RegisterNActivity.this, 18);

                    final Rect rectEnd1 = new Rect();
                    layout.getLineBounds(layout.getLineForOffset((length1 + space.length() + length2)), rectEnd1);
                    tvLoginLinkRight = layout.getSecondaryHorizontal((length1 + space.length() + length2));
                    tvLoginLinkBottom2 = rectEnd1.bottom;
                }

                // Same hit-test as the agreement links: a release inside the band opens the login
                // screen, then the normal colour is restored.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        float x = event.getX();
                        float y = event.getY();

                        if (tvLoginLinkLeft > tvLoginLinkRight) {
                            if (x > tvLoginLinkLeft && y > tvLoginLinkTop && y < tvLoginLinkBottom) {
                                //跳转登陆页面
                                switchToLogin();
                            } else if ((x < tvLoginLinkRight) && (y > tvLoginLinkBottom) && (y < tvLoginLinkBottom2)) {
                                switchToLogin();
                            }
                        } else if ((x > tvLoginLinkLeft) && (x < tvLoginLinkRight) && (y > tvLoginLinkTop) && (y < tvLoginLinkBottom)) {
                            //跳转登陆页面
                            switchToLogin();
                        }
                        highlightLoginLink();
                    } catch (Exception e) {
                        highlightLoginLink();
                    }
                } else if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == 2)) {
                    try {
                        float x = event.getX();
                        float y = event.getY();
                        // Despite its name, unhighlightLoginLink draws the darker pressed colour
                        // while the finger is down over the link.
                        if (tvLoginLinkLeft > tvLoginLinkRight) {
                            if (x > tvLoginLinkLeft && y > tvLoginLinkTop && y < tvLoginLinkBottom) {
                                unhighlightLoginLink();
                            } else if ((x < tvLoginLinkRight) && (y > tvLoginLinkBottom) && (y < tvLoginLinkBottom2)) {
                                unhighlightLoginLink();
                            }
                        } else if ((x > tvLoginLinkLeft) && (x < tvLoginLinkRight) && (y > tvLoginLinkTop) && (y < tvLoginLinkBottom)) {
                            unhighlightLoginLink();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    highlightLoginLink();
                }
                return false;
            }
        });

        // 设置FbLogin视图
        setTouchEffect(binding.btnFbSubmit);
        //需要设置相应的title
        ViewTitleBarMainLayoutBinding titleBar = binding.titleBar;
        bindTouchEffect(titleBar.tvTitle, titleBar.layoutBack);

        // 邮件输入框的 TextWatcher
        binding.etEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要在此处进行逻辑处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 不需要在此处进行逻辑处理
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag makes the "emailInput" event fire only on the first edit after it was
                // set. Each edit also clears any error and refreshes the suggestion list.
                if (emailLoginEnabled) {
                    BuriedTool.getInstance().track("emailInput", "login", "request", getTrackingAccount(""));
                    emailLoginEnabled = false;
                }

                //输入邮箱，把输入窗口恢复成正常状态，即去掉错误提示，显示为正常的背景框
                hideEmailError(RegisterNActivity.this);

                // 从 LoginBaseActivity 调用邮件建议更新逻辑
                handleEmailSuggestions(s.toString(), binding.recycleEmail, suggestionAdapter);
            }
        });

        binding.etPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same one-shot pattern for the password field. It also marks that the user has
                // interacted, and copies the text into the hidden tvPwd mirror.
                if (phoneLoginEnabled) {
                    BuriedTool.getInstance().track("pwdInput", "login", "request", getTrackingAccount(""));
                    phoneLoginEnabled = false;
                    hasOtherTouch = true;
                }
                hideEmailError(RegisterNActivity.this);
                // 同步密码文本到 tvPwd
                binding.tvPwd.setText(binding.etPwdInput.getText().toString());
            }
        });

        // close recycleEmail
        binding.etEmailInput.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
            @Override
            public void onEditFocusChanged(boolean focus) {
                // Leaving the email field validates it at once, so an error can show before
                // submit. The suggestion list is hidden so it does not cover the form.
                if (!focus) {
                    // 验证邮箱
                    validateEmail3("email_focus");
                    //设置recycleEmail 消失
                    binding.recycleEmail.setVisibility(View.GONE);
                }
            }
        });
        binding.etPwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the password field runs the same length checks as the submit button.
                if (!hasFocus) {
                    // 验证密码
                    validatePassword("pwd_focus");
                }
            }
        });

        // Android 10 的小米/红米机型上，邮箱输入框使用可见密码输入类型
        try {
            // The release string must be exactly "10", and the brand is compared after
            // upper-casing, so the check ignores case. Any failure here is ignored, and the
            // default input type is kept.
            String os = Build.VERSION.RELEASE;
            if("10".equals(os)){
                String manufacturer = Build.BRAND;
                if (!TextUtils.isEmpty(manufacturer)) {
                    manufacturer = manufacturer.toUpperCase();
                }
                if ("XIAOMI".equals(manufacturer) || "REDMI".equals(manufacturer)){
                    binding.etEmailInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        }catch (Exception e){

        }

    }

    // =========================================================================
    // 重写父类抽象方法
    // =========================================================================

    /**
     * 重写：FB登录取消。
     */
    @Override
    public final void onFbCancelled(String currentTab) {
        // The FB result callbacks only send tracking events; a cancel tags the account with a
        // "canceled:" prefix.
        BuriedTool.getInstance().track("facebook_sdk", "login", "response", getTrackingAccount("canceled:" + currentTab));
    }

    /**
     * 重写：FB登录失败。
     */
    @Override
    public final void onFbFailed(String currentTab) {
        BuriedTool.getInstance().track("facebook_sdk", "login", "response", getTrackingAccount(currentTab));
    }

    /**
     * 重写：FB账户已获取。
     */
    @Override
    public final void onFbAccountReceived(String fbnum) {
        // A successful FB account lookup clears any email or password error still on screen.
        BuriedTool.getInstance().track("facebook_register_sdk", "login", "response", getTrackingAccount(fbnum));
        // 隐藏之前的错误提示
        if (null != binding.tvErrorMsg) {
            binding.tvErrorMsg.setVisibility(View.GONE);
        }
    }

    /**
     * 重写：账户未找到。
     */
    @Override
    public final void onAccountNotFound(String currentTab) {

    }

    /**
     * 重写：需要 ReCaptcha。
     */
    @Override
    public final void onRecaptchaRequired(String reqget2) {

    }

    /**
     * 重写：需要 Google 验证。
     */
    @Override
    public final void onGoogleVerifyRequired(boolean isFb, String reqget5) {

    }

    /**
     * 重写：上报注册响应并隐藏弹窗加载动画。
     */
    @Override
    public final void showLoginError(String anum, BaseNormalDialog dialog) {
        // Called on a failed register response. It sends the response event and stops the loading
        // animation of whichever accept or check dialog is open; a null or other dialog type is
        // skipped.
        BuriedTool.getInstance().track("register", "login", "response", getTrackingAccount(anum));

        // 隐藏加载动画
        try {
            if (dialog instanceof DialogRegisterAccept) {
                ((DialogRegisterAccept) dialog).hideLoading();
            } else if (dialog instanceof DialogRegisterCheck) {
                ((DialogRegisterCheck) dialog).hideLoading();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 抽象方法实现：登陆成功统一回调
     */
    @Override
    public final void onLoginSucceeded(BaseNormalDialog dialog) {
        // If the dialog is null or of another type, both branches are skipped and nothing is
        // closed here.
        if (isActivityDestroyed()) {
            return;
        }

        // 隐藏加载动画并 取消 对话框
        if (dialog instanceof DialogRegisterCheck) {
            DialogRegisterCheck dialogRegisterCheck = (DialogRegisterCheck) dialog;
            dialogRegisterCheck.hideLoading();
            dialogRegisterCheck.cancel();
        } else if (dialog instanceof DialogRegisterAccept) {
            DialogRegisterAccept dialogRegisterAccept = (DialogRegisterAccept) dialog;
            dialogRegisterAccept.hideLoading();
            dialogRegisterAccept.cancel();
        }
    }

    @Override
    public final void setLoadingState(boolean isShow, String actionTag) {
        // The tag is chained with nextToStringJson so that the show and close loading events link
        // to the action that started them.
        String actionStr = TagBeanM.getInstance().nextToStringJson(actionTag);
        if (isShow) {
            showLoading(binding.layoutContainer);
            BuriedTool.getInstance().trackWithTag("show_loading", "login", "loadComplete", getTrackingAccount(""), actionStr);
        } else {
            hideLoading(binding.layoutContainer);
            BuriedTool.getInstance().trackWithTag("close_loading", "login", "loadComplete", getTrackingAccount(""), actionStr);
        }
    }

    @Override
    public final String getTrackingAccount(String source) {
        try {
            if (remarkBean != null && binding != null) {
                if (TextUtils.isEmpty(source)) {
                    source = "";
                }
                remarkBean.setHasReError(false);
                remarkBean.setHasSubmit(socialLoginEnabled);
                String emailOrPhone = binding.etEmailInput.getText().toString().trim();
                String pwd = binding.etPwdInput.getText().toString();
                if (TextUtils.isEmpty(emailOrPhone)) {
                    remarkBean.setEmailIsEmpty(true);
                } else {
                    remarkBean.setEmailIsEmpty(false);
                }
                if (TextUtils.isEmpty(pwd)) {
                    remarkBean.setPwdEmpty(true);
                } else {
                    remarkBean.setPwdEmpty(false);
                }
                remarkBean.setCurrentTab(loginType);
                String account = emailOrPhone + source;
                remarkBean.setDes(account);
                return GsonUtil.toJsonString(remarkBean);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    /**
     * tvErrorMsg is shared by both fields. This does nothing unless the error is visible, and then
     * it resets both field backgrounds.
     */
    public static void hideEmailError(RegisterNActivity registerNActivity) {
        if (null != registerNActivity.binding.tvErrorMsg && registerNActivity.binding.tvErrorMsg.getVisibility() == View.VISIBLE) {
            registerNActivity.binding.tvErrorMsg.setVisibility(View.GONE);
            registerNActivity.binding.etEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
            registerNActivity.binding.etPwdInput.setBackgroundResource(R.drawable.selector_edit_bg);
        }
    }

    /**
     * 去登录文案，登录链接为常规颜色
     */
    public final void highlightLoginLink() {
        try {
            // Normal state of the login link: plain prefix followed by the link word in the
            // lighter blue. The touch offsets rely on this exact layout of prefix, space and link
            // word.
            String firstStr = alreadyHaveAccountText + space;
            String secondeStr = loginText;

            String aurl = firstStr +
                    "<font color='#008DCC'>" + secondeStr + "</font>";
            binding.tvToLogIn.setText(Html.fromHtml(aurl));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void unhighlightLoginLink() {
        try {
            String firstStr = alreadyHaveAccountText + space;
            String secondeStr = loginText;

            String aurl = firstStr +
                    "<font color='#215a85'>" + secondeStr + "</font>";
            binding.tvToLogIn.setText(Html.fromHtml(aurl));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 协议文案，两个链接均为常规颜色
     */
    public final void setAgreementText() {
        // Normal state of the agreement sentence, with both links in the lighter blue. The spaces
        // added here must match the offset sums in the agreement touch listener.
        try {
            String prefix = dealAgreeDes + space;
            String serviceLink = "<font color='#008DCC'>" + serviceAgreementText + "</font>";
            String andPart = space + andText;
            String privacyLink = space + "<font color='#008DCC'>" + privacyPolicyText + "</font>";

            String aurl = prefix + serviceLink + andPart + privacyLink;
            binding.tvAgreeContent.setText(Html.fromHtml(aurl));

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 协议文案，服务协议链接为按下颜色
     */
    public static void highlightServiceAgreement(RegisterNActivity activity) {
        // Static helper that takes the activity, so the anonymous touch listener can call it. Only
        // the service link gets the darker pressed colour.
        try {
            String prefix = activity.dealAgreeDes + activity.space;
            String serviceLink = "<font color='#215a85'>" + activity.serviceAgreementText + "</font>";
            String andPart = activity.space + activity.andText;
            String privacyLink = activity.space + "<font color='#008DCC'>" + activity.privacyPolicyText + "</font>";

            String aurl = prefix + serviceLink + andPart + privacyLink;
            activity.binding.tvAgreeContent.setText(Html.fromHtml(aurl));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 协议文案，隐私政策链接为按下颜色
     */
    public static void highlightPrivacyPolicy(RegisterNActivity activity) {
        // Mirror of highlightServiceAgreement, with only the privacy link in the pressed colour.
        try {
            String prefix = activity.dealAgreeDes + activity.space;
            String serviceLink = "<font color='#008DCC'>" + activity.serviceAgreementText + "</font>";
            String andPart = activity.space + activity.andText;
            String privacyLink = activity.space + "<font color='#215a85'>" + activity.privacyPolicyText + "</font>";

            String aurl = prefix + serviceLink + andPart + privacyLink;
            activity.binding.tvAgreeContent.setText(Html.fromHtml(aurl));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 处理协议点击事件，跳转协议页面
     *
     * @param index 0: 服务协议, 1: 隐私政策
     */
    public final void openAgreementPage(int index) {
        // Debounced so that a release which also triggers the view's click cannot open two pages.
        // Any index other than 0 or 1 keeps the service-agreement URL and title but sends no
        // tracking event.
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }

        hasOtherTouch = true;
        String title = getAppResources().getString(R.string.tv_service_agreement);
        String url = "https://www.company.example/ServiceAgreement.html?lang=%s";
        if (index == 0) {
            BuriedTool.getInstance().track("service_agreement", "login", "click", getTrackingAccount(""));
            url = "https://www.company.example/ServiceAgreement.html?lang=%s";
            title = getAppResources().getString(R.string.tv_service_agreement);
        } else if (index == 1) {
            BuriedTool.getInstance().track("privacy_policy", "login", "click", getTrackingAccount(""));
            url = "https://www.company.example/PrivacyPolicy.html?lang=%s";
            title = getAppResources().getString(R.string.tv_privacy_policy);
        }
        // The %s in the URL gets a short language code: the default "en", or "id", "bra" or "mx"
        // when the user's language matches the country tool's entry.
        String language = "en";
        if (CustomerHelper.getUserLanguage().equals(CountryTool.INDONESIA.getLanguage())) {
            language = "id";
        } else if (CustomerHelper.getUserLanguage().equals(CountryTool.BRAZIL.getLanguage())) {
            language = "bra";
        } else if (CustomerHelper.getUserLanguage().equals(CountryTool.MEXICO.getLanguage())) {
            language = "mx";
        }
        startActivity(OSWebActivity.class, MessageBuilder.build("url", String.format(url, language), "title", title));
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the id switch handles this screen's views.
        super.onClick(v);
        int vId = v.getId();
        String et_email_val;
        String et_pwd_val;

        switch (vId) {
            case R.id.iv_register_password_ice:
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The selection flips before togglePasswordVisibility reads it, so one tap
                // switches between masked and visible. The cursor goes to the trimmed length,
                // which is the end unless there are trailing spaces.
                binding.ivRegisterPasswordIce.setSelected(!binding.ivRegisterPasswordIce.isSelected());
                togglePasswordVisibility(true);
                binding.etPwdInput.setSelection(binding.etPwdInput.getText().toString().trim().length());
                break;

            case R.id.view_check_img:
                // The selected state of this view is the terms-accepted flag read by both submit
                // paths.
                hasOtherTouch = true;
                binding.ivCheckImg.setSelected(!binding.ivCheckImg.isSelected());
                BuriedTool.getInstance().track("check", "login", "request", getTrackingAccount("" + binding.ivCheckImg.isSelected()));
                break;

            case R.id.tv_back:
                backAction = "app_back";
                onBackPressed();
                break;

            // The FB path skips email and password validation and only resets their error
            // backgrounds.
            case R.id.view_fbsubmit:
                // 按钮防抖，防止重复点击
                if (ButtonClickUtil.isFastDoubleClick(R.id.view_fbsubmit)) {
                    return;
                }
                hasOtherTouch = true;
                socialLoginEnabled = true;
                String fbtagStrNext = TagBeanM.getInstance().createBean("register_login_with_facebook_click");
                String fbActionNext = TagBeanM.getInstance().tagBeanToString(fbtagStrNext);
                BuriedTool.getInstance().trackWithTag("fbClick", "login", "click", getTrackingAccount(""), fbActionNext);
                // 邮箱和密码输入框背景重置为正常状态
                binding.etEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
                binding.etPwdInput.setBackgroundResource(R.drawable.selector_edit_bg);

                // Unchecked terms: the accept dialog with type 2 takes over and calls fbLogin
                // itself after confirmation.
                if(!binding.ivCheckImg.isSelected()){
                    BuriedTool.getInstance().track("facebook_login", "login", "click", getTrackingAccount("check:false"));
                    showAcceptDialog(2, null, null, 0, fbtagStrNext);
                    return;
                }

                socialLoginEnabled = true;
                BuriedTool.getInstance().track("fbClick", "login", "click", getTrackingAccount(""));
                setLoadingState(true, fbtagStrNext);
                BuriedTool.getInstance().logSimpleEvent("facebook_register", "login", "click");
                BuriedTool.getInstance().logSimpleEvent("facebook_register", "login", "request");
                fbLogin(fbtagStrNext);
                break;

            case R.id.view_submit:
                // 按钮防抖，防止重复点击
                if (ButtonClickUtil.isFastDoubleClick(R.id.view_submit)) {
                    return;
                }
                hasOtherTouch = true;
                socialLoginEnabled = true;
                // The created tag is passed through validation, the dialog and submitRegister, so
                // every later event for this attempt carries it.
                String actionName = TagBeanM.getInstance().createBean("register_open_account_click");
                String regionCode = TagBeanM.getInstance().tagBeanToString(actionName);
                BuriedTool.getInstance().trackWithTag("open_account", "login", "click", getTrackingAccount(""), regionCode);

                BuriedTool.getInstance().track("sureClick", "login", "click", getTrackingAccount(""));

                // 校验邮箱格式
                if (!validateEmail3(actionName)) {
                    return;
                }

                if (!validatePassword(actionName)) {
                    return;
                }
                // The values are trimmed the same way as in validatePassword, so the password sent
                // has passed the 6 to 30 length check.
                et_email_val = binding.etEmailInput.getText() != null ? binding.etEmailInput.getText().toString().trim() : null;
                et_pwd_val = binding.etPwdInput.getText() != null ? binding.etPwdInput.getText().toString().trim() : null;

                // 未勾选协议时弹出确认弹窗
                if (!binding.ivCheckImg.isSelected()) {
                    // Type 1 with flagR 1 makes the dialog finish the registration after the user
                    // accepts.
                    String target = getResources().getString(R.string.tv_accept_terms_conditions);
                    showAcceptDialog(1, et_email_val, et_pwd_val, 1, actionName);
                    BuriedTool.getInstance().track("open_account", "login", "click", getTrackingAccount("check:" + target));
                    return;
                }
                EventTool.getInstance().logFirebaseEvent(this, "register_button_click");
                BuriedTool.getInstance().track("open_account", "login", "click", ",register");
                submitRegister(et_email_val, et_pwd_val, 1, null, actionName);
                break;

            default:
                break;
        }
    }

    public final boolean validateEmail3(String actionName) {
        // validateEmail returns a message for a bad address and an empty one for a good one. On
        // failure only the email field gets the error border, and the password field is reset to
        // normal.
        String etEmailVal = binding.etEmailInput.getText() != null ? binding.etEmailInput.getText().toString().trim() : null;
        String emailErrorMsg = validateEmail(etEmailVal); // 错误提示
        if (!TextUtils.isEmpty(emailErrorMsg)) {
            // 邮箱输入框设置错误背景
            binding.etPwdInput.setBackgroundResource(R.drawable.selector_edit_bg);
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(emailErrorMsg);
            binding.etEmailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);

            String errorTag = TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().trackWithTag("open_account", "login", "click", getTrackingAccount("emailFormat:" + etEmailVal + ", " + emailErrorMsg), errorTag);
            return false;
        }
        return true;
    }

    public final boolean validatePassword(String currentTab) {

        // Trimmed length must be 6 to 30 characters inclusive. Example: "abc12" (5) fails as too
        // short, a 31-character value fails as too long, and an empty or all-space value gives the
        // invalid message. Each failure marks only the password field.
        String etPwdValue = binding.etPwdInput.getText() != null ? binding.etPwdInput.getText().toString().trim() : null;
        if (null != etPwdValue && !"".equals(etPwdValue)) {
            if (etPwdValue.length() > 30) {
                String pwdErrorMsg = getResources().getString(R.string.tv_pwd_to_long);

                // 密码输入框设置错误背景
                binding.etEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
                binding.tvErrorMsg.setVisibility(View.VISIBLE);
                binding.tvErrorMsg.setText(pwdErrorMsg);
                binding.etPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);

                String errorTag = TagBeanM.getInstance().endErrorToStringJson(currentTab);
                BuriedTool.getInstance().trackWithTag("open_account", "login", "click", getTrackingAccount("pwdFormatL:" + pwdErrorMsg), errorTag);
                return false;
            } else if (etPwdValue.length() < 6) {
                String pwdErrorMsg = getResources().getString(R.string.tv_pwd_to_short);

                // 密码输入框设置错误背景
                binding.etEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
                binding.tvErrorMsg.setText(pwdErrorMsg);
                binding.tvErrorMsg.setVisibility(View.VISIBLE);
                binding.etPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);

                String errorTag = TagBeanM.getInstance().endErrorToStringJson(currentTab);
                BuriedTool.getInstance().trackWithTag("open_account", "login", "click", getTrackingAccount("pwdFormatS:" + pwdErrorMsg), errorTag);
                return false;
            }
        } else {
            String pwdErrorMsg = getResources().getString(R.string.tv_pwd_invalid);
            // 密码为空
            binding.etEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(pwdErrorMsg);
            binding.etPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);

            String errorTag = TagBeanM.getInstance().endErrorToStringJson(currentTab);
            BuriedTool.getInstance().trackWithTag("open_account", "login", "click", getTrackingAccount("emptyPwd:" + pwdErrorMsg), errorTag);
            return false;
        }
        return true;
    }

    /**
     * 显示勾选协议弹窗
     *
     * @param accountType 1: 邮箱注册, 2: FB
     */
    public final void showAcceptDialog(int accountType, String et_email_val, String et_pwd_val, int flagR, String actionNameTag) {
        // Nothing is shown once the activity is destroyed, and the callback repeats this check
        // because the user may confirm later.
        if (isActivityDestroyed()) {
            return;
        }
        DialogRegisterAccept acceptDialog = new DialogRegisterAccept(this);
        acceptDialog.setTexts("", getAppResources().getString(R.string.tv_accept_agree), getAppResources().getString(R.string.tv_cancel));
        acceptDialog.setCallback(new IDialogCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String age, Object tag) {
                if (isActivityDestroyed()) {
                    return; // 页面销毁，直接跳过所有后续逻辑
                }
                String tagStr = TagBeanM.getInstance().createBean("register_accept_dilaog_sure_click");
                String actionMsg = TagBeanM.getInstance().tagBeanToString(tagStr);
                if (acceptDialog.loadingLayout != null) {
                    acceptDialog.loadingLayout.setVisibility(View.VISIBLE);
                    if (null != acceptDialog.loadingAnimation)
                        acceptDialog.loadingAnimation.playAnimation();
                }
                // The dialog's own loading view and the page overlay are both shown while the
                // request runs.
                setLoadingState(true, tagStr);
                // 1. 邮箱注册
                if (accountType == 1) {
                    EventTool.getInstance().logFirebaseEvent(RegisterNActivity.this, "register_button_click");
                    BuriedTool.getInstance().trackWithTag("I_agree", "accept_terms_dialog", "click", ",register", actionMsg);
                    BuriedTool.getInstance().track("open_account", "login", "click", ",register");
                    submitRegister(et_email_val, et_pwd_val, flagR, acceptDialog, tagStr);
                }
                // 2. FB 登录
                else if (accountType == 2) {
                    // For FB, the dialog closes before fbLogin, since the FB flow reports through
                    // its own callbacks.
                    acceptDialog.cancel();
                    BuriedTool.getInstance().track("facebook_register", "login", "click", "i agree,register");
                    BuriedTool.getInstance().track("facebook_register", "login", "request", "i agree,register");
                    fbLogin(tagStr);
                }
            }
        });
        acceptDialog.show();

        String tag = TagBeanM.getInstance().endNormalToStringJson(actionNameTag);
        BuriedTool.getInstance().trackWithTag("show_accept_dialog", "login", "loadComplete", ",register", tag);
    }

    /**
     * 提交注册
     */
    public final void submitRegister(String et_email_val, String et_pwd_val, int flagR, BaseNormalDialog dialog, String actionName) {
        // The loading overlay shows before the request, and the base class hides it through
        // setLoadingState(false, ...).
        setLoadingState(true, actionName);
        if (null != et_email_val) {
            et_email_val = et_email_val.replace(" ", "");
        }
        BuriedTool.getInstance().track("register", "login", "request", getTrackingAccount(et_email_val));
        loginWithEmail(et_email_val, et_pwd_val, flagR, dialog, "", actionName);
    }

    public final void switchToLogin() {
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }
        // Debounced, because a release over the link can call this as well as the view's click.
        String tagStr = TagBeanM.getInstance().createBean("login_register_click");
        String tagStrMsg = TagBeanM.getInstance().tagBeanToString(tagStr);
        BuriedTool.getInstance().trackWithTag("login", "login", "click", getTrackingAccount("register_switch_login"), tagStrMsg);
        BuriedTool.getInstance().track("loginTab", "login", "click", getTrackingAccount("regis_switch_login"));
        // 带 DEPOSIT_ACTION 时以 startActivityForResult 跳转登录
        if (null != getIntent()) {
            Bundle intentBundle = getIntent().getExtras();
            // When the screen was opened with "DEPOSIT_ACTION", the incoming extras are reused and
            // the login screen starts for a result with request 549. Otherwise a fresh bundle
            // starts it normally. Both paths add "action_name" and requestCode 551.
            if (null != intentBundle && intentBundle.containsKey("DEPOSIT_ACTION")) {
                intentBundle.putString("action_name", tagStr);
                intentBundle.putInt("requestCode", 551);
                startActivityForResult(LoginNActivity.class, intentBundle, 549);
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("action_name", tagStr);
        bundle.putInt("requestCode", 551);
        startActivity(LoginNActivity.class, bundle);
    }

    public final void togglePasswordVisibility(boolean isClick) {
        // tvPwd is kept as a hidden visible-text copy of the password.
        binding.tvPwd.setText(binding.etPwdInput.getText().toString());
        binding.tvPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        binding.tvPwd.setVisibility(View.GONE);

        // The eye view's selected state decides the mode: unselected masks the text with
        // PwdTransactionMethod, selected shows plain text. The "open" and "close" events are sent
        // only when a tap caused the change.
        if (!binding.ivRegisterPasswordIce.isSelected()) {
            binding.etPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.etPwdInput.setTextColor(getAppResources().getColor(R.color.colorTextWhite));
            PwdTransactionMethod instance = PwdTransactionMethod.getInstance();
            binding.etPwdInput.setTransformationMethod(instance);
            if (isClick) BuriedTool.getInstance().track("eye", "login", "click", getTrackingAccount("open"));
        } else {
            binding.etPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.etPwdInput.setTextColor(getAppResources().getColor(R.color.colorTextWhite));
            HideReturnsTransformationMethod instance = HideReturnsTransformationMethod.getInstance();
            binding.etPwdInput.setTransformationMethod(instance);
            if (isClick) BuriedTool.getInstance().track("eye", "login", "click", getTrackingAccount("close"));
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The base class's multiThread is run with null arguments after the rest of the teardown,
        // and only when it exists.
        if (multiThread != null) {
            multiThread.execute(null, null);
        }
    }
}
