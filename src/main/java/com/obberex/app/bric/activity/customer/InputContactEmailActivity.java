/*
 * Collects a new contact email and hands it on to InputEmailSureActivity. The extras "bitmapPath",
 * "accountType" and "title" are passed through to that screen unchanged. The input starts with the
 * user's email, or their account number if the email is empty. The send button's selected state
 * acts as its enabled flag: text changes set it, the touch listener dims only a selected button,
 * and onClick ignores taps on an unselected one.
 */
package com.obberex.app.bric.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.ActivityInputContactEmailLayoutBinding;
import com.obberex.app.bric.ui.view.InputEmailView;

/**
 * 输入联系邮箱界面
 */
public class InputContactEmailActivity extends AppBaseActivity {
    public ActivityInputContactEmailLayoutBinding binding;
    /**
     * Kept only to forward to InputEmailSureActivity; this screen never reads the bitmap itself.
     */
    public String bitmapPath;

    public String accountType;
    /**
     * Falls back to the tv_change_withdraw_info string when the extra is missing or empty, and
     * that fallback is also what gets forwarded.
     */
    public String title = "";

    @Override
    public final void initData(Bundle savedInstance) {
        binding = (ActivityInputContactEmailLayoutBinding) dataBinding;
        Intent intent = getIntent();
        if (intent != null) {
            bitmapPath = intent.getStringExtra("bitmapPath");
            accountType = intent.getStringExtra("accountType");
            title = intent.getStringExtra("title");
        }
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.tv_change_withdraw_info);
        }
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(title);
        binding.titleBar.tvTitle.setTextSize(13);
        binding.emailInputView.setRecyclerView(binding.recyclerEmail);
        binding.emailInputView.setHintText(getResources().getString(R.string.tv_email_hint_eg));
        // Any non-empty text selects the send button and shows it in white. Empty text deselects
        // it and uses the grey color, so selection tracks only whether text is present.
        binding.emailInputView.setOnEditTextChange(new InputEmailView.OnEditTextChange() {
            @Override
            public void onTextChanged(String text) {
                if (!TextUtils.isEmpty(text)) {
                    binding.tvSend.setSelected(true);
                    binding.tvSend.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvSend.setSelected(false);
                    binding.tvSend.setTextColor(getResources().getColor(R.color.color_A1B6C0));
                }
            }
        });
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            String email = userEntity.getEmail();
            if (TextUtils.isEmpty(email)) {
                // The account number is used when the stored email is empty.
                email = userEntity.getAccountNumber();
            }
            binding.emailInputView.setEmailText(email);
        }
    }

    @Override
    public final void initView2() {
        if (null != binding && null != binding.tvSend) {
            // Half transparency while the enabled send button is pressed
            binding.tvSend.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                            || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        // An unselected button stays fully opaque. Returning false in every branch
                        // leaves the touch unconsumed, so clicks still reach onClick.
                        if (!view.isSelected()) {
                            view.setAlpha(1f);
                            return false;
                        }
                        view.setAlpha(0.5f);
                    } else {
                        view.setAlpha(1f);
                    }
                    return false;
                }
            });
        }
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // This check comes before the double-click guard, so taps on the unselected button
                // never count toward that guard.
                if (!binding.tvSend.isSelected()) {
                    return;
                }
                // The guard is keyed by the send button's id.
                if (ButtonClickUtil.isFastDoubleClick(R.id.tv_send)) {
                    return;
                }
                if (binding.emailInputView.validateInput()) {
                    Intent intent = new Intent(this, InputEmailSureActivity.class);
                    intent.putExtra("bitmapPath", bitmapPath);
                    intent.putExtra("accountType", accountType);
                    intent.putExtra("title", title);
                    String email = binding.emailInputView.getEditTextStr();
                    if (!TextUtils.isEmpty(email)) {
                        email = email.trim().replace(" ", "");
                    }
                    intent.putExtra("newEmail", email);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_input_contact_email_layout;
    }
}
