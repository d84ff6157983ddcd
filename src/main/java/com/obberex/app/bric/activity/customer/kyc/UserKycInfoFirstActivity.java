/*
 * Runs a three-step form that collects a mobile number, then a full name, then an Aadhaar number,
 * and sends each one to the server before moving to the next step. initData loads the saved
 * profile through OSUserPresent and stores it in kycInfoStep and in OSTradeApp.instance.
 * refreshStepUi shows only the input for currentStep and pre-fills it from that profile. onClick
 * checks the visible field and calls submitStep, whose success callback either moves currentStep
 * forward or, after step 3, ends the flow through finishKyc. The back button, the title-bar back
 * views and the system back key all go through finishKyc(true).
 */
package com.obberex.app.bric.activity.customer.kyc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.ActivityKycInfoFirstBinding;
import com.obberex.app.bric.req.ReqKYC;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.os_presenter.UserPView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserKycInfoFirstActivity extends AppBaseActivity {

    /**
     * Set in initData from the base class's dataBinding. initView2 returns early while it is still
     * null; the other methods use it without a check.
     */
    public ActivityKycInfoFirstBinding binding;

    /**
     * Built in initData and rebuilt in submitStep if it is null. It is used only for the profile
     * fetch; updates go through a new UserPView instead.
     */
    public OSUserPresent userPresenter;
    /**
     * Profile returned by fetchUserProfile. It stays null if that request fails or has not yet
     * returned. After each successful step, submitStep copies the value just sent into it, so that
     * moving back a step pre-fills the field with that value.
     */
    public KycInfoStepBean kycInfoStep;
    /**
     * These three hold the values read from the fields when Next is pressed, and submitStep sends
     * them. mobileNumber is only read at step 1, so later steps send whatever value was stored
     * then.
     */
    public String mobileNumber;
    public String fullName;
    public String aadhaarNumber;
    /**
     * Active step of the form. The code only uses 1, 2 and 3; onClick moves it back by one and
     * submitStep's success callback moves it forward by one.
     */
    public int currentStep;
    public String source;
    /**
     * Becomes true only when the fetched profile's level-one data is not empty. finishKyc uses it
     * to decide whether to show the delayed toast.
     */
    public boolean kycInfoFilled = false;


    /**
     * Upper-cases typed or pasted text. It returns null, which keeps the input as it is, when no
     * character in start..end is lowercase. Otherwise it upper-cases the whole range, so pasting
     * "ab12" gives "AB12". Spans are copied so that styled input keeps its styling.
     */
    public InputFilter upperCaseFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.isLowerCase(source.charAt(i))) {
                    char[] v = new char[end - start];
                    TextUtils.getChars(source, start, end, v, 0);
                    String upper = new String(v).toUpperCase();
                    if (source instanceof Spanned) {
                        SpannableString spannable = new SpannableString(upper);
                        TextUtils.copySpansFrom((Spanned) source, start, end, null, spannable, 0);
                        return spannable;
                    } else {
                        return upper;
                    }
                }
            }
            return null;
        }
    };

    /**
     * Layout that the base class inflates; initData casts the resulting binding.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_kyc_info_first;
    }

    @Override
    public final void initEvent() {

    }


    /**
     * Sets up the four input fields and calls refreshStepUi once so that step 1 shows at once. It
     * then fetches the profile and calls refreshStepUi again when the profile arrives, so the
     * fields can be pre-filled. Loading events are logged at the start and end.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        binding = (ActivityKycInfoFirstBinding) dataBinding;

        BuriedTool.getInstance().logSimpleEvent("kyc", "kycBasic", "loadStart");

        // Cleared before the fetch, so the flag reflects only this screen's own request.
        kycInfoFilled = false;

        source = getIntent().getStringExtra("source");
        currentStep = 1;
        binding.editMobile.setDefaultValue(getAppResources().getString(R.string.tv_brz_mobile_number), getAppResources().getString(R.string.tv_brz_mobile_number), 2, 10, true);
        binding.editMobile.setHeadTextColor(getAppResources().getColor(R.color.color_5C65B2));
        binding.editMobile.setEditBackGroundBd(R.drawable.selector_edit_bg_fill);
        binding.editAadhaar.setDefaultValue(getAppResources().getString(R.string.tv_aadhaar_number), getAppResources().getString(R.string.tv_aadhaar_number), 2, 12, true);
        binding.editAadhaar.setEditBackGroundBd(R.drawable.selector_edit_bg_fill);

        binding.editPan.setDefaultValue(getAppResources().getString(R.string.tv_pan_number), getAppResources().getString(R.string.tv_pan_number), 1, 10, true);
        binding.editPan.setEditBackGroundBd(R.drawable.selector_edit_bg_fill);
        // Replaces any filters set on the field, so the 10-character limit is set again here next
        // to the upper-case filter.
        binding.editPan.getEditContent().setFilters(new InputFilter[]{upperCaseFilter, new InputFilter.LengthFilter(10)});

        binding.editFullName.setDefaultValue(getAppResources().getString(R.string.tv_full_name_hint), getAppResources().getString(R.string.tv_full_name_hint), 1, 100, true);
        binding.editFullName.setEditBackGroundBd(R.drawable.selector_edit_bg_fill);
        binding.editFullName.getEditContent().setMaxLines(1);
        binding.editFullName.getEditContent().setSingleLine(true);

        // Removes every character that is not an ASCII letter or digit, for example "AB-C 1"
        // becomes "ABC1". Calling setEditText fires this listener again, but the cleaned text then
        // equals itself, so it does not loop.
        binding.editPan.getEditContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pan = binding.editPan.getEditTextStr();
                String repl = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(repl);
                Matcher m = p.matcher(pan);
                String strTrim = m.replaceAll("").trim();
                if (!pan.equals(strTrim)) {
                    binding.editPan.setEditText(strTrim);
                    int selection = strTrim.length();
                    // Keeps the caret within the 10-character limit that the length filter allows.
                    if (selection > 10) selection = 10;

                    binding.editPan.getEditContent().setSelection(selection);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        refreshStepUi();

        userPresenter = new OSUserPresent<>();
        showLoading(binding.layoutLoading);
        if (userPresenter == null) {
            userPresenter = new OSUserPresent<>();
        }
        BuriedTool.getInstance().logEvent("kyc_info", "kycBasic", "request", "inputStep=" + currentStep);
        // The response is cast to KycInfoStepBean. The cached copy in OSTradeApp.instance is
        // replaced even when the response is null. Failure and error only hide the loading view,
        // and the form stays on step 1 with empty fields.
        userPresenter.fetchUserProfile(new BaseReqBean(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                dismissLoading2();
                BuriedTool.getInstance().logSimpleEvent("kyc_info", "kycBasic", "response");
                kycInfoStep = (KycInfoStepBean) data;
                OSTradeApp.instance.kycInfoStep = kycInfoStep;
                if (kycInfoStep != null) {
                    if (!kycInfoStep.levelOneIsEmpty()) {
                        kycInfoFilled = true;
                    }
                }
                refreshStepUi();
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                dismissLoading2();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String error) {
                dismissLoading2();
            }
        });
        // Next, Previous and the two title-bar back views all send clicks to onClick.
        binding.tvNext.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_personal_detail));
        binding.tvPrevious.setOnClickListener(this);

        binding.titleBar.layoutBack.setOnClickListener(this);
        binding.titleBar.tvBack.setOnClickListener(this);
        bindTouchEffect(binding.titleBar.layoutBack, binding.titleBar.tvBack);
        resetFocus();

        BuriedTool.getInstance().logSimpleEvent("kyc", "kycBasic", "loadComplete");
    }

    /**
     * Adds focus and text listeners to the fields. When any field changes, a visible error is
     * cleared and that field's red border is replaced by the normal focused background. The PAN
     * listener always hides the error and does not reset the background.
     */
    @Override
    public final void initView2() {
        if (binding == null) return;
        binding.editMobile.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                // The area-code prefix shows while the mobile field has focus or holds text. It is
                // blank only when the field is both unfocused and empty.
                if (hasFocus) {
                    binding.editMobile.setHeadText(getAppResources().getString(R.string.tv_area_heard) + "  ");
                } else {
                    if (TextUtils.isEmpty(binding.editMobile.getEditTextStr())) {
                        binding.editMobile.setHeadText("");
                    } else {
                        binding.editMobile.setHeadText(getAppResources().getString(R.string.tv_area_heard) + "  ");
                    }
                }
            }
        });
        binding.editMobile.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
            @Override
            public void onTextInput(CharSequence s, int length) {

            }

            @Override
            public void onTextBeforeChange(CharSequence s) {

            }

            @Override
            public void onTextAfterChange(String s) {
                if (binding.tvError.getVisibility() == View.VISIBLE) {
                    binding.tvError.setVisibility(View.GONE);
                    binding.editMobile.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_focuse_fill);
                }
            }
        });
        binding.editFullName.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
            @Override
            public void onTextInput(CharSequence s, int length) {

            }

            @Override
            public void onTextBeforeChange(CharSequence s) {

            }

            @Override
            public void onTextAfterChange(String s) {
                if (binding.tvError.getVisibility() == View.VISIBLE) {
                    binding.tvError.setVisibility(View.GONE);
                    binding.editFullName.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_focuse_fill);
                }
            }
        });
        binding.editAadhaar.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
            @Override
            public void onTextInput(CharSequence s, int length) {

            }

            @Override
            public void onTextBeforeChange(CharSequence s) {

            }

            @Override
            public void onTextAfterChange(String s) {
                if (binding.tvError.getVisibility() == View.VISIBLE) {
                    binding.tvError.setVisibility(View.GONE);
                    binding.editAadhaar.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_focuse_fill);
                }
            }
        });

        binding.editPan.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
            @Override
            public void onTextInput(CharSequence s, int length) {

            }

            @Override
            public void onTextBeforeChange(CharSequence s) {

            }

            @Override
            public void onTextAfterChange(String s) {
                binding.tvError.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Uses three separate ifs to set up the step icons, title, connector lines, Previous button
     * and the single visible input for currentStep. For example, at step 2, icon one shows done,
     * icon two shows in progress, line one is selected and only the full-name field shows. Other
     * values of currentStep change nothing except the reset of focus.
     */
    public final void refreshStepUi() {
        if (currentStep == 1) {
            binding.ivStepOne.setImageResource(R.mipmap.icon_process_ing);
            binding.ivStepTwo.setImageResource(R.mipmap.icon_process_dot);
            binding.ivStepThree.setImageResource(R.mipmap.icon_process_dot);
            binding.tvStepTitle.setText(getResources().getString(R.string.tv_start_your_mobile));
            binding.lineStepOne.setSelected(false);
            binding.lineStepTwo.setSelected(false);
            // Previous is hidden on step 1, so onClick's step-1 early return is a second guard.
            binding.spacePrevious.setVisibility(View.GONE);
            binding.tvPrevious.setVisibility(View.GONE);

            binding.editMobile.setVisibility(View.VISIBLE);
            binding.editFullName.setVisibility(View.GONE);
            binding.editAadhaar.setVisibility(View.GONE);
            binding.editPan.setVisibility(View.GONE);
            binding.editPan.setVisibility(View.GONE);

            binding.layoutInput.setVisibility(View.VISIBLE);

            // The saved mobile number overrides the field only when it is non-empty. The prefix is
            // also set, because the focus listener would not do it for text added by code.
            if (kycInfoStep != null) {
                String mobile = kycInfoStep.getKycInfo().getMobile();
                if (!TextUtils.isEmpty(mobile)) {
                    binding.editMobile.setEditText(mobile);
                    binding.editMobile.setHeadText(getAppResources().getString(R.string.tv_area_heard) + "  ");
                }
            }
            binding.tvNext.setText(getResources().getString(R.string.tv_next));
        }
        if (currentStep == 2) {
            binding.ivStepOne.setImageResource(R.mipmap.icon_process_done);
            binding.ivStepTwo.setImageResource(R.mipmap.icon_process_ing);
            binding.ivStepThree.setImageResource(R.mipmap.icon_process_dot);
            binding.tvStepTitle.setText(getResources().getString(R.string.tv_set_full_name));
            binding.lineStepOne.setSelected(true);
            binding.lineStepTwo.setSelected(false);
            binding.tvPrevious.setVisibility(View.VISIBLE);
            binding.spacePrevious.setVisibility(View.VISIBLE);
            binding.editFullName.setVisibility(View.VISIBLE);
            binding.editMobile.setVisibility(View.GONE);
            binding.editAadhaar.setVisibility(View.GONE);
            binding.editPan.setVisibility(View.GONE);

            binding.layoutInput.setVisibility(View.VISIBLE);


            if (kycInfoStep != null) {
                String name = kycInfoStep.getKycInfo().getName();
                if (!TextUtils.isEmpty(name)) {
                    binding.editFullName.setEditText(name);
                }
            }
            binding.tvNext.setText(getResources().getString(R.string.tv_next));
        }
        if (currentStep == 3) {
            binding.ivStepOne.setImageResource(R.mipmap.icon_process_done);
            binding.ivStepTwo.setImageResource(R.mipmap.icon_process_done);
            binding.ivStepThree.setImageResource(R.mipmap.icon_process_ing);
            binding.tvStepTitle.setText(getResources().getString(R.string.tv_set_your_aadhaar));
            binding.lineStepOne.setSelected(true);
            binding.lineStepTwo.setSelected(true);
            binding.spacePrevious.setVisibility(View.VISIBLE);
            binding.tvPrevious.setVisibility(View.VISIBLE);
            binding.editAadhaar.setVisibility(View.VISIBLE);
            binding.editFullName.setVisibility(View.GONE);
            binding.editMobile.setVisibility(View.GONE);
            binding.editPan.setVisibility(View.GONE);

            binding.layoutInput.setVisibility(View.VISIBLE);

            if (kycInfoStep != null) {
                String aadHeadNumber = kycInfoStep.getKycInfo().getAadHeadNumber();
                if (!TextUtils.isEmpty(aadHeadNumber)) {
                    binding.editAadhaar.setEditText(aadHeadNumber);
                }
            }
            // On the last step the Next button reads as a finish action, matching submitStep
            // calling finishKyc after step 3.
            binding.tvNext.setText(getResources().getString(R.string.tv_complete));
        }
        resetFocus();
    }

    /**
     * Asks each field for focus, makes it focusable in touch mode and then clears focus. The aim
     * is for no field to hold focus after a step change. Any exception is reported to Crashlytics
     * instead of being thrown.
     */
    public final void resetFocus() {
        try {
            binding.editMobile.requestFocus();
            binding.editMobile.setFocusableInTouchMode(true);
            binding.editMobile.clearFocus();

            binding.editAadhaar.requestFocus();
            binding.editAadhaar.setFocusableInTouchMode(true);
            binding.editAadhaar.clearFocus();

            // The PAN field only has its focus cleared; it gets no requestFocus or touch-mode
            // call.
            binding.editPan.clearFocus();

            binding.editFullName.requestFocus();
            binding.editFullName.setFocusableInTouchMode(true);
            binding.editFullName.clearFocus();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * finish kyc info
     *
     * @param isBack true is back,false is submit
     */
    public final void finishKyc(boolean isBack) {
        // On back, when the screen was opened with source "depositSuccess", it opens MainActivity
        // on tab position 2 as a new task. In every other case it returns RESULT_OK to the caller.
        // Both paths close this screen.
        if (isBack) {
            BuriedTool.getInstance().logSimpleEvent("back", "kycBasic", "click");
            if (!TextUtils.isEmpty(source) && "depositSuccess".equals(source)) {

                Bundle bundle = new Bundle();
                bundle.putInt("tab_position", 2);
                startNewTaskActivity(MainActivity.class,bundle);
                finish();

                // The toast is posted 500 ms later, after finish has run, so that it shows over
                // the next screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance().showToast(getResources().getString(R.string.tv_you_have_not_yet));
                    }
                }, 500);
            } else {
                // Whether or not the data was already filled, the caller gets RESULT_OK. The flag
                // only decides whether the reminder toast is posted.
                if (kycInfoFilled) {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().showToast(getResources().getString(R.string.tv_you_have_not_yet));
                        }
                    }, 500);

                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
            }
        } else {
            // Called from submitStep after step 3 succeeds. It follows the same routing as back,
            // but shows the success toast instead of the reminder.
            BuriedTool.getInstance().logSimpleEvent("complete_kyc", "kycBasic", "response");
            if (!TextUtils.isEmpty(source) && "depositSuccess".equals(source)) {
                BuriedTool.getInstance().logEvent("intent_to_main","kycBasic","response","source："+source);
                Bundle bundle = new Bundle();
                bundle.putInt("tab_position", 2);
                startNewTaskActivity(MainActivity.class,bundle);
                finish();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance().showSuccessToast(getResources().getString(R.string.tv_you_basic_kyc_complete));
                    }
                }, 500);
            } else {

                // When kycInfoFilled is false, the success toast is posted 500 ms after finishing.
                // When it is true, the screen closes with no toast.
                if (kycInfoFilled) {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().showSuccessToast(getResources().getString(R.string.tv_you_basic_kyc_complete));
                        }
                    }, 500);

                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
            }
        }
    }

    /**
     * commit kyc info step
     */
    public final void submitStep() {
        // The request always carries all three values. The current and earlier steps use the
        // values typed on this screen. Later steps use the saved profile's values, or "" when
        // those are missing. For example, at step 1 the request sends the typed mobile number plus
        // the saved name and Aadhaar number.
        showLoading(binding.layoutLoading);
        if (userPresenter == null) {
            userPresenter = new OSUserPresent<>();
        }
        ReqKYC reqKYC = new ReqKYC();
        reqKYC.setMobile(mobileNumber);
        if (currentStep >= 2) {
            reqKYC.setName(fullName);
        } else {
            String name = "";
            if (kycInfoStep != null && kycInfoStep.getKycInfo() != null) {
                name = kycInfoStep.getKycInfo().getName();
            }
            if (!TextUtils.isEmpty(name)) {
                reqKYC.setName(name);
            } else {
                reqKYC.setName("");
            }
        }
        if (currentStep >= 3) {
            reqKYC.setAadHeadNumber(aadhaarNumber);
        } else {
            String aadHeadNumber = "";
            if (kycInfoStep != null && kycInfoStep.getKycInfo() != null) {
                aadHeadNumber = kycInfoStep.getKycInfo().getAadHeadNumber();
            }
            if (!TextUtils.isEmpty(aadHeadNumber)) {
                reqKYC.setAadHeadNumber(aadHeadNumber);
            } else {
                reqKYC.setAadHeadNumber("");
            }
        }

        BuriedTool.getInstance().logEvent("update_basic", "kycBasic", "request", "inputStep=:" + currentStep);
        // On success, the value just sent is copied into kycInfoStep. Then steps 1 and 2 advance
        // and redraw, while step 3 publishes the profile to OSTradeApp.instance and finishes.
        // Failure and error only hide the loading view, so the user stays on the same step and can
        // press Next again.
        new UserPView<>().updateKycInfo(reqKYC, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                BuriedTool.getInstance().logSimpleEvent("update_kyc", "kycBasic", "response");
                dismissLoading2();
                // If the initial fetch failed, kycInfoStep is null and nothing is cached, so going
                // back shows whatever the field still holds.
                if (kycInfoStep != null) {
                    if (currentStep == 1) {
                        kycInfoStep.getKycInfo().setMobile(mobileNumber);
                    } else if (currentStep == 2) {
                        kycInfoStep.getKycInfo().setName(fullName);
                    } else if (currentStep == 3) {
                        kycInfoStep.getKycInfo().setAadHeadNumber(aadhaarNumber);
                    }
                }
                if (currentStep < 3) {
                    currentStep++;
                    refreshStepUi();
                } else {
                    OSTradeApp.instance.kycInfoStep = kycInfoStep;
                    finishKyc(false);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                dismissLoading2();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String error) {
                dismissLoading2();
            }
        });
    }

    /**
     * On each ACTION_DOWN outside the focused edit text, the keyboard is hidden. The event is then
     * always passed to super, so the touch still reaches its target.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Routes the back views to finishKyc. Previous goes back one step with no request. Next checks
     * the current step's field before calling submitStep.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_back:
            case R.id.tv_back:
                finishKyc(true);
                break;
            case R.id.tv_previous:

                // The click is logged before the guard, so pressing Previous on step 1 is still
                // logged.
                BuriedTool.getInstance().logEvent("kyc", "kycBasic", "click", "click previous,inputStep=" + currentStep);
                if (currentStep == 1) {
                    return;
                }
                currentStep--;
                refreshStepUi();
                break;
            case R.id.tv_next:
                // Repeated taps on Next within the debounce window are ignored, which stops
                // duplicate submissions while a request is running.
                if (ButtonClickUtil.isFastDoubleClick(R.id.tv_next)) {
                    return;
                }
                BuriedTool.getInstance().logEvent("tv_next", "kycBasic", "click", "inputStep=" + currentStep);
                // The step blocks are separate ifs. currentStep only changes in submitStep's
                // success callback, so whether a later block also runs on this click depends on
                // that callback having already run.
                if (currentStep == 1) {
                    mobileNumber = binding.editMobile.getEditTextStr();
                    if (TextUtils.isEmpty(mobileNumber)) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(getResources().getString(R.string.tv_mobile_empty));
                        binding.editMobile.setEditBackGroundBd(R.drawable.red_input_bd);
                        BuriedTool.getInstance().logEvent("send_request", "kycBasic", "click", "mobile is empty");
                        return;
                    }

                    // The number needs at least 10 characters and must start with 6, 7, 8 or 9.
                    // For example, "5123456789" fails the prefix check and "9123456789" passes.
                    if (mobileNumber.length() < 10) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(getResources().getString(R.string.tv_mobile_error));
                        binding.editMobile.setEditBackGroundBd(R.drawable.red_input_bd);
                        BuriedTool.getInstance().logEvent("send_request", "kycBasic", "click", "mobile length <10:" + mobileNumber);
                        return;
                    }

                    if (!mobileNumber.startsWith("6") && !mobileNumber.startsWith("7") && !mobileNumber.startsWith("8") && !mobileNumber.startsWith("9")) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(getResources().getString(R.string.tv_mobile_error));
                        binding.editMobile.setEditBackGroundBd(R.drawable.red_input_bd);
                        BuriedTool.getInstance().logEvent("send_request", "kycBasic", "click", "mobile is not valid:" + mobileNumber);
                        return;
                    }

                    submitStep();
                }
                if (currentStep == 2) {
                    fullName = binding.editFullName.getEditTextStr();
                    if (TextUtils.isEmpty(fullName)) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(getResources().getString(R.string.tv_full_name_empty));
                        binding.editFullName.setEditBackGroundBd(R.drawable.red_input_bd);
                        BuriedTool.getInstance().logEvent("send_request", "kycBasic", "click", "fullName is empty:" + fullName);
                        return;
                    }

                    // Pattern.matches tests the whole string, so only ASCII letters and spaces are
                    // accepted, from 1 to 999 characters. For example, "First Last" passes, while
                    // "Name1" and "José" fail.
                    String fullNameRepl = "^([a-zA-Z\\ ]{1,999})";
                    Pattern pWholeName = Pattern.compile(fullNameRepl);
                    boolean ismWholeName = java.util.regex.Pattern.matches(pWholeName.pattern(), fullName);
                    if (!ismWholeName) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(getResources().getString(R.string.tv_full_name_error));
                        binding.editFullName.setEditBackGroundBd(R.drawable.red_input_bd);
                        BuriedTool.getInstance().logEvent("send_request", "kycBasic", "click", "fullName is not valid:" + fullName);
                        return;
                    }
                    submitStep();
                }
                if (currentStep == 3) {
                    aadhaarNumber = binding.editAadhaar.getEditTextStr();
                    if (TextUtils.isEmpty(aadhaarNumber)) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(getResources().getString(R.string.tv_aadhaar_number_empty));
                        binding.editAadhaar.setEditBackGroundBd(R.drawable.red_input_bd);
                        BuriedTool.getInstance().logEvent("send_request", "kycBasic", "click", "aadhaarNumber is empty:" + aadhaarNumber);
                        return;
                    }

                    // The number needs at least 12 characters and must not start with 0 or 1. For
                    // example, "123456789012" fails and "234567890123" passes.
                    if (aadhaarNumber.length() < 12) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(getResources().getString(R.string.tv_aadhaar_number_error));
                        binding.editAadhaar.setEditBackGroundBd(R.drawable.red_input_bd);
                        BuriedTool.getInstance().logEvent("send_request", "kycBasic", "click", "aadhaarNumber length <12:" + aadhaarNumber);
                        return;
                    }

                    if (aadhaarNumber.startsWith("0") || aadhaarNumber.startsWith("1")) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(getResources().getString(R.string.tv_aadhaar_number_error));
                        binding.editAadhaar.setEditBackGroundBd(R.drawable.red_input_bd);
                        BuriedTool.getInstance().logEvent("send_request", "kycBasic", "click", "aadhaarNumber is not valid:" + aadhaarNumber);
                        return;
                    }

                    submitStep();
                }
                break;
        }
    }

    /**
     * Hides the same loading view that showLoading shows, and is called on every outcome of both
     * requests.
     */
    public final void dismissLoading2() {
        hideLoading(binding.layoutLoading);
    }

    /**
     * The system back key skips the default finish and goes through finishKyc(true), so it logs
     * the event and routes the same way as the title-bar back.
     */
    @Override
    public final void onBackPressed() {
        finishKyc(true);
    }


}
