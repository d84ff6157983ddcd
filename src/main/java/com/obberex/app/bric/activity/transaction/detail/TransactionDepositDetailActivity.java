/*
 * Shows one deposit order's detail screen. initData reads the order number and type from the
 * intent extras and calls loadOrderDetail. That method sends the request through
 * OSTransactionPresent and routes the result to initOrderPageValue or to the error layout, and the
 * retry button in onClick repeats the request. binding is assigned in initData and used by
 * initView2, initEvent and the callbacks, so those rely on initData running first; analytics
 * events are logged around the load, the request and each response.
 */
package com.obberex.app.bric.activity.transaction.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.net.os_transaction.OrderDetailBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.TransactionBaseActivity;
import com.obberex.app.bric.databinding.LayoutTransactionDepositDetailActivityBinding;
import com.obberex.app.bric.req.ReqTranDetail;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;

public class TransactionDepositDetailActivity extends TransactionBaseActivity {

    public LayoutTransactionDepositDetailActivityBinding binding;

    /**
     * Kept so the retry button can repeat the request; it stays null when the intent has no
     * extras.
     */
    public String orderNo;


    @Override
    public final int getLayoutId() {
        return R.layout.layout_transaction_deposit_detail_activity;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logSimpleEvent("transaction_deposit_detail", "transaction_deposit_detail", "loadStart");
        ScreenUtil.appStatusBarBg(this, getAppResources().getColor(R.color.color_main));
        // Casts the base class's data binding; this must happen before any use of binding.
        binding = (LayoutTransactionDepositDetailActivityBinding) dataBinding;
        if (null != getIntent().getExtras()) {
            Bundle extras = getIntent().getExtras();
            if (null != extras) {
                // Missing extras give an empty order number and order type 0, and the request is
                // still sent.
                orderNo = extras.getString("OrderNo", "");
                int orderType = extras.getInt("OrderType", 0);
                loadOrderDetail(orderNo, orderType);
            }
        }
        BuriedTool.getInstance().logSimpleEvent("transaction_deposit_detail", "transaction_deposit_detail", "loadComplete");
    }

    @Override
    public final void initView2() {
        binding.tvRetry.setOnClickListener(this);
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
    }

    /**
     * Title bar setup is wrapped so that an exception here is swallowed and does not stop the
     * screen from opening.
     */
    @Override
    public final void initEvent() {
        try {
            binding.titleBar.layoutRoot.setBackgroundColor(getAppResources().getColor(R.color.color_title_bar_bg));
            binding.titleBar.tvBack.setOnClickListener(this);
            binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_deposit_big).toUpperCase());
        } catch (Exception e) {
        }
    }

    /**
     * Shows the loading layout before sending; each of the three callbacks hides it again.
     */
    public final void loadOrderDetail(String orderNo, int orderType) {
        OSTransactionPresent osTransactionPresent = new OSTransactionPresent();
        ReqTranDetail reqTranDetail = new ReqTranDetail();
        reqTranDetail.setNoNumber(orderNo);
        reqTranDetail.setOrderType(orderType);
        showLoading(binding.layoutLoading);
        BuriedTool.getInstance().logEvent("order_detail",
                "transaction_deposit_detail", "request", ((TextFormatter.MessageBuilder) null).concat("order No:", orderNo));
        osTransactionPresent.modifyOrder(reqTranDetail, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T result) {
                hideLoading(binding.layoutLoading);
                // Only an OrderDetailBean fills the page, after orderType is copied into it as its
                // order code; any other result only removes the loading view and leaves the fields
                // as they were.
                if (result instanceof OrderDetailBean) {
                    result.toString();
                    OrderDetailBean orderDetailBean = (OrderDetailBean) result;
                    orderDetailBean.setOrderCode(orderType);
                    initOrderPageValue(orderDetailBean);
                    BuriedTool.getInstance().logEvent("order_detail",
                            "transaction_deposit_detail", "response", ((TextFormatter.MessageBuilder) null).newBuilder("order No:").append(orderDetailBean.getOrderNo()).append(", order statue:").append(orderDetailBean.getOrderStatus()).toString());
                }
            }

            @Override
            public <T> void onDataResultFailure(T error) {
                hideLoading(binding.layoutLoading);
                // The error layout stays visible until onClick hides it on retry; only String
                // errors are logged.
                binding.layoutError.setVisibility(View.VISIBLE);
                if (error instanceof String) {
                    BuriedTool.getInstance().logEvent("order_detail",
                            "transaction_deposit_detail", "response", ((TextFormatter.MessageBuilder) null).newBuilder("error:").append(error.toString()).toString());
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String message) {
                hideLoading(binding.layoutLoading);
                binding.layoutError.setVisibility(View.VISIBLE);
                // Logged under transaction_detail rather than transaction_deposit_detail, and then
                // a service upgrade check is started for this activity.
                BuriedTool.getInstance().logEvent("order_detail",
                        "transaction_detail", "response", ((TextFormatter.MessageBuilder) null).concat("error:", message));
                ServiceFixUtils.getInstance(TransactionDepositDetailActivity.this).checkServiceUpgrade();
            }
        });
    }

    /**
     * 设置参数
     */
    private void initOrderPageValue(OrderDetailBean orderDetailBean) {

        // The same formatted amount (currency, a space, then the decimal-formatted value) goes to
        // both amount views; an empty amount leaves both untouched.
        String amount = orderDetailBean.getApplyAmount();
        if (!TextUtils.isEmpty(amount)) {
            String formatAmount = CurrencyManage.getInstance().getCurrency() + " " + StringUtil.decimalFormat(amount);
            binding.tvAmount.setText(formatAmount);
            binding.tvAmountDetail.setText(formatAmount);
        }
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // Order time comes from the intent rather than the response; a missing extra passes 0
            // to the formatter.
            long orderTime = extras.getLong("OrderTime", 0L);
            String time = TimeUtil.getMMDDAndTime(orderTime);
            binding.tvOrderTime.setText(time);
        }
        String orderNo = orderDetailBean.getOrderNo();
        String describe = orderDetailBean.getDescribe();
        String orderstatus = orderDetailBean.getOrderStatus();
        // The description is hidden for status 01 even when the server sent one, and also when it
        // is empty.
        if (!TextUtils.isEmpty(describe) && !"01".equals(orderstatus)) {
            binding.tvDescribe.setVisibility(View.VISIBLE);
            binding.tvDescribe.setText(describe);
        } else {
            binding.tvDescribe.setVisibility(View.GONE);
        }
        // An empty order number leaves the previously shown text in place.
        if (!TextUtils.isEmpty(orderNo)) {
            binding.tvOrderNo.setText(orderNo);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_retry) {
            // Hides the error layout before the new request shows the loading layout again.
            binding.layoutError.setVisibility(View.GONE);
            // Retry requests the order type passed in the intent extras.
            loadOrderDetail(orderNo, getIntent().getIntExtra("OrderType", 0));
        }
    }


}
