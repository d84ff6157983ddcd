/*
 * Collects and checks a Brazilian KYC form (name, email, CPF number and mobile number), then
 * submits it through UserPView and hands the saved bean back to the caller. initData picks the
 * starting bean from the intent extra, then TempHolder, then a new bean. It then wires listeners
 * in initView2 and prefills the fields in fillForm, so binding must be set before either runs. CPF
 * and phone are typed as raw digits, while TextWatchers render a formatted copy plus the unfilled
 * tail of a placeholder mask; back and submit read those formatted copies, not the raw inputs.
 * Back parks partial input in TempHolder and finishes with result 306; a successful submit
 * finishes with result 307 and the bean as the "kycInfo" extra.
 */
package com.obberex.app.bric.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.content.Intent;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserBrzKycInfoBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.ActivityInputBrzKycBinding;
import com.obberex.app.bric.req.ReqUpdateBrzKycBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.gn.app.netlib.os_presenter.UserPView;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.inter.DataResultCallback;

/**
 * @activity InputBrzKycActivity
 * @desc 巴西KYC认证
 */
public class InputBrzKycActivity extends AppBaseActivity {
    /**
     * Cast from dataBinding in initData, which stops early when it is null; every listener, method
     * and callback below reaches the views through it.
     */
    public ActivityInputBrzKycBinding binding;
    public static final int defaultCode = 0;
    /**
     * Bean that fillForm reads and that back and submit write the user's input into; once initData
     * reaches its fallbacks it is never null.
     */
    public UserBrzKycInfoBean kycInfo;
    /**
     * Page tag passed as the second argument of the analytics events here, including those sent
     * from the nested listener and callback classes.
     */
    public String trackPage = "inputKyc";
    /**
     * Submit shows one of these four messages in the single tvError line, for the first field that
     * fails.
     */
    public String nameErrorMsg="Formato de nome inválido.";
    public String cpfErrorMsg="Número de ID de CPF inválido.";
    public String emailErrorMsg="Inválido de endereço do e-mail";
    public String phoneErrorMsg="Número de telefone inválido.";
    /**
     * One-shot flags: each field's first text change logs one "_first_input" event and clears its
     * flag, so later edits log nothing more.
     */
    public boolean nameFirstInput=true;
    public boolean cpfFirstInput=true;
    public boolean emailFirstInput=true;
    public boolean mobileFirstInput=true;
    /**
     * Placeholder masks that spend two characters per digit; the watchers show the tail starting
     * near twice the digit count, so the underscores still visible mark the digits left to type.
     */
    public String cpfMask="_ _ _._ _ _._ _ _-_ _ ";
    public String mobileMask="(_ _)_ _ _ _ _-_ _ _ _";
    @Override
    public final void initData(Bundle savedData) {
        try {
            BuriedTool.getInstance().logSimpleEvent(trackPage,trackPage,"loadStart");
            binding = (ActivityInputBrzKycBinding) this.dataBinding;
            if (null == binding) {
                return;
            }
            // Lookup order for the bean: the serializable "kycInfo" extra if it is a
            // UserBrzKycInfoBean, else the copy TempHolder kept from an earlier back press, else a
            // new empty bean; the TempHolder step only runs when the intent has extras.
            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                Object object = bundle.getSerializable("kycInfo");
                if (null != object && object instanceof UserBrzKycInfoBean) {
                    kycInfo = (UserBrzKycInfoBean) object;
                }
                if (null == kycInfo) {
                     UserBrzKycInfoBean tempUserKycInfo = TempHolder.getInstance().userKycInfo;
                    kycInfo = (null == tempUserKycInfo) ? new UserBrzKycInfoBean() : tempUserKycInfo;
                }
            }
            // Covers an intent with no extras at all, which skips the TempHolder lookup above.
            if (null == kycInfo) {
                kycInfo = new UserBrzKycInfoBean();
            }
            binding.etName.setDefaultValue(getResources().getString(R.string.tv_full_name), getResources().getString(R.string.tv_full_name), 1, 50, true);
            binding.etEmail.setDefaultValue(getResources().getString(R.string.tv_hint_email), getResources().getString(R.string.tv_hint_email), 1, 45, true);
            // A failure while registering these listeners is swallowed so it cannot abort the rest
            // of setup.
            try {
                binding.etName.setOnEditTextChange(new NameFirstInputLogger(this));
                binding.etEmail.setOnEditTextChange(new EmailFirstInputLogger(this));
            } catch (Exception e) {
            }
            initView2();
            fillForm(kycInfo);
            BuriedTool.getInstance().logSimpleEvent(trackPage,trackPage,"loadComplete");
        }catch (Exception e){
            BuriedTool.getInstance().logEvent(trackPage,trackPage,"loadComplete","error:"+e);
        }

    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_input_brz_kyc;
    }

    @Override
    public final void initView2() {
        binding.tvSubmit.setOnClickListener(this);
        binding.titleBar.layoutBack.setOnClickListener(this);
        binding.titleBar.tvBack.setOnClickListener(this);
        bindTouchEffect(binding.titleBar.layoutBack, binding.titleBar.tvBack);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.tv_profile_setting));
        // Each click moves the caret to the end of the CPF digits, so edits land at the end, where
        // the position-based mask below expects them.
        binding.etCpf.setMovementMethod(null);
        binding.etCpf.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                String ph = binding.etCpf.getText().toString();
                if (!TextUtils.isEmpty(ph)) {
                    binding.etCpf.setSelection(ph.length());
                }
            }
        });

        // On focus the error line is hidden and the hint gives way to the formatted overlay. On
        // blur the overlay is hidden and the hint restored only when no formatted CPF is shown, so
        // a filled field keeps its overlay.
        binding.etCpf.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
            @Override
            public void onEditFocusChanged(boolean hasFocus) {
                binding.layoutCpf.setSelected(hasFocus);
                if (hasFocus) {
                    binding.tvError.setVisibility(View.GONE);
                    binding.layoutCpf.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                    binding.etCpf.setHint("");
                    setCpfHintVisible(true);
                } else {
                    if (TextUtils.isEmpty(binding.tvCpfFormatted.getText().toString())) {
                        setCpfHintVisible(false);
                        binding.etCpf.setHint(getResources().getString(R.string.tv_crf_hint));
                    }
                }
            }
        });
        binding.etCpf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String tempCpf = s.toString();
                // tvCpfFormatted is the value submit and back read, so it is refreshed on every
                // change; empty input yields an empty string without calling compareCPF.
                binding.tvCpfFormatted.setText((TextUtils.isEmpty(tempCpf) ? new StringBuilder() : StringUtil.compareCPF(tempCpf)).toString());
                if (!TextUtils.isEmpty(tempCpf) ) {
                    // Example: 3 digits give index 6 and the tail "_ _ _._ _ _-_ _ " after the
                    // first dot; 11 digits give 22, the mask's full length, so no mask is shown.
                    int index = tempCpf.length() * 2;
                    if(index<cpfMask.length()&&index>=0){
                        String str = cpfMask.substring(tempCpf.length() * 2);
                        binding.tvCpfMask.setText(str);
                    }else{
                        binding.tvCpfMask.setText("");
                    }

                }else{
                    // Empty input shows the whole mask again.
                    binding.tvCpfMask.setText(cpfMask);
                }
                // The first change can be the setText call from fillForm rather than typing, since
                // fillForm runs after this watcher is added.
                if(cpfFirstInput){
                    BuriedTool.getInstance().logEvent("deposit_input",trackPage,"loadComplete", "cpf_first_input");
                    cpfFirstInput=false;
                }
            }

        });
        // Name and email only clear the error line on focus; their red borders are reset on the
        // next submit.
        binding.etName.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
            @Override
            public void onFocusChanged(boolean isHasFocus) {
                if (isHasFocus) {
                    binding.tvError.setVisibility(View.GONE);
                }
            }
        });
        binding.etEmail.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
            @Override
            public void onFocusChanged(boolean isHasFocus) {
                if (isHasFocus) {
                    binding.tvError.setVisibility(View.GONE);
                }
            }
        });
        // Same caret-to-end handling as the CPF input.
        binding.etPhone.setMovementMethod(null);
        binding.etPhone.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                String ph = binding.etPhone.getText().toString();
                if (!TextUtils.isEmpty(ph)) {
                    binding.etPhone.setSelection(ph.length());
                }
            }
        });
        // Unlike the CPF handler, the blur check reads the raw phone text, not the formatted copy.
        binding.etPhone.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
            @Override
            public void onEditFocusChanged(boolean hasFocus) {
                binding.layoutPhone.setSelected(hasFocus);
                if (hasFocus) {
                    binding.tvError.setVisibility(View.GONE);
                    binding.layoutPhone.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                    binding.etPhone.setHint("");
                    setPhoneHintVisible(true);
                } else {
                    if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                        setPhoneHintVisible(false);
                        binding.etPhone.setHint(getResources().getString(R.string.tv_phone_hint));
                    }
                }
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String tempCpf = s.toString();
                // tvPhoneFormatted feeds submit and back; the local tempCpf holds the phone digits
                // here.
                binding.tvPhoneFormatted.setText(TextUtils.isEmpty(tempCpf) ? new StringBuilder() : StringUtil.brazilMobileFormat(tempCpf));
                if (!TextUtils.isEmpty(tempCpf)) {
                    // The phone mask starts with "(", so the offset shifts: one digit gives
                    // substring(2), dropping "(_"; two or more skip one extra character, e.g. 2
                    // digits give substring(5) = "_ _ _ _ _-_ _ _ _" after ")", 10 digits leave
                    // the last underscore and 11 digits leave nothing.
                    int index = tempCpf.length() * 2;
                    if(index<mobileMask.length()&&index>=0){
                        if(index==2) {
                            String str = mobileMask.substring(index);
                            binding.tvPhoneMask.setText(str);
                        }else{
                            if((index+1)<mobileMask.length()){
                                String str = mobileMask.substring(index+1);
                                binding.tvPhoneMask.setText(str);
                            }else{
                                binding.tvPhoneMask.setText("");
                            }

                        }
                    }else{
                        binding.tvPhoneMask.setText("");
                    }
                }else{
                    binding.tvPhoneMask.setText(mobileMask);
                }
                // As with CPF, fillForm's setText on a stored mobile fires this first event.
                if(mobileFirstInput){
                    BuriedTool.getInstance().logEvent("deposit_input",trackPage,"loadComplete", "mobile_first_input");
                    mobileFirstInput=false;
                }
            }


        });
    }


    /**
     * Prefills the form from the bean. Email falls back to the logged-in user's account number,
     * and name falls back to the email's text before the first "@", or the whole email when it has
     * no "@". CPF and phone are set as raw text, which fires their watchers to build the formatted
     * copies, and their overlays are shown with the hint cleared.
     */
    public final void fillForm(UserBrzKycInfoBean kycInfoBean) {
        if (null == kycInfoBean) {
            return;
        }
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        String userEmail = kycInfoBean.getUserEmail();
        if(TextUtils.isEmpty(userEmail)){
            userEmail=userInfoBean.getAccountNumber();
        }
        if (!TextUtils.isEmpty(userEmail)) {
            binding.etEmail.setEditText(userEmail);
        }
        binding.etEmail.setEditText(userEmail);
        String userName = kycInfoBean.getUserName();

        if(TextUtils.isEmpty(userName)){
            if(userEmail.contains("@")){
                userName = userEmail.substring(0, userEmail.indexOf("@"));
            } else {
                userName = userEmail;
            }
        }

        if (!TextUtils.isEmpty(userName)) {
            binding.etName.setEditText(userName);
        }
        // No focus change happens here, so the hint and overlay are switched by hand after the
        // watcher has filled tvCpfFormatted and the mask.
        String cpf = kycInfoBean.getCpfNo();
        if (!TextUtils.isEmpty(cpf)) {
            binding.etCpf.setText(cpf);
            binding.etCpf.setHint("");
            setCpfHintVisible(true);
        }
        String mobile = kycInfoBean.getUserMobile();
        if (!TextUtils.isEmpty(mobile)) {
            binding.etPhone.setText(mobile);
            binding.etPhone.setHint("");
            setPhoneHintVisible(true);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the overlay's space in the layout while hidden.
     */
    public final void setCpfHintVisible(boolean visible) {
        if (visible) {
            binding.layoutCpfFormat.setVisibility(View.VISIBLE);
            binding.cpfFormatView.setVisibility(View.VISIBLE);
        } else {
            binding.layoutCpfFormat.setVisibility(View.INVISIBLE);
            binding.cpfFormatView.setVisibility(View.INVISIBLE);
        }
    }

    public final void setPhoneHintVisible(boolean visible) {
        if (visible) {
            binding.layoutPhoneFormat.setVisibility(View.VISIBLE);
            binding.phoneFormatView.setVisibility(View.VISIBLE);
        } else {
            binding.layoutPhoneFormat.setVisibility(View.INVISIBLE);
            binding.phoneFormatView.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public final void onBackPressed() {
        BuriedTool.getInstance().logSimpleEvent("cancel", trackPage, "click");
            String name = binding.etName.getEditTextStr().trim();
            // CPF and mobile come from the formatted copies with the dots and dash (CPF) or the
            // parentheses and dash (mobile) stripped out.
            String cpf =binding.tvCpfFormatted.getText().toString().trim().replace(".","").replace("-","").trim();
            String email = binding.etEmail.getEditTextStr().trim();

        String mobiletemp=binding.tvPhoneFormatted.getText().toString().trim();
        String mobile = mobiletemp.replace("(","").replace(")","").replace("-","");
        if (!TextUtils.isEmpty(email)) {
            kycInfo.setUserEmail(email);
        }
        if (!TextUtils.isEmpty(name)) {
            kycInfo.setUserName(name);
        }
        if (!TextUtils.isEmpty(cpf)) {
            kycInfo.setCpfNo(cpf);
        }
        if (!TextUtils.isEmpty(mobile)) {
            kycInfo.setUserMobile(mobile);
        }
        TempHolder.getInstance().userKycInfo=kycInfo;
            setResult(306);
            finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_back:
            case R.id.tv_back:
                onBackPressed();
                break;
            // Clears the error line and resets every field border before checking, so only the
            // field that fails this attempt is marked red.
            case R.id.tv_submit:
                if (null == kycInfo) {
                    return;
                }
                binding.tvError.setVisibility(View.GONE);
                binding.tvError.setText("");
                binding.etName.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_fill);
                binding.etEmail.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_fill);
                binding.layoutCpf.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                binding.layoutPhone.setBackgroundResource(R.drawable.selector_edit_bg_fill);

                // Read the same way as in onBackPressed; e.g. a CPF shown as 123.456.789-09
                // becomes the 11 characters 12345678909.
                String name = binding.etName.getEditTextStr().trim();
                String cpf =binding.tvCpfFormatted.getText().toString().trim().replace(".","").replace("-","");
                String email = binding.etEmail.getEditTextStr().trim();
                String mobiletemp=binding.tvPhoneFormatted.getText().toString().trim();
                String mobile = mobiletemp.replace("(","").replace(")","").replace("-","");
                // When isBariCharSpecial flags the email, it is replaced before the format check,
                // so the check and the request both see the replaced text.
                if (!TextUtils.isEmpty(email)) {
                    if (StringUtil.isBariCharSpecial(email)) {
                        String strFilter = StringUtil.replaceBariChar(email);
                        email = strFilter;
                    }
                }

                // Checks run in a fixed order (email, name, CPF, mobile) and stop at the first
                // failure, which sets the message, marks that field red, logs the bad value and
                // returns without changing kycInfo.
                if (null == email || !StringUtil.isEmail(email)) {
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(emailErrorMsg);
                    binding.etEmail.setEditBackGroundBd(R.drawable.red_input_bd);
                    BuriedTool.getInstance().logEvent("deposit", trackPage, "click", "email format error:" + email);
                    return;
                }
                //姓名不能含有特殊字符
                if (TextUtils.isEmpty(name) || !StringUtil.isNotSpecialChar(name)) {
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(nameErrorMsg);
                    binding.etName.setEditBackGroundBd(R.drawable.red_input_bd);
                    BuriedTool.getInstance().logEvent("deposit", trackPage, "click", "name format error:" + name);
                    return;
                }
                //正常的姓名特殊字符过滤
                if (StringUtil.isBariCharSpecial(name)) {
                    String strFilter = StringUtil.replaceBariChar(name);
                    name = strFilter;
                }
                // cpf长度校验
                if (null == cpf || 11 != cpf.length()) {
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(cpfErrorMsg);
                    binding.layoutCpf.setBackground(getResources().getDrawable(R.drawable.red_input_bd));
                    BuriedTool.getInstance().logEvent("deposit", trackPage, "click", "cpf length error:" + cpf);
                    return;
                }
                //moblie长度校验
                if (null == mobile || mobile.length()<10||mobile.length()>11) {
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(phoneErrorMsg);
                    binding.layoutPhone.setBackground(getResources().getDrawable(R.drawable.red_input_bd));
                    BuriedTool.getInstance().logEvent("deposit", trackPage, "click", "mobile length error:" + mobile);
                    return;
                }
                // kycInfo takes the new values before the request, so it already holds what
                // KycUpdateCallback returns on success, and it keeps them if the request fails.
                kycInfo.setUserEmail(email);
                kycInfo.setUserName(name);
                kycInfo.setCpfNo(cpf);
                kycInfo.setUserMobile(mobile);
                //提交
                final ReqUpdateBrzKycBean reqUpdateKycInfo = new ReqUpdateBrzKycBean();
                reqUpdateKycInfo.setUserEmail(email);
                reqUpdateKycInfo.setUserName(name);
                reqUpdateKycInfo.setCpfNo(cpf);
                reqUpdateKycInfo.setUserMobile(mobile);
                BuriedTool.getInstance().logSimpleEvent("updateKyc", trackPage, "request");
                // The loading view stays up until one of KycUpdateCallback's methods hides it.
                showLoading(binding.loadingView);
                UserPView<ReqUpdateBrzKycBean> userPView = new UserPView<>();
                userPView.loadRawData(reqUpdateKycInfo, new KycUpdateCallback(this));
                break;
        }
    }

    /**
     * Holds the activity so the shared nameFirstInput flag is cleared on the first name change;
     * only onTextAfterChange acts.
     */
    static class NameFirstInputLogger implements EditFlowHintView.OnEditTextChange {
        public final InputBrzKycActivity activity;

        public NameFirstInputLogger(InputBrzKycActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTextInput(CharSequence charSequence, int i) {
        }

        @Override
        public void onTextBeforeChange(CharSequence charSequence) {
        }

        @Override
        public void onTextAfterChange(String text) {
            if (this.activity.nameFirstInput) {
                BuriedTool.getInstance().logEvent("deposit_input", this.activity.trackPage, "loadComplete", "name_first_input");
                this.activity.nameFirstInput = false;
            }
        }
    }

    /**
     * Email counterpart of NameFirstInputLogger, clearing emailFirstInput.
     */
    static class EmailFirstInputLogger implements EditFlowHintView.OnEditTextChange {
        public final InputBrzKycActivity activity;

        public EmailFirstInputLogger(InputBrzKycActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTextInput(CharSequence charSequence, int i) {
        }

        @Override
        public void onTextBeforeChange(CharSequence charSequence) {
        }

        @Override
        public void onTextAfterChange(String text) {
            if (this.activity.emailFirstInput) {
                BuriedTool.getInstance().logEvent("deposit_input", this.activity.trackPage, "loadComplete", "email_first_input");
                this.activity.emailFirstInput = false;
            }
        }
    }

    /**
     * Receives the update result. The two error paths hide loading and show a notification only
     * while the activity is not destroyed; success returns the updated kycInfo to the caller.
     */
    static class KycUpdateCallback implements DataResultCallback {
        public final InputBrzKycActivity activity;

        public KycUpdateCallback(InputBrzKycActivity activity) {
            this.activity = activity;
        }

        @Override
        public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
            if (!this.activity.isActivityDestroyed()) {
                this.activity.hideLoading(this.activity.binding.loadingView);
                // Both texts start as the network error string. A String payload replaces both the
                // shown tip and the logged text, while an Error payload changes only the logged
                // text, to its localized message.
                String tip = this.activity.getResources().getString(R.string.tv_net_error);
                String netErrorMsg = this.activity.getResources().getString(R.string.tv_net_error);
                if (data instanceof String) {
                    tip = (String) data;
                    netErrorMsg = tip;
                } else if (data instanceof Error) {
                    netErrorMsg = ((Error) data).getLocalizedMessage();
                }
                OSTradeApp.instance.showNotificationInGroup(tip, false, null);
                BuriedTool.getInstance().logEvent(
                        "updateKyc", this.activity.trackPage, "response", netErrorMsg);
            }
        }

        @Override
        public <T> void onDataResultFailure(T data) {
            if (!this.activity.isActivityDestroyed()) {
                this.activity.hideLoading(this.activity.binding.loadingView);
                String message = this.activity.getResources().getString(R.string.tv_net_error);
                if (data instanceof String) {
                    message = (String) data;
                }
                OSTradeApp.instance.showNotificationInGroup(message, false, null);
                BuriedTool.getInstance().logEvent(
                        "updateKyc", this.activity.trackPage, "response", message);
            }
        }

        @Override
        public <T> void onDataResultSuccess(T data) {
            BuriedTool.getInstance().logEvent("updateKyc", this.activity.trackPage, "response", "success");
            this.activity.hideLoading(this.activity.binding.loadingView);
            Intent intent = new Intent();
            intent.putExtra("kycInfo", this.activity.kycInfo);
            this.activity.setResult(307, intent);
            this.activity.finish();
        }
    }
}
