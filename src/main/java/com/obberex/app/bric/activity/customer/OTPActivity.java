/*
 * Runs the code step of password recovery: shows the email passed in, checks a six-character code
 * against the server and, on success, opens ResetPwdActivity with the email, the code and the
 * region flag. initData reads the email and the isBrazilHttp flag from the launching intent;
 * onClick then uses both for the verify call and for resending the code. The region flag picks the
 * base URL for verification and is forwarded unchanged to the resend call and the next screen.
 */
package com.obberex.app.bric.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.LayoutOtpCodeBinding;
import com.obberex.app.bric.req.ReqPwd;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.CodeEditTextView;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.os_presenter.ResetPasswordPView;

public class OTPActivity extends AppBaseActivity {

    /**
     * Assigned in initData from the base class's dataBinding; the other methods use it without a
     * null check.
     */
    public LayoutOtpCodeBinding binding;
    /**
     * Taken from the "emailValue" extra; stays null if the intent is missing or lacks that extra.
     */
    public String email;
    /**
     * From the "isBrazilHttp" extra, false if missing; chooses brApiUrl over inApiUrl for
     * verification and is passed on to the resend call and ResetPwdActivity.
     */
    public boolean brazilHttp;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_otp_code;
    }

    @Override
    public final void initView2() {
        binding.tvConfirm.setOnClickListener(this);
        binding.tvSendOtp.setOnClickListener(this);

        binding.codeEditText.setOnClearWarnInfoListener(new CodeEditTextView.OnClearWarnInfoListener() {
            @Override
            public void onClearWarnInfo() {

            }
        });
        setTouchEffect(binding.titleBarLayout.tvBack, binding.titleBarLayout.layoutBack);
        setTouchEffect(binding.tvSendOtp);
        BuriedTool.getInstance().logEvent("recovery_password_code","recovery_password", "loadComplete",
                "email:" + email);
    }

    @Override
    public final void onBackPressed() {
        // Back only closes this screen; the title bar's back view reaches here through onClick.
        finish();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        binding = (LayoutOtpCodeBinding) dataBinding;
        Intent intent = getIntent();
        if (intent != null) {
            email = intent.getStringExtra("emailValue");
            brazilHttp = intent.getBooleanExtra("isBrazilHttp",false);
        }
        BuriedTool.getInstance().logEvent("recovery_password_code","recovery_password", "loadStart",
                "email:" + email);
        binding.tvEmailValue.setText(email);
    }

    @Override
    public final void initEvent() {
        // Failures while setting up the title bar are swallowed so the screen still opens.
        try {
            binding.titleBarLayout.tvBack.setOnClickListener(this);
            binding.titleBarLayout.tvTitle.setText(getAppResources().getString(R.string.tv_pwd_recovery));
        } catch (Exception e) {

        }
    }


    @Override
    public void onClick(View v) {
        // Drops a click that ButtonClickUtil judges to follow too closely on the previous one, so
        // repeated taps do not send duplicate verify or resend requests.
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Disabled until an outcome is known; the local validation failure and all three
                // verify callbacks enable it again.
                binding.tvConfirm.setEnabled(false);
                String code = binding.codeEditText.getText().toString();
                String email=this.email;
                // replaceAll(".", "*") masks each character, so "123456" is logged as "******" and
                // only the length shows.
                BuriedTool.getInstance().logEvent("confirm","recovery_password","click","code:" + code.replaceAll(".", "*"));
                // Rejects anything not exactly six characters before any network call.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    ToastUtil.getInstance().showToast(getResources().getString(R.string.tv_otp_invalid));
                    binding.tvConfirm.setEnabled(true);
                } else {
                    ReqPwd reqPwd = new ReqPwd();
                    reqPwd.setEmail(email);
                    reqPwd.setCode(code);
                    String url;
                    // Both hosts share the same path; only the base URL from CommonConfig differs.
                    if(brazilHttp){
                        url=CommonConfig.getInstance().brApiUrl + "ou/user/emailOTPVerify";

                    }else {
                        url = CommonConfig.getInstance().inApiUrl + "ou/user/emailOTPVerify";

                    }
                    ResetPasswordPView beanResultPView = new ResetPasswordPView();
                    beanResultPView.verifyRecovery(url, reqPwd, new DataResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T data) {
                            BuriedTool.getInstance().logSimpleEvent("confirm","recovery_password","response");
                            hideLoading(binding.layoutContainer);
                            Intent intent = new Intent(OTPActivity.this, ResetPwdActivity.class);
                            intent.putExtra("emailValue", OTPActivity.this.email);
                            // Reads the field again at response time, so the next screen receives
                            // whatever text is in the code field then.
                            intent.putExtra("emailCode", binding.codeEditText.getText().toString());
                            intent.putExtra("isBrazilHttp",brazilHttp);
                            startAppActivity(intent);
                            binding.tvConfirm.setEnabled(true);
                        }

                        @Override
                        public <T> void onDataResultFailure(T data) {
                            hideLoading(binding.layoutContainer);
                            binding.tvConfirm.setEnabled(true);
                            // Only a BaseTypeBean yields a toast: the thrown-exception flag maps
                            // to the generic internet error text, otherwise the server message is
                            // shown; any other data only re-enables the button.
                            if (data instanceof BaseTypeBean) {
                                String info;
                                if(((BaseTypeBean) data).isThrowException()){
                                    info=getResources().getString(R.string.tv_internet_error);
                                }else{
                                    info=((BaseTypeBean) data).getMessage();
                                }
                                ToastUtil.getInstance().showToast(info);
                                BuriedTool.getInstance().logEvent("confirm","recovery_password","response","error:" + info);
                                // Marks the code field as wrong after a rejected code.
                                binding.codeEditText.setIsError(true);

                            }
                        }

                        @Override
                        public <T> void onDataResultThrowable(T data, ErrorType type, String info) {
                            hideLoading(binding.layoutContainer);
                            binding.tvConfirm.setEnabled(true);
                            BuriedTool.getInstance().logEvent("confirm","recovery_password","response","error:" + info);

                        }
                    });
                }
                break;
            case R.id.tv_send_otp:
                // Resending needs only the email; the region flag is passed along with it.
                String email1 = this.email;
                BuriedTool.getInstance().logEvent("send_otp_again","recovery_password","click","email:" + email1);
                OSUserPresent beanPresent2 = new OSUserPresent();
                ReqPwd reqWSF2 = new ReqPwd();
                reqWSF2.setEmail(email1);
                DataResultCallback dataResultCallback2 = new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        BuriedTool.getInstance().logSimpleEvent("send_otp_again","recovery_password","response");
                        hideLoading(binding.layoutContainer);
                        // Success is reported with a fixed English message rather than a string
                        // resource.
                        Toast.makeText(OTPActivity.this,"Send Success",Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        hideLoading(binding.layoutContainer);
                        if (data instanceof BaseTypeBean) {
                            String info;
                            if(((BaseTypeBean) data).isThrowException()){
                                info=getResources().getString(R.string.tv_internet_error);
                            }else{
                                info=((BaseTypeBean) data).getMessage();
                            }
                            ToastUtil.getInstance().showToast(info);
                            BuriedTool.getInstance().logEvent("send_otp_again","recovery_password","response","error:" + info);

                        }
                    }

                    // This path only hides loading, with no toast and no log.
                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType type, String info) {
                        hideLoading(binding.layoutContainer);
                    }
                };
                beanPresent2.sendEmailOtp(brazilHttp,reqWSF2,dataResultCallback2);
                break;
        }
    }






}
