/*
 * Shows the detail of one deposit, withdrawal or cancelled-withdrawal order. initData reads the
 * order number, type and refund type from the launching intent, sets up the timeline and payment
 * lists, and calls loadOrderDetail. On success, loadOrderDetail hands the order bean to updateUI,
 * which fills rows and shows or hides them by order type, currency, country and collection type.
 * Clicks handle back, retry after an error, cancelling a pending withdrawal and copying the key
 * text, and tapping a payment row opens a nested instance of this activity as type 3. Steps log
 * tracking events, passing a tag JSON string from each request to its response.
 */
package com.obberex.app.bric.activity.transaction.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.OrderDetailBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.TransactionBaseActivity;
import com.obberex.app.bric.activity.transaction.record.TranListActivity;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.ActivityLayoutPixDetailBinding;
import com.obberex.app.bric.req.ReqTranDetail;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.gn.app.netlib.config.code.RespMsgUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.MessageBuilder;

public class TranDetailPIXActivity extends TransactionBaseActivity {

    /**
     * Fallback order type used when the intent carries none; loadOrderDetail stops without sending
     * a request when the type equals this value.
     */
    public static final int DEFAULT_TYPE = 0;
    public DetailStateAdapter stateAdapter;
    /**
     * Page name reused as the page argument of most tracking events and of the simple
     * load-complete event.
     */
    public String pageTag = "transaction_detail_Pix";
    public String orderNo;
    /**
     * Collection type from the intent, read by updateUI only for the Brazil country setting, where
     * 03 selects the PIX rows and 01 the bank card rows. Nested pages opened from a payment row
     * receive no value, so they use the empty default.
     */
    public String orderCollectionType;
    /**
     * Order type from the intent (1 deposit, 2 withdrawal, 3 cancelled-withdrawal detail); it
     * picks the title, the bonus hint text, the back behaviour and the refund-only layout.
     */
    public int orderType;
    public String refundType;
    /**
     * A single toast reused by both copy messages, so a repeated tap updates the existing toast's
     * text instead of creating another one.
     */
    public Toast toast2;
    public String currency;
    /**
     * Backing list of the payment adapter; updateUI clears and refills it in place, so the adapter
     * keeps holding the same list object.
     */
    public ArrayList paymentList;
    public QuickAdapter<OrderDetailBean.PaymentDetails> paymentAdapter;

    public ActivityLayoutPixDetailBinding binding;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_layout_pix_detail;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScreenUtil.appStatusBarBg(this, getAppResources().getColor(R.color.color_main));
    }

    /**
     * Wires the views and the timeline adapter, then reads the extras. When there is no bundle, no
     * request is made and loadOrderDetail never runs.
     */
    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        ScreenUtil.appStatusBarBg(this, getAppResources().getColor(R.color.color_1B2159));//设置状态栏背景
        binding = ((ActivityLayoutPixDetailBinding) dataBinding);
        //设置标题内容
        binding.titleBar.tvTitle.setText("");
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
        binding.copyIconLayout.setOnClickListener(this);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        stateAdapter = new DetailStateAdapter();
        binding.recyclerView.setAdapter(stateAdapter);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                orderNo = bundle.getString("OrderNo", "");
                orderCollectionType = bundle.getString("OrderCollectionType", "");//收款类型，01：银行卡  03：PIX
                int type = bundle.getInt("OrderType", DEFAULT_TYPE);
                refundType = bundle.getString("refund_type", "");
                // Title choice: type 1 uses the deposit string and type 3 the transaction details
                // string; any other value, 2 included, uses the withdrawal string.
                String tile = type == 1 ? getString(R.string.tv_deposit_big) : getString(R.string.tv_withdrawal);
                //撤销取款---交易详情
                if (type == 3) {
                    tile = getString(R.string.tv_transaction_details);
                }
                orderType = type;
                binding.titleBar.tvTitle.setText(tile);
                showLoading(binding.containerLayout);
                // Tracking tag JSON handed over by the previous page, possibly null, which is
                // continued through this request's events.
                String tagBeanJson = bundle.getString("action_name");//上个页面的埋点信息
                loadOrderDetail(orderNo, type, refundType, tagBeanJson);
            }
            // A launcher can ask for the withdrawal request success notification to be shown when
            // this page opens.
            if (bundle != null && bundle.getBoolean("isShowSuccessDialog", false)) {
                OSTradeApp.instance.showNotificationInGroup(getResources().getString(R.string.tv_withdraw_request_success), true, null);
            }
        }
        //加载paymentList的adapter
        paymentList = new ArrayList();
        binding.recyclerViewChild.setLayoutManager(new LinearLayoutManager(this));
        // Adapter for the payment rows of a withdrawal. Each row shows a title, the account name
        // and number, the paid amount and a status label.
        paymentAdapter = new QuickAdapter(paymentList) {
            @Override
            public int getLayoutRes() {
                return R.layout.layout_transaction_bottom_item;
            }

            @Override
            public void bindItem(QuickAdapter.VH helper, Object item, int position) {
                OrderDetailBean.PaymentDetails paymentDetails = (OrderDetailBean.PaymentDetails) item;
                if (paymentDetails != null) {
                    // Type 11 rows stand for the original payment method and show only that title,
                    // plus the amount and status set below.
                    if ("11".equals(paymentDetails.getType())) { // 撤销提现，原支付方式
                        helper.setText(R.id.tv_title, getAppResources().getString(R.string.tv_orginal_payment_method));
                    } else {
                        String accountNumber = paymentDetails.getNoNumber();
                        String accountName = paymentDetails.getPaytmNo();
                        // For order type 02, the number column shows the phone head string, a
                        // space and the getPaytmNo value, and the name column shows getPaytmName.
                        // Other rows show noNumber as the number and the getPaytmNo value as the
                        // name.
                        if ("02".equals(paymentDetails.getOrderType())) {//paytm
                            accountNumber = getAppResources().getString(R.string.tv_mobile_phone_head) + " " + accountName;
                            accountName = paymentDetails.getPaytmName();
                            helper.setText(R.id.tv_title, getAppResources().getString(R.string.tv_transfer_to_paytm_account));//转入paytm账户
                        } else {
                            helper.setText(R.id.tv_title, getAppResources().getString(R.string.tv_transfer_to_bank_account));//转入银行卡账户
                        }
                        // An empty value leaves that text view as it already was.
                        if (!TextUtils.isEmpty(accountName)) {
                            helper.setText(R.id.tv_date, accountName);
                        }
                        if (!TextUtils.isEmpty(accountNumber)) {
                            helper.setText(R.id.tv_ifsc, accountNumber);
                        }
                    }
                    String paymentAmount = paymentDetails.getRealAmount();
                    if (!TextUtils.isEmpty(paymentAmount)) {
                        // The amount is the currency symbol joined to the formatted amount with no
                        // space, unlike the header amount, which has a space.
                        helper.setText(R.id.tv_amount, currency + StringUtil.decimalFormat(paymentAmount));
                    }
                    String deitaialStatus = paymentDetails.getStatus();
                    if (!TextUtils.isEmpty(deitaialStatus)) {
                        helper.setText(R.id.tv_status, getStatusText(deitaialStatus));
                        TextView tv_status = helper.findTextView(R.id.tv_status);
                        tv_status.setTextColor(getTextColor(deitaialStatus));
                    }
                }
            }

            @Override
            public void onItemClick(Object item, int position) {
                // Opens a nested detail page for this payment. The serial number becomes the order
                // number, and type 3 selects the transaction-details title and back behaviour. The
                // row's type is passed as the refund type, so type 11 rows get the refund layout.
                OrderDetailBean.PaymentDetails paymentDetails = (OrderDetailBean.PaymentDetails) item;
                if (paymentDetails != null) {
                    Intent intent = new Intent(TranDetailPIXActivity.this, TranDetailPIXActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderNo", paymentDetails.getSerialNo());
                    bundle.putInt("OrderType", 3);//交易详情
                    bundle.putString("refund_type", paymentDetails.getType());
                    intent.putExtras(bundle);
                    startAppActivity(intent);
                }
            }


        };
        binding.recyclerViewChild.setAdapter(paymentAdapter);
        ((SimpleItemAnimator) binding.recyclerViewChild.getItemAnimator()).setSupportsChangeAnimations(false);
        // Currency symbol that updateUI and the payment rows prefix to every amount they render.
        currency = CurrencyManage.getInstance().getCurrency();//金额符号
        // Logged once setup ends, whether or not the detail request has returned.
        BuriedTool.getInstance().logSimpleEvent(pageTag, pageTag, "loadComplete");
    }

    @Override
    public final void initEvent() {
        binding.titleBar.rootLayout.setBackgroundColor(getAppResources().getColor(R.color.color_main));
    }

    /**
     * The retry button sits in the error layout that the failure callbacks show; it reloads using
     * the stored order fields.
     */
    @Override
    public final void initView2() {
        binding.retryText.setOnClickListener(this);
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.leftLayout);
    }

    /**
     * Requests the order detail and routes the result: success fills the page through updateUI,
     * while a throwable or a failure shows the error layout. The orderType parameter shadows the
     * field, so a reload with another type changes what updateUI shows but leaves the field
     * unchanged.
     */
    public final void loadOrderDetail(String order, int orderType, String refundType, String tagBeanJson) {
        showLoading(binding.containerLayout);
        String showLoadingJson = TagBeanM.getInstance().nextToStringJson(tagBeanJson);
        BuriedTool.getInstance().logEventWithAction("show_loading", "transaction_detail", "request", MessageBuilder.label("order No:", order), showLoadingJson);
        // An empty order number or a type of 0 ends the tag chain as an error and returns with the
        // loading view hidden, so no request is sent.
        if (TextUtils.isEmpty(order) || orderType == 0) {
            hideLoading(binding.containerLayout);
            String closeLoadingJson = TagBeanM.getInstance().endErrorToStringJson(tagBeanJson);
            BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", MessageBuilder.label("order No:", order), closeLoadingJson);
            return;
        }
        BuriedTool.getInstance().logEvent("order_detail", "transaction_detail", "request", MessageBuilder.label("order No:", order));
        // Copy of the incoming tag JSON for the anonymous callback, which derives its own next and
        // end tag strings from it.
        final String finalTagBeanJson = tagBeanJson;
        OSTransactionPresent present = new OSTransactionPresent<>();
        ReqTranDetail req = new ReqTranDetail();
        req.setNoNumber(order);
        req.setOrderType(orderType);
        // Sends the order number and type; each callback hides the loading view first and then
        // logs the close with the next tag.
        present.modifyOrder(req, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                hideLoading(binding.containerLayout);
                String tagBeanJson = TagBeanM.getInstance().nextToStringJson(finalTagBeanJson);
                BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", MessageBuilder.start("order No:").append(order).toString(), tagBeanJson);
                if (t instanceof OrderDetailBean) {
                    OrderDetailBean orderDetail = (OrderDetailBean) t;
                    orderDetail.toString();
                    // Stamps the requested type on the bean as its order code, which updateUI uses
                    // to choose between the deposit, cancellation and withdrawal layouts.
                    orderDetail.setOrderCode(orderType);//订单类型 ，1=充值，2=提现，3撤销提现
                    updateUI(orderDetail, refundType, finalTagBeanJson);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorNo, String message) {
                hideLoading(binding.containerLayout);
                String tagBeanJson = TagBeanM.getInstance().nextToStringJson(finalTagBeanJson);
                BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", MessageBuilder.start("order No:").append(order).toString(), tagBeanJson);
                // The error layout holds the retry button, so the user can reload from here.
                binding.errorLayout.setVisibility(View.VISIBLE);
                tagBeanJson = TagBeanM.getInstance().endErrorToStringJson(finalTagBeanJson);
                BuriedTool.getInstance().logEventWithAction("order_detail", "transaction_detail", "response", MessageBuilder.appendAll(MessageBuilder.start("orderNo:"), order, "error:", message), tagBeanJson);
                ServiceFixUtils.getInstance(TranDetailPIXActivity.this).fix();
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                hideLoading(binding.containerLayout);
                String tagBeanJson = TagBeanM.getInstance().nextToStringJson(finalTagBeanJson);
                BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", MessageBuilder.start("order No:").append(order).toString(), tagBeanJson);
                binding.errorLayout.setVisibility(View.VISIBLE);
                // The failure payload is used as the logged message only when it is a String;
                // otherwise an empty message is logged.
                String message = "";
                if (t instanceof String) {
                    message = (String) t;
                }
                tagBeanJson = TagBeanM.getInstance().endErrorToStringJson(finalTagBeanJson);
                BuriedTool.getInstance().logEventWithAction("order_detail", "transaction_detail", "response", MessageBuilder.appendAll(MessageBuilder.start("orderNo:"), order, ",error:", message), tagBeanJson);
            }
        });
    }

    /**
     * Every status, whether or not it matches a listed code, resolves to the white colour
     * resource.
     */
    private int getTextColor(String status) {
        return "00".equals(status) ? getAppResources().getColor(R.color.white)
                : ("01".equals(status) ? getAppResources().getColor(R.color.white)
                : ("02".equals(status) ? getAppResources().getColor(R.color.white)
                : ("05".equals(status) ? getAppResources().getColor(R.color.white)
                : ("06".equals(status) ? getAppResources().getColor(R.color.white)
                : getAppResources().getColor(R.color.white)))));
    }

    /**
     * Maps a payment status to its label. 00, 06 and 07 give the payout-in-process string, 01
     * success, and 02 and 05 failed. Any other value, null included, gives an empty string.
     */
    private String getStatusText(String status) {
        return "00".equals(status) ? getResources().getString(R.string.tv_withdraw_payout_process)
                : ("01".equals(status) ? getAppResources().getString(R.string.tv_success)//成功
                : ("02".equals(status) ? getAppResources().getString(R.string.tv_failed)//失败
                : ("05".equals(status) ? getAppResources().getString(R.string.tv_failed)//失败
                : ("06".equals(status) ? getResources().getString(R.string.tv_withdraw_payout_process)
                : ("07".equals(status) ? getResources().getString(R.string.tv_withdraw_payout_process)//处理中

                : "")))));
    }

    /**
     * Fills the page from one order bean, where later steps override earlier visibility. Order
     * type and currency first choose the account rows, then the order code sets the sections, the
     * Brazil collection type can show them again, and an empty service fee finally hides the fee
     * row. The timeline, cancel button and payment list are updated only when the process status
     * list is non-null.
     */
    private void updateUI(OrderDetailBean bean, String refundType, String tagBeanJsonParam) {
        //金额
        String amount = bean.getApplyAmount();//申请金额
        // An empty amount keeps the previous text. Otherwise the row shows the symbol, a space and
        // the formatted amount; for example, symbol X and amount 100 give X, a space, then
        // decimalFormat of 100.
        if (!TextUtils.isEmpty(amount)) {
            binding.amountText.setText(currency + " " + StringUtil.decimalFormat(amount));
        }
        //orderNo
        String orderNo = bean.getOrderNo();
        //实际到账金额
        String actualAmount = bean.getRealAmount();
        //paytm account
        String paytmNo = bean.getPaytmNo();
        //paytm name
        String paytmName = bean.getPaytmName();
        //enter phone number
        String mobile = bean.getMobile();
        //bank account number
        String bankNum = bean.getBankNum();
        //ifsc code
        String ifscCode = bean.getIfsc();
        //描述
        String orderDesp = bean.getDescribe();
        String currencyType = bean.getCurrencyType();
        String utrId = bean.getDocumentId();
        String bankName = bean.getBankName();
        String bankBranch1 = bean.getBankBranchName();
        String bankBranch2 = bean.getBankBranchNumber();
        String baDigit = bean.getBankAccountDigit();
        //email
        bean.getEmail();
        //二维码
        String code = bean.getQrCode();
        //pixType
        String pixType = bean.getPixType();
        //pixKey
        String pixKey = bean.getPixKey();
        //设置奖金
        String bonusAmount = bean.getBonus();
        // The bonus must be numeric text because it is parsed as a double; an empty, zero or
        // negative bonus hides both bonus rows. For example, a bonus of 5 with intent type 1 shows
        // the credited hint and the deposit cash row with the applied amount. On other types it
        // shows only the debited hint and the bonus row.
        if (TextUtils.isEmpty(bonusAmount) || Double.parseDouble(bonusAmount) <= 0) {
            binding.bonusLayout.setVisibility(View.GONE);
            binding.depositCashLayout.setVisibility(View.GONE);
        } else {
            binding.bonusLayout.setVisibility(View.VISIBLE);
            if (orderType == 1) {
                binding.bonusHintText.setText(getResources().getString(R.string.tv_bonus_credited));
                binding.depositCashLayout.setVisibility(View.VISIBLE);
                binding.depositCashText.setText(currency + StringUtil.decimalFormat(amount));
            } else {
                binding.bonusHintText.setText(getResources().getString(R.string.tv_bonuses_debited));
            }
            binding.bonusText.setText(currency + StringUtil.decimalFormat(bonusAmount));
        }
        //订单状态
        String orderStatus = bean.getOrderStatus();
        // Hidden first, so a reload never leaves an earlier message visible.
        binding.msgText.setVisibility(View.GONE);
        //处理描述
        //discription code
        String descriptionCode = bean.getDescribeCode();
        // For any status other than 01, the message row shows the text looked up from the
        // description code, falling back to the raw description. If both are empty, the row stays
        // hidden.
        String reason = TextUtils.isEmpty(descriptionCode) ? "" : RespMsgUtils.getRespMsg(descriptionCode);
        if (!"01".equals(orderStatus)) {
            String tip = "";
            if (!TextUtils.isEmpty(reason)) {
                tip = reason;
            } else if (!TextUtils.isEmpty(orderDesp)) {
                tip = orderDesp;
            }
            if (!TextUtils.isEmpty(tip)) {
                binding.msgText.setVisibility(View.VISIBLE);
                binding.msgText.setText(tip);
            }
        }
        //系统单号
        if (!TextUtils.isEmpty(orderNo)) {
            binding.nameTitleText.setText(orderNo);
        }
        // The service fee fills the refund content row; whether it is empty also decides, at the
        // end of this method, whether the fee row is hidden.
        String taxFee = bean.getServiceFee();
        if (!TextUtils.isEmpty(taxFee)) {
            binding.refundContentText.setText(currency + StringUtil.decimalFormat(taxFee));
        }
        //实际到账
        if (!TextUtils.isEmpty(actualAmount)) {
            binding.amountAfterText.setText(currency + StringUtil.decimalFormat(actualAmount));
        }

        //OrderType
        if ("02".equals(bean.getOrderType())) { //paytm
            binding.mobileNoTitleText.setText(getAppResources().getString(R.string.tv_paytm_no));
            binding.bankAccountNameTitleText.setText(getAppResources().getString(R.string.tv_paytm_name));
            binding.mobileLayout.setVisibility(View.VISIBLE);
            binding.bankHolderNameLayout.setVisibility(View.VISIBLE);
            binding.nameLayout.setVisibility(View.GONE);
            binding.cpfLayout.setVisibility(View.GONE);
            binding.accountTypeLayout.setVisibility(View.GONE);
            binding.fullNameLayout.setVisibility(View.GONE);
            binding.emailLayout.setVisibility(View.GONE);
            binding.ifscLayout.setVisibility(View.GONE);
            binding.accountNumberLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(paytmName)) {
                binding.bankHolderNameText.setText(paytmName);
            }
            if (!TextUtils.isEmpty(paytmNo)) {
                String headText = "";
                // The phone prefix string depends on whether the order currency equals the one
                // registered for Indonesia.
                if (CountryTool.INDONESIA.getCurrency().equals(currencyType)) {
                    headText = getAppResources().getString(R.string.tv_sub_indonsia_phone);
                } else {
                    headText = getAppResources().getString(R.string.tv_mobile_phone_head);
                }
                // If the number already contains the prefix, its first three characters are
                // replaced by the prefix and a space. Otherwise the row shows the prefix, a space
                // and the whole number; for example, prefix P and number 12345 give P 12345.
                String mobileNumber = paytmNo.contains(headText) ? MessageBuilder.prefixed(headText, " ").append(paytmNo.substring(3)).toString()
                        : (headText + " " + paytmNo);
                binding.mobileNoText.setText(mobileNumber);
            }
        } else if (CountryTool.BRAZIL.getCurrency().equals(currencyType)) {
            binding.nameLayout.setVisibility(View.VISIBLE);
            binding.cpfLayout.setVisibility(View.VISIBLE);
            binding.bankHolderNameLayout.setVisibility(View.VISIBLE);
            binding.accountNumberLayout.setVisibility(View.VISIBLE);
            binding.accountTypeLayout.setVisibility(View.VISIBLE);
            binding.mobileLayout.setVisibility(View.GONE);
            binding.ifscLayout.setVisibility(View.GONE);
            binding.fullNameLayout.setVisibility(View.GONE);
            binding.emailLayout.setVisibility(View.GONE);
            binding.bankAccountNameTitleText.setText(getResources().getString(R.string.tv_bank_name));
            if (!TextUtils.isEmpty(paytmName)) {
                binding.nameText.setText(paytmName);//bank account name
            }
            if (!TextUtils.isEmpty(utrId)) {
                binding.cpfText.setText(utrId);
            }
            if (!TextUtils.isEmpty(bankName)) {
                // The bank row shows the name and branch name, followed by the branch number in
                // brackets; for example, A, B and 1 give AB(1). String.format writes a null part
                // as the word null.
                binding.bankHolderNameText.setText(String.format("%s%s(%s)", bankName, bankBranch1, bankBranch2));
            }
            if (!TextUtils.isEmpty(paytmNo)) {
                // The account number is joined to the digit by a hyphen; for example, 1234 and 5
                // give 1234-5.
                binding.bankAccountNoText.setText(String.format("%s-%s", paytmNo, baDigit));//bank account number
            }
            // Only the exact value SAVINGS selects the saving label; null or any other value shows
            // the checking label.
            if (bean.getBankAccountType() != null && "SAVINGS".equals(bean.getBankAccountType())) {
                binding.accountTypeText.setText(getResources().getString(R.string.tv_saving_big));
            } else {
                binding.accountTypeText.setText(getResources().getString(R.string.tv_checking_big));
            }
        } else {
            binding.mobileLayout.setVisibility(View.VISIBLE);
            binding.bankHolderNameLayout.setVisibility(View.VISIBLE);
            binding.accountNumberLayout.setVisibility(View.VISIBLE);
            binding.ifscLayout.setVisibility(View.VISIBLE);
            binding.nameLayout.setVisibility(View.GONE);
            binding.cpfLayout.setVisibility(View.GONE);
            binding.fullNameLayout.setVisibility(View.GONE);
            binding.emailLayout.setVisibility(View.GONE);
            binding.accountTypeLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(paytmName)) {
                binding.bankHolderNameText.setText(paytmName);//bank account name
            }
            if (!TextUtils.isEmpty(mobile)) {
                binding.mobileNoText.setText(getAppResources().getString(R.string.tv_mobile_phone_head)+" "+ mobile);//mobile number
            }
            if (!TextUtils.isEmpty(bankNum)) {
                binding.bankAccountNoText.setText(bankNum);//bank account number
            }
            if (!TextUtils.isEmpty(ifscCode)) {
                binding.ifscCodeText.setText(ifscCode);
            }
        }
        //OrderCode
        if (bean.getOrderCode() == 1) { // 充值申请
            binding.receivingAccountParentLayout.setVisibility(View.GONE);
            binding.feeLayout.setVisibility(View.GONE);
            binding.payMethodLayout.setVisibility(View.VISIBLE);
            //二维码
            if (!TextUtils.isEmpty(code)) {
                binding.keyLayout.setVisibility(View.VISIBLE);
                binding.keyText.setText(code);
            }
        } else if (bean.getOrderCode() == 3) {// 撤销提现
            binding.feeLayout.setVisibility(View.GONE);
            binding.amountAfterLayout.setVisibility(View.GONE);
            binding.receivingAccountParentLayout.setVisibility(View.VISIBLE);
            binding.receivingAccountInfoLayout.setVisibility(View.VISIBLE);
            binding.orderNoTitleText.setText(getAppResources().getString(R.string.tv_paytment_no));//Payment No.
        } else {
            binding.receivingAccountParentLayout.setVisibility(View.VISIBLE);
            binding.receivingAccountInfoLayout.setVisibility(View.VISIBLE);
            binding.feeLayout.setVisibility(View.VISIBLE);
            binding.amountAfterLayout.setVisibility(View.VISIBLE);
            binding.withdrawalMethodLayout.setVisibility(View.VISIBLE);
        }

        // Under the Brazil country setting, collection type 03 or 01 shows the receiving, fee and
        // method rows again, even after a deposit hid them. Any other collection type keeps the
        // earlier choice.
        String country = MessageBuilder.getCountry();
        if (CountryTool.BRAZIL.getCountry().equals(country)) {
            // The method row gets the PIX label and, through setTextDrawable, the PIX icon on its
            // left.
            if ("03".equals(orderCollectionType)) { // PIX
                binding.receivingAccountParentLayout.setVisibility(View.VISIBLE);
                binding.receivingAccountInfoLayout.setVisibility(View.VISIBLE);
                binding.feeLayout.setVisibility(View.VISIBLE);
                binding.amountAfterLayout.setVisibility(View.VISIBLE);
                binding.withdrawalMethodLayout.setVisibility(View.VISIBLE);
                binding.serviceFeeText.setText(getResources().getString(R.string.tv_deposit_pix));
                setTextDrawable(binding.serviceFeeText, R.mipmap.icon_pix_detail);
                // For PIX the same rows are relabelled and shown, and the bank-only rows hidden. The
                // mobile row holds the name, the holder row the CPF, the account row the key type
                // and the IFSC row the key.
                binding.mobileLayout.setVisibility(View.VISIBLE);
                binding.accountNumberLayout.setVisibility(View.VISIBLE);
                binding.ifscLayout.setVisibility(View.VISIBLE);
                binding.nameLayout.setVisibility(View.GONE);
                binding.cpfLayout.setVisibility(View.GONE);
                binding.accountTypeLayout.setVisibility(View.GONE);
                binding.mobileNoTitleText.setText(getAppResources().getString(R.string.tv_name));
                binding.mobileNoText.setText(paytmName);
                binding.bankAccountNameTitleText.setText(getAppResources().getString(R.string.tv_cpf));
                binding.accountNumberTitleText.setText(getAppResources().getString(R.string.tv_pix_number));
                binding.ifscTitleText.setText(getAppResources().getString(R.string.tv_do_pix));
                binding.bankHolderNameLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(utrId)) {
                    // The holder row shows the document id passed through compareCPF; when the pix
                    // type is CPF, that row is hidden again below.
                    binding.bankHolderNameText.setText(StringUtil.compareCPF(utrId).toString());
                }
                String bankAccountStr = "";
                // The account row shows a label for the pix key type: CPF, PHONE and EVP each map
                // to a string, and any other type leaves the row empty.
                if ("CPF".equals(pixType)) {
                    binding.bankHolderNameLayout.setVisibility(View.GONE);
                    bankAccountStr = getAppResources().getString(R.string.tv_cpf);
                } else if ("PHONE".equals(pixType)) {
                    bankAccountStr = getAppResources().getString(R.string.tv_cell_phone_number);
                } else if ("EVP".equals(pixType)) {
                    bankAccountStr = getAppResources().getString(R.string.tv_copy_des_title);
                }
                binding.bankAccountNoText.setText(bankAccountStr);
                if (!TextUtils.isEmpty(pixKey)) {
                    binding.ifscCodeText.setText(pixKey);
                }
            } else if ("01".equals(orderCollectionType)) {
                binding.receivingAccountParentLayout.setVisibility(View.VISIBLE);
                binding.receivingAccountInfoLayout.setVisibility(View.VISIBLE);
                binding.feeLayout.setVisibility(View.VISIBLE);
                binding.amountAfterLayout.setVisibility(View.VISIBLE);
                binding.withdrawalMethodLayout.setVisibility(View.VISIBLE);
                binding.serviceFeeText.setText(getAppResources().getString(R.string.tv_bank_card));
                setTextDrawable(binding.serviceFeeText, R.mipmap.icon_redict_card_2);
            }
        }

        // Placed after every branch that can show the fee row, so an empty service fee always
        // hides it.
        if (TextUtils.isEmpty(taxFee)) {
            binding.feeLayout.setVisibility(View.GONE);
        }

        //处理进度时间轴
        List<OrderDetailBean.ProcessStatus> items = bean.getProcessStatus();
        // The process status list drives the timeline; it is sorted in place with the shown
        // comparator before any rewrite.
        if (items != null) {
            // 时间轴排序
            Collections.sort(items, ProcessStatusSort.statusComparator);

            // 时间轴数据处理: 根据 orderOld 01 状态增加新的显示数据
            if (items.size() > 0) {
                // When the first sorted entry has orderOld 01, the timeline is replaced by at most
                // two entries. The first is a start entry with status 0, type 1 and the first
                // entry's time, and the second is an end entry built from the last sorted entry.
                // Entries in between are dropped.
                OrderDetailBean.ProcessStatus item = items.get(0);
                if (item != null && "01".equals(item.getOrderOld())) {
                    List<OrderDetailBean.ProcessStatus> newItems = new ArrayList<>();
                    OrderDetailBean.ProcessStatus newItem = new OrderDetailBean.ProcessStatus();
                    OrderDetailBean.ProcessStatus newItem2 = new OrderDetailBean.ProcessStatus();

                    newItem.setStatus("0");
                    newItem.setTime(item.getTime());
                    newItem.setType(1);
                    newItems.add(newItem);

                    OrderDetailBean.ProcessStatus item2 = items.get(items.size() - 1);
                    // If the last entry is null, the new list keeps only the start entry.
                    if (item2 != null) {
                        // 有明确的数据
                        if ("01".equals(item2.getStatus()) // 成功
                                || "02".equals(item2.getStatus()) // 失败
                                || "03".equals(item2.getStatus())
                                || "05".equals(item2.getStatus()) // 失败
                                || "08".equals(item2.getStatus())
                        ) {
                            // A last status of 01, 02, 03, 05 or 08 is copied along with its time.
                            // Any other status becomes a placeholder with status 01, type -1 and
                            // no time; for example, a last status of 00 gives the start entry plus
                            // the placeholder.
                            newItem2.setStatus(item2.getStatus());
                            newItem2.setTime(item2.getTime());
                        } else {
                            newItem2.setStatus("01");
                            newItem2.setType(-1);
                        }
                        newItems.add(newItem2);
                    }
                    items = newItems;
                }
            }
            // 设置数据最后的时间轴标记
            for (int i = 0; i < items.size(); i++) {
                OrderDetailBean.ProcessStatus item = items.get(i);

                // A type -1 entry after index 0 marks the entry before it as the last item with
                // tag 1 and stops the loop, so the placeholder itself is never marked. In the 00
                // example the start entry gets the mark. Otherwise the final element is marked as
                // last.
                if (item.getType() == -1 && i > 0) { // type 为 -1 时，前一个item就是最后一个item
                    OrderDetailBean.ProcessStatus temp = items.get(i - 1);
                    temp.setTag(1);
                    temp.setLastItem(true);
                    break;
                }// 不存在自定义的item，最后一个就是标记tag
                else if (i == items.size() - 1) {
                    item.setLastItem(true);
                }
            }
            // 处理进度时间轴---设置
            DetailStateAdapter adapter = stateAdapter;
            // The adapter receives the new list and the order code as its order type, and its
            // animation and expansion flags are reset to false before a full refresh.
            int orderCode = bean.getOrderCode();
            adapter.items = items;
            adapter.orderType = orderCode;
            adapter.animated = false;
            adapter.expanded = false;
            adapter.notifyDataSetChanged();
            // The cancel button appears only for order status 0 with order code 2, so deposits and
            // nested type 3 pages never show it.
            if ("0".equals(bean.getOrderStatus()) && bean.getOrderCode() == 2) {//待处理状态，提现申请取消
                binding.cancelText.setVisibility(View.VISIBLE);
            } else {
                binding.cancelText.setVisibility(View.GONE);
            }

            List<OrderDetailBean.PaymentDetails> paymentDetails = bean.getPaymentDetails();
            // A non-empty payment detail list hides the receiving account block and shows the
            // payment rows under the payment detail title; otherwise the payment list view is
            // hidden.
            if (paymentDetails != null && paymentDetails.size() > 0) {
                binding.listTitleText.setText(getAppResources().getString(R.string.tv_payment_detail));
                binding.recyclerViewChild.setVisibility(View.VISIBLE);
                binding.receivingAccountInfoLayout.setVisibility(View.GONE);
                paymentList.clear();
                paymentList.addAll(paymentDetails);
                paymentAdapter.notifyDataSetChanged();
            } else {
                binding.recyclerViewChild.setVisibility(View.GONE);
            }
            // A type 3 page opened from a type 11 row shows only the pay-details text and hides
            // both the account block and the payment list.
            if (orderType == 3 && !TextUtils.isEmpty(refundType) && "11".equals(refundType)) { // 撤销提现，原交易详情
                binding.payDetailsText.setVisibility(View.VISIBLE);
                binding.receivingAccountInfoLayout.setVisibility(View.GONE);
                binding.recyclerViewChild.setVisibility(View.GONE);
            }
        }
        StringBuilder stringBuilder = MessageBuilder.start("order No:");
        stringBuilder.append(bean.getOrderNo());
        stringBuilder.append(", order statue:");
        stringBuilder.append(bean.getOrderStatus());
        // Ends the tag chain normally, matching the error endings used in the failure paths.
        String tagBeanJson = TagBeanM.getInstance().endNormalToStringJson(tagBeanJsonParam);
        BuriedTool.getInstance().logEventWithAction("order_detail", "transaction_detail", "response", stringBuilder.toString(), tagBeanJson);
    }

    /**
     * Bounds are set from the drawable's minimum size because setCompoundDrawables draws nothing
     * for a drawable without bounds. The icon goes on the left side.
     */
    public final void setTextDrawable(TextView textView, int drawable) {
        Drawable draw = getResources().getDrawable(drawable);
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        textView.setCompoundDrawables(draw, null, null, null);
    }

    @Override
    public final void onBackPressed() {
        // Top-level pages open the transaction list before closing. Type 3 pages, opened from a
        // payment row, only close and return to the detail page underneath.
        if (orderType != 3) {
            startActivity(TranListActivity.class);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, then the click is routed by view id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_retry:
                // Retry starts a new tag chain named after the retry click, hides the error layout
                // and reloads with the stored number, type and refund type.
                String tagBeanJsonParam = TagBeanM.getInstance().createBean("transaction_detail_retry_click");
                String tagBeanBroad = TagBeanM.getInstance().tagBeanToString(tagBeanJsonParam);
                BuriedTool.getInstance().logEventWithAction("retry", pageTag, "click", "transaction_detail_retry_click", tagBeanBroad);
                binding.errorLayout.setVisibility(View.GONE);
                loadOrderDetail(orderNo, orderType, refundType, tagBeanJsonParam);
                break;
            case R.id.tv_cancel:
                // Cancelling a pending withdrawal starts a new tag chain and sends the cancel
                // request with the stored order number.
                final String beanJson = TagBeanM.getInstance().createBean("transaction_detail_cancel_click");
                String cancelTagJson = TagBeanM.getInstance().tagBeanToString(beanJson);
                BuriedTool.getInstance().logEventWithAction("cancel", pageTag, "request", MessageBuilder.start("order No:").append(orderNo).toString(), cancelTagJson);
                showLoading(binding.containerLayout);
                String tagBeanJson = TagBeanM.getInstance().nextToStringJson(beanJson);
                BuriedTool.getInstance().logEventWithAction("show_loading", pageTag, "request", MessageBuilder.start("order No:").append(orderNo).toString(), tagBeanJson);
                OSTransactionPresent present = new OSTransactionPresent<>();
                ReqTranDetail req = new ReqTranDetail();
                req.setOrderNo(orderNo);
                present.listOrders(req, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T t) {
                        hideLoading(binding.containerLayout);
                        if (t instanceof DepositOrderDetailBean) {
                            DepositOrderDetailBean bean = (DepositOrderDetailBean) t;
                            // On success, the page reloads the returned order as type 2 with no
                            // refund type; only the bean's order code changes, not the orderType
                            // field.
                            loadOrderDetail(bean.getOrderNo(), 2, "", beanJson); // 2是提现申请类型
                            OSTradeApp.instance.showNotificationWithDetail(getResources().getString(R.string.tv_cancel_withdraw_successful)
                                    , getResources().getString(R.string.tv_continue_trading), true);
                        }
                    }

                    @Override
                    public <T> void onDataResultThrowable(T t, ErrorType errorNo, String message) {
                        hideLoading(binding.containerLayout);
                        // A token error only closes the loading views and ends the tag chain as an
                        // error. Any other error shows the cancel-failed notification with a fixed
                        // description.
                        if (errorNo == ErrorType.USER_TOKEN_ERROR) {
                            dismissLoading();
                            String errorJson = TagBeanM.getInstance().endErrorToStringJson(beanJson);
                            BuriedTool.getInstance().logEventWithAction("close_loading", pageTag, "response", MessageBuilder.appendAll(MessageBuilder.start("order No:"), orderNo, ", error:", message), errorJson);
                        } else {
                            String closeJson = TagBeanM.getInstance().nextToStringJson(beanJson);
                            BuriedTool.getInstance().logEventWithAction("close_loading", pageTag, "response", MessageBuilder.start("order No:").append(orderNo).toString(), closeJson);
                            String msg = getResources().getString(R.string.tv_cancel_failed_desc);
                            OSTradeApp.instance.showNotificationWithDetail(getResources().getString(R.string.tv_cancel_withdraw_failed), msg, false);
                            String toastJson = TagBeanM.getInstance().endErrorToStringJson(beanJson);
                            BuriedTool.getInstance().logEventWithAction("show_toast", pageTag, "response", MessageBuilder.appendAll(MessageBuilder.start("order No:"), orderNo, ", error:", msg), toastJson);
                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T t) {
                        hideLoading(binding.containerLayout);
                        // A String failure payload becomes the notification detail; any other
                        // payload is only logged.
                        if (t instanceof String) {
                            String info = (String) t;
                            String closeJson = TagBeanM.getInstance().nextToStringJson(beanJson);
                            BuriedTool.getInstance().logEventWithAction("close_loading", pageTag, "response", MessageBuilder.start("order No:").append(orderNo).toString(), closeJson);
                            OSTradeApp.instance.showNotificationWithDetail(getResources().getString(R.string.tv_cancel_withdraw_failed), info, false);
                            String toastJson = TagBeanM.getInstance().endErrorToStringJson(beanJson);
                            BuriedTool.getInstance().logEventWithAction("show_toast", "transaction_detail", "response", MessageBuilder.appendAll(MessageBuilder.start("order No:"), orderNo, ", error:", info), toastJson);
                        } else {
                            String errorJson = TagBeanM.getInstance().endErrorToStringJson(beanJson);
                            BuriedTool.getInstance().logEventWithAction("close_loading", pageTag, "response", MessageBuilder.appendPair(MessageBuilder.start("order No:"), orderNo, ", failed:"), errorJson);
                        }
                    }
                });
                break;
            case R.id.tv_copy_icon:
                // Copies whatever the key row shows, which updateUI fills only for deposits that
                // carry a QR code.
                final String text = binding.keyText.getText().toString();
                final String finalPageTag = pageTag;
                // Empty text is logged, the cannot-find message is shown, and the method returns
                // without touching the clipboard.
                if (TextUtils.isEmpty(text)) {
                    BuriedTool.getInstance().logEvent("copy", finalPageTag, "click", "code is null");
                    final String msg = getAppResources().getString(R.string.tv_can_not_find_account_number_en);
                    if (!TextUtils.isEmpty(msg)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Nothing is shown once the activity is finishing.
                                if (!isFinishing()) {
                                    if (!TextUtils.isEmpty(msg)) {
                                        if (toast2 == null) {
                                            toast2 = Toast.makeText(TranDetailPIXActivity.this, (CharSequence) msg, Toast.LENGTH_LONG);
                                        } else {
                                            toast2.setText(msg);
                                        }
                                        toast2.show();
                                    }
                                }

                            }
                        });

                    }
                    return;
                }
                try {
                    ClipboardManager cmb = (ClipboardManager) TranDetailPIXActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is empty and the text is trimmed, so surrounding spaces are
                    // not copied.
                    ClipData clipData = ClipData.newPlainText("", text.trim());
                    cmb.setPrimaryClip(clipData);
                    final String mag = getAppResources().getString(R.string.tv_copy_success);
                    if (!TextUtils.isEmpty(mag)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    if (!TextUtils.isEmpty(mag)) {
                                        if (toast2 == null) {
                                            toast2 = Toast.makeText(TranDetailPIXActivity.this, (CharSequence) mag, Toast.LENGTH_LONG);
                                        } else {
                                            toast2.setText(mag);
                                        }
                                        toast2.show();
                                    }
                                }

                            }
                        });
                    }
                    BuriedTool.getInstance().logEvent("copy", finalPageTag, "click", "code:" + text);
                } catch (Exception e) {
                    // An exception from the clipboard service or the toast setup is logged with
                    // its error text instead of propagating.
                    BuriedTool.getInstance().logEvent("copy", finalPageTag, "click", MessageBuilder.appendError(e, MessageBuilder.start("error:")));
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
