/*
 * A cancelable dialog that collects an email, a mobile number, a free comment and a picture,
 * checks them on submit and passes valid values to a DialogDropCall callback. initView binds the
 * views and wires every listener. Picking and uploading the picture are left to the callback,
 * while the public fields picPath and bitmap, which nothing in this class assigns, decide whether
 * a picture counts as chosen. Submit checks picture, then email, then mobile, and stops at the
 * first failure, showing it in one shared errorText and logging the cause through BuriedTool.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.AppCompatBaseEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogDropEdit extends BaseNormalDialog {
    public LinearLayout emailLayout;
    public LinearLayout mobileLayout;
    public TextInputLayout mobileInputLayout;
    public TextInputLayout emailInputLayout;
    public TextView submitButton;
    public AppCompatBaseEditText emailEdit;
    public AppCompatBaseEditText mobileEdit;
    public EditText commentEdit;
    public TextView errorText;
    public ImageView uploadPic;
    public TextView openButton;
    public View popBg;
    public TextView imageErrorText;
    public ImageView closeButton;
    public View bgView;
    public RelativeLayout loadingLayout;
    public LottieAnimationView loadingAnimation;
    public TextView upiAppNameText;

    /**
     * Receives picture and submit requests; every listener that uses it checks for null first, so
     * with no callback set the picture, open and submit buttons do nothing.
     */
    public DialogDropCall callback;

    public DialogDropEdit(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public final int getLayout() {
        return R.layout.view_pop_drop_edit;
    }

    @Override
    public final void dismiss() {
        // The loading overlay is stopped whenever the dialog is dismissed; hideLoading uses views
        // that initView binds.
        super.dismiss();
        hideLoading();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, and the event always goes on to super afterwards, so the
        // touched view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean isShouldHide = false;
            if (null != v && v instanceof EditText) {
                // The focused field's top-left corner in window coordinates plus its size gives
                // its bounds; a field at (40,200) sized 300x60 spans x 40..340 and y 200..260, so
                // a touch at (100,300) is outside and hides the keyboard.
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                int left = l[0],
                        top = l[1],
                        bottom = top + v.getHeight(),
                        right = left + v.getWidth();
                // The comparisons are strict, so a touch exactly on the field's edge counts as
                // outside.
                isShouldHide = !(ev.getX() > left && ev.getX() < right
                        && ev.getY() > top && ev.getY() < bottom);
            }
            if (isShouldHide) {
                IBinder token = v.getWindowToken();
                // A view not attached to a window has no token, and the keyboard is then left
                // alone.
                if (getContext() != null && token != null) {
                    InputMethodManager im = (InputMethodManager) getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
                    im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * selectImage receives mView; uploadImage receives the current bitmap; submit receives the
     * trimmed email and mobile and the comment exactly as typed.
     */
    public interface DialogDropCall {
        void selectImage(View view);

        void uploadImage(Bitmap selectImageBitmap);

        void submit(String email, String phone, String content);

    }

    /**
     * picPath gates submit, where null or empty counts as no picture; bitmap decides whether a tap
     * on the picture starts a selection or an upload.
     */
    public String picPath;
    public Bitmap bitmap;

    /**
     * Hides the overlay that the picture and open listeners show when a selection starts; the null
     * check lets this run even when popBg is absent.
     */
    public final void hidePopBg() {
        if (popBg != null)
            popBg.setVisibility(View.GONE);
    }

    /**
     * Added to an empty field's input layout topMargin on focus gain and subtracted on focus loss;
     * LayoutParams margins are in pixels, so this is 15 px.
     */
    public int marginOffset = 15;

    @Override
    public final void initView() {
        emailLayout = findViewById(R.id.layout_email);
        mobileLayout = findViewById(R.id.layout_mobile);
        emailInputLayout = findViewById(R.id.layout_email_input);
        mobileInputLayout = findViewById(R.id.layout_mobile_input);
        uploadPic = findViewById(R.id.img_upload_pic);
        submitButton = findViewById(R.id.tv_submit);
        emailEdit = findViewById(R.id.edit_email);
        mobileEdit = findViewById(R.id.edit_mobile);
        commentEdit = findViewById(R.id.edit_commend);
        openButton = findViewById(R.id.tv_open);
        popBg = findViewById(R.id.view_pop_bg);
        imageErrorText = findViewById(R.id.tv_img_error_msg);
        errorText = findViewById(R.id.tv_error_msg);
        closeButton = findViewById(R.id.img_close);
        bgView = findViewById(R.id.view_bg);
        upiAppNameText = findViewById(R.id.tv_upi_app_name);

        loadingLayout = findViewById(R.id.relative_loading);
        loadingAnimation = findViewById(R.id.view_lottie_loading);

        // A tap on mView cancels the dialog; taps on child views that have their own click
        // listeners stay with those views.
        if (mView != null) {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close tap is logged before the dialog is cancelled.
                BuriedTool.getInstance().logSimpleEvent("close", "edit_dialog", "click");
                cancel();
            }
        });
        uploadPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no bitmap yet, a tap asks the callback to pick a picture, clears the
                // picture error and shows popBg; once a bitmap exists, the same tap asks the
                // callback to upload it instead.
                if (bitmap == null) {
                    if (callback != null) {
                        callback.selectImage(mView);
                        imageErrorText.setVisibility(View.GONE);
                        if (popBg != null)
                            popBg.setVisibility(View.VISIBLE);

                    }
                } else {
                    if (callback != null)
                        callback.uploadImage(bitmap);
                }

            }
        });
        // Unlike the picture tap, this button always starts a new selection, even when a bitmap is
        // already held.
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.selectImage(mView);
                    imageErrorText.setVisibility(View.GONE);
                    if (popBg != null)
                        popBg.setVisibility(View.VISIBLE);
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Email and mobile are trimmed, while the comment keeps its spaces and is
                    // never checked, so an empty comment can be submitted.
                    String email = emailEdit.getText().toString().trim();
                    String mobile = mobileEdit.getText().toString().trim();
                    String comment = commentEdit.getText().toString();
                    boolean isImage = false;
                    boolean isEmail = false;
                    boolean isMobile = false;
                    // The picture is checked first; if it fails, email and mobile are not
                    // examined, so only the picture error shows and errorText is left as it was.
                    if (TextUtils.isEmpty(picPath)) {
                        BuriedTool.getInstance().logEvent("submit", "edit_dialog", "click"
                                , "error: bitmap is null");
                        if (bgView != null) {
                            bgView.setBackgroundResource(R.mipmap.icon_pic_edit_error_bg);
                        }
                        imageErrorText.setVisibility(View.VISIBLE);
                    } else {
                        isImage = true;
                    }

                    if (isImage) {
                        if (TextUtils.isEmpty(email) || "".equals(email)) {
                            BuriedTool.getInstance().logEvent("submit", "edit_dialog", "click"
                                    , "error:email is null");
                            emailLayout.setBackgroundResource(R.drawable.shape_drop_edt_error);
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(context.getString(R.string.tv_email_input));

                        } else {
                            // A well-formed address must also be at most 40 characters, so a
                            // 41-character address is rejected with the invalid-email message.
                            if (!StringUtil.isEmail(email) || email.length() > 40) {
                                BuriedTool.getInstance().logEvent("submit", "edit_dialog", "click"
                                        , "error: email:" + email);
                                emailLayout.setBackgroundResource(R.drawable.shape_drop_edt_error);
                                errorText.setVisibility(View.VISIBLE);
                                errorText.setText(context.getString(R.string.tv_email_invalid_error));

                            } else {
                                isEmail = true;
                            }
                        }

                        // The mobile is checked only after the email passes, so errorText only
                        // ever holds the first failing message.
                        if (isEmail) {
                            if (TextUtils.isEmpty(mobile)) {
                                mobileLayout.setBackgroundResource(R.drawable.shape_drop_edt_error);
                                errorText.setVisibility(View.VISIBLE);
                                errorText.setText(context.getString(R.string.tv_mobile_empty));
                                BuriedTool.getInstance().logEvent("submit", "edit_dialog", "click"
                                        , "error:mobile is empty");
                            } else {
                                // Only length (at least 10 after trimming) and the first character
                                // are checked: "98765" fails here, "5123456789" fails at the
                                // first-character test, and "9876543210" passes.
                                if (mobile.length() < 10) {
                                    mobileLayout.setBackgroundResource(R.drawable.shape_drop_edt_error);
                                    errorText.setVisibility(View.VISIBLE);
                                    errorText.setText(context.getString(R.string.tv_mobile_error));
                                    BuriedTool.getInstance().logEvent("submit", "edit_dialog", "click"
                                            , "error: mobile length <10:" + mobile);

                                } else {
                                    if (mobile.startsWith("6")
                                            || mobile.startsWith("7")
                                            || mobile.startsWith("8")
                                            || mobile.startsWith("9")) {
                                        isMobile = true;
                                    } else {
                                        mobileLayout.setBackgroundResource(
                                                R.drawable.shape_drop_edt_error);
                                        errorText.setVisibility(View.VISIBLE);
                                        errorText.setText(context.getString(R.string.tv_mobile_error));
                                        BuriedTool.getInstance().logEvent("submit", "edit_dialog",
                                                "click", "error:mobile is not valid:" + mobile);

                                    }
                                }
                            }
                        }
                    }
                    // isMobile is set only when the other two checks passed; on success the values
                    // go to the callback and the dialog is cancelled.
                    if (isMobile && isEmail && isImage) {
                        callback.submit(email, mobile, comment);
                        cancel();
                    }

                }
            }
        });
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Any edit clears the shared error text, even one shown for the mobile field. Both
            // frames' backgrounds are reset here.
            @Override
            public void afterTextChanged(Editable editable) {
                if (errorText.getVisibility() == View.VISIBLE) {
                    errorText.setVisibility(View.GONE);
                    emailLayout.setBackgroundResource(R.drawable.selector_edit_bg);
                    mobileLayout.setBackgroundResource(R.drawable.selector_edit_bg);
                }
            }
        });
        // Selecting the frame on focus lets a state-list background show which field is active.
        emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                emailLayout.setSelected(hasFocus);
                String content = emailEdit.getText().toString();
                if (content==null||content.length()<=0){
                    // While the field is empty, shift the input layout by the offset on focus gain and back on focus loss
                    if (hasFocus) {
                        // Only the email frame is reset here, while the mobile focus listener
                        // resets both frames.
                        if (errorText.getVisibility() == View.VISIBLE) {
                            errorText.setVisibility(View.GONE);
                            emailLayout.setBackgroundResource(R.drawable.selector_edit_bg);
                        }
                        // The cast requires the input layout's parent to be a LinearLayout. On an
                        // empty field a margin of 0 becomes 15 on focus and returns to 0 on blur,
                        // and both steps run only while the field is empty.
                        LinearLayout.LayoutParams params
                                = (LinearLayout.LayoutParams) emailInputLayout.getLayoutParams();
                        int margin = params.topMargin;
                        params.topMargin = margin + marginOffset;
                        emailInputLayout.setLayoutParams(params);
                    } else {
                        LinearLayout.LayoutParams params
                                = (LinearLayout.LayoutParams) emailInputLayout.getLayoutParams();
                        int margin = params.topMargin;
                        params.topMargin = margin - marginOffset;
                        emailInputLayout.setLayoutParams(params);
                    }
                }

            }
        });
        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the shared error text whichever field set it. Both frames are reset here.
                if (errorText.getVisibility() == View.VISIBLE) {
                    errorText.setVisibility(View.GONE);
                    mobileLayout.setBackgroundResource(R.drawable.selector_edit_bg);
                    emailLayout.setBackgroundResource(R.drawable.selector_edit_bg);
                }
            }
        });
        mobileEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Same flow as the email field, applied to the mobile frame and its input layout.
                mobileLayout.setSelected(hasFocus);
                String content = mobileEdit.getText().toString();
                if (content==null||content.length()<=0){
                    // While the field is empty, shift the input layout by the offset on focus gain and back on focus loss
                    if (hasFocus) {
                        // Both frames are reset, since the shared error may have come from either
                        // field.
                        if (errorText.getVisibility() == View.VISIBLE) {
                            errorText.setVisibility(View.GONE);
                            mobileLayout.setBackgroundResource(R.drawable.selector_edit_bg);
                            emailLayout.setBackgroundResource(R.drawable.selector_edit_bg);
                        }

                        // The same cast and the same 0 to 15 and back margin shift as the email
                        // field, again only while this field is empty.
                        LinearLayout.LayoutParams params
                                = (LinearLayout.LayoutParams) mobileInputLayout.getLayoutParams();
                        int margin = params.topMargin;
                        params.topMargin = margin + marginOffset;
                        mobileInputLayout.setLayoutParams(params);
                    } else {
                        LinearLayout.LayoutParams params
                                = (LinearLayout.LayoutParams) mobileInputLayout.getLayoutParams();
                        int margin = params.topMargin;
                        params.topMargin = margin - marginOffset;
                        mobileInputLayout.setLayoutParams(params);
                    }
                }


            }
        });

    }

    /**
     * Cancels the Lottie animation and hides its overlay; dismiss calls it, and being public it
     * can also run while the dialog stays open.
     */
    public final void hideLoading() {
        loadingAnimation.cancelAnimation();
        loadingLayout.setVisibility(View.GONE);
    }

}
