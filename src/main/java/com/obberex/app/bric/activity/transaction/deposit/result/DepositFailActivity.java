/*
 * Shows the deposit failure page with an error text taken from the "fail" extra, falling back to a
 * default string. It logs load start and completion tagged with the order status and incoming
 * action name. Back and Repay both close it through onBackPressed, which first sets the pending
 * notification flag.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.LayoutDepositFailActivityBinding;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.util.MyNotificationManager;

/**
 * @describe 充值失败界面
 */
public class DepositFailActivity extends AppBaseActivity {
    public LayoutDepositFailActivityBinding binding;

    @Override
    public final void initData(Bundle savedInstanceState) {
        binding = (LayoutDepositFailActivityBinding) dataBinding;
        // Any exception is logged as a fail_page failure
        // instead of crashing the page.
        try {
            Bundle b2 = getIntent().getExtras();
            String status ="";
            String tempName="";
            if (b2!=null){
                // A bundle without these keys yields null, and a null status is logged as the text
                // "null".
                status = b2.getString("orderStatus");
                tempName=b2.getString("action_name");
            }
            BuriedTool.getInstance().logEvent("Deposit_Result","deposit","loadStart","fail_page, order_status:"+status);
            String m = b2 != null ? b2.getString("fail", "") : "";
            // A missing or empty fail text, including when there are no extras, falls back to the
            // tv_pay_faied string.
            if(TextUtils.isEmpty(m)) m = getResources().getString(R.string.tv_pay_faied);
            binding.tvError.setText(m);
            String json2 = TagBeanM.getInstance().endNormalToStringJson(tempName);
            BuriedTool.getInstance().logEventWithAction("Deposit_Result","deposit","loadComplete","fail_page, order_status:"+status,json2);
        } catch (Exception ex) {
            BuriedTool.getInstance().logEvent("Deposit_Result","deposit","loadComplete","fail_page failed:"+ex.getMessage());
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_deposit_fail_activity;
    }

    @Override
    public final void initView2() {
        binding.tvRepay.setOnClickListener(this);
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
    }

    @Override
    public final void initEvent() {
        try {
            binding.titleBar.tvBack.setOnClickListener(this);
            binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_deposit_big));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        // Marks pending notifications to be shown before the page finishes.
        MyNotificationManager.getInstance().updatePendingShow(true);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Back and Repay share the same exit path, so both set the pending flag.
            case R.id.tv_back:
            case R.id.tv_repay:
                onBackPressed();
                break;
        }
    }
}
