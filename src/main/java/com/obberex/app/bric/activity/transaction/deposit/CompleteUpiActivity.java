package com.obberex.app.bric.activity.transaction.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.TransactionBaseActivity;
import com.obberex.app.bric.databinding.ActivityCompleteUpiBinding;
import com.obberex.app.bric.req.ReqDepositCreate;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.CompleteUpiDialog;
import com.obberex.app.plib.pdata.pay.PayContract;
import com.obberex.app.plib.pdata.pay.PayPresent;
import com.gn.app.netlib.os_presenter.TransactionPView;

/**
 * India deposit by UPI id. DepositActivity opens it with amountValue, channelCode, payChannel and
 * upiId. Submitting creates the order with the typed UPI id (CompleteUpiActivity$4 starts the
 * payment) and shows the waiting dialog with its countdown. The page closes with result code 151
 * and the created order, which DepositActivity then checks.
 */
public class CompleteUpiActivity extends TransactionBaseActivity {
    /**
     * Minutes the waiting dialog counts down, the same one-minute window DepositActivity gives a
     * UPI app.
     */
    public static final int WAIT_MINUTES = 1;
    public ActivityCompleteUpiBinding binding;
    public DepositOrderCreateBean orderBean;
    public String orderInfo = "";
    public PayPresent payPresent;
    public CompleteUpiDialog dialog;
    /**
     * Set when the countdown ran out; a payment still in progress then closes the page when it
     * returns.
     */
    public boolean closeRequested = false;
    public boolean paymentInProgress = false;
    public String amountValue = "";
    public String channelCode = "";
    public String payChannel = "";

    /**
     * Every way back from the payment ends it; the page then closes only if the countdown has
     * already run out.
     */
    public PayContract.View payListener = new PayContract.View() {
        @Override
        public void onDepositStart() {
            paymentInProgress = true;
        }

        @Override
        public void onDepositMessage(String message) {
            onPaymentReturned("message:" + message);
        }

        @Override
        public void onDepositFail() {
            onPaymentReturned("fail");
        }

        @Override
        public void onDepositDetails(String orderNo, String paidAmount, String paidCurrency, String paidStatus, String paymentId) {
            onPaymentReturned("details:" + paidStatus);
        }

        @Override
        public void onDepositResult(Object value, String message) {
            onPaymentReturned("result:" + message);
        }

        @Override
        public void onDepositCancel() {
            onPaymentReturned("cancel");
        }

        @Override
        public void onDepositComplete() {
            onPaymentReturned("complete");
        }

        @Override
        public void onDepositPending() {
            onPaymentReturned("pending");
        }

        @Override
        public void onDepositError(String message) {
            onPaymentReturned("error:" + message);
        }

        @Override
        public void onDepositWarning(String message) {
            onPaymentReturned("warning:" + message);
        }

        @Override
        public void onDepositShown() {
        }

        @Override
        public void dismissLoading() {
            CompleteUpiActivity.this.dismissLoading();
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_complete_upi;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        binding = (ActivityCompleteUpiBinding) dataBinding;
        Intent intent = getIntent();
        String upiId = "";
        if (intent != null) {
            amountValue = intent.getStringExtra("amountValue");
            channelCode = intent.getStringExtra("channelCode");
            payChannel = intent.getStringExtra("payChannel");
            upiId = intent.getStringExtra("upiId");
        }
        binding.viewTitleBar.tvTitle.setText(getString(R.string.tv_deposit_low));
        binding.tvAmount.setText(CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(amountValue));
        if (!TextUtils.isEmpty(upiId)) {
            binding.edtUpiId.setText(upiId);
        }
        BuriedTool.getInstance().logSimpleEvent("complete_upi", "deposit", "loadComplete");
    }

    @Override
    public final void initView2() {
        binding.viewTitleBar.layoutBack.setOnClickListener(this);
        binding.viewTitleBar.tvBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.layout_back || id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_submit) {
            submitUpi();
        }
    }

    /**
     * An empty UPI id shows the error under the field and sends nothing.
     */
    public final void submitUpi() {
        String upiId = binding.edtUpiId.getText().toString().trim();
        if (TextUtils.isEmpty(upiId)) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(getString(R.string.tv_enter_upi_id));
            return;
        }
        binding.tvErrorMsg.setVisibility(View.GONE);
        closeRequested = false;
        dialog = new CompleteUpiDialog(this);
        dialog.eventListener = new CompleteUpiActivity$5(this);
        dialog.setOnDismissListener(new CompleteUpiActivity$6(this));
        dialog.showDialog();
        dialog.countdownView.setCountDownTime(WAIT_MINUTES);
        dialog.countdownView.startCountDown();

        showLoading(binding.layoutContainer);
        ReqDepositCreate request = new ReqDepositCreate();
        request.setAmount(amountValue);
        request.setPayType("02");
        request.setPayVersion("4");
        request.setCheckOutVersion("11.0");
        request.setPayChannel(payChannel);
        request.setChannelCode(channelCode);
        request.setUpiId(upiId);
        BuriedTool.getInstance().logEvent("create_order", "deposit", "request", "channel code:" + channelCode + ", amount:" + amountValue);
        new TransactionPView().createDepositOrder(request, new CompleteUpiActivity$4(this, channelCode));
    }

    public final void hideLoadingDialog() {
        hideLoading(binding.layoutContainer);
    }

    public final void onPaymentReturned(String reason) {
        paymentInProgress = false;
        BuriedTool.getInstance().logEvent("complete_upi", "deposit", "response", orderInfo + "," + reason);
        if (closeRequested) {
            closePage();
        }
    }

    /**
     * Hands the created order (if any) back to DepositActivity with result code 151.
     */
    public final void closePage() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        Intent data = new Intent();
        if (orderBean != null) {
            data.putExtra("orderBean", orderBean);
        }
        setResult(151, data);
        finish();
    }
}
