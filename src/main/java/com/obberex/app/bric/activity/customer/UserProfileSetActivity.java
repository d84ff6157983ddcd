/*
 * Shows the signed-in user's profile settings: account fields from the cached user entity, then
 * KYC and PAN sections filled from a profile request. initData assigns binding, fills the account
 * fields, shows a loading view and calls loadKycInfo, whose callbacks hide the loading view and
 * switch each section between its empty and info layouts. The KYC and PAN buttons open their KYC
 * screens with request code 17, and a RESULT_OK return calls loadKycInfo again so the sections
 * refresh. Logout goes through a confirmation dialog, and account deletion through a dialog built
 * once that sends the delete request and opens the main screen on success.
 */
package com.obberex.app.bric.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.BaseFailureBean;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.kyc.UserKycInfoFirstActivity;
import com.obberex.app.bric.activity.customer.kyc.UserKycInfoPanActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.LayoutProfileSettingActivityBinding;
import com.obberex.app.bric.iterface.EventOtherManager;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DeleteAccountDialog;
import com.obberex.app.bric.ui.view.dialog.DialogControlAlert;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.plib.net.user.OSAccountDeletePresent;
import com.obberex.app.plib.net.user.OSUserPresent;

public class UserProfileSetActivity extends AppBaseActivity {
    /**
     * Assigned from the base class's dataBinding in initData; initView2, initEvent and every
     * callback read views through it, so they depend on initData having run first.
     */
    public LayoutProfileSettingActivityBinding binding;
    /**
     * Latest profile result from loadKycInfo, also published to OSTradeApp.instance.kycInfoStep;
     * it stays null until a response of this type arrives.
     */
    public KycInfoStepBean kycInfoStep;

    /**
     * Built on the first delete click and reused afterwards, so its callback is attached only
     * once.
     */
    public DeleteAccountDialog deleteDialog;

    /**
     * Both presenters are created lazily on first use and then reused for every later request.
     */
    public OSUserPresent userPresent;
    public OSAccountDeletePresent deletePresent;

    @Override
    public final void onBackPressed() {
        finish();
    }


    @Override
    public final void initView2() {
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
        setTouchEffect(binding.tvBasicKycUpdate,binding.tvGoComplete,binding.tvPanCardUpdate,binding.tvPanCardGoComplete,binding.tvLogOut);
    }

    @Override
    public final void initEvent() {
        // Any exception is swallowed, so a failure here leaves the title text and back listener
        // unset without crashing the screen.
        try {
            binding.titleBar.tvBack.setOnClickListener(this);
            binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_profile_setting));
        }catch (Exception ignored){}
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        // Load start and load complete are both logged synchronously, so "loadComplete" is sent
        // before the profile request answers.
        BuriedTool.getInstance().logSimpleEvent("profile setting","profile setting", "loadStart");
        // Must come first: every later line in this method and in the other lifecycle methods uses
        // binding.
        binding = (LayoutProfileSettingActivityBinding) dataBinding;

        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        // Account fields are filled only when a user entity is cached; otherwise they keep their
        // layout defaults.
        if (null != userEntity) {
            binding.tvAccountNumber.setText(userEntity.getAccountNumber());
            binding.tvUserId.setText(String.valueOf(userEntity.getUserId()));
            // The registration timestamp is multiplied by 1000, so it is treated as seconds, e.g.
            // 1600000000 becomes 1600000000000 milliseconds before the day-month-year formatting.
            binding.tvRegisterDate.setText(TimeUtil.getDDMMYY(userEntity.getRegistTimestamp() * 1000L));
        }
        // The loading view stays visible until one of loadKycInfo's callbacks hides it.
        showLoading(binding.layoutLoading);
        loadKycInfo();
        // The version label is a fixed string here, not read from the package info.
        binding.tvVersion.setText("v1.9.9");
        binding.layoutDeleteAccount.setOnClickListener(this);
        binding.tvBasicKycUpdate.setOnClickListener(this);
        binding.tvGoComplete.setOnClickListener(this);
        binding.tvPanCardUpdate.setOnClickListener(this);
        binding.tvPanCardGoComplete.setOnClickListener(this);
        binding.tvLogOut.setOnClickListener(this);
        BuriedTool.getInstance().logSimpleEvent("profile setting","profile setting", "loadComplete");
    }

    /**
     * Requests the user profile and renders the KYC and PAN sections from it; called from initData
     * and again after a KYC screen returns RESULT_OK.
     */
    public final void loadKycInfo() {
        if (null == userPresent) userPresent = new OSUserPresent();
        userPresent.fetchUserProfile(new BaseReqBean(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Hidden first, so the loading view clears even when data is not a
                // KycInfoStepBean, in which case both sections are left unchanged.
                hideLoading(binding.layoutLoading);
                if (data instanceof KycInfoStepBean) {
                    kycInfoStep = (KycInfoStepBean) data;
                    OSTradeApp.instance.kycInfoStep = kycInfoStep;
                    String name = kycInfoStep.getKycInfo().getName();
                    String mobile = kycInfoStep.getKycInfo().getMobile();
                    String aadHeadNumber = kycInfoStep.getKycInfo().getAadHeadNumber();
                    String panNum = kycInfoStep.getKycPanInfo().getPanNum();
                    // The KYC block counts as empty only when name, mobile and Aadhaar number are
                    // all empty; if any one is present, the info layout shows and each row below
                    // is shown or hidden on its own.
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(mobile) && TextUtils.isEmpty(aadHeadNumber)) {
                        binding.layoutKycEmpty.setVisibility(View.VISIBLE);
                        binding.layoutKycInfo.setVisibility(View.GONE);
                    } else {
                        binding.layoutKycEmpty.setVisibility(View.GONE);
                        binding.layoutKycInfo.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(mobile)) {
                            binding.layoutMobile.setVisibility(View.VISIBLE);
                            // Mobile is shown as the phone head string, a space, then the number,
                            // e.g. head H and mobile M give "H M".
                            binding.tvMobile.setText(String.format("%s %s",
                                    getAppResources().getString(R.string.tv_mobile_phone_head),
                                    mobile));
                        } else binding.layoutMobile.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(name)) {
                            binding.layoutName.setVisibility(View.VISIBLE);
                            binding.tvName.setText(name);
                        } else binding.layoutName.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(aadHeadNumber)) {
                            binding.layoutAadhaar.setVisibility(View.VISIBLE);
                            binding.tvAadhaar.setText(aadHeadNumber);
                        } else binding.layoutAadhaar.setVisibility(View.GONE);
                        // The completion status comes from levelOneIsEmpty, not from the three
                        // fields above; when level one is filled, the button gets the update text,
                        // stroke background and blue text and the status gets the complete text
                        // and icon, otherwise the go-to-complete text, button background and alert
                        // icon.
                        if (!kycInfoStep.levelOneIsEmpty()) {
                            binding.tvGoComplete.setText(getResources().getString(R.string.tv_update));
                            binding.tvGoComplete.setBackgroundResource(R.drawable.view_btn_shape_stroke_blue);
                            binding.tvGoComplete.setTextColor(ContextCompat.getColor(UserProfileSetActivity.this, R.color.color_blue));
                            binding.tvKycStatus.setTextColor(ContextCompat.getColor(UserProfileSetActivity.this, R.color.colorTextWhite));
                            binding.tvKycStatus.setText(getResources().getString(R.string.tv_have_complete_kyc_status));
                            binding.ivKycStatus.setImageResource(R.mipmap.icon_kyc_right);
                        } else {
                            binding.tvKycStatus.setTextColor(ContextCompat.getColor(UserProfileSetActivity.this, R.color.color_F9B800));
                            binding.tvKycStatus.setText(getResources().getString(R.string.tv_not_complete_kyc));
                            binding.tvGoComplete.setText(getResources().getString(R.string.tv_go_to_complete));
                            binding.tvGoComplete.setBackgroundResource(R.drawable.button_click_blue);
                            binding.tvGoComplete.setTextColor(ContextCompat.getColor(UserProfileSetActivity.this, R.color.white));
                            binding.ivKycStatus.setImageResource(R.mipmap.icon_kyc_alert);
                        }
                    }
                    // The PAN section is decided separately, only by whether the PAN number is
                    // empty, and is set even when the KYC block shows its empty layout.
                    if (!TextUtils.isEmpty(panNum)) {
                        binding.layoutPanEmpty.setVisibility(View.GONE);
                        binding.layoutPanInfo.setVisibility(View.VISIBLE);
                        binding.tvPanNum.setText(panNum);
                    } else {
                        binding.layoutPanEmpty.setVisibility(View.VISIBLE);
                        binding.layoutPanInfo.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType eType, String message) {
                // Hides loading and, only for a BaseFailureBean whose code type is 3, switches
                // both sections to their empty layouts; any other error leaves the sections as
                // they were.
                hideLoading(binding.layoutLoading);
                if (data instanceof BaseFailureBean) {
                    if (((BaseFailureBean) data).getCodeType() == 3) {
                        binding.layoutKycEmpty.setVisibility(View.VISIBLE);
                        binding.layoutKycInfo.setVisibility(View.GONE);
                        binding.layoutPanEmpty.setVisibility(View.VISIBLE);
                        binding.layoutPanInfo.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // Handled the same way as onDataResultThrowable.
                hideLoading(binding.layoutLoading);
                if (data instanceof BaseFailureBean) {
                    if (((BaseFailureBean) data).getCodeType() == 3) {
                        binding.layoutKycEmpty.setVisibility(View.VISIBLE);
                        binding.layoutKycInfo.setVisibility(View.GONE);
                        binding.layoutPanEmpty.setVisibility(View.VISIBLE);
                        binding.layoutPanInfo.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Request code 17 is shared by the basic KYC and PAN launches in onClick, so a RESULT_OK
     * return from either reloads; any other result leaves the shown data unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the KYC info after returning from a KYC step
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) loadKycInfo();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_profile_setting_activity;
    }


    @Override
    public void onClick(View v) {
        // Calls super first, then dispatches on the view id; ids without a case do nothing more
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_basic_kyc_update:
            // Both basic KYC buttons open the same first KYC screen with sourceFlag 1; only the
            // logged event label differs, "update" or "complete".
            case R.id.tv_go_complete:
                Intent kycInfoFirstIntent = new Intent(this, UserKycInfoFirstActivity.class);
                kycInfoFirstIntent.putExtra("sourceFlag", 1);
                startActivityForResult(kycInfoFirstIntent, 17);
                if (v.getId() == R.id.tv_basic_kyc_update){
                    BuriedTool.getInstance().logEvent("update","profileSetting","click","to_verification");
                }else {
                    BuriedTool.getInstance().logEvent("complete","profileSetting","click","to_verification");
                }
                break;
            case R.id.tv_pan_card_update:
            // The PAN buttons open the PAN screen with sourceFlag 3 under the same request code
            // 17, so the reload in onActivityResult covers them too.
            case R.id.tv_pan_card_go_complete:
                Intent kycInfoPanIntent = new Intent(this, UserKycInfoPanActivity.class);
                kycInfoPanIntent.putExtra("sourceFlag", 3);
                startActivityForResult(kycInfoPanIntent, 17);
                if (v.getId() == R.id.tv_pan_card_update){
                    BuriedTool.getInstance().logEvent("update","profileSetting","click","to_verification");
                }else {
                    BuriedTool.getInstance().logEvent("complete","profileSetting","click","to_verification");
                }
                break;
            case R.id.tv_log_out:
                String title = getAppResources().getString(R.string.tv_log_out);
                String content = getAppResources().getString(R.string.tv_log_out_msg);
                String cancel = getAppResources().getString(R.string.tv_cancel);
                String logout = getAppResources().getString(R.string.tv_log_out);
                // A new dialog is built on each logout click.
                DialogControlAlert dialog = new DialogControlAlert(this);
                // The first listener logs the logout, dispatches other-event 0, closes the dialog
                // and finishes this screen; the second dispatches 1 and only closes the dialog.
                dialog.updateContent(title,content,null,cancel,logout,new ViewOnClickBaseListener(){
                    @Override
                    public void onViewClick(View view) {
                        BuriedTool.getInstance().logEvent("logout","profile","click","");
                        EventOtherManager.dispatchEventOther(0);
                        dialog.cancel();
                        finish();
                    }
                },  new ViewOnClickBaseListener(){
                    @Override
                    public void onViewClick(View view) {
                        EventOtherManager.dispatchEventOther(1);
                        dialog.cancel();
                    }
                });
                dialog.showDialog();
                break;
            case R.id.tv_send:
                // The dialog and its callback are built once; later clicks reuse them, so the
                // callback always refers to this same dialog.
                if (deleteDialog == null) {
                    deleteDialog = new DeleteAccountDialog(this);
                    deleteDialog.callback = new DeleteAccountDialog.OnDialogBtnClick() {
                        @Override
                        public void onComplete() {
                            // Loading is shown in the dialog before the request; the throwable
                            // callback always hides it, while success and failure hide it only
                            // while the dialog is still showing.
                            deleteDialog.showLoading();
                            if (null == deletePresent) deletePresent = new OSAccountDeletePresent();
                            deletePresent.deleteAccount(new BaseReqBean(), new DataResultCallback() {

                                @Override
                                public <T> void onDataResultSuccess(T data) {
                                    // The delete request is recorded in shared preferences and in
                                    // UserManager before the dialog check, so it is kept even if
                                    // the dialog was closed meanwhile; opening MainActivity with
                                    // tab_position 2 happens only while the dialog is still
                                    // showing.
                                    SPUtils.putApplyString("DeleteAccountInfo","1");
                                    UserManager.getInstance().setSendDeleteAccountRequest("1");
                                    if (deleteDialog != null && deleteDialog.isShowing()) {
                                        deleteDialog.hideLoading();
                                        deleteDialog.dismiss();
                                        Intent intentOrder = new Intent(UserProfileSetActivity.this, MainActivity.class);
                                        Bundle mbundle = new Bundle();
                                        mbundle.putInt("tab_position", 2);
                                        intentOrder.putExtras(mbundle);
                                        startAppActivity(intentOrder);
                                    }
                                }

                                @Override
                                public <T> void onDataResultThrowable(T data, ErrorType eType, String message) {
                                    if (deleteDialog != null) deleteDialog.hideLoading();
                                    // A token error only dismisses the activity's loading state
                                    // and shows no toast; every other error shows the network
                                    // error text.
                                    if (eType == ErrorType.USER_TOKEN_ERROR){
                                        dismissLoading();
                                    }else {
                                        final String errorMessage = getResources().getString(R.string.tv_net_error);
                                        ToastUtil.getInstance().showNormalToast(errorMessage);
                                    }
                                }

                                @Override
                                public <T> void onDataResultFailure(T data) {
                                    if (deleteDialog != null && deleteDialog.isShowing()) {
                                        deleteDialog.hideLoading();
                                        // A String payload is shown as the message itself;
                                        // anything else falls back to the internet error text.
                                        final String errorMessage = data instanceof String ? ((String) data) : getResources().getString(R.string.tv_internet_error);
                                        ToastUtil.getInstance().showToast(errorMessage);
                                    }
                                }
                            });
                        }
                    };
                }
                // Shown on every click, whether the dialog was just built or reused.
                deleteDialog.showDialog();
                break;
        }
    }
}
