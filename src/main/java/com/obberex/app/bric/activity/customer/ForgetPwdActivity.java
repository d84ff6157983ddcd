/*
 * Lets a user who forgot their password ask for a one-time code by email. The screen pre-fills the
 * address passed in the "emailValue" extra, checks it when the send button is tapped and calls
 * OSUserPresent.sendEmailOtp. On success it opens OTPActivity with the entered address and a
 * country flag; on failure it shows a toast. A partly colored link opens a web page in
 * OSWebActivity for changing the login email. BuriedTool events mark the screen load and each
 * stage of the send request.
 */
package com.obberex.app.bric.activity.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_other.UserEmailCodeBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.web.OSWebActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.LayoutPwdForgetActivityBinding;
import com.obberex.app.bric.req.ReqPwd;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.plib.net.user.OSUserPresent;

/**
 * 忘记密码界面
 */
public class ForgetPwdActivity extends AppBaseActivity {
    /**
     * Cast from the base class's dataBinding in initData; every later method reads its views
     * through this field, so initData must run before initView2, initEvent or onClick.
     */
    public LayoutPwdForgetActivityBinding binding;

    @Override
    public final void initData(Bundle savedInstance) {
        // Paired with the "loadComplete" event at the end of initView2, so the two events bracket
        // the screen setup.
        BuriedTool.getInstance().logSimpleEvent("recovery_password_email", "recovery_password", "loadStart");
        binding = (LayoutPwdForgetActivityBinding) dataBinding;
    }

    @Override
    public final void initView2() {
        binding.tvSendOtp.setOnClickListener(this);
        Intent pIntent = getIntent();
        // getStringExtra gives null when the extra is absent; the isEmpty check below treats null
        // and "" alike, so the field is only filled for a non-empty value.
        String emailValue = "";
        if (null != pIntent) {
            emailValue = pIntent.getStringExtra("emailValue");
        }
        binding.tvChangeEmail.setOnClickListener(this);
        if (!TextUtils.isEmpty(emailValue)) {
            binding.inputEmailView.setEmailText(emailValue);
            // Focus goes to the input only when an address was passed in, so the user can confirm
            // or edit it at once.
            binding.inputEmailView.requestFocus();
        }
        String sub1 = getResources().getString(R.string.tv_change_login_email_sub1);
        String sub2 = getResources().getString(R.string.tv_change_login_email_sub2);
        // The link text is sub1 followed by sub2; only the sub2 range is colored, for example with
        // sub1 of length 10 and sub2 of length 5 the span covers [10, 15).
        String msg = TextFormatter.MessageBuilder.concat(sub1, sub2);
        SpannableString msp = new SpannableString(msg);
        ForegroundColorSpan mFCSTransE = new ForegroundColorSpan(Color.parseColor("#008DCC"));
        msp.setSpan(mFCSTransE, sub1.length(), sub1.length() + sub2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvChangeEmail.setText(msp);

        // Any exception while attaching the touch listener is swallowed, so the hint, suggestion
        // list and back button setup below still run.
        try {
            if (null != binding && null != binding.tvChangeEmail) {
                // Shows the highlighted part in a lighter color while pressed
                binding.tvChangeEmail.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // A span can't be recolored in place here, so each press and release
                        // builds a fresh SpannableString; the press color adds a 0x90 alpha prefix
                        // to the same RGB.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            String sub1 = getResources().getString(R.string.tv_change_login_email_sub1);
                            String sub2 = getResources().getString(R.string.tv_change_login_email_sub2);
                            String msg = TextFormatter.MessageBuilder.concat(sub1, sub2);
                            SpannableString msp = new SpannableString(msg);
                            ForegroundColorSpan mFCSTransE = new ForegroundColorSpan(Color.parseColor("#90008DCC"));
                            msp.setSpan(mFCSTransE, sub1.length(), sub1.length() + sub2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.tvChangeEmail.setText(msp);
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            String sub1 = getResources().getString(R.string.tv_change_login_email_sub1);
                            String sub2 = getResources().getString(R.string.tv_change_login_email_sub2);
                            String msg = TextFormatter.MessageBuilder.concat(sub1, sub2);
                            SpannableString msp = new SpannableString(msg);
                            // On release the span returns to the same color set in initView2
                            // above.
                            ForegroundColorSpan mFCSTransE = new ForegroundColorSpan(Color.parseColor("#008DCC"));
                            msp.setSpan(mFCSTransE, sub1.length(), sub1.length() + sub2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.tvChangeEmail.setText(msp);
                        }
                        // Returning false leaves the touch unconsumed, so the tap still reaches
                        // onClick for tv_change_email.
                        return false;
                    }
                });
            }
        } catch (Exception e) {

        }
        binding.inputEmailView.setHintText(getResources().getString(R.string.tv_email_hint));
        binding.inputEmailView.setRecyclerView(binding.recycleEmail);
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
        // Marks the end of view setup, matching "loadStart" in initData.
        BuriedTool.getInstance().logSimpleEvent("recovery_password_email", "recovery_password", "loadComplete");
    }

    @Override
    public final void initEvent() {
        // Exceptions from the title bar setup are swallowed and leave the back button and title
        // unset.
        try {
            binding.titleBar.tvBack.setOnClickListener(this);
            binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_pwd_recovery));
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        // The fast double-click check runs before super.onClick, so a rejected tap also skips the
        // base class's click handling.
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_send_otp:
                String emailStr = binding.inputEmailView.getEditTextStr();
                // The raw input is logged before validation, so invalid addresses are recorded
                // too.
                BuriedTool.getInstance().logEvent("send_otp", "recovery_password", "click",
                        TextFormatter.MessageBuilder.concat("email:", emailStr));
                // Nothing is sent and no loading view is shown unless validateInput accepts the
                // address; hideLoading runs in each of the three callbacks below.
                if (binding.inputEmailView.validateInput()) {
                    showLoading(binding.layoutParent);
                    OSUserPresent present = new OSUserPresent();
                    ReqPwd req = new ReqPwd();
                    req.setEmail(emailStr);
                    BuriedTool.getInstance().logSimpleEvent("send_otp", "recovery_password", "request");
                    UserInfoBean userInfo = UserManager.getInstance().getUserEntity();
                    // With no logged-in user the country stays "", so the flag passed to
                    // sendEmailOtp is false.
                    String country = "";
                    if (null != userInfo) {
                        country = userInfo.getCountry();
                    }
                    // True only when the stored country equals the BRAZIL or MEXICO value from
                    // CountryTool; this chooses the request mode in sendEmailOtp.
                    boolean b = CountryTool.BRAZIL.getCountry().equals(country) || CountryTool.MEXICO.getCountry().equals(country);
                    present.sendEmailOtp(b, req, new DataResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T result) {
                            BuriedTool.getInstance().logSimpleEvent("send_otp", "recovery_password", "response");
                            hideLoading(binding.layoutParent);
                            // The OTP flag is recomputed from the response, not the request. The
                            // response country is upper-cased before comparing; a missing, empty
                            // or non-UserEmailCodeBean result gives false.
                            String country = "";
                            if (result instanceof UserEmailCodeBean) {
                                UserEmailCodeBean userEmail = (UserEmailCodeBean) result;
                                country = userEmail.getCountry();
                                if (!TextUtils.isEmpty(country)) {
                                    country = country.toUpperCase();
                                }
                            }
                            boolean b = CountryTool.BRAZIL.getCountry().equals(country) || CountryTool.MEXICO.getCountry().equals(country);
                            Intent intent = new Intent(ForgetPwdActivity.this, OTPActivity.class);
                            // The address is read from the input again, not from emailStr, so an
                            // edit made during the request is what OTPActivity receives.
                            intent.putExtra("emailValue", binding.inputEmailView.getEditTextStr());
                            intent.putExtra("isBrazilHttp", b);
                            startAppActivity(intent);
                        }

                        @Override
                        public <T> void onDataResultFailure(T result) {
                            hideLoading(binding.layoutParent);
                            // Error text is chosen in order: the internet error string when the
                            // request threw, the server message otherwise, the Throwable's
                            // localized message, or the default code error string.
                            String errorMsg = getResources().getString(R.string.tv_email_code_error);
                            if (result instanceof BaseTypeBean) {
                                BaseTypeBean requestResultEntity = (BaseTypeBean) result;
                                if (requestResultEntity.isThrowException()) {
                                    errorMsg = getResources().getString(R.string.tv_internet_error);
                                } else {
                                    errorMsg = requestResultEntity.getMessage();
                                }
                            } else if (result instanceof Throwable) {
                                Throwable throwable = (Throwable) result;
                                errorMsg = throwable.getLocalizedMessage();
                            }
                            // An empty message shows no toast, but the error is still logged
                            // below.
                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastUtil.getInstance().showToast(errorMsg);
                            }
                            BuriedTool.getInstance().logEvent("send_otp", "recovery_password", "response",
                                    TextFormatter.MessageBuilder.concat("error:", errorMsg));
                        }

                        @Override
                        public <T> void onDataResultThrowable(T result, ErrorType errorType, String errorMsg) {
                            // Unlike the failure callback, this path shows no toast; it only hides
                            // loading and logs errorMsg.
                            hideLoading(binding.layoutParent);
                            BuriedTool.getInstance().logEvent("send_otp", "recovery_password", "response",
                                    TextFormatter.MessageBuilder.concat("error:", errorMsg));
                        }
                    });
                }
                break;
            case R.id.tv_change_email:
                Intent intent = new Intent(this, OSWebActivity.class);
                Bundle bundle = new Bundle();
                // Language and country fall back to "" when no user is stored, and they are put
                // into the page address as they are.
                UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
                String lng = null != userEntity ? userEntity.getLanguage() : "";
                String cty = null != userEntity ? userEntity.getCountry() : "";
                String loadUrl = String.format("https://www.shop-portal.example/changeLoginEmail/index.html#/?isApp=1&lng=%s&cty=%s", lng, cty);
                bundle.putString("url", loadUrl);
                // hideTitle is passed to OSWebActivity together with the page address.
                bundle.putBoolean("hideTitle", true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen straight away, skipping any base class back handling.
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_pwd_forget_activity;
    }
}
