/*
 * Shows the detail page for one deposit or withdrawal order. It reads the order number, type and
 * refund type from the launching intent, requests the order detail, and turns the reply into a
 * status timeline for DetailStateAdapter. It also fills either the deposit panel or the withdrawal
 * panel. The fields orderNo, orderType and refundType are set once from the extras and reused by
 * retry. vaCode is set from each reply and read by the copy action. Cancelling a pending
 * withdrawal sends a separate request and, when it succeeds, reloads the detail as a withdrawal
 * order.
 */
package com.obberex.app.bric.activity.transaction.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.OrderDetailBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.TransactionBaseActivity;
import com.obberex.app.bric.activity.transaction.record.TranListActivity;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.ActivityTransactionMexicoDetailBinding;
import com.obberex.app.bric.req.ReqTranDetail;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.gn.app.netlib.config.code.RespMsgUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransactionMexicoDetailActivity extends TransactionBaseActivity {

    /**
     * Cast from the base class's dataBinding in initData, so it is null before initData runs.
     */
    public ActivityTransactionMexicoDetailBinding binding;
    public DetailStateAdapter adapter;
    /**
     * Type from the intent extras: 1 loads the deposit panel and 2 the withdrawal panel. 3 only
     * changes the title and skips the list screen on back.
     */
    public int orderType;
    /**
     * Also the default when the "OrderType" extra is missing, so such a launch never sends a
     * detail request.
     */
    public static final int TYPE_NONE = 0;

    public String orderNo;
    /**
     * Taken from the latest detail reply and copied to the clipboard by the copy row. It stays
     * null until a reply arrives.
     */
    public String vaCode;
    /**
     * 币种
     */
    public String currency;

    /**
     * Kept only so a retry can pass the same value back into loadDetail.
     */
    public String refundType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_mexico_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logSimpleEvent("transaction_detail", "transaction_detail", "loadStart");
        // The status bar and title bar both use color_main, so the header reads as one colour
        // band.
        ScreenUtil.appStatusBarBg(this, getAppResources().getColor(R.color.color_main));
        binding = (ActivityTransactionMexicoDetailBinding) dataBinding;
        adapter = new DetailStateAdapter();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setAdapter(adapter);
        // Read once here, so every amount label on the page uses the currency that was current
        // when the screen opened.
        currency = CurrencyManage.getInstance().getCurrency();
        binding.titleBar.rootLayout.setBackgroundColor(getAppResources().getColor(R.color.color_main));

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String orderNo = bundle.getString("OrderNo", "");
                int orderType = bundle.getInt("OrderType", 0);
                refundType=bundle.getString("refund_type","");
                String title;
                // Any type other than 1 gets the withdrawal title first, and type 3 then
                // overwrites it. For example, type 3 passes through the else branch and ends with
                // the transaction-details title.
                if (orderType == 1) {
                    title = getString(R.string.tv_deposit_big);
                } else {
                    title = getString(R.string.tv_withdrawal);
                }
                if (orderType == 3) {
                    title = getString(R.string.tv_transaction_details);
                }
                this.orderNo = orderNo;
                this.orderType = orderType;
                binding.titleBar.tvTitle.setText(title);

                loadDetail(orderNo, orderType,refundType);
            }
            // Tested outside the inner block, so bundle is null-checked again here.
            boolean isShowSuccessDialog = bundle != null && bundle.getBoolean("isShowSuccessDialog", false);
            if (isShowSuccessDialog) {
                OSTradeApp.instance.showNotificationInGroup(getResources().getString(R.string.tv_withdraw_request_success), true, null);
            }
        }

        BuriedTool.getInstance().logSimpleEvent("transaction_detail", "transaction_detail", "loadComplete");
    }

    @Override
    public void initEvent() {
        try {
            binding.titleBar.tvBack.setOnClickListener(this);
        } catch (Exception e) {

        }

    }

    @Override
    public void initView2() {
        binding.tvRetry.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.leftLayout);
    }


    /**
     * Shows the loading view, sends the detail request for orderNo and orderType, and renders the
     * reply in the callback. refundType is accepted but not used in the request.
     */
    public void loadDetail(String orderNo, int orderType, String refundType) {
        showLoading(binding.layoutContainer);

        // Hides the loading view again before returning, so an empty order number or type 0 leaves
        // a blank page with no error layout.
        if (TextUtils.isEmpty(orderNo) || orderType == TYPE_NONE) {
            hideLoading(binding.layoutContainer);
            return;
        }
        BuriedTool.getInstance().logEvent("order_detail", "transaction_detail", "request", "order No:" + orderNo);
        OSTransactionPresent present = new OSTransactionPresent();
        ReqTranDetail requestProfitStatistics = new ReqTranDetail();
        requestProfitStatistics.setNoNumber(orderNo);
        requestProfitStatistics.setOrderType(orderType);
        present.modifyOrder(requestProfitStatistics, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                hideLoading(binding.layoutContainer);
                if (data instanceof OrderDetailBean) {
                    data.toString();

                    OrderDetailBean bean = (OrderDetailBean) data;

                    //register orderType
                    bean.setOrderCode(orderType);

                    String amount = bean.getApplyAmount();
                    if (!TextUtils.isEmpty(amount)) {
                        // This label separates currency and amount with a space, unlike the
                        // withdrawal amount labels further down.
                        binding.tvValue.setText(String.format("%s %s", currency, StringUtil.decimalFormat(amount)));
                    }
                    // This local order number comes from the reply and shadows the orderNo
                    // parameter for the rest of the callback.
                    String orderNo = bean.getOrderNo();
                    String describeDesc = bean.getDescribe();
                    vaCode = bean.getVaCode();
                    String describe = describeDesc;
                    String orderState = bean.getOrderStatus();
                    // The message line starts hidden and is shown only for orders whose status is
                    // not "01" and that have non-empty text.
                    binding.tvMsg.setVisibility(View.GONE);
                    String respMsg = "";
                    String describeCode = bean.getDescribeCode();
                    if (!TextUtils.isEmpty(describeCode)) {
                        respMsg = RespMsgUtils.getRespMsg(describeCode);
                    }
                    // The text mapped from describeCode takes priority over the raw describe text.
                    // If both are empty, describe becomes "", so a null describe never reaches the
                    // label.
                    if (!"01".equals(orderState)) {
                        if (!TextUtils.isEmpty(respMsg)) {
                            describe = respMsg;
                        } else if (TextUtils.isEmpty(describeDesc)) {
                            describe = "";
                        }

                        if (!TextUtils.isEmpty(describe)) {
                            binding.tvMsg.setVisibility(View.VISIBLE);
                            binding.tvMsg.setText(describe);
                        }
                    }
                    List<OrderDetailBean.ProcessStatus> list = bean.getProcessStatus();

                    // A null list skips the timeline and also every panel below, which are filled
                    // only inside the later list != null block.
                    if (list != null) {
                        // Sorting happens in place, so the bean's own list is reordered by
                        // ascending timeType.
                        Collections.sort(list, (o1, o2) -> o1.getTimeType() - o2.getTimeType());
                        if (list.size() > 0) {
                            // Only the earliest entry's orderOld flag decides whether the server
                            // timeline is replaced by a two-step timeline.
                            OrderDetailBean.ProcessStatus processStatus = list.get(0);
                            if (processStatus != null && "01".equals(processStatus.getOrderOld())) {
                                List<OrderDetailBean.ProcessStatus> listTemp = new ArrayList<>();
                                // The replacement timeline has an apply step with status "0" at
                                // the first entry's time and type 1. It is followed by one flow
                                // step built from the last entry.
                                OrderDetailBean.ProcessStatus processStatusApply = new OrderDetailBean.ProcessStatus();
                                OrderDetailBean.ProcessStatus processStatusFlow = new OrderDetailBean.ProcessStatus();
                                processStatusApply.setStatus("0");
                                processStatusApply.setTime(processStatus.getTime());
                                processStatusApply.setType(1);// 1 : first item
                                listTemp.add(processStatusApply);

                                OrderDetailBean.ProcessStatus processStatusLast = list.get(list.size() - 1);
                                if (processStatusLast != null) {
                                    // If the last status is one of these five codes, the flow step
                                    // copies its status and time. Otherwise the flow step becomes
                                    // status "01" with type -1 and no time. For example, a last
                                    // status of "04" produces ("01", type -1).
                                    if ("01".equals(processStatusLast.getStatus()) ||
                                            "02".equals(processStatusLast.getStatus()) ||
                                            "03".equals(processStatusLast.getStatus()) ||
                                            "05".equals(processStatusLast.getStatus()) ||
                                            "08".equals(processStatusLast.getStatus())) {
                                        processStatusFlow.setStatus(processStatusLast.getStatus());
                                        processStatusFlow.setTime(processStatusLast.getTime());
                                    } else {
                                        processStatusFlow.setStatus("01");
                                        processStatusFlow.setType(-1);
                                    }

                                    // When the last entry is null, no flow step is added and the
                                    // timeline holds only the apply step.
                                    listTemp.add(processStatusFlow);
                                }
                                list = listTemp;
                            }
                        }
                    }

                    // Marks where the timeline ends. The first type -1 entry past index 0 makes
                    // the previous entry the tagged last item and stops the loop, so the -1 entry
                    // itself is never marked. Otherwise the final entry is marked. With [apply(1),
                    // flow(-1)], the apply step gets tag 1 and lastItem.
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            OrderDetailBean.ProcessStatus processStatus = list.get(i);
                            if (processStatus.getType() == -1 && i > 0) {
                                processStatus = list.get(i - 1);
                                processStatus.setTag(1);
                                processStatus.setLastItem(true);
                                break;
                            }
                            if (i == list.size() - 1) {
                                processStatus.setLastItem(true);
                            }
                        }
                    }
                    if (list != null) {
                        // The adapter receives the list itself, sorted or replaced above. Its
                        // expand and animation flags are reset so each reload starts collapsed.
                        adapter.items = list;
                        adapter.orderType = bean.getOrderCode();
                        adapter.expanded = false;
                        adapter.animated = false;
                        adapter.notifyDataSetChanged();

                        // Cancel is offered only for withdrawals whose reply status is "0". On
                        // every other reload it is hidden again.
                        if ("0".equals(bean.getOrderStatus()) && bean.getOrderCode() == 2) {
                            binding.tvCancel.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvCancel.setVisibility(View.GONE);
                        }

                        // Type 1 shows only the deposit panel and hides the normal order info and
                        // the receiving-account section.
                        if (bean.getOrderCode() == 1) {
                            binding.depositOrderInfo.layoutDepositInfo.setVisibility(View.VISIBLE);
                            binding.orderInfoNormal.layoutOrderInfo.setVisibility(View.GONE);
                            binding.layoutReceivingAccountParent.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(orderNo)) {
                                binding.depositOrderInfo.tvOrderNo.setText(orderNo);
                            }
                            if (!TextUtils.isEmpty(vaCode)) {
                                binding.depositOrderInfo.tvClabe.setText(formatAccountNumber(vaCode));
                            }
                            // The copy listener is attached only when a deposit reply is shown, so
                            // the copy row does nothing before that.
                            binding.depositOrderInfo.lltCopyClabe.setOnClickListener(TransactionMexicoDetailActivity.this);
                        } else if (bean.getOrderCode() == 2) {
                            binding.depositOrderInfo.layoutDepositInfo.setVisibility(View.GONE);
                            binding.orderInfoNormal.layoutOrderInfo.setVisibility(View.VISIBLE);
                            binding.layoutReceivingAccountParent.setVisibility(View.VISIBLE);
                            binding.withdrawOrderDetails.layoutAccountInfo.setVisibility(View.VISIBLE);
                            String realAmount = bean.getRealAmount();
                            if (!TextUtils.isEmpty(realAmount)) {
                                // Formatted amounts are joined to the currency with no space.
                                binding.orderInfoNormal.tvRealAmount.setText(currency + StringUtil.decimalFormat(realAmount));
                            }

                            String serviceFee = bean.getServiceFee();
                            if (!TextUtils.isEmpty(serviceFee)) {
                                binding.orderInfoNormal.tvServiceFee.setText(currency + StringUtil.decimalFormat(serviceFee));
                            } else {
                                // An empty fee hides the whole fee row instead of leaving a blank
                                // value.
                                binding.orderInfoNormal.layoutServiceFee.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(orderNo)) {
                                binding.orderInfoNormal.tvOrderNo.setText(orderNo);
                            }
                            // Here orderType is the reply's string code, not the int parameter.
                            // "01" shows the bank-card layout and "04" shows the SPEI layout. Any
                            // other code leaves both layouts as they were.
                            String orderType = bean.getOrderType();
                            if (!TextUtils.isEmpty(orderType)) {
                                if (orderType.equals("01")) {
                                    binding.withdrawOrderDetails.layoutSpei.setVisibility(View.GONE);
                                    binding.withdrawOrderDetails.layoutBankCard.setVisibility(View.VISIBLE);
                                    binding.withdrawOrderDetails.ivAccountIcon.setImageResource(R.mipmap.icon_redict_card_3);
                                    binding.withdrawOrderDetails.tvAccountType.setText(getResources().getString(R.string.tv_bank_card));
                                }
                                if (orderType.equals("04")) {
                                    binding.withdrawOrderDetails.layoutSpei.setVisibility(View.VISIBLE);
                                    binding.withdrawOrderDetails.layoutBankCard.setVisibility(View.GONE);
                                    binding.withdrawOrderDetails.ivAccountIcon.setImageResource(R.mipmap.icon_spei_details);
                                    binding.withdrawOrderDetails.tvAccountType.setText(getResources().getString(R.string.tv_spei_up_case));

                                }
                            }

                            String phoneNumberString = bean.getMobile();
                            String bankNameString = bean.getBankName();
                            String emailString = bean.getEmail();
                            String payTm = bean.getPaytmName();
                            String bankNumString = bean.getBankNum();

                            if (!TextUtils.isEmpty(phoneNumberString)) {
                                // The stored mobile number is shown with a fixed "+52" prefix and
                                // a space.
                                binding.withdrawOrderDetails.tvPhone.setText("+52" + " " + phoneNumberString);
                            }
                            if (!TextUtils.isEmpty(bankNameString)) {
                                binding.withdrawOrderDetails.tvBankName.setText(bankNameString);
                            }
                            if (!TextUtils.isEmpty(emailString)) {
                                binding.withdrawOrderDetails.tvEmail.setText(emailString);
                            }
                            if (!TextUtils.isEmpty(payTm)) {
                                binding.withdrawOrderDetails.tvPaytmName.setText(payTm);
                            }
                            // 这里需要进行格式显示
                            if (!TextUtils.isEmpty(bankNumString)) {
                                // The same bank number is formatted as an account number for "04"
                                // and as a card number for "01". Other codes leave it unset.
                                if ("04".equals(orderType)) {
                                    binding.withdrawOrderDetails.tvClabe.setText(formatAccountNumber(bankNumString));
                                }
                                if ("01".equals(orderType)) {
                                    binding.withdrawOrderDetails.tvCardNumber.setText(formatCardNumber(bankNumString));
                                }
                            }
                        }
                    }

                    // Logged only after a successful OrderDetailBean reply. Replies of any other
                    // type are ignored apart from hiding the loading view.
                    BuriedTool.getInstance().logEvent("order_detail", "transaction_detail", "response", new StringBuilder("order No:").append(bean.getOrderNo()).append(", order statue:").append(bean.getOrderStatus()).toString());
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                hideLoading(binding.layoutContainer);
                // The error layout holds the retry button, which hides this layout again and
                // repeats the same request.
                binding.layoutError.setVisibility(View.VISIBLE);
                if (data instanceof String) {
                    BuriedTool.getInstance().logEvent("order_detail", "transaction_detail", "response", new StringBuilder("error:").append(data.toString()).toString());
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                hideLoading(binding.layoutContainer);
                binding.layoutError.setVisibility(View.VISIBLE);
                BuriedTool.getInstance().logEvent("order_detail", "transaction_detail", "response", "error:" + msg);
                // Only the throwable path asks ServiceFixUtils to check for a service upgrade. A
                // plain failure just shows the error layout.
                ServiceFixUtils.getInstance(TransactionMexicoDetailActivity.this).checkServiceUpgrade();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Deposit and withdrawal details open the transaction list before closing, so back leads
        // there. Type 3 simply closes.
        if (orderType != 3) {
            startActivity(TranListActivity.class);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, including the back button listener registered in
        // initEvent.
        super.onClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.tv_cancel:
                BuriedTool.getInstance().logEvent("cancel", "transaction_detail", "request", new StringBuilder("order No:").append(orderNo).toString());
                showLoading(binding.layoutContainer);
                // The cancel request carries only the order number. Its success reply is a
                // DepositOrderDetailBean, not an OrderDetailBean.
                OSTransactionPresent tranListPresent2 = new OSTransactionPresent();
                ReqTranDetail requestProfitStatistics2 = new ReqTranDetail();
                requestProfitStatistics2.setOrderNo(orderNo);
                tranListPresent2.listOrders(requestProfitStatistics2, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        hideLoading(binding.layoutContainer);
                        if (data instanceof DepositOrderDetailBean) {
                            DepositOrderDetailBean depositOrderDetailBean = (DepositOrderDetailBean) data;

                            // Reloads using the reply's order number, a fixed withdrawal type 2
                            // and an empty refund type. The fresh detail then hides the cancel
                            // button unless the status is still "0".
                            loadDetail(depositOrderDetailBean.getOrderNo(), 2, "");
                            String strTitle = getResources().getString(R.string.tv_cancel_withdraw_successful);
                            String strDesc = getResources().getString(R.string.tv_continue_trading);
                            OSTradeApp.instance.showNotificationWithDetail(strTitle, strDesc, true);
                        }

                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        hideLoading(binding.layoutContainer);
                        if (data instanceof String) {
                            String strTitle = getResources().getString(R.string.tv_cancel_withdraw_failed);
                            // The failure text from the server becomes the notification body
                            // beneath a fixed title.
                            OSTradeApp.instance.showNotificationWithDetail(strTitle, (String) data, false);
                        }
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                        hideLoading(binding.layoutContainer);
                        // A token error only dismisses the loading dialog with no notification.
                        // Every other error shows a generic cancel-failed message.
                        if (errorType == ErrorType.USER_TOKEN_ERROR) {
                            dismissLoading();
                        } else {
                            String strTitle = getResources().getString(R.string.tv_cancel_withdraw_failed);
                            String strDesc = getResources().getString(R.string.tv_cancel_failed_desc);
                            OSTradeApp.instance.showNotificationWithDetail(strTitle, strDesc, false);
                        }
                    }
                });
                break;
            case R.id.tv_retry:
                binding.layoutError.setVisibility(View.GONE);
                // Reuses the order number, type and refund type saved from the intent extras.
                loadDetail(orderNo, orderType, refundType);
                break;
            case R.id.llt_copy_clabe:
                // Copies whatever vaCode the latest reply set, under the label
                // "TransactionMexicoDetailActivity".
                copyToClipboard(TransactionMexicoDetailActivity.this, vaCode, "TransactionMexicoDetailActivity");
                break;
            default:
                break;
        }
    }

    static class MexicoDetailClickListener extends ViewOnClickBaseListener {
        @Override
        public final void onViewClick(View view) {
            throw null;
        }
    }

    static class MexicoDetailBalanceCallback implements DataResultCallback {
        @Override
        public final <T> void onDataResultSuccess(T data) {
            if (data instanceof BalanceBean) {
                BalanceBean bean = (BalanceBean) data;
                // Stores the balance in the shared TempHolder before logging its total amount.
                TempHolder.getInstance().balance = bean;
                BuriedTool.getInstance().logEvent("real_account_balance", "transaction_detail", "response", new StringBuilder("real account balance:").append(bean.getTotalAmount()).toString());
                throw null;
            }
        }

        @Override
        public final <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
            if (errorType == ErrorType.USER_TOKEN_ERROR) {
                throw null;
            }
            throw null;
        }

        @Override
        public final <T> void onDataResultFailure(T data) {
            throw null;
        }
    }
}
