/*
 * Shows the success screen after a withdraw-info change, logging a load event once in `initData`.
 * The title comes from the intent extra or a default, and the send button and the back paths all
 * start `MainActivity`.
 */
package com.obberex.app.bric.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.ActivityChangeWithdrawSuccessLayoutBinding;
import com.obberex.app.bric.tools.event.BuriedTool;

public class ChangeWithdrawIndoSuccessActivity extends AppBaseActivity {
    public ActivityChangeWithdrawSuccessLayoutBinding binding;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_change_withdraw_success_layout;
    }

    @Override
    public final void initView2() {
        bindTouchEffect(binding.viewTitleBarLayout.tvBack,binding.viewTitleBarLayout.layoutBack);
    }

    @Override
    public final void initData(Bundle bundle) {
        binding = (ActivityChangeWithdrawSuccessLayoutBinding) dataBinding;
        binding.viewTitleBarLayout.tvBack.setOnClickListener(this);
        Intent intent = getIntent();
        String title = getResources().getString(R.string.tv_change_withdraw_info);
        // Only a null extra falls back to the default; an empty title is shown as is.
        if (intent != null && intent.getStringExtra("title") != null){
            title = intent.getStringExtra("title");
        }
        binding.viewTitleBarLayout.tvTitle.setText(title);
        binding.viewTitleBarLayout.tvTitle.setTextSize(13f);
        binding.tvSend.setOnClickListener(this);

        BuriedTool.getInstance().logSimpleEvent("upload_pic_success", "upload_pic_success", "loadComplete");
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void onBackPressed() {
        // Runs the default back handling first, then still starts `MainActivity`.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_send) {
            // The double-click guard applies to send only; back starts `MainActivity` without it.
            if (ButtonClickUtil.isFastDoubleClick(R.id.tv_send)) {
                return;
            }
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_back) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }
}
