/*
 * Collects a PAN number and a photo of the card, uploads the photo and submits both as a KYC step.
 * initData fetches the saved KYC step, fills in the number field and the picture from it, and sets
 * the single visible input to accept only uppercase letters and digits. A popup offers camera or
 * gallery after a permission check through PermissionPicUtils. onActivityResult passes the chosen
 * Uri to uploadImage, which only compresses it for preview and records it. On the tv_next click
 * the number is validated, a newly chosen picture is uploaded, and submitPan sends the number with
 * the server image URL, then opens a withdrawal screen or returns RESULT_OK.
 */
package com.obberex.app.bric.activity.customer.kyc;

import common.MessageBuilder;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.OnBitmapCallBack;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.ImageLoader;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.BaseFailureBean;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.beanlib.net.os_user.UpdateKycSuccessBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawBrazilAtivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawInniAtivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawalActivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawalMexicoActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.ActivityKycInfoSecondBinding;
import com.obberex.app.bric.req.ReqKYC;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.obberex.app.bric.ui.view.dialog.WidgetDialogPermisson;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.util.WidgetCommonPopupWindow;
import com.obberex.app.bric.util.permission.PermissionPicUtils;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.os_presenter.UploadImagePView;
import com.gn.app.netlib.os_presenter.UserPView;

import org.json.JSONObject;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fields are public and are read and written by the anonymous callbacks below, so most of the
 * screen's state lives here and not in locals.
 */
public class UserKycInfoPanActivity extends AppBaseActivity {

    /**
     * Cast from the base class's dataBinding in initData; showLoading and hideLoading go through
     * it, so they need initData to have run.
     */
    public ActivityKycInfoSecondBinding binding;
    /**
     * Created in initData; uploadImage, onClick and submitPan recreate it if it is null before
     * use.
     */
    public OSUserPresent userPresent;
    /**
     * Gallery-path helper, built lazily on the first gallery click and reused; the camera path
     * builds a fresh helper on every click instead.
     */
    public PermissionPicUtils permissionUtils;
    /**
     * The helper whose request is pending; onRequestPermissionsResult hands the answer to it.
     */
    public PermissionPicUtils pendingPermissionUtils;
    /**
     * Taken from the "source" intent extra; the value "withdraw" makes a successful submitPan open
     * a withdrawal screen.
     */
    public String source;
    /**
     * Permission set of the latest camera request; its denied callback reads it again to check the
     * rationale for each entry.
     */
    public String[] requestedPermissions;
    /**
     * Server KYC state from fetchUserProfile, null until that answer arrives; its PAN image lets
     * the user submit without a new picture, and handleBack uses it to decide on the not-complete
     * toast.
     */
    public KycInfoStepBean kycInfoStep;
    /**
     * Server-side image URL sent by submitPan; comes from the upload response's data_url or from
     * the existing step's getDataUrl.
     */
    public String panImage;
    /**
     * Field text captured when tv_next is clicked; submitPan uppercases it, sends it and copies it
     * into kycInfoStep.
     */
    public String panNum;
    /**
     * Holds the local content Uri string of the picked or captured image, set only after
     * compression succeeds; empty means no new picture was chosen, and onClick uploads from this
     * Uri.
     */
    public String uploadedImageUrl;
    /**
     * Settings prompt built on the first permanent denial and shared by the camera and gallery
     * paths; later denials reuse the same instance.
     */
    public WidgetDialogPermisson permissionDialog;
    public WidgetCommonPopupWindow photoPopup;
    /**
     * Where the camera app writes its photo; set in createImageUri and in the camera granted
     * callback, and read for request code 3 in onActivityResult.
     */
    public Uri cameraImageUri;
    /**
     * True on Android 10 (Q) and later, where createImageUri asks MediaStore for a new entry
     * instead of building a file path.
     */
    public boolean isScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Returns null to keep typed text as is; when any character in the new range is lowercase, it
     * returns the whole range uppercased. Typing "ab1" is stored as "AB1".
     */
    public InputFilter upperCaseFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stops at the first lowercase character, since one is enough to rewrite the whole
            // range.
            for (int i = start; i < end; i++) {
                if (Character.isLowerCase(source.charAt(i))) {
                    char[] v = new char[end - start];
                    TextUtils.getChars(source, start, end, v, 0);
                    String s = new String(v).toUpperCase();

                    // Copying the spans keeps markup on the source text, such as the keyboard's
                    // composing span, on the replacement.
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(s);
                        TextUtils.copySpansFrom((Spanned) source,
                                start, end, null, sp, 0);
                        return sp;
                    } else {
                        return s;
                    }
                }
            }
            // Null tells the framework to accept the range unchanged, as every character is
            // already non-lowercase.
            return null;
        }
    };

    @Override
    public final void onBackPressed() {
        // handleBack sets the result and finishes before the default back handling runs.
        handleBack();
        super.onBackPressed();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_kyc_info_second;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logSimpleEvent("kyc", "kycPan", "loadStart");

        binding = (ActivityKycInfoSecondBinding) dataBinding;
        source = getIntent().getStringExtra("source");
        userPresent = new OSUserPresent();
        // The indicator is hidden by the callbacks below: after the saved image loads or fails, at
        // once when the step has no image, or on an error.
        showLoading();
        if(userPresent == null){
            userPresent = new OSUserPresent();
        }
        userPresent.fetchUserProfile(new BaseReqBean(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T obj) {
                // Only a KycInfoStepBean result is used; any other success type is ignored.
                if (obj instanceof KycInfoStepBean) {
                    kycInfoStep = (KycInfoStepBean)obj;
                    binding.tvTitle3.setText(getResources().getString(R.string.tv_your_pan));
                    if (kycInfoStep != null) {
                        // The field is filled only when the server already has a number, so an
                        // empty one keeps its hint.
                        String panNumStr = kycInfoStep.getKycPanInfo().getPanNum();
                        if (!TextUtils.isEmpty(panNumStr)) {
                            binding.editFlowHint4.setEditText(panNumStr);
                        }

                        // The trimmed image URL, when not empty, is shown in imageIcon with
                        // icon_pic_default as placeholder; both load outcomes end the loading
                        // state.
                        String img = kycInfoStep.getKycPanInfo().getPanImg().trim();
                        if (!TextUtils.isEmpty(img)) {
                            ImageLoader.getInstance().downImgNormal(UserKycInfoPanActivity.this, img, R.mipmap.icon_pic_default, binding.imageIcon, new ImageLoader.OnLoadImageCallBack() {
                                @Override
                                public void onBitMapSuccess() {
                                    hideLoading();
                                }

                                @Override
                                public void onBitmapFail() {
                                    hideLoading();
                                }
                            });
                        } else {
                            hideLoading();
                        }
                    }
                    // Clears focus after filling the field so the prefilled screen does not open
                    // with the field focused.
                    clearEditFocus();
                }
            }

            @Override
            public <T> void onDataResultThrowable(T obj, ErrorType throwableType, String msg) {
                // Starts from the generic network error and replaces it with the server message
                // only for codeType 1 or 2; any other code keeps the generic text.
                if (obj instanceof BaseFailureBean) {
                    BaseFailureBean baseFailureBean = (BaseFailureBean) obj;
                    hideLoading();
                    String errMsg = getResources().getString(R.string.tv_net_error);
                    if (baseFailureBean.getCodeType() == 1) {
                        errMsg = baseFailureBean.getMessage();
                    } else if (baseFailureBean.getCodeType() == 2) {
                        errMsg = baseFailureBean.getMessage();
                    }
                    ToastUtil.getInstance().showNormalToast(errMsg);
                }
            }

            @Override
            public <T> void onDataResultFailure(T obj) {
                // Handles failures the same way as onDataResultThrowable: codeType 1 or 2 shows
                // the server message, otherwise the generic network error.
                if (obj instanceof BaseFailureBean) {
                    BaseFailureBean baseFailureBean = (BaseFailureBean) obj;
                    hideLoading();
                    String errMsg = getResources().getString(R.string.tv_net_error);
                    if (baseFailureBean.getCodeType() == 1) {
                        errMsg = baseFailureBean.getMessage();
                    } else if (baseFailureBean.getCodeType() == 2) {
                        errMsg = baseFailureBean.getMessage();
                    }
                    ToastUtil.getInstance().showNormalToast(errMsg);
                }
            }
        });
        // The layout holds four input rows; only editFlowHint4, the PAN number, is shown here.
        binding.editFlowHint2.setVisibility(View.GONE);
        binding.editFlowHint3.setVisibility(View.GONE);
        binding.editFlowHint1.setVisibility(View.GONE);
        binding.editFlowHint4.setVisibility(View.VISIBLE);
        binding.layoutContainer.setVisibility(View.VISIBLE);
        binding.dividerView.setVisibility(View.GONE);
        // These listeners route clicks into onClick below, where the view ids decide the action.
        binding.tvTitle4.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_personal_detail));
        binding.titleBar.layoutBack.setOnClickListener(this);
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.imageIcon.setOnClickListener(this);
        binding.editFlowHint4.setDefaultValue(getAppResources().getString(R.string.tv_pan_number), getAppResources().getString(R.string.tv_pan_number), 1, 10, true);
        // The filters run in order, uppercasing first and then capping at 10 characters;
        // setFilters replaces any filters set before. Pasting "abcde1234fgh" into an empty field
        // gives "ABCDE1234F".
        binding.editFlowHint4.getEditContent().setFilters(new InputFilter[]{upperCaseFilter,new InputFilter.LengthFilter(10)});
        binding.editFlowHint4.setEditBackGroundBd(R.drawable.selector_edit_bg_fill);
        binding.editFlowHint4.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
            @Override
            public void onTextBeforeChange(CharSequence cs) {

            }

            @Override
            public void onTextInput(CharSequence cs, int start) {
                // Strips everything but ASCII letters and digits; the text is rewritten only when
                // something was removed, so the change event from setEditText finds nothing to
                // strip and stops. "AB-12" becomes "AB12", with the cursor moved to the end.
                String input = binding.editFlowHint4.getEditTextStr();
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
                Matcher matcher = pattern.matcher(input);
                String finalText = matcher.replaceAll("").trim();
                if (!input.equals(finalText)) {
                    binding.editFlowHint4.setEditText(finalText);
                    binding.editFlowHint4.setEditSelectionEnd();
                }
            }

            @Override
            public void onTextAfterChange(String s) {
                // Editing after a validation error clears the message in tvTitle2 and restores the
                // focused background in place of the red border.
                if (binding.tvTitle2.getVisibility() == View.VISIBLE) {
                    binding.editFlowHint4.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_focuse_fill);
                    binding.tvTitle2.setVisibility(View.GONE);
                }
            }
        });
        clearEditFocus();
        binding.tvTitle4.setText(getResources().getString(R.string.tv_complete));
        // With no extras actionNameStr stays empty; if the extras lack action_name, getString
        // gives null. The value is turned into JSON by TagBeanM for the loadComplete event.
        Bundle intent = getIntent().getExtras();
        String actionNameStr = "";
        if (intent != null) {
            actionNameStr = intent.getString("action_name");
        }
        String json = TagBeanM.getInstance().endNormalToStringJson(actionNameStr);
        BuriedTool.getInstance().logEventWithAction("kyc", "kycPan", "loadComplete", "",json);
    }

    /**
     * Requests focus, allows focus by touch, then clears focus, leaving the field focusable but
     * not focused; any exception, such as one raised when binding is not yet set, is ignored.
     */
    public final void clearEditFocus() {
        try {
            binding.editFlowHint4.requestFocus();
            binding.editFlowHint4.setFocusableInTouchMode(true);
            binding.editFlowHint4.clearFocus();
        } catch (Exception e) {

        }
    }

    /**
     * Does not upload: compresses the image at uri for the preview and records uri in
     * uploadedImageUrl; the upload happens later from onClick. A null uri returns before loading
     * starts.
     */
    public final void uploadImage(final Uri uri) {
        try {
            if (uri == null) return;
            showLoading();
            if (userPresent == null) {
                userPresent = new OSUserPresent();
            }
            // Both callbacks first check that the activity is still alive, then switch to the UI
            // thread before touching views.
            new UploadImagePView().compressImage(this, uri.toString(), new OnBitmapCallBack() {
                @Override
                public void onBitMapSuccess(Bitmap bitmap) {
                    //控件赋值
                    if (isActivityDestroyed2())
                        return;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // The Uri is recorded before the bitmap is set, so it stays recorded
                            // even when showing the bitmap throws and the too-large toast appears.
                            uploadedImageUrl = uri.toString();
                            // Swapping the background and hiding tvTitle1 clears the missing-image
                            // error state that onClick and submitPan set.
                            binding.imageIcon.setBackgroundResource(R.mipmap.icon_pic_bg);
                            binding.tvTitle1.setVisibility(View.GONE);
                            try {
                                binding.imageIcon.setImageBitmap(bitmap);
                            } catch (Exception e) {
                                hideLoading();
                                ToastUtil.getInstance().showToast(getAppResources().getString(R.string.tv_img_too_large));
                                BuriedTool.getInstance().logEvent("choose_pic", "change_withdraw_account", "response", "too large");
                            }
                        }
                    });
                }

                @Override
                public void onBitmapFail(long pictureSize) {
                    if (isActivityDestroyed2())
                        return;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            ToastUtil.getInstance().showToast(getAppResources().getString(R.string.tv_img_too_large));
                            BuriedTool.getInstance().logEvent("choose_pic", "change_withdraw_account", "response", "too large:" + pictureSize);
                        }
                    });
                }
            });

        } catch (Exception aE) {
            // Exceptions raised while starting compression are only printed.
            aE.printStackTrace();
        }
    }

    /**
     * On Android 10 and later, inserts an empty MediaStore image row, external when storage is
     * mounted and internal otherwise, and returns its content Uri. Earlier versions use the fixed
     * path Pictures/image.jpg under the external storage root, so each capture overwrites the same
     * file. Returns null when the root directory can't be created.
     */
    public final Uri createImageUri(Context context) {
        if (isScopedStorage) {
            Uri external;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                external = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } else {
                external = getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());

            }
            // Only this branch assigns cameraImageUri itself; the camera caller assigns the
            // returned Uri again for both branches.
            cameraImageUri = external;
            return external;
        } else {
            File file = null;
            try {
                File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                if (!directory.exists()) {
                    if (!directory.mkdirs()) {
                        return null;
                    }
                }
                file = new File(directory.getPath() + File.separator + "Pictures/image.jpg");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
            } else {
                return Uri.fromFile(file);
            }

        }
    }

    /**
     * Logs the back click, queues a not-complete toast 500 ms later when no KYC step has loaded or
     * its PAN number is empty, then sets RESULT_OK and finishes in every case.
     */
    public final void handleBack() {
        BuriedTool.getInstance().logSimpleEvent("back", "kycPan", "click");
        try {
            // The two conditions exclude each other, so at most one toast is queued.
            if (kycInfoStep == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance().showToast(getAppResources().getString(R.string.tv_pan_kyc_not_complete));
                    }
                }, 500);
            }
            if (kycInfoStep != null && TextUtils.isEmpty(kycInfoStep.getKycPanInfo().getPanNum())) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance().showToast(getAppResources().getString(R.string.tv_pan_kyc_not_complete));
                    }
                }, 500);
            }
        } catch (Exception e) {

        }
        // The result is RESULT_OK even when the step is incomplete, so a caller can't tell
        // completion from the result code alone.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent); // 设置回传数据。
        finish();
    }

    /**
     * A logged-out user gets "Me_toWithDraw" stored in TempHolder.pendingJson and is sent to
     * login. Otherwise the country from MessageBuilder.currentCountry picks the Indonesia, Brazil
     * or Mexico withdrawal screen, with WithdrawalActivity for any other value.
     */
    public final void goToWithdraw() {
        if (!UserManager.getInstance().isLogin()) {
            TempHolder.getInstance().pendingJson = "Me_toWithDraw";
            startLoginActivity(null);
            return;
        }
        String country = MessageBuilder.currentCountry();
        if (CountryTool.INDONESIA.getCountry().equals(country)) {
            startActivity(WithdrawInniAtivity.class);
        } else if (CountryTool.BRAZIL.getCountry().equals(country)) {
            startActivity(WithdrawBrazilAtivity.class);
        } else if (CountryTool.MEXICO.getCountry().equals(country)) {
            startActivity(WithdrawalMexicoActivity.class);
        } else {
            startActivity(WithdrawalActivity.class);
        }
    }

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
     * Left empty; listeners are set in initData and dispatched in onClick.
     */
    @Override
    public final void initEvent() {

    }

    /**
     * Left empty; view setup is done in initData.
     */
    @Override
    public final void initView2() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_back:
            case R.id.tv_back:
                handleBack();
                break;
            case R.id.tv_next:
                BuriedTool.getInstance().logSimpleEvent("tv_next", "kycPan", "click");
                // Checks run in order: empty, shorter than 10, then StringUtil.isPanCardFormat.
                // Each failure shows its message in tvTitle2, sets a red border, logs and returns.
                // Because the filters allow at most 10 letters and digits, "ABCDE1234" with 9
                // characters fails the length check.
                panNum = binding.editFlowHint4.getEditTextStr();
                if (TextUtils.isEmpty(panNum)) {
                    binding.tvTitle2.setVisibility(View.VISIBLE);
                    binding.tvTitle2.setText(getResources().getString(R.string.tv_pan_num_empty));
                    binding.editFlowHint4.setEditBackGroundBd(R.drawable.red_input_bd);
                    BuriedTool.getInstance().logEvent("send_request", "kycPan", "click", "panNum is empty");
                    return;
                }
                if (panNum.length() < 10) {
                    binding.tvTitle2.setVisibility(View.VISIBLE);
                    binding.tvTitle2.setText(getResources().getString(R.string.tv_pan_num_error));
                    binding.editFlowHint4.setEditBackGroundBd(R.drawable.red_input_bd);
                    BuriedTool.getInstance().logEvent("send_request", "kycPan", "click", "panNum is length<10:" + panNum);
                    return;
                }
                if (!StringUtil.isPanCardFormat(panNum)) {
                    binding.tvTitle2.setVisibility(View.VISIBLE);
                    binding.tvTitle2.setText(getAppResources().getString(R.string.tv_pan_num_error));
                    binding.editFlowHint4.setEditBackGroundBd(R.drawable.red_input_bd);
                    BuriedTool.getInstance().logEvent("send_request", "kycPan", "click", "panNum is not valid:" + panNum);
                    return;
                }
                // With no new picture, a step that already has an image is submitted with its
                // getDataUrl value; otherwise the image-empty error is shown and nothing is sent.
                if (TextUtils.isEmpty(uploadedImageUrl)) {
                    //如果用户已经有图片，则可以允许不上传图片，直接给请求返回的图片就行
                    if (kycInfoStep != null && !TextUtils.isEmpty(kycInfoStep.getKycPanInfo().getPanImg())) {
                        panImage = kycInfoStep.getKycPanInfo().getDataUrl();
                        showLoading();
                        submitPan();
                    } else {
                        binding.tvTitle1.setVisibility(View.VISIBLE);
                        binding.tvTitle1.setText(getResources().getString(R.string.tv_img_empty));
                        binding.imageIcon.setBackgroundResource(R.mipmap.icon_pic_error_bg);
                        BuriedTool.getInstance().logEvent("send_request", "kycPan", "click", "image is not exist");
                    }
                    return;
                }
                // A new picture is uploaded first; submitPan runs only from the upload's success
                // callback, with the URL the server returns.
                showLoading();
                // 第一步 上传图片
                BuriedTool.getInstance().logSimpleEvent("up_load_img", "kycPan", "request");
                UserInfoBean entity = UserManager.getInstance().getUserEntity();
                if(userPresent==null){
                    userPresent = new OSUserPresent();
                }
                // The upload runs only when a cached user entity exists, since its country decides
                // the security flag.
                if (entity != null) {
                    String country = entity.getCountry();
                    // Brazil or Mexico counts as a security region; what that flag changes is
                    // decided inside OSUserPresent.uploadImage.
                    boolean isSecurityRegion = CountryTool.BRAZIL.getCountry().equals(country) || CountryTool.MEXICO.getCountry().equals(country);
                    // Posts to "ou/kyc/uploadPanImg", reading the image from the local Uri string
                    // in uploadedImageUrl.
                    userPresent.uploadImage(this,isSecurityRegion, "ou/kyc/uploadPanImg", uploadedImageUrl, new DataResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T obj) {
                            if (isActivityDestroyed2())
                                return;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The response is raw JSON: status "0" with a data object
                                    // makes its data_url the panImage and calls submitPan. Any
                                    // other status shows the server's msg; a parse error or
                                    // missing data shows the generic network error.
                                    if (obj instanceof String) {
                                        String errorMsg = getResources().getString(R.string.tv_net_error);
                                        String result = (String) obj;
                                        BuriedTool.getInstance().logEvent("up_load_img", "kycPan", "response", "respone:" + result);
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            String statusStr = jsonObject.optString("status");
                                            if ("0".equals(statusStr)) {
                                                JSONObject data = jsonObject.optJSONObject("data");
                                                if (data != null) {
                                                    panImage = data.optString("data_url");
                                                    submitPan();
                                                    // Returning here skips hideLoading, so the indicator
                                                    // stays up through submitPan.
                                                    return;
                                                }
                                            } else {
                                                errorMsg = jsonObject.optString("msg");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        hideLoading();
                                        ToastUtil.getInstance().showToast(errorMsg);
                                    }
                                }
                            });
                        }

                        @Override
                        public <T> void onDataResultThrowable(T obj, ErrorType throwableType, String msg) {
                            if (isActivityDestroyed2())
                                return;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    String errMsg = getResources().getString(R.string.tv_net_error);
                                    ToastUtil.getInstance().showToast(errMsg);
                                }
                            });
                        }

                        @Override
                        public <T> void onDataResultFailure(T obj) {
                            if (isActivityDestroyed2())
                                return;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    String errMsg = getResources().getString(R.string.tv_net_error);
                                    ToastUtil.getInstance().showToast(errMsg);
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.img_upload:
                // The popup is built only when none is showing, each time from a fresh layout; the
                // separately inflated view serves as the parent for showAtLocation.
                if (photoPopup == null || !photoPopup.isShowing()) {
                    View view = View.inflate(this, R.layout.view_take_photo, null);
                    WidgetCommonPopupWindow.Builder builder = new WidgetCommonPopupWindow.Builder(this)
                            .layoutResource(R.layout.view_take_photo)
                            .animationStyle(R.style.anim_pop)
                            .dimBackground();
                    builder.viewCallback = new WidgetCommonPopupWindow.ViewInterface() {
                                @Override
                                public void onViewReady(View v) {
                                    // photoTv opens the camera and cameraTv opens the gallery, as
                                    // their listeners below show.
                                    TextView photoTv = v.findViewById(R.id.tv_avatar_photograph);
                                    TextView cameraTv = v.findViewById(R.id.tv_avatar_photo);
                                    TextView cancelTv = v.findViewById(R.id.tv_avatar_cancel);
                                    photoTv.setOnClickListener(new ViewOnClickBaseListener() {
                                        @Override
                                        public void onViewClick(View v) {
                                            // API 33 and later ask for READ_MEDIA_IMAGES; older
                                            // versions ask for storage read and write along with
                                            // the camera.
                                            if (android.os.Build.VERSION.SDK_INT >= 33) {
                                                requestedPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
                                            } else {
                                                requestedPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                            }
                                            // A new helper per click, stored as
                                            // pendingPermissionUtils so onRequestPermissionsResult
                                            // reaches it.
                                            pendingPermissionUtils = new PermissionPicUtils(new PermissionPicUtils.OnPermissionListener() {
                                                @Override
                                                public void granted(String permission) {
                                                    // Dismisses the popup, prepares the output Uri and
                                                    // starts the camera with request code 3 and a write
                                                    // grant; a failure to start, for example no camera
                                                    // app, is logged and shown as a toast.
                                                    if (photoPopup != null) {
                                                        photoPopup.dismiss();
                                                    }
                                                    try {
                                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                        cameraImageUri = createImageUri(UserKycInfoPanActivity.this);
                                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                                                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                                        startActivityForResult(intent, 3);
                                                    } catch (Exception e) {
                                                        BuriedTool.getInstance().logEvent("open_camera", "kycPan", "click", e.getLocalizedMessage());
                                                        ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_can_not_camera));
                                                    }
                                                }

                                                @Override
                                                public void denied(String permission, boolean isShowPermissionDenied) {
                                                    // Acts only when the helper asks for denial
                                                    // feedback. shouldShowRequestPermissionRationale
                                                    // returns false once a permission is permanently
                                                    // denied, so any such entry makes the settings
                                                    // dialog appear.
                                                    if (!isShowPermissionDenied) return;
                                                    boolean noPermission = false;
                                                    for (int i = 0; i < requestedPermissions.length; i++) {
                                                        String per = requestedPermissions[i];
                                                        if (!ActivityCompat.shouldShowRequestPermissionRationale(UserKycInfoPanActivity.this, per)) {
                                                            noPermission = true;
                                                            break;
                                                        }
                                                    }
                                                    if (noPermission) {
                                                        if (permissionDialog == null) {
                                                            permissionDialog = new WidgetDialogPermisson(UserKycInfoPanActivity.this);
                                                            permissionDialog.setOkClickListener(new ViewOnClickBaseListener() {
                                                                @Override
                                                                public void onViewClick(View view) {
                                                                    permissionDialog.cancel();
                                                                    // Opens this app's details page in system settings,
                                                                    // where the user can grant the permissions.
                                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                                                    intent.setData(uri);
                                                                    startActivity(intent);
                                                                }
                                                            });
                                                        }
                                                        permissionDialog.showDialog();
                                                    }
                                                }
                                            });
                                            pendingPermissionUtils.checkPermissions(UserKycInfoPanActivity.this, requestedPermissions);
                                        }
                                    });

                                    cameraTv.setOnClickListener(new ViewOnClickBaseListener() {
                                        @Override
                                        public void onViewClick(View v) {
                                            String permission;
                                            // The gallery needs only one read permission, chosen
                                            // by the same API 33 split as the camera path.
                                            if (android.os.Build.VERSION.SDK_INT >= 33) {
                                                permission = Manifest.permission.READ_MEDIA_IMAGES;
                                            } else {
                                                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                                            }
                                            if (permissionUtils == null) {
                                                permissionUtils = new PermissionPicUtils(new PermissionPicUtils.OnPermissionListener() {
                                                    @Override
                                                    public void granted(String grantedPermission) {
                                                        if (photoPopup != null) {
                                                            photoPopup.dismiss();
                                                        }
                                                        try {
                                                            // ACTION_PICK on the MediaStore images collection
                                                            // with request code 2; the chosen item's Uri comes
                                                            // back in the result intent's data.
                                                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                                                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                                            startActivityForResult(intent, 2);
                                                            BuriedTool.getInstance().logSimpleEvent("choose_pic", "kycPan", "click");
                                                        } catch (Exception e) {
                                                            BuriedTool.getInstance().logEvent("choose_pic", "kycPan", "click", e.getLocalizedMessage());
                                                            ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_can_not_find_photo));
                                                        }
                                                    }

                                                    @Override
                                                    public void denied(String deniedPermission, boolean isShowPermissionDenied) {
                                                        if (!isShowPermissionDenied) return;
                                                        if (!ActivityCompat.shouldShowRequestPermissionRationale(UserKycInfoPanActivity.this, permission)) {
                                                            if (permissionDialog == null) {
                                                                permissionDialog = new WidgetDialogPermisson(UserKycInfoPanActivity.this);
                                                                permissionDialog.setOkClickListener(new ViewOnClickBaseListener() {
                                                                    @Override
                                                                    public void onViewClick(View view) {
                                                                        permissionDialog.cancel();
                                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                        // 获取当前应用的包名URI
                                                                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                                                        intent.setData(uri);
                                                                        startActivity(intent);
                                                                    }
                                                                });
                                                            }
                                                            permissionDialog.showDialog();
                                                        }
                                                    }
                                                });
                                            }
                                            // Marks the gallery helper as pending, replacing any
                                            // camera helper, so the next permission result goes
                                            // here.
                                            pendingPermissionUtils = permissionUtils;
                                            permissionUtils.checkPermission(UserKycInfoPanActivity.this, permission);
                                        }
                                    });

                                    cancelTv.setOnClickListener(new ViewOnClickBaseListener() {
                                        @Override
                                        public void onViewClick(View v) {
                                            if (photoPopup != null) {
                                                photoPopup.dismiss();
                                            }
                                        }
                                    });
                                }
                            };
                    // Making the popup focusable lets it take touches and the back key.
                    builder.focusable();
                    photoPopup = builder.build();
                    // Shown at the bottom of the screen, 50 pixels up.
                    photoPopup.showAtLocation(view, Gravity.BOTTOM, 0, 50);

                }
                break;
        }

    }

    /**
     * Expects panNum set by onClick and panImage set before the call; with an empty panImage it
     * shows the image error instead. Sends both through UserPView.updateKycStatus.
     */
    public final void submitPan() {
        if (userPresent == null) {
            userPresent = new OSUserPresent();
        }
        //再请求更新认证
        if (TextUtils.isEmpty(panImage)) {
            binding.tvTitle1.setVisibility(View.VISIBLE);
            binding.tvTitle1.setText(getResources().getString(R.string.tv_img_empty));
            binding.imageIcon.setBackgroundResource(R.mipmap.icon_pic_error_bg);
            return;
        }
        // Uppercased once more before the request, and the same value is later copied into
        // kycInfoStep.
        panNum = panNum.toUpperCase();
        ReqKYC req = new ReqKYC();
        req.setPanNum(panNum);
        req.setPanImg(panImage);
        BuriedTool.getInstance().logSimpleEvent("update_pan", "kycPan", "request");
        new UserPView<>().updateKycStatus(req, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T obj) {
                // Only an UpdateKycSuccessBean is handled; a missing step is created so the new
                // number can be stored.
                if (obj instanceof UpdateKycSuccessBean) {
                    BuriedTool.getInstance().logSimpleEvent("update_pan", "kycPan", "response");
                    if (kycInfoStep == null) {
                        kycInfoStep = new KycInfoStepBean();
                    }
                    if (kycInfoStep != null) {
                        // Reads the old number before overwriting it; a non-empty old number takes
                        // the update branch, which saves the step, goes to withdrawal or sets
                        // RESULT_OK, and finishes.
                        String panNumStr = kycInfoStep.getKycPanInfo().getPanNum();
                        kycInfoStep.getKycPanInfo().setPanNum(panNum);
                        if (!TextUtils.isEmpty(panNumStr)) {
                            // The step is stored on the application object, where other screens
                            // can read it.
                            OSTradeApp.instance.kycInfoStep = kycInfoStep;
                            if (!TextUtils.isEmpty(source) && source.equals("withdraw")) {
                                goToWithdraw();
                            } else {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent); // 设置回传数据。
                            }
                            UserKycInfoPanActivity.this.finish();
                            return;
                        }
                    }
                    kycInfoStep.getKycPanInfo().setPanNum(panNum);
                    OSTradeApp.instance.kycInfoStep = kycInfoStep;
                    // First-time submission: a withdraw source opens withdrawal and finishes.
                    // Otherwise only codeType 2 shows the success toast 500 ms later and finishes;
                    // any other codeType hides loading and stays on the screen.
                    if (!TextUtils.isEmpty(source) && source.equals("withdraw")) {
                        BuriedTool.getInstance().logEvent("intent_to_withdraw", "kycPan", "response", "source：" + source);
                        goToWithdraw();
                        UserKycInfoPanActivity.this.finish();
                    } else {
                        int codeType = ((UpdateKycSuccessBean) obj).getCodeType();
                        hideLoading();
                        if (codeType == 2) {
                            hideLoading();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.getInstance().showSuccessToast(getAppResources().getString(R.string.tv_pan_kyc_complete));
                                }
                            }, 500);
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            UserKycInfoPanActivity.this.finish();
                        }
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T obj, ErrorType throwableType, String msg) {
                // Uses the server message when it is non-empty, else the generic network error;
                // this callback uses showNormalToast and onDataResultFailure uses showToast.
                if (obj instanceof BaseFailureBean) {
                    BaseFailureBean baseFailureBean = (BaseFailureBean) obj;
                    hideLoading();
                    String errMsg = getResources().getString(R.string.tv_net_error);
                    if (!TextUtils.isEmpty(baseFailureBean.getMessage())) {
                        errMsg = baseFailureBean.getMessage();
                    }
                    ToastUtil.getInstance().showNormalToast(errMsg);
                }
            }

            @Override
            public <T> void onDataResultFailure(T obj) {
                if (obj instanceof BaseFailureBean) {
                    BaseFailureBean baseFailureBean = (BaseFailureBean) obj;
                    hideLoading();
                    String errMsg = getResources().getString(R.string.tv_net_error);
                    if (!TextUtils.isEmpty(baseFailureBean.getMessage())) {
                        errMsg = baseFailureBean.getMessage();
                    }
                    ToastUtil.getInstance().showToast(errMsg);
                }
            }
        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pendingPermissionUtils != null) {
            pendingPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回调用
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            uploadImage(data.getData());
        }
        //拍照调用
        if (requestCode == 3 && resultCode == RESULT_OK) {
            uploadImage(cameraImageUri);
        }
    }

    /**
     * The loading indicator is anchored on layoutTop through the base class.
     */
    public final void showLoading() {
        showLoading(binding.layoutTop);
    }

    public final void hideLoading() {
        hideLoading(binding.layoutTop);
    }

    /**
     * True once the activity is finishing or destroyed; the async callbacks check it before
     * touching views.
     */
    public final boolean isActivityDestroyed2() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
