/*
 * Collects a Brazilian deposit user's name, email, CPF and phone on a dialog-style screen and
 * submits them as a KYC update. initData picks the starting bean from the intent, TempHolder or a
 * new instance, wires listeners through initView2 and then prefills the fields through fillData.
 * As the CPF and phone fields change, text watchers render a formatted copy of the input and the
 * still-unfilled rest of a fixed mask. Validation and submission read those formatted copies, not
 * the raw fields. Cancelling parks the partial input in TempHolder and finishes with result 306,
 * while a successful update finishes with 306 plus the bean and the action name.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserBrzKycInfoBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.result.BaseDepositActivity;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.DialogDepositBrazilKycBinding;
import com.obberex.app.bric.req.ReqUpdateBrzKycBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.gn.app.netlib.os_presenter.UserPView;

import java.io.Serializable;

/**
 * 巴西 kyc - 充值 - 信息输入
 */
public class DialogBrazilKycInfo extends BaseDepositActivity {

    /**
     * Cast from dataBinding in initData; every other method dereferences it, so listeners and
     * clicks rely on initData having set it first.
     */
    public DialogDepositBrazilKycBinding binding;
    /**
     * Bean being edited; fillData prefills the fields from it, and it is overwritten with the
     * field values on cancel and on a submit that passes validation, then returned to the caller
     * on success.
     */
    public UserBrzKycInfoBean kycInfo;

    /**
     * Page identifier passed to every BuriedTool event from this screen.
     */
    public String pageName2 = "deposit_info_dialog";

    /**
     * Shown in tvError when the matching check in onClick fails; only one shows at a time because
     * the checks stop at the first failing field.
     */
    public String nameErrorMsg = "Formato de nome inválido.";
    public String cpfErrorMsg = "Número de ID de CPF inválido.";
    public String emailErrorMsg = "Inválido de endereço do e-mail";
    public String phoneErrorMsg = "Número de telefone inválido.";

    /**
     * Each flag lets its first-input analytics event be logged once per activity instance, after
     * which it is cleared.
     */
    public boolean isNameFirstInput = true;
    public boolean isCpfFirstInput = true;
    public boolean isEmailFirstInput = true;
    public boolean isMobileFirstInput = true;

    /**
     * Each digit uses two mask characters, an underscore plus the following space or separator, so
     * the unfilled rest starts at twice the digit count; 3 digits give index 6, leaving the last
     * two groups and the check digits, and 11 digits give 22, the full length, so nothing remains.
     */
    public String cpfMask = "_ _ _._ _ _._ _ _-_ _ ";
    /**
     * Same two-characters-per-digit scheme, but after the first digit the leading parenthesis
     * shifts every position by one; the phone watcher traces the values.
     */
    public String phoneMask = "(_ _)_ _ _ _ _-_ _ _ _";

    public final static int DEFAULT_VALUE = 0;

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        // Any exception during setup is caught below and logged as a loadComplete error instead of
        // crashing the activity.
        try {
            BuriedTool.getInstance().logSimpleEvent(pageName2, pageName2, "loadStart");
            binding = (DialogDepositBrazilKycBinding) dataBinding;

            // Without the binding no view can be wired or filled, so setup stops here.
            if (binding == null) {
                return;
            }

            // Bean priority: a kycInfo extra of the right type, then the bean that onBackPressed
            // stored in TempHolder, then a fresh empty bean; the TempHolder fallback is only tried
            // when the intent carries extras.
            Bundle datas = getIntent().getExtras();
            String actionName = "";
            if (datas != null) {
                Serializable kycBean = datas.getSerializable("kycInfo");
                actionName = datas.getString("action_name");
                if (kycBean instanceof UserBrzKycInfoBean) {
                    kycInfo = (UserBrzKycInfoBean) kycBean;
                }
                if (kycInfo == null) {
                    UserBrzKycInfoBean userBrzKycInfoBean = TempHolder.getInstance().userKycInfo;
                    kycInfo = userBrzKycInfoBean == null ? new UserBrzKycInfoBean() : userBrzKycInfoBean;
                }
            }

            if (kycInfo == null) {
                kycInfo = new UserBrzKycInfoBean();
            }

            binding.nameInput.setDefaultValue(getResources().getString(R.string.tv_full_name), getResources().getString(R.string.tv_full_name),
                    1, 50, true);
            binding.emailInput.setDefaultValue(getResources().getString(R.string.tv_hint_email), getResources().getString(R.string.tv_hint_email),
                    1, 45, true);

            // Failures while registering these listeners are swallowed, so initView2 and fillData
            // still run.
            try {
                binding.nameInput.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
                    @Override
                    public void onTextAfterChange(String afterChangeStr) {
                        // name first input埋点上报
                        if (isNameFirstInput) {
                            BuriedTool.getInstance().logEvent("deposit_input", pageName2, "loadComplete", "name_first_input");
                            isNameFirstInput = false;
                        }
                    }

                    @Override
                    public void onTextBeforeChange(CharSequence beforeChangeSequence) { }

                    @Override
                    public void onTextInput(CharSequence input, int from) { }
                });
                binding.emailInput.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
                    @Override
                    public void onTextAfterChange(String afterChangeStr) {
                        // email first input埋点上报
                        if (isEmailFirstInput) {
                            BuriedTool.getInstance().logEvent("deposit_input", pageName2, "loadComplete", "email_first_input");
                            isEmailFirstInput = false;
                        }
                    }

                    @Override
                    public void onTextBeforeChange(CharSequence beforeChangeSequence) { }

                    @Override
                    public void onTextInput(CharSequence input, int from) { }
                });
            } catch (Exception exx) {

            }

            // initView2 must run before fillData so the watchers are attached when prefilled CPF
            // and phone text is set; that fills the formatted views that validation reads.
            initView2();
            fillData(kycInfo);

            // Closes the analytics trace for the action name handed in by the caller; actionName
            // stays empty when the intent had no extras.
            String endNormalJson = TagBeanM.getInstance().endNormalToStringJson(actionName);
            BuriedTool.getInstance().logEventWithAction(pageName2, pageName2, "loadComplete", "", endNormalJson);

        } catch (Exception e) {
            BuriedTool.getInstance().logEvent(pageName2, pageName2, "loadComplete", "error:" + e.getMessage());
        }
    }

    /**
     * Nothing to do here, because every listener is attached in initView2.
     */
    @Override
    public final void initEvent() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_deposit_brazil_kyc;
    }

    @Override
    public final void initView2() {
        // The activity handles clicks on both cancel controls and the deposit button itself; see
        // onClick.
        binding.ivCancel.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvDeposit.setOnClickListener(this);

        // The mask logic uses only the input length, so a tap moves the caret to the end, so that
        // typed digits always append in order.
        binding.etCpf.setMovementMethod(null);
        binding.etCpf.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                String s = binding.etCpf.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    binding.etCpf.setSelection(s.length());
                }
            }
        });

        // Focus clears the shared error line and swaps the inline hint for the hint shown under
        // the field.
        binding.etCpf.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
            @Override
            public void onEditFocusChanged(boolean isFocused) {
                binding.cpfInputLayout.setSelected(isFocused);
                if (isFocused) {
                    binding.tvError.setVisibility(View.GONE);
                    binding.cpfInputLayout.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                    binding.etCpf.setHint("");

                    setCpfHintVisible(true);
                } else {
                    // On blur the under-field hint is hidden and the inline hint restored only
                    // when the formatted CPF view is empty.
                    if (TextUtils.isEmpty(binding.tvCpfFormatted.getText().toString())) {
                        setCpfHintVisible(false);
                        binding.etCpf.setHint(getAppResources2().getString(R.string.tv_crf_hint));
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
                // CPF mask
                String cpfInput = s.toString();
                // StringUtil.compareCPF builds the text for tvCpfFormatted; that view, not etCpf,
                // is what onClick and onBackPressed read.
                StringBuilder sb = TextUtils.isEmpty(cpfInput) ? new StringBuilder() : StringUtil.compareCPF(cpfInput);
                binding.tvCpfFormatted.setText(sb.toString());
                if (!TextUtils.isEmpty(cpfInput)) {
                    // Each typed digit consumes two mask characters; once the count reaches the
                    // mask length the mask is cleared.
                    int len = cpfInput.length() * 2;
                    if (len < cpfMask.length() && len >= 0) {
                        String substring = cpfMask.substring(cpfInput.length() * 2);
                        binding.tvCpfMask.setText(substring);
                    } else {
                        binding.tvCpfMask.setText("");
                    }
                } else {
                    // Empty input shows the whole mask again.
                    binding.tvCpfMask.setText(cpfMask);
                }
                // 第一次键盘输入cpf后埋点
                if (isCpfFirstInput) {
                    BuriedTool.getInstance().logEvent("deposit_input", pageName2, "loadComplete", "cpf_first_input");
                    isCpfFirstInput = false;
                }
            }
        });

        // Focusing either flow-hint field clears the shared error line, as the CPF and phone focus
        // handlers also do.
        binding.nameInput.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
            @Override
            public void onFocusChanged(boolean isFocus) {
                if (isFocus) {
                    binding.tvError.setVisibility(View.GONE);
                }
            }
        });
        binding.emailInput.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
            @Override
            public void onFocusChanged(boolean isFocus) {
                if (isFocus) {
                    binding.tvError.setVisibility(View.GONE);
                }
            }
        });

        binding.etPhone.setMovementMethod(null);
        // Same caret-to-end behaviour as the CPF field, for the same length-based mask.
        binding.etPhone.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                String s = binding.etPhone.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    binding.etPhone.setSelection(s.length());
                }
            }
        });

        // Same as the CPF focus handler, except the blur test reads etPhone's own text instead of
        // the formatted view.
        binding.etPhone.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
            @Override
            public void onEditFocusChanged(boolean isFocused) {
                binding.phoneInputLayout.setSelected(isFocused);
                if (isFocused) {
                    binding.tvError.setVisibility(View.GONE);
                    binding.phoneInputLayout.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                    binding.etPhone.setHint("");

                    setPhoneHintVisible(true);
                } else {
                    if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                        setPhoneHintVisible(false);
                        binding.etPhone.setHint(getAppResources2().getString(R.string.tv_phone_hint));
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
                String mobile = s.toString();
                // StringUtil.brazilMobileFormat builds the text for tvPhoneFormatted, which
                // validation and cancel read.
                StringBuilder brazilMobileSb = TextUtils.isEmpty(mobile) ? new StringBuilder() : StringUtil.brazilMobileFormat(mobile);
                binding.tvPhoneFormatted.setText(brazilMobileSb);
                if (!TextUtils.isEmpty(mobile)) {
                    int len = mobile.length() * 2;
                    if (len < phoneMask.length() && len >= 0) {
                        // One digit uses index 2; from two digits on the index is 2n+1 to step
                        // past the opening parenthesis, so 2 digits give 5, leaving the nine-slot
                        // number part, 10 digits give 21, leaving one underscore, and 11 digits
                        // give 22, which fails the outer check and clears the mask.
                        if (len == 2) {
                            String substring = phoneMask.substring(len);
                            binding.tvPhoneMask.setText(substring);
                        } else {
                            len = len + 1;
                            if (len < phoneMask.length()) {
                                String substring = phoneMask.substring(len);
                                binding.tvPhoneMask.setText(substring);
                            } else {
                                binding.tvPhoneMask.setText("");
                            }
                        }
                    } else {
                        binding.tvPhoneMask.setText("");
                    }
                } else {
                    binding.tvPhoneMask.setText(phoneMask);
                }

                if (isMobileFirstInput) {
                    BuriedTool.getInstance().logEvent("deposit_input", pageName2, "loadComplete", "mobile_first_input");
                    isMobileFirstInput = false;
                }
            }
        });
    }

    /**
     * 填充已有数据
     * @param kycInfo kyc info bean
     */
    public final void fillData(UserBrzKycInfoBean kycInfo) {
        // A null bean leaves every field as initialised.
        if (kycInfo == null) {
            return;
        }
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        String email = kycInfo.getUserEmail();
        // default to use current account
        if (TextUtils.isEmpty(email)) {
            String accountNumber = userEntity.getAccountNumber();
            email = accountNumber;
        }
        if (!TextUtils.isEmpty(email)) {
            binding.emailInput.setEditText(email);
        }
        binding.emailInput.setEditText(email);
        String username = kycInfo.getUserName();
        String firstName = "";
        if (TextUtils.isEmpty(username)) {
            if (email.contains("@")) {
                firstName = email.substring(0, email.indexOf("@"));
            } else {
                firstName = email;
            }
        } else {
            firstName = username;
        }
        if (!TextUtils.isEmpty(firstName)) {
            binding.nameInput.setEditText(firstName);
        }

        String cpfNo = kycInfo.getCpfNo();
        // Setting etCpf runs the CPF watcher, which fills the formatted view and mask; the inline
        // hint is cleared and the under-field hint shown as if the field had focus.
        if (!TextUtils.isEmpty(cpfNo)) {
            binding.etCpf.setText(cpfNo);
            binding.etCpf.setHint("");
            setCpfHintVisible(true);
        }

        String userMobile = kycInfo.getUserMobile();
        // Same prefill treatment for the phone, which runs the phone watcher.
        if (!TextUtils.isEmpty(userMobile)) {
            binding.etPhone.setText(userMobile);
            binding.etPhone.setHint("");
            setPhoneHintVisible(true);
        }
    }

    /**
     * 巴西cpf输入框底部提示text控制
     * @param isCpfHintVisible 是否显示
     */
    public final void setCpfHintVisible(boolean isCpfHintVisible) {
        // INVISIBLE keeps the hint's space reserved, so the views below do not shift when it
        // toggles.
        if (isCpfHintVisible) {
            binding.tvCpfHint.setVisibility(View.VISIBLE);
            binding.cpfHintLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tvCpfHint.setVisibility(View.INVISIBLE);
            binding.cpfHintLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 巴西phone输入框底部提示text控制
     * @param isPhoneHintVisible 是否显示
     */
    public final void setPhoneHintVisible(boolean isPhoneHintVisible) {
        if (isPhoneHintVisible) {
            binding.tvPhoneHint.setVisibility(View.VISIBLE);
            binding.phoneHintLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tvPhoneHint.setVisibility(View.INVISIBLE);
            binding.phoneHintLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Cancelling does no validation: whatever is typed goes into kycInfo and is parked in
        // TempHolder so initData can restore it on the next opening.
        BuriedTool.getInstance().logSimpleEvent("cancel", pageName2, "click");
        String name = binding.nameInput.getEditTextStr().trim();
        // Strips dots and dashes the formatted CPF may contain, so "123.456.789-01" would become
        // "12345678901".
        String cpf = binding.tvCpfFormatted.getText().toString().trim().replace(".", "").replace("-", "").trim();
        String email = binding.emailInput.getEditTextStr().trim();
        // Parentheses and dash are removed the same way, so "(11)98765-4321" would become
        // "11987654321".
        String mobile = binding.tvPhoneFormatted.getText().toString().trim().replace("(", "").replace(")", "").replace("-", "");
        kycInfo.setUserEmail(email);
        kycInfo.setUserName(name);
        kycInfo.setCpfNo(cpf);
        kycInfo.setUserMobile(mobile);
        TempHolder.getInstance().userKycInfo = kycInfo;
        // Result 306 with no intent, so the edited values travel only through TempHolder.
        setResult(306);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then acts on this screen's three
        // controls.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_cancel:
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_deposit:
                if (kycInfo == null) {
                    return;
                }
                // action_name ties together every later analytics event of this submit, including
                // those logged in the async callbacks through action_name_copy.
                String action_name = TagBeanM.getInstance().createBean("deposit_brazil_kyc_dialog_deposit_click");
                String tagBeanJson = TagBeanM.getInstance().tagBeanToString(action_name);
                BuriedTool.getInstance().logEventWithAction("deposit", pageName2, "click", "", tagBeanJson);
                // The error line and all four field borders are reset first, so only the field
                // that fails this time is marked red.
                binding.tvError.setVisibility(View.GONE);
                binding.tvError.setText("");
                binding.nameInput.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_fill);
                binding.emailInput.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_fill);
                binding.cpfInputLayout.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                binding.phoneInputLayout.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                String name = binding.nameInput.getEditTextStr().trim();
                String cpf = binding.tvCpfFormatted.getText().toString().trim().replace(".", "").replace("-", "");
                String email = binding.emailInput.getEditTextStr().trim();
                String mobile = binding.tvPhoneFormatted.getText().toString().trim().replace("(", "").replace(")", "").replace("-", "");

                // When isBariCharSpecial flags the email it is replaced before the format check,
                // so the checked and submitted value is the replaced one.
                if (!TextUtils.isEmpty(email) && StringUtil.isBariCharSpecial(email)) {
                    email = StringUtil.replaceBariChar(email);
                }
                // 邮箱合法性校验
                if (email == null || !StringUtil.isEmail(email)) {
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(emailErrorMsg);
                    binding.emailInput.setEditBackGroundBd(R.drawable.red_input_bd);

                    String tagBeanJson2 = TagBeanM.getInstance().endErrorToStringJson(action_name);
                    BuriedTool.getInstance().logEventWithAction("deposit", pageName2, "click", "email format error:" + email, tagBeanJson2);
                    // Only this check returns directly; the later ones use nested else branches,
                    // with the same effect that only the first failing field is reported.
                    return;
                }
                // name validation
                if (TextUtils.isEmpty(name) || !StringUtil.isNotSpecialChar(name)) {
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(nameErrorMsg);
                    binding.nameInput.setEditBackGroundBd(R.drawable.red_input_bd);

                    String tagBeanJson2 = TagBeanM.getInstance().endErrorToStringJson(action_name);
                    BuriedTool.getInstance().logEventWithAction("deposit", pageName2, "click", "name format error:" + name, tagBeanJson2);
                } else {
                    // The name is replaced only after it passes isNotSpecialChar, so that check
                    // sees the raw input.
                    if (StringUtil.isBariCharSpecial(name)) {
                        name = StringUtil.replaceBariChar(name);
                    }
                    // cpf validation
                    if (cpf == null || cpf.length() != 11) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(cpfErrorMsg);
                        binding.cpfInputLayout.setBackground(getAppResources2().getDrawable(R.drawable.red_input_bd));

                        String tagBeanJson2 = TagBeanM.getInstance().endErrorToStringJson(action_name);
                        BuriedTool.getInstance().logEventWithAction("deposit", pageName2, "click", "cpf length error:" + cpf, tagBeanJson2);
                    } else {
                        // mobile validation
                        if (mobile == null || mobile.length() < 10 || mobile.length() > 11) {
                            binding.tvError.setVisibility(View.VISIBLE);
                            binding.tvError.setText(phoneErrorMsg);
                            binding.phoneInputLayout.setBackground(getAppResources2().getDrawable(R.drawable.red_input_bd));

                            String tagBeanJson2 = TagBeanM.getInstance().endErrorToStringJson(action_name);
                            BuriedTool.getInstance().logEventWithAction("deposit", pageName2, "click", "mobile length error:" + mobile, tagBeanJson2);
                        } else {
                            // update kyc request
                            kycInfo.setUserEmail(email);
                            kycInfo.setUserName(name);
                            kycInfo.setCpfNo(cpf);
                            kycInfo.setUserMobile(mobile);

                            ReqUpdateBrzKycBean reqUpdateBrzKycBean = new ReqUpdateBrzKycBean();
                            reqUpdateBrzKycBean.setUserEmail(email);
                            reqUpdateBrzKycBean.setUserName(name);
                            reqUpdateBrzKycBean.setCpfNo(cpf);
                            reqUpdateBrzKycBean.setUserMobile(mobile);

                            BuriedTool.getInstance().logSimpleEvent("updateKyc", pageName2, "request");
                            // The loading view stays up until one of the three callbacks hides it.
                            showLoading(binding.loadingView);
                            String tagBean = TagBeanM.getInstance().nextToStringJson(action_name);
                            BuriedTool.getInstance().logEventWithAction("show_loading", pageName2, "request", "", tagBean);
                            final String action_name_copy = action_name;
                            DataResultCallback userPViewP = new DataResultCallback() {
                                @Override
                                public <T> void onDataResultSuccess(T data) {
                                    hideLoading(binding.loadingView);
                                    String json = TagBeanM.getInstance().nextToStringJson(action_name_copy);
                                    BuriedTool.getInstance().logEventWithAction("close_loading", pageName2, "response", "", json);
                                    BuriedTool.getInstance().logEvent("updateKyc", pageName2, "response", "success");
                                    Intent intent2 = new Intent();
                                    // Success returns result 306 with the updated bean and the
                                    // action name, so the caller can continue the same analytics
                                    // trace.
                                    intent2.putExtra("kycInfo", kycInfo);
                                    Bundle datas = new Bundle();
                                    datas.putString("action_name", action_name_copy);
                                    intent2.putExtras(datas);
                                    setResult(306, intent2);
                                    finish();
                                }

                                @Override
                                public <T> void onDataResultFailure(T data) {
                                    // Returns before touching any view if the activity is already
                                    // destroyed.
                                    if (isActivityDestroyed()) {
                                        return;
                                    }
                                    hideLoading(binding.loadingView);
                                    String json = TagBeanM.getInstance().nextToStringJson(action_name_copy);
                                    BuriedTool.getInstance().logEventWithAction("close_loading", pageName2, "response", "", json);

                                    // A String payload replaces the generic network error text;
                                    // any other payload type keeps the default.
                                    String error = getResources().getString(R.string.tv_net_error);
                                    if (data instanceof String) {
                                        error = (String) data;
                                    }
                                    // The error is shown through the app-wide notification and the
                                    // dialog stays open, so the user can correct the input and
                                    // retry.
                                    OSTradeApp.instance.showNotificationInGroup(error, false, null);

                                    String json2 = TagBeanM.getInstance().endErrorToStringJson(action_name_copy);
                                    BuriedTool.getInstance().logEventWithAction("show_toast", pageName2, "response", error, json2);

                                    BuriedTool.getInstance().logEvent("updateKyc", pageName2, "response", error);
                                }

                                @Override
                                public <T> void onDataResultThrowable(T data, ErrorType errorType, String eMsg) {
                                    // Handled the same as onDataResultFailure; errorType and eMsg
                                    // are not used, only the payload.
                                    if (isActivityDestroyed()) {
                                        return;
                                    }
                                    hideLoading(binding.loadingView);
                                    String json = TagBeanM.getInstance().nextToStringJson(action_name_copy);
                                    BuriedTool.getInstance().logEventWithAction("close_loading", pageName2, "response", "", json);

                                    String error = getResources().getString(R.string.tv_net_error);
                                    if (data instanceof String) {
                                        error = (String) data;
                                    }
                                    OSTradeApp.instance.showNotificationInGroup(error, false, null);

                                    String json2 = TagBeanM.getInstance().endErrorToStringJson(action_name_copy);
                                    BuriedTool.getInstance().logEventWithAction("show_toast", pageName2, "response", error, json2);

                                    BuriedTool.getInstance().logEvent("updateKyc", pageName2, "response", error);
                                }
                            };
                            // UserPView sends the request and reports through the callback above.
                            new UserPView<>().loadRawData(reqUpdateBrzKycBean, userPViewP);
                        }
                    }
                }
                break;
        }
    }
}
