/*
 * Shows the deposit processing page and logs its load start and completion with the order status
 * and incoming action name, sending any failure in that step to Crashlytics. The OK button reads
 * the "transationModel" extra and opens a detail screen chosen by pay channel type, passing the
 * order number, order type 1 and a new action name. Back, and OK for channels other than R_NET,
 * close the page through onBackPressed, which sets the pending notification flag first.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.os.Bundle;
import android.view.View;

import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.detail.TranDetailPIXActivity;
import com.obberex.app.bric.activity.transaction.detail.TransactionDetailActivity;
import com.obberex.app.bric.activity.transaction.detail.TransactionMexicoDetailActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.LayoutDepositProcessingActivityBinding;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.util.MyNotificationManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * @describe 充值处理中的页面
 */
public class DepositProcessingActivity extends AppBaseActivity {
    public LayoutDepositProcessingActivityBinding binding;

    @Override
    public final void initData(Bundle savedInstanceState) {
        binding = (LayoutDepositProcessingActivityBinding) dataBinding;
        // Any exception while reading extras or logging is logged as a processing_page failure and
        // recorded to Crashlytics instead of crashing the page.
        try {
            Bundle b = getIntent().getExtras();
            String status = "";
            String tempName="";
            if (b!=null){
                // A bundle without these keys yields null, and a null status is logged as "null".
                status=b.getString("orderStatus");
                tempName=b.getString("action_name");
            }
            BuriedTool.getInstance().logEvent("Deposit_Result","deposit","loadStart","processing_page, order_status:"+status);

            String json = TagBeanM.getInstance().endNormalToStringJson(tempName);
            BuriedTool.getInstance().logEventWithAction("Deposit_Result","deposit","loadComplete","processing transaction, order_status:"+status,json);
        } catch (Exception ex) {
            BuriedTool.getInstance().logEvent("Deposit_Result","deposit","loadComplete","processing_page failed:"+ex.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_deposit_processing_activity;
    }

    @Override
    public final void initView2() {
        binding.tvOk.setOnClickListener(this);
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
        // The double-click check comes before super.onClick, so a rejected tap also skips the base
        // class handling.
        if(ButtonClickUtil.isFastDoubleClick()) return;
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_ok:
                Bundle b = getIntent().getExtras();
                // Without extras or a model, OK does nothing and the page stays open.
                if(b!=null){
                    DepositOrderDetailBean transationModel=(DepositOrderDetailBean)b.getSerializable("transationModel");
                    if (transationModel!=null){
                        // A new tag bean is created per click, logged as JSON, and its action name
                        // is forwarded to the detail screen.
                        String tempAction = TagBeanM.getInstance().createBean("deposit_pending_transaction_ok_click");
                        String json = TagBeanM.getInstance().tagBeanToString(tempAction);
                        BuriedTool.getInstance().logEventWithAction("ok", "pending_transaction", "click", "", json);
                        Bundle param=new Bundle();
                        param.putString("OrderNo", transationModel.getOrderNo());
                        // Every detail screen gets OrderType 1, the order number and the new
                        // action name.
                        param.putInt("OrderType", 1);
                        param.putString("action_name",tempAction);
                        String payChannelType=transationModel.getPayChannelType();
                        // Routing by channel type: "pix" opens TranDetailPIXActivity, "R_NET"
                        // opens TransactionMexicoDetailActivity, and any other value, including
                        // null, opens TransactionDetailActivity.
                        if ("pix".equals(payChannelType)) {
                            startActivity(TranDetailPIXActivity.class,param);
                        } else if("R_NET".equals(payChannelType)) {
                            startActivity(TransactionMexicoDetailActivity.class, param);
                            // Returning here skips onBackPressed, so for R_NET this page is not
                            // finished and the pending flag is not set.
                            return;
                        }else {
                            startActivity(TransactionDetailActivity.class, param);
                        }
                        onBackPressed();
                    }
                }
                break;
            case R.id.tv_back:
                // Back leaves through the same path that sets the pending notification flag.
                onBackPressed();
                break;
        }
    }
}
