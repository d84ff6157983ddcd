/*
 * Shows a confirmation screen for a new email address and a chosen image, then uploads that image
 * as proof together with the logged-in user's details. initData reads newEmail, bitmapPath,
 * accountType and title from the launching Intent and wires the click targets. A tap on tv_send
 * compresses the image at bitmapPath through PictureCompressUtils, and when non-empty bytes come
 * back it passes them with the user fields to AccountDeletePView.uploadWithdrawProof. Success
 * opens ChangeWithdrawIndoSuccessActivity with the same title, failures hide the loading view and
 * show a toast, and each outcome is logged through BuriedTool. A tap on tv_payment opens the image
 * full screen.
 */
package com.obberex.app.bric.activity.customer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.ActivityInputEmailSureLayoutBinding;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.util.PictureCompressUtils;
import com.obberex.app.plib.net.user.OSAccountDeletePresent;
import com.gn.app.netlib.os_presenter.AccountDeletePView;

public class InputEmailSureActivity extends AppBaseActivity {
    public OSAccountDeletePresent accountDeletePresent;

    public ActivityInputEmailSureLayoutBinding binding;
    /**
     * Extras from the Intent stay null when the activity has no Intent; newEmail is both shown in
     * tvOldEmail and sent with the upload.
     */
    public String newEmail;
    public String bitmapPath;
    public String accountType;
    public String title;
    /**
     * Created lazily on the first tv_send tap and reused for later taps.
     */
    public PictureCompressUtils pictureCompressUtils;


    @Override
    public final void initData(Bundle savedInstanceState) {
        // The cast only holds while dataBinding is built from the layout returned by
        // getLayoutId().
        binding = (ActivityInputEmailSureLayoutBinding) dataBinding;

        Intent intent = getIntent();
        if (intent != null) {
            newEmail=intent.getStringExtra("newEmail");
            bitmapPath=intent.getStringExtra("bitmapPath");
            accountType=intent.getStringExtra("accountType");
            title=intent.getStringExtra("title");
        }
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(title);
        binding.titleBar.tvTitle.setTextSize(13);
        accountDeletePresent = new OSAccountDeletePresent();
        binding.tvOldEmail.setText(newEmail);

        // Underlines the tv_payment text, which opens the picture preview when tapped.
        binding.tvPayment.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvPayment.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        BuriedTool.getInstance().logSimpleEvent("choose_pic", "email_sure", "loadComplete");
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void initView2() {
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
        setTouchEffect(binding.tvPayment);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_send) {
            // Repeated taps on tv_send inside the debounce window return here, before a second
            // loading view or upload can start.
            if (ButtonClickUtil.isFastDoubleClick(R.id.tv_send)) {
                return;
            }
            BuriedTool.getInstance().logSimpleEvent("upload_pic", "email_sure", "click");
            showLoading(binding.layoutContainer);
            // Without a logged-in user, the else branch hides the loading view again and nothing
            // is uploaded.
            UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
            if (userEntity != null) {
                if (pictureCompressUtils == null) {
                    pictureCompressUtils = new PictureCompressUtils();
                }
                pictureCompressUtils.compressPicture(this, bitmapPath, new PictureCompressUtils.OnBitmapCallBack() {
                    @Override
                    public void onBitmapReady(Bitmap btp, byte[] compress) {
                        // A null or empty byte array counts as a failed compression and falls
                        // through to the generic network error toast.
                        if (compress != null && compress.length > 0) {
                            // The user id is turned into a string by concatenation; the password,
                            // account number, country and accountType travel with the bytes and
                            // the new email.
                            new AccountDeletePView<>().uploadWithdrawProof(compress, userEntity.getUserId() + "", newEmail,userEntity.getPassword(),userEntity.getAccountNumber(),accountType,userEntity.getCountry(), new DataResultCallback() {
                                @Override
                                public <T> void onDataResultFailure(T data) {
                                    // Callbacks can arrive after the screen has closed, so each
                                    // one returns early instead of touching the views or resources
                                    // of a finished activity.
                                    if (isDestroyed() || isFinishing()) return;
                                    hideLoading(binding.layoutContainer);
                                    String errMsg = getResources().getString(R.string.tv_net_error);
                                    // A String payload replaces the default network message, both
                                    // in the toast and in the logged fail reason.
                                    if (data instanceof String) {
                                        errMsg = (String) data;
                                    }
                                    ToastUtil.getInstance().showToast(errMsg);
                                    BuriedTool.getInstance().logEvent("upload_pic", "email_sure", "response", "fail:" + errMsg);
                                }

                                @Override
                                public <T> void onDataResultSuccess(T data) {
                                    if (isDestroyed() || isFinishing()) return;
                                    Intent intent=new Intent(InputEmailSureActivity.this,ChangeWithdrawIndoSuccessActivity.class);
                                    intent.putExtra("title",title);
                                    startActivity(intent);
                                }

                                @Override
                                public <T> void onDataResultThrowable(T data, ErrorType errorType, String errMsg) {
                                    if (isDestroyed() || isFinishing()) return;
                                    hideLoading(binding.layoutContainer);
                                    // For a token error the default toast is skipped and
                                    // dismissLoading is called instead.
                                    if (errorType == ErrorType.USER_TOKEN_ERROR) {
                                        dismissLoading();
                                    } else {
                                        String err = getResources().getString(R.string.tv_net_error);
                                        ToastUtil.getInstance().showNormalToast(err);
                                    }
                                    BuriedTool.getInstance().logEvent("upload_pic", "email_sure", "response", "error:");
                                }
                            });
                        } else {
                            hideLoading(binding.layoutContainer);
                            ToastUtil.getInstance().showNormalToast(getString(R.string.tv_net_error));
                        }
                    }


                    @Override
                    public void onBitmapFail(long maxLength) {
                        hideLoading(binding.layoutContainer);
                        ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_upload_pic_too_large));
                        BuriedTool.getInstance().logEvent("upload_pic", "email_sure", "response", "too large:" + maxLength);
                    }
                });
            } else {
                hideLoading(binding.layoutContainer);
            }

        }else if (id==R.id.tv_payment){
            // The image path goes to FullImgActivity under the bitUrl key, together with
            // cancelDelete set to true.
            Intent intent = new Intent(InputEmailSureActivity.this, FullImgActivity.class);
            intent.putExtra("bitUrl",bitmapPath);
            intent.putExtra("cancelDelete",true);
            startActivity(intent);
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_input_email_sure_layout;
    }
}
