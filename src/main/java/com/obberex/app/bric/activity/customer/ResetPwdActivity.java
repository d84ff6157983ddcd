/*
 * Runs the last step of password recovery. It takes the email, verification code and region flag
 * passed in by the previous screen. The user types a new password, with an eye icon that shows or
 * hides it. The password is checked locally, then posted to one of two regional endpoints. The
 * callback shows a success panel, and onBackPressed reads that panel's visibility to choose
 * between opening login and simply finishing. Analytics events mark load, request, response and
 * navigation.
 */
package com.obberex.app.bric.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.LayoutResetPwdBinding;
import com.obberex.app.bric.req.ReqPwd;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.os_presenter.ResetPasswordPView;

public class ResetPwdActivity extends AppBaseActivity {
    /**
     * Cast from the base class's dataBinding in initData; every handler below dereferences it.
     */
    public LayoutResetPwdBinding binding;
    /**
     * Read from the launching intent. If there is no intent, this and emailCode stay null and are
     * sent in the request unchanged.
     */
    public String email;
    public String emailCode;
    /**
     * Chooses the API base: true uses brApiUrl, false uses inApiUrl.
     */
    public boolean brazilHttp;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_reset_pwd;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Assumes the layout from getLayoutId inflates to LayoutResetPwdBinding; otherwise this
        // cast throws.
        binding = (LayoutResetPwdBinding) dataBinding;
        Intent intent = getIntent();
        if (intent != null) {
            email = intent.getStringExtra("emailValue");
            emailCode = intent.getStringExtra("emailCode");
            // A missing extra defaults to false, so the request goes to inApiUrl.
            brazilHttp = intent.getBooleanExtra("isBrazilHttp", false);
        }
        BuriedTool.getInstance().logSimpleEvent("recovery_password",
                "recovery_password",
                "loadStart");
        // The screen starts with the password visible. The icon, the tag "eyes_open" and the
        // plain-text transformation must agree, because onClick decides the next state from the
        // tag string alone.
        binding.ivEyes.setImageResource(R.mipmap.icon_eyes_open);
        binding.ivEyes.setTag("eyes_open");
        binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // Puts the cursor at the end of any existing text, using the trimmed length.
        if (binding.etPassword.getText().toString().trim().length() > 0) {
            binding.etPassword.setSelection(binding.etPassword.getText().toString().trim().length());
        }
    }

    @Override
    public final void initEvent() {
        // Any exception while wiring the title bar is swallowed, so setup continues without a back
        // listener or title.
        try {
            binding.includeTitleBar.tvBack.setOnClickListener(this);
            binding.includeTitleBar.tvTitle.setText(getAppResources().getString(R.string.tv_pwd_recovery));
        } catch (Exception e) {
        }
    }

    @Override
    public final void initView2() {
        binding.tvConfirm.setOnClickListener(this);
        binding.layoutSuccess.setOnClickListener(this);
        binding.ivEyes.setOnClickListener(this);
        binding.tvBackLogin.setOnClickListener(this);
        bindTouchEffect(binding.includeTitleBar.tvBack, binding.includeTitleBar.layoutBack);
        BuriedTool.getInstance().logSimpleEvent("recovery_password",
                "recovery_password",
                "loadComplete");
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before the base class sees them.
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm://重置
                resetPwd(email, emailCode);
                break;
            case R.id.img_eyes:
                // Guards the equals call below against a null tag. A null tag is first set to
                // "eyes_open", so the else branch then masks the password.
                if (binding.ivEyes.getTag() == null) {
                    binding.ivEyes.setImageResource(R.mipmap.icon_eyes_open);
                    binding.ivEyes.setTag("eyes_open");
                }
                // Toggles between states: "eyes_close" (masked) becomes open and plain, and
                // anything else becomes closed and masked. The cursor is then moved back to the
                // end.
                if (binding.ivEyes.getTag().equals("eyes_close")) {
                    binding.ivEyes.setImageResource(R.mipmap.icon_eyes_open);
                    binding.ivEyes.setTag("eyes_open");
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.ivEyes.setImageResource(R.mipmap.icon_eyes_close);
                    binding.ivEyes.setTag("eyes_close");
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (binding.etPassword.getText().toString().trim().length() > 0) {
                    binding.etPassword.setSelection(binding.etPassword.getText().toString().trim().length());
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_back_login://去登录
                // Sets a shared marker that is read elsewhere. The back-press path after success
                // sets "resetPwdBack" instead.
                TempHolder.getInstance().pendingJson = "resetPwd";
                BuriedTool.getInstance().logEvent("toLogin",
                        "recovery_password",
                        "click",
                        "changePwdSuccess");
                Bundle bundle = new Bundle();
                // Passes the email on to login under the same key this screen received it with.
                bundle.putString("emailValue", email);
                startLoginActivity(bundle);
                break;
            default:
                break;

        }
    }

    /**
     * 重置密码
     *
     * @param email
     * @param emailCode
     */
    private void resetPwd(String email, String emailCode) {
        BuriedTool.getInstance().logSimpleEvent("change_password",
                "recovery_password",
                "click");
        // Taken untrimmed. Checks run in order: empty, shorter than 6, contains a space, longer
        // than 16. The first failure shows its message, marks the field red and stops. For
        // example, "abc def" (7 chars) passes the length check but fails the space check, while "
        // " (3 chars) reports too short, not space.
        String password = binding.etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            binding.tvError.setText(getResources().getString(R.string.tv_pwd_invalid));
            binding.tvError.setVisibility(View.VISIBLE);
            binding.etPassword.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            return;
        }

        if (password.length() < 6) {
            binding.tvError.setText(getResources().getString(R.string.tv_pwd_to_short));
            binding.tvError.setVisibility(View.VISIBLE);
            binding.etPassword.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            return;
        }
        if (password.contains(" ")) {
            binding.tvError.setText(getResources().getString(R.string.tv_pwd_contains_space));
            binding.tvError.setVisibility(View.VISIBLE);
            binding.etPassword.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            return;
        }
        if (password.length() > 16) {
            binding.tvError.setText(getResources().getString(R.string.tv_pwd_to_long));
            binding.tvError.setVisibility(View.VISIBLE);
            binding.etPassword.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            return;
        }
        // Reached only for a password of 6 to 16 characters with no space.
        ReqPwd reqPwd = new ReqPwd();
        reqPwd.setEmail(email);
        reqPwd.setCode(emailCode);
        reqPwd.setPassWord(password);
        BuriedTool.getInstance().logSimpleEvent("change_password",
                "recovery_password",
                "request");
        DataResultCallback dataResultCallback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                BuriedTool.getInstance().logSimpleEvent("change_password",
                        "recovery_password",
                        "response");
                hideLoading(binding.loadingLayout);
                // Showing the success panel also changes onBackPressed, which then routes to login
                // instead of finishing.
                binding.layoutSuccess.setVisibility(View.VISIBLE);
            }

            @Override
            public <T> void onDataResultFailure(T errorData) {
                hideLoading(binding.loadingLayout);
                binding.layoutSuccess.setVisibility(View.GONE);
                // Only a BaseTypeBean produces a toast and an error event. Other error types just
                // hide the loading view.
                if (errorData instanceof BaseTypeBean) {
                    BaseTypeBean baseTypeBean = (BaseTypeBean) errorData;
                    String message;
                    // When the failure came from an exception, a generic network-error string
                    // replaces the server's message, and that message is the one logged.
                    if (baseTypeBean.isThrowException()) {
                        message = getResources().getString(R.string.tv_internet_error);
                    } else {
                        message = baseTypeBean.getMessage();
                    }
                    ToastUtil.getInstance().showToast(message);
                    BuriedTool.getInstance().logEvent("change_password",
                            "recovery_password",
                            "response", "error:" + message);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMessage) {
                hideLoading(binding.loadingLayout);
                binding.layoutSuccess.setVisibility(View.GONE);
            }
        };
        String url;
        // Both regions use the same path; only the base URL from CommonConfig differs.
        if (brazilHttp) {
            url = CommonConfig.getInstance().brApiUrl + "ou/user/updatePassword";
        } else {
            url = CommonConfig.getInstance().inApiUrl + "ou/user/updatePassword";
        }
        // A new presenter is created for each confirm tap, and the result arrives through
        // dataResultCallback.
        new ResetPasswordPView().recoverPassword(url, reqPwd, dataResultCallback);
    }

    @Override
    public final void onBackPressed() {
        // After a successful reset, back goes to login with the email and logs the same event as
        // the back-to-login button. Before success, it just closes this screen.
        if (binding.layoutSuccess.getVisibility() == View.VISIBLE) {
            BuriedTool.getInstance().logEvent("toLogin",
                    "recovery_password",
                    "click",
                    "changePwdSuccess");
            TempHolder.getInstance().pendingJson = "resetPwdBack";
            Bundle bundle = new Bundle();
            bundle.putString("emailValue", email);
            startLoginActivity(bundle);
        } else {
            finish();
        }
    }
}
