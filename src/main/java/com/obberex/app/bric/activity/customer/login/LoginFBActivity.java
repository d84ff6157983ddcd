/*
 * Login screen for a user who already has a Facebook-linked account. It shows the stored user name
 * and the Graph profile picture, and builds a "register" link inside a sentence. It also sends
 * taps on its views to onClick, which can start the Facebook login, switch to LoginNActivity or go
 * back. Almost every step logs a BuriedTool event whose payload is the JSON from
 * getTrackingAccount, built from remarkBean, loginType and a description. The Facebook SDK
 * callbacks only log. The loading state is shown over headerLayout before fbLogin starts.
 */
package com.obberex.app.bric.activity.customer.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.GlideTool;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_user.UserGAIDBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.LayoutFacebookLoginActivityBinding;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

public class LoginFBActivity extends LoginBaseActivity {
    public LayoutFacebookLoginActivityBinding binding;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_facebook_login_activity;
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        // binding is still null here, so getTrackingAccount returns "" and this first event
        // carries an empty account.
        BuriedTool.getInstance().logEvent("facebook_login","login","loadStart",getTrackingAccount(""));
        binding = (LayoutFacebookLoginActivityBinding)dataBinding;
        // getTrackingAccount later writes this value into remarkBean as the current tab.
        loginType = 0;
        //设置名字
        UserGAIDBean userBean = OSTradeApp.instance.getUserGaid();
        // The name is logged and shown only when the GAID bean exists and has a non-empty name.
        // Otherwise textFirst keeps its layout text.
        if (userBean!=null){
            String userName = userBean.getUserName();
            if (!TextUtils.isEmpty(userName)){
                BuriedTool.getInstance().logEvent("fb_login", "login", "response",
                        getTrackingAccount(userName));
                binding.textFirst.setText(userName);
            }
        }
        String left = getResources().getString(R.string.tv_have_no_account);
        String right = getResources().getString(R.string.tv_to_register);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(left);
        style.append(" ");
        style.append(right);

        // Tapping the "register" part starts RegisterNActivity. It passes the new tag JSON as
        // action_name and 552 as requestCode.
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ButtonClickUtil.isFastDoubleClick()){
                    return;
                }
                String tagJson = TagBeanM.getInstance().createBean("facebook_login_register_click");
                String actionName = TagBeanM.getInstance().tagBeanToString(
                        tagJson);
                Bundle bundle = new Bundle();
                bundle.putString("action_name", tagJson);
                bundle.putInt("requestCode", 552);
                BuriedTool.getInstance().logEventWithAction("fbLoginTab", "login", "click",
                        getTrackingAccount("login_switch_regis"), actionName);
                startActivity(RegisterNActivity.class,bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.textThird.setMovementMethod(LinkMovementMethod.getInstance());
        // The +1 skips the single space between the two strings. For example, with a left string
        // of 10 characters and a right string of 8, the span covers 11 to 19, which is exactly the
        // right string.
        int start = left.length() + 1 ;
        int end = start + right.length();
        style.setSpan(clickSpan, start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.color_008DCC)), start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.textThird.setText(style);

        String headerUrl = null;
        UserGAIDBean userGaid = OSTradeApp.instance.getUserGaid();
        if (userGaid!=null){
            String accountNumber = userGaid.getAccountNumber();
            if (!TextUtils.isEmpty(accountNumber)){
                 // With no account number, headerUrl stays null and no load is made, so the icon
                 // keeps its layout image.
                 headerUrl = "https://graph.facebook.com/" + accountNumber + "/picture?type=large";
            }
        }
        if (!TextUtils.isEmpty(headerUrl)){
            GlideTool.getInstance().loadImage(this, headerUrl, R.mipmap.icon_login_default, binding.icon);
        }

       // The base initData runs only after binding, loginType, the name, the link text and the
       // picture are set.
       super.initData(savedInstanceState);
        Intent it = getIntent();
        Bundle bundle = it.getExtras();
        HashMap<String, Object> params = new HashMap<>();
        String keyA = "openSource";
        String actionNameExtra = "";
        // actionNameExtra stays "" when there are no extras at all. It becomes null when the
        // extras lack action_name.
        if (bundle!=null) {
            String openSourceValue = bundle.getString(keyA);
            // openSource
            if (!TextUtils.isEmpty(openSourceValue)) {
                params.put(keyA, openSourceValue);
            }
            //--- 增加actionName
            actionNameExtra = bundle.getString("action_name");
        }
        String actionName = TagBeanM.getInstance().endNormalToStringJson(actionNameExtra);
        BuriedTool.getInstance().logEventWithAction("facebook_login","login","loadComplete",getTrackingAccount(""),actionName);
        // "page" is always "facebook"; openSource is present only when the caller supplied a
        // non-empty value.
        params.put("page","facebook");
        BuriedNewTool.getInstance().trackEventParams("103",params);
    }

    @Override
    public final void onFbAccountReceived(String phone) {
        BuriedTool.getInstance().logEvent("facebook_login_sdk", "login", "response",
                getTrackingAccount(phone));
    }


    @Override
    public final void onFbCancelled(String tip) {
        BuriedTool.getInstance().logEvent("facebook_sdk", "login", "response",
                getTrackingAccount("canceled:" + tip));
    }

    @Override
    public final void onFbFailed(String tip) {
        BuriedTool.getInstance().logEvent("facebook_sdk", "login", "response",
                getTrackingAccount(tip));
    }

    @Override
    public final void initView2() {
        // These views send their taps to onClick(View) below, which acts by view id.
        binding.headerContainer.setOnClickListener(this);
        binding.footerContainer.setOnClickListener(this);
        binding.textSecond.setOnClickListener(this);
        setTouchEffect(binding.textSecond);
        bindTouchEffect(binding.titleBar.tvTitle,binding.titleBar.layoutBack);
    }

    @Override
    public final void initEvent() {
        // A failure here is recorded in Crashlytics instead of crashing the screen.
        try {
            binding.titleBar.tvTitle.setOnClickListener(this);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final String getTrackingAccount(String s) {
        String str = "";
        try{
            // Returns "" until both remarkBean and binding exist, as happens on the first event in
            // initData.
            if (null == remarkBean || null == binding) {
                return "";
            }
            if (TextUtils.isEmpty(s)){
                s = "";
            }
            remarkBean.setHasReError(false);
            remarkBean.setHasSubmit(socialLoginEnabled);


            // 邮箱输入框是否为空
            if (TextUtils.isEmpty("")) {
                remarkBean.setEmailIsEmpty(true);
            } else {
                remarkBean.setEmailIsEmpty(false);
            }
            if (TextUtils.isEmpty("")) {
                remarkBean.setPwdEmpty(true);
            } else {
                remarkBean.setPwdEmpty(false);
            }

            // tab
            remarkBean.setCurrentTab(loginType);
            remarkBean.setDes(s);
            // Any exception while filling or serializing remarkBean is recorded, and str ("") is
            // returned instead.
            return GsonUtil.toJsonString(remarkBean);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String actionName;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.view_fbsubmit:
            case R.id.layout_attach:
                // Each id has its own fast-click check. The case returns if either reports a
                // repeat, and the second check runs only when the first is false.
                if (ButtonClickUtil.isFastDoubleClick(R.id.view_fbsubmit) ||
                        ButtonClickUtil.isFastDoubleClick(R.id.layout_attach)) {
                    return;
                }
                String tagJson =  TagBeanM.getInstance().createBean("facebook_login_with_facebook_click");
                actionName = TagBeanM.getInstance().tagBeanToString(tagJson);
                // Loading is shown before fbLogin starts, and the same tagJson links the loading
                // event to this click.
                setLoadingState(true, tagJson);
                BuriedTool.getInstance().logEventWithAction("facebook_login", "login",
                        "click", "", actionName);
                BuriedTool.getInstance().logSimpleEvent("facebook_login", "login",
                        "request");
                fbLogin(tagJson);
                break;
            case R.id.tv_to_log_in:
                if (ButtonClickUtil.isFastDoubleClick(R.id.tv_to_log_in)) {
                    return;
                }
                String tagJson2 = TagBeanM.getInstance().createBean("facebook_login_with_another_click");
                actionName = TagBeanM.getInstance().tagBeanToString(
                       tagJson2);
                BuriedTool.getInstance().logEventWithAction("facebook_login_another", "login",
                        "click", getTrackingAccount("login with another account"), actionName);
                bundle = new Bundle();
                bundle.putString("action_name", tagJson2);
                // requestCode 553 marks a start from "login with another account", where the
                // register link uses 552.
                bundle.putInt("requestCode", 553);
                startActivity(LoginNActivity.class, bundle);
                break;
            case R.id.tv_back:
                // backAction is set before onBackPressed so the back handling sees "app_back"
                // instead of another value.
                backAction = "app_back";
                onBackPressed();
                break;
            default:
                break;
        }

    }


    @Override
    public final void setLoadingState(boolean display,String tag) {
        // A new tag is derived on each call, so the show and hide events each carry their own step
        // after the given tag.
        String nextTag = TagBeanM.getInstance().nextToStringJson(tag);
        if (display){
            showLoading(binding.headerLayout);
            BuriedTool.getInstance().logEventWithAction("show_loading", "login",
                    "loadComplete", getTrackingAccount(""), nextTag);
        }else {
            hideLoading(binding.headerLayout);
            BuriedTool.getInstance().logEventWithAction("close_loading", "login",
                    "loadComplete", getTrackingAccount(""), nextTag);
        }
    }

    /**
     * This and the four overrides below have empty bodies, so this class adds no handling for
     * these login outcomes.
     */
    @Override
    public final void onAccountNotFound(String s) {
    }

    @Override
    public final void showLoginError(String errorMsg, BaseNormalDialog dialog) {
    }

    @Override
    public final void onLoginSucceeded(BaseNormalDialog mBuilder) {

    }

    @Override
    public final void onGoogleVerifyRequired(boolean isLock, String tag) {

    }

    @Override
    public final void onRecaptchaRequired(String tag) {

    }
}
