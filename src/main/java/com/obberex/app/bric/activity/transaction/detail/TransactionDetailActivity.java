/*
 * Shows the full detail of one deposit, withdrawal or query order and lets the user cancel a
 * pending withdrawal, retry a failed load or contact support. initData reads the order number,
 * type and refund type from the launching extras, wires the progress list (DetailStateAdapter) and
 * the split-payment list (QuickAdapter), then calls loadOrderDetail, whose callback fills every
 * binding section from an OrderDetailBean. A separate user request fills chatInfo; because
 * orderDetail and chatInfo arrive independently, refreshChatButton runs after each one and only
 * shows the contact layout once both are present. onClick routes the speed, cancel and retry
 * buttons, and cancel success reloads the detail through loadOrderDetail.
 */
package com.obberex.app.bric.activity.transaction.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.OrderDetailBean;
import com.obberex.app.beanlib.net.os_user.ChatInfoBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.LiveChatActivity;
import com.obberex.app.bric.activity.transaction.TransactionBaseActivity;
import com.obberex.app.bric.activity.transaction.record.TranIndiaListActivity;
import com.obberex.app.bric.activity.transaction.record.TranListActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.LayoutTransactionDetailActivityBinding;
import com.obberex.app.bric.req.ReqTranDetail;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.RandomPositionWindow;
import com.obberex.app.bric.ui.view.dialog.DialogHasAccelerated;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.config.code.RespMsgUtils;

import textformatter.MessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TransactionDetailActivity extends TransactionBaseActivity {

    //默认无类型
    public static final int NO_TYPE = 0;

    /**
     * Cast from the base class's dataBinding in initData; every view access in the class goes
     * through it, so no method here may run before initData.
     */
    public LayoutTransactionDetailActivityBinding binding;

    /**
     * Read from the OrderNo extra, default "", and reused by retry, cancel and every logged event
     * for this screen.
     */
    public String orderNo;
    /**
     * Currency symbol read once in initData and prepended to every amount shown, for example "₹" +
     * "1,000.00"; it does not follow later currency changes while the screen is open.
     */
    public String currency;
    /**
     * Set only by a successful detail load; refreshChatButton and the speed click both do nothing
     * while it is null.
     */
    public OrderDetailBean orderDetail;
    /**
     * Drives the progress list; loadOrderDetail replaces its items and flags on every successful
     * load.
     */
    public DetailStateAdapter stateAdapter;

    /**
     * 1充值
     * 2提现
     * 3查询
     */
    public int orderType;
    /**
     * Refund type from the launching extras; for a query order (type 3) the value "11" switches
     * the receiving-account area to the refund content.
     */
    public String refundType;
    /**
     * Chooses the explanation shown in the split-order popup: -1 none, 1 refund without a payment
     * list, 2 split list with payType "03" or any type other than "04", 3 payType "04" with at
     * most two rows, 4 payType "04" with more than two.
     */
    public int splitType;
    /**
     * Created lazily on the first speed click with timeType 0 and then reused; its click listener
     * is replaced on each such click.
     */
    public DialogHasAccelerated speedDialog;
    /**
     * Support-chat routing data from the user request; needed both to show the contact layout and
     * to open the live chat.
     */
    public ChatInfoBean chatInfo;
    /**
     * Same list instance backs paymentAdapter, so a reload must clear and refill it in place
     * rather than assign a new list.
     */
    public ArrayList paymentList;
    public QuickAdapter<OrderDetailBean.PaymentDetails> paymentAdapter;

    /**
     * Runs the screen setup in order: status bar and title colours, progress list, currency,
     * extras and title, the detail request, the optional chat request, the withdrawal success
     * notice, and finally the payment list adapter.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logSimpleEvent("transaction_detail", "transaction_detail", "loadStart");
        ScreenUtil.appStatusBarBg(this, getAppResources().getColor(R.color.color_main));
        binding = (LayoutTransactionDetailActivityBinding) dataBinding;
        stateAdapter = new DetailStateAdapter();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setAdapter(stateAdapter);
        currency = CurrencyManage.getInstance().getCurrency();

        binding.titleBarLayout.rootLayout.setBackgroundColor(getAppResources().getColor(R.color.color_main));

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Empty defaults matter: an empty order number makes loadOrderDetail skip the
                // request instead of sending a blank number.
                orderNo = bundle.getString("OrderNo", "");
                final int orderCode = bundle.getInt("OrderType", NO_TYPE);
                refundType = bundle.getString("refund_type", "");

                //存入或提现
                String title = getString(orderCode == 1 ? R.string.tv_deposit_big : R.string.tv_withdrawal);
                orderType = orderCode;
                if (orderCode == 3) {
                    //交易查询
                    title = getString(R.string.tv_transaction_details);
                }
                binding.titleBarLayout.tvTitle.setText(title);
                //请求订单详情
                String actionName = bundle.getString("action_name");
                // The request starts before the payment list adapter below is built; its success
                // callback fills paymentList and notifies paymentAdapter, so both must exist by
                // the time the response is handled.
                loadOrderDetail(orderNo, orderCode, refundType, actionName);

                //请求聊天按钮是否显示
                if (UserManager.getInstance().isLogin()) {
                    String country = MessageBuilder.getCountry();
                    //印度，显示 chat 按钮
                    if (CountryTool.INDIA.getCountry().equals(country)) {
                        BuriedTool.getInstance().logSimpleEvent("chat_info2", "help", "request");
                        OSUserPresent userPresent = new OSUserPresent();
                        BaseReqBean baseReqBean = new BaseReqBean();
                        userPresent.fetchUser(baseReqBean, new DataResultCallback() {
                            @Override
                            public <T> void onDataResultSuccess(T data) {
                                // The response can arrive after the user has left the screen, and
                                // touching the binding then would act on a destroyed activity.
                                if (isActivityDestroyed()) {
                                    return;
                                }

                                // Hides the same loading view on layoutContainer that
                                // loadOrderDetail shows, since both requests share it.
                                hideLoading(binding.layoutContainer);

                                if (data instanceof ChatInfoBean) {
                                    // Whichever of the two responses arrives second makes the
                                    // button appear, because refreshChatButton needs both chatInfo
                                    // and orderDetail.
                                    chatInfo = (ChatInfoBean) data;
                                    refreshChatButton();
                                    BuriedTool.getInstance().logEvent("chat_info", "Details", "response", "success");
                                }
                            }

                            // Failures leave chatInfo null, so the contact layout stays hidden and
                            // openLiveChat stays a no-op.
                            @Override
                            public <T> void onDataResultFailure(T data) {

                            }

                            @Override
                            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {

                            }
                        });
                    }
                }

            }

            //提现申请成功提示
            boolean isShowSuccessDialog = bundle != null && bundle.getBoolean("isShowSuccessDialog", false);
            if (isShowSuccessDialog) {
                OSTradeApp.instance.showNotificationInGroup(getResources().getString(R.string.tv_withdraw_request_success), true, null);
            }
        }

        paymentList = new ArrayList();
        binding.recyclerViewChild.setLayoutManager(new LinearLayoutManager(TransactionDetailActivity.this));
        // Each payment row shows a title, an account name and number, the real amount and a
        // coloured status; tapping a row opens its own detail as a query order.
        paymentAdapter = new QuickAdapter(paymentList) {
            @Override
            public final void bindItem(QuickAdapter.VH holder, Object item, int position) {
                OrderDetailBean.PaymentDetails paymentDetails = (OrderDetailBean.PaymentDetails) item;
                // The divider above a row is hidden only for the first row, so dividers sit only
                // between rows.
                if (position == 0) {
                    holder.findView(R.id.split_vv).setVisibility(View.GONE);
                } else {
                    holder.findView(R.id.split_vv).setVisibility(View.VISIBLE);
                }
                if (paymentDetails != null) {
                    // Type "11" rows get the original-payment-method title and skip the account
                    // name and number fields entirely.
                    if ("11".equals(paymentDetails.getType())) {
                        holder.setText(R.id.tv_title, getAppResources().getString(R.string.tv_orginal_payment_method_line));
                    } else {
                        String bankNo = paymentDetails.getNoNumber();
                        String bankName = paymentDetails.getPaytmNo();
                        // For Paytm rows ("02") the number field becomes the phone prefix, a space
                        // and getPaytmNo, and the name comes from getPaytmName; for bank rows the
                        // number is getNoNumber and the name comes from getPaytmNo.
                        if ("02".equals(paymentDetails.getOrderType())) {
                            //paytm 渠道
                            bankNo = getAppResources().getString(R.string.tv_mobile_phone_head) + " " + bankName;
                            bankName = paymentDetails.getPaytmName();

                            holder.setText(R.id.tv_title, getAppResources().getString(R.string.tv_transfer_to_paytm_account));
                        } else {
                            holder.setText(R.id.tv_title, getAppResources().getString(R.string.tv_transfer_to_bank_account));
                        }
                        // Empty values skip setText, so the view keeps whatever text it already
                        // holds.
                        if (!TextUtils.isEmpty(bankName)) {
                            holder.setText(R.id.tv_date, bankName);
                        }
                        if (!TextUtils.isEmpty(bankNo)) {
                            holder.setText(R.id.tv_ifsc, bankNo);
                        }
                    }

                    String applyAmount = paymentDetails.getRealAmount();
                    if (!TextUtils.isEmpty(applyAmount)) {
                        // The real amount is shown as currency plus the formatted value with no
                        // space between them.
                        holder.setText(R.id.tv_amount, currency + StringUtil.decimalFormat(applyAmount));
                    }

                    String state = paymentDetails.getStatus();
                    if (!TextUtils.isEmpty(state)) {
                        String refundType = paymentDetails.getType();
                        // Maps status codes to text: "00", "06" and "07" show in-process, as
                        // refund text when the row type is "11" and payout text otherwise; "01"
                        // success; "02" and "05" failed; any other code shows an empty string.
                        holder.setText(R.id.tv_status, "00".equals(state) ? "11".equals(refundType) ? getResources().getString(R.string.tv_withdraw_refund_process) : getResources().getString(R.string.tv_withdraw_payout_process)
                                : "01".equals(state) ? getResources().getString(R.string.tv_state_success)
                                : "02".equals(state) ? getResources().getString(R.string.tv_state_failed)
                                : "05".equals(state) ? getResources().getString(R.string.tv_state_failed)
                                : "06".equals(state) ? "11".equals(refundType) ? getResources().getString(R.string.tv_withdraw_refund_process) : getResources().getString(R.string.tv_withdraw_payout_process)
                                : "07".equals(state) ? "11".equals(refundType) ? getResources().getString(R.string.tv_withdraw_refund_process) : getResources().getString(R.string.tv_withdraw_payout_process) : "");

                        TextView tvState = holder.findTextView(R.id.tv_status);
                        // Colour starts as white and turns red only for "02" and "05"; every other
                        // status, listed or not, stays white.
                        int tvColor = getAppResources().getColor(R.color.white);
                        if ("00".equals(state)) {
                            tvColor = getAppResources().getColor(R.color.white);
                        } else if ("01".equals(state)) {
                            tvColor = getAppResources().getColor(R.color.white);
                        } else if ("02".equals(state)) {
                            tvColor = getAppResources().getColor(R.color.color_text_red);
                        } else if ("05".equals(state)) {
                            tvColor = getAppResources().getColor(R.color.color_text_red);
                        } else if ("06".equals(state)) {
                            tvColor = getAppResources().getColor(R.color.white);
                        }
                        tvState.setTextColor(tvColor);
                    }
                }
            }

            @Override
            public final void onItemClick(Object item, int position) {
                OrderDetailBean.PaymentDetails paymentDetails = (OrderDetailBean.PaymentDetails) item;
                if (paymentDetails != null) {
                    Intent intent = new Intent(TransactionDetailActivity.this, TransactionDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderNo", paymentDetails.getSerialNo());
                    bundle.putInt("OrderType", 3);
                    bundle.putString("refund_type", paymentDetails.getType());
                    intent.putExtras(bundle);
                    startAppActivity(intent);
                }
            }

            @Override
            public final int getLayoutRes() {
                return R.layout.layout_transaction_bottom_item;
            }
        };
        binding.recyclerViewChild.setAdapter(paymentAdapter);
        ((SimpleItemAnimator) binding.recyclerViewChild.getItemAnimator()).setSupportsChangeAnimations(false);
        BuriedTool.getInstance().logSimpleEvent("transaction_detail", "transaction_detail", "loadComplete");
    }

    @Override
    public final void initEvent() {
        try {
            binding.titleBarLayout.tvBack.setOnClickListener(this);
        } catch (Exception ex) {
        }
    }

    @Override
    public final void initView2() {
        binding.retry.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        bindTouchEffect(binding.titleBarLayout.tvBack, binding.titleBarLayout.leftLayout);
    }

    /**
     * Shows the contact layout only when every guard passes: a user entity exists, its country is
     * India, orderDetail and chatInfo are both loaded, the order is a deposit, its status is
     * non-empty and not "01", and the chat grade is "3". Any early return leaves the layout's
     * visibility as it was.
     */
    public final void refreshChatButton() {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean == null) {
            return;
        }

        String country = userInfoBean.getCountry();
        //非印度，不显示 chat 按钮
        if (!CountryTool.INDIA.getCountry().equals(country)) {
            return;
        }

        if (orderDetail == null) {
            return;
        }

        if (chatInfo == null) {
            return;
        }

        if (orderType != 1) {
            return;
        }

        String status = orderDetail.getOrderStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }


        //审核成功，不显示
        if ("01".equals(status)) {
            return;
        }

        String grade = chatInfo.getGrade();
        if (TextUtils.isEmpty(grade)) {
            return;
        }

        if (!"3".equals(grade)) {
            return;
        }

        //通过订单的超时时间来设置 Contact Customer 是否显示
        int timeType = orderDetail.getTimeType();
        // timeType 0 and 1 both show the layout, and onClick then treats them differently: 0 opens
        // a dialog first, 1 opens the chat directly; any other value hides the layout.
        if (timeType == 0 || timeType == 1) {
            binding.contactCustomerLayout.layoutContact.setVisibility(View.VISIBLE);
            binding.contactCustomerLayout.layoutSpeed.setOnClickListener(this);
        } else {
            binding.contactCustomerLayout.layoutContact.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the live chat with the grade, group and value from chatInfo, and adds the order
     * number only once the detail has loaded.
     */
    public final void openLiveChat() {
        if (chatInfo == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(TransactionDetailActivity.this, LiveChatActivity.class);
        intent.putExtra("grade", chatInfo.getGrade());
        intent.putExtra("group", chatInfo.getGroup());
        intent.putExtra("value", chatInfo.getValue());
        if (orderDetail != null) {
            intent.putExtra("orderNo", orderDetail.getOrderNo());
        }
        startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_transaction_detail_activity;
    }

    @Override
    public final void onBackPressed() {
        if (orderType != 3) {
            if (TextUtils.equals(MessageBuilder.getCountry(), CountryTool.INDIA.getCountry())) {
                startActivity(TranIndiaListActivity.class);
            } else {
                startActivity(TranListActivity.class);
            }
        }
        finish();
    }

    /**
     * Called from initData, after a successful cancel with code 2, and from retry. It shows the
     * loading view, logs with a tag chained from actionName, and fills the whole screen when the
     * response is an OrderDetailBean.
     */
    public final void loadOrderDetail(final String orderNo, final int orderCode, final String refundType, final String actionName) {
        showLoading(binding.layoutContainer);
        // Each step of a flow logs with nextToStringJson on the same actionName, and the flow ends
        // with endErrorToStringJson or endNormalToStringJson, so the events of one load can be
        // linked.
        String tag = TagBeanM.getInstance().nextToStringJson(actionName);
        BuriedTool.getInstance().logEventWithAction("show_loading", "transaction_detail", "request", MessageBuilder.concat("order No:", orderNo), tag);

        // With no order number or a code of 0 the load ends here: the loading view is hidden and
        // an error is logged, but the error layout is not shown.
        if (TextUtils.isEmpty(orderNo) || orderCode == 0) {
            hideLoading(binding.layoutContainer);
            String tag1 = TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", MessageBuilder.concat("order No:", orderNo), tag1);
            return;
        }

        BuriedTool.getInstance().logEvent("order_detail", "transaction_detail", "request", MessageBuilder.concat("order No:", orderNo));
        OSTransactionPresent transactionPresent = new OSTransactionPresent();
        ReqTranDetail req = new ReqTranDetail();
        req.setNoNumber(orderNo);
        req.setOrderType(orderCode);
        // The request carries the order number as noNumber and the order code as orderType.
        transactionPresent.modifyOrder(req, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                hideLoading(binding.layoutContainer);

                String tag1 = TagBeanM.getInstance().nextToStringJson(actionName);
                BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", MessageBuilder.builder("order No:").append(orderNo).toString(), tag1);

                if (data instanceof OrderDetailBean) {
                    data.toString();
                    OrderDetailBean bean = (OrderDetailBean) data;
                    // The requested code is stored on the bean, and the section choice below reads
                    // it back with getOrderCode, so the layout follows what the caller asked for
                    // rather than anything in the response.
                    bean.setOrderCode(orderCode);

                    final String applyAmount = bean.getApplyAmount();
                    if (!TextUtils.isEmpty(applyAmount)) {
                        // This amount uses "%s %s" and so has a space, for example "₹ 1,000.00",
                        // while the other amounts are joined without one.
                        binding.value.setText(String.format("%s %s", currency, StringUtil.decimalFormat(applyAmount)));
                    }

                    String serialNo = bean.getOrderNo();
                    String amountRealAfterInterests = bean.getRealAmount();
                    String paytmMobile = bean.getPaytmNo();
                    String co = bean.getPaytmName();
                    // The getter names do not match how the values are used: getMobile fills the
                    // mobile row, and getPaytmNo fills the bank account number row for Indonesian
                    // bank orders.
                    String accountNo = bean.getMobile();

                    String bankNumber = bean.getBankNum();
                    String ifsc = bean.getIfsc();

                    String describe = bean.getDescribe();

                    // A describe code is looked up through RespMsgUtils and, when that lookup
                    // gives text, it wins over the raw describe text.
                    String description = bean.getDescribeCode();
                    String desc = "";
                    if (!TextUtils.isEmpty(description)) {
                        desc = RespMsgUtils.getRespMsg(description);
                    }

                    String bankName = bean.getBankName();
                    String email = bean.getEmail();
                    String bonus = bean.getBonus();

                    String status = bean.getOrderStatus();
                    // The message is hidden first so that a reload after a status change does not
                    // keep the old text on screen.
                    binding.msg.setVisibility(View.GONE);
                    //刷新聊天按钮
                    orderDetail = bean;
                    refreshChatButton();

                    // The message is shown only for statuses other than "01": the mapped code text
                    // if non-empty, otherwise the raw describe text, and nothing if both are
                    // empty.
                    if (!"01".equals(status)) {
                        if (!TextUtils.isEmpty(desc)) {
                            describe = desc;
                        } else {
                            if (TextUtils.isEmpty(describe)) {
                                describe = "";
                            }
                        }
                        if (!TextUtils.isEmpty(describe)) {
                            binding.msg.setVisibility(View.VISIBLE);
                            binding.msg.setText(describe);
                        }
                    }

                    if (!TextUtils.isEmpty(serialNo)) {
                        binding.orderNo.setText(serialNo);
                    }

                    String serviceCharge = bean.getServiceFee();
                    if (!TextUtils.isEmpty(serviceCharge)) {
                        binding.serviceFee.setText(currency +
                                StringUtil.decimalFormat(serviceCharge));
                    }

                    if (!TextUtils.isEmpty(amountRealAfterInterests)) {
                        binding.amountAfter.setText(currency +
                                StringUtil.decimalFormat(amountRealAfterInterests));
                    }
                    //设置标题
                    if (orderType == 1) {
                        binding.amountAfterHint.setText(getResources().getString(R.string.tv_deposit_cash));
                    } else {
                        binding.amountAfterHint.setText(getResources().getString(R.string.tv_amount_received));
                    }

                    // Paytm orders hide the bank, IFSC and Indonesian rows, relabel the mobile and
                    // holder-name titles, and use paytmName for the holder and paytmNo for the
                    // mobile row with the Indonesian or general phone prefix.
                    if ("02".equals(bean.getOrderType())) {
                        //paytm渠道
                        binding.mobileNoTitle.setText(getAppResources().getString(R.string.tv_paytm_no));
                        binding.bankAccountNameTitle.setText(getAppResources().getString(R.string.tv_paytm_name));

                        binding.ifscLayout.setVisibility(View.GONE);
                        //银行卡账号
                        binding.accountNumberLayout.setVisibility(View.GONE);
                        //印尼
                        binding.emailLayout.setVisibility(View.GONE);
                        binding.fullNameLayout.setVisibility(View.GONE);
                        binding.bankNameLayout.setVisibility(View.GONE);
                        binding.bankAccountNumberLayout.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(co)) {
                            binding.bankHolderName.setText(co);
                        }
                        if (!TextUtils.isEmpty(paytmMobile)) {
                            if (MessageBuilder.getCountry().equals(CountryTool.INDONESIA.getCountry())) {
                                binding.mobileNo.setText(getAppResources().getString(R.string.tv_mobile_phone_in_head) + " " + paytmMobile);
                            } else {
                                binding.mobileNo.setText(getAppResources().getString(R.string.tv_mobile_phone_head) + " " + paytmMobile);
                            }
                        }
                    } else {
                        //判断是否是印尼地区 印尼订单
                        if (MessageBuilder.getCountry().equals(CountryTool.INDONESIA.getCountry())) {
                            binding.emailLayout.setVisibility(View.VISIBLE);
                            binding.fullNameLayout.setVisibility(View.VISIBLE);
                            binding.bankNameLayout.setVisibility(View.VISIBLE);
                            binding.bankAccountNumberLayout.setVisibility(View.VISIBLE);

                            binding.ifscLayout.setVisibility(View.GONE);
                            //印度地区
                            binding.accountNumberLayout.setVisibility(View.GONE);
                            binding.bankHolderNameLayout.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(accountNo)) {
                                //印尼手机号码
                                binding.mobileNo.setText(getResources().getString(R.string.tv_sub_indonsia_phone) + " " + accountNo);
                            }
                            if (!TextUtils.isEmpty(email)) {
                                //邮箱
                                binding.email.setText(email);
                            }
                            if (!TextUtils.isEmpty(bankName)) {
                                //银行卡名称
                                binding.bankName.setText(bankName);
                            }
                            if (!TextUtils.isEmpty(co)) {
                                //银行卡全名
                                binding.fullName.setText(co);
                            }
                            if (!TextUtils.isEmpty(paytmMobile)) {
                                binding.bankAccountNumber.setText(paytmMobile);
                            }
                        } else {
                            //印度

                            //印尼
                            binding.emailLayout.setVisibility(View.GONE);
                            binding.fullNameLayout.setVisibility(View.GONE);
                            binding.bankNameLayout.setVisibility(View.GONE);
                            binding.bankAccountNumberLayout.setVisibility(View.GONE);

                            binding.ifscLayout.setVisibility(View.VISIBLE);
                            //银行卡账号
                            binding.accountNumberLayout.setVisibility(View.VISIBLE);
                            binding.bankHolderNameLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(co)) {
                                //持卡人姓名
                                binding.bankHolderName.setText(co);
                            }
                            if (!TextUtils.isEmpty(accountNo)) {
                                //银行卡登记电话
                                binding.mobileNo.setText(getAppResources().getString(R.string.tv_mobile_phone_head) + " " + accountNo);
                            }
                            if (!TextUtils.isEmpty(bankNumber)) {
                                //银行卡号
                                binding.bankAccountNo.setText(bankNumber);
                            }

                            if (!TextUtils.isEmpty(ifsc)) {
                                binding.ifscCode.setText(ifsc);
                            }
                        }
                    }

                    //显示或隐藏 bonus 项目
                    if (!TextUtils.isEmpty(bonus)) {
                        // The bonus string must be numeric; a non-numeric value makes parseDouble
                        // throw NumberFormatException out of this callback.
                        double bonusValue = Double.parseDouble(bonus);
                        // Shows the bonus only when the value is above zero: "0.00" or "-1" hides
                        // the row and "5" shows it; the label says credited for deposits and
                        // debited for everything else.
                        if (!(bonusValue <= 0.0)) {
                            binding.layoutBonus.setVisibility(View.VISIBLE);

                            if (orderType == 1) {
                                binding.bonusHint.setText(getResources().getString(R.string.tv_bonus_credited));
                            } else {
                                binding.bonusHint.setText(getResources().getString(R.string.tv_bonuses_debited));
                            }
                            binding.bonus.setText(currency + StringUtil.decimalFormat(bonus));
                        } else {
                            binding.layoutBonus.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutBonus.setVisibility(View.GONE);
                    }

                    //orderCode(1充值，2提现，3查询)
                    if (bean.getOrderCode() == 1) {
                        binding.layoutReceivingAccountParent.setVisibility(View.GONE);
                        binding.layoutFee.setVisibility(View.GONE);

                    } else if (bean.getOrderCode() == 3) {
                        binding.layoutFee.setVisibility(View.GONE);
                        binding.layoutAmountAfter.setVisibility(View.GONE);
                        binding.layoutReceivingAccountParent.setVisibility(View.VISIBLE);
                        binding.layoutReceivingAccountInfo.setVisibility(View.VISIBLE);

                        binding.orderNoTitle.setText(getAppResources().getString(R.string.tv_payment_no));
                    } else {
                        binding.layoutReceivingAccountParent.setVisibility(View.VISIBLE);
                        binding.layoutReceivingAccountInfo.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(serviceCharge)) {
                            binding.layoutFee.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutFee.setVisibility(View.GONE);
                        }
                    }

                    List<OrderDetailBean.ProcessStatus> processStatus = bean.getProcessStatus();
                    if (processStatus != null) {
                        // Sorts the bean's own list in place by timeType in ascending order, so
                        // the first element below has the lowest timeType.
                        Collections.sort(processStatus, new Comparator<OrderDetailBean.ProcessStatus>() {
                            @Override
                            public int compare(OrderDetailBean.ProcessStatus o1, OrderDetailBean.ProcessStatus o2) {
                                return o1.getTimeType() - o2.getTimeType();
                            }
                        });
                    }
                    // When the first sorted step has orderOld "01", the list is replaced by two
                    // built entries: a start entry with status "0", type 1 and the first time, and
                    // an end entry with the last step's status and time. If that status is outside
                    // 01, 02, 03, 05 and 08, the end entry becomes a placeholder with status "01",
                    // type -1 and no time; a null last step leaves only the start entry.
                    if (processStatus != null && processStatus.size() > 0) {
                        OrderDetailBean.ProcessStatus item = processStatus.get(0);
                        if (item != null && ("01".equals(item.getOrderOld()))) {
                            List<OrderDetailBean.ProcessStatus> timeList = new ArrayList();
                            OrderDetailBean.ProcessStatus firstItem = new OrderDetailBean.ProcessStatus();
                            OrderDetailBean.ProcessStatus lastItem = new OrderDetailBean.ProcessStatus();
                            firstItem.setStatus("0");
                            firstItem.setTime(item.getTime());
                            firstItem.setType(1);

                            timeList.add(firstItem);
                            OrderDetailBean.ProcessStatus ph = processStatus.get(processStatus.size() - 1);
                            if (ph != null) {
                                if ("01".equals(ph.getStatus()) || "02".equals(ph.getStatus()) || "03".equals(ph.getStatus()) || "05".equals(ph.getStatus()) || "08".equals(ph.getStatus())) {
                                    lastItem.setStatus(ph.getStatus());
                                    lastItem.setTime(ph.getTime());
                                } else {
                                    lastItem.setStatus("01");
                                    lastItem.setType(-1);
                                }
                                timeList.add(lastItem);
                            }
                            processStatus = timeList;
                        }
                    }
                    // Marks the end of the progress line: at the first type -1 entry after index 0
                    // its predecessor gets tag 1 and lastItem, and the loop stops; otherwise the
                    // final entry gets lastItem. Example: the built pair [start, placeholder -1]
                    // marks start, and the placeholder stays unmarked.
                    if (processStatus != null) {
                        for (int i = 0; i < processStatus.size(); i++) {
                            OrderDetailBean.ProcessStatus ph = processStatus.get(i);
                            if (ph.getType() == -1 && i > 0) {
                                ph = processStatus.get(i - 1);
                                ph.setTag(1);
                                ph.setLastItem(true);
                                break;
                            }
                            if (i == processStatus.size() - 1) {
                                ph.setLastItem(true);
                            }
                        }
                    }

                    //处理进度列表
                    if (processStatus != null) {
                        String payType = bean.getPayType();
                        // The refund flag comes from payType "03" and the payout flag from type
                        // "11"; the adapter takes both along with the items and the order code.
                        boolean withdrawRefund = "03".equals(payType);
                        boolean withdrawPayout = "11".equals(bean.getType());
                        stateAdapter.items = processStatus;
                        stateAdapter.orderType = bean.getOrderCode();
                        stateAdapter.withdrawPayout = withdrawPayout;
                        stateAdapter.withdrawRefund = withdrawRefund;
                        stateAdapter.notifyDataSetChanged();
                        //设置状态
                        binding.cancel.setVisibility(View.GONE);
                        //待处理状态,取消按钮
                        if ("0".equals(bean.getOrderStatus()) && bean.getOrderCode() == 2) {
                            binding.cancel.setVisibility(View.VISIBLE);
                        }
                        // splitType is reset to -1 so a reload that no longer has a split or
                        // refund drops the popup hint.
                        splitType = -1;
                        //有拆分的付款明细
                        List<OrderDetailBean.PaymentDetails> paymentDetailsList = bean.getPaymentDetails();
                        // A split order replaces the single receiving-account block with the
                        // payment list. The split type follows payType: "04" with 3 rows gives 4,
                        // "04" with 2 rows gives 3, and any other payType gives 2.
                        if (paymentDetailsList != null && paymentDetailsList.size() > 0) {
                            //隐藏Receiving account详情
                            binding.listTitle.setText(getAppResources().getString(R.string.tv_payment_detail));
                            binding.recyclerViewChild.setVisibility(View.VISIBLE);
                            binding.layoutReceivingAccountInfo.setVisibility(View.GONE);

                            paymentList.clear();
                            paymentList.addAll(paymentDetailsList);
                            paymentAdapter.notifyDataSetChanged();
                            splitType = 2;
                            if ("03".equals(payType)) {
                                splitType = 2;
                            } else if ("04".equals(payType)) {
                                //并且大于2条的情况：
                                if (paymentDetailsList.size() > 2) {
                                    splitType = 4;
                                } else {
                                    splitType = 3;
                                }
                            }
                        } else {
                            // With no payment rows the list is hidden, and payType "03" shows the
                            // refund content instead of the account block.
                            binding.recyclerViewChild.setVisibility(View.GONE);
                            if ("03".equals(payType)) {
                                binding.layoutReceivingAccountInfo.setVisibility(View.GONE);
                                binding.refundContent.setVisibility(View.VISIBLE);
                                splitType = 1;
                            }
                        }

                        // For a query order opened from a type "11" payment row, the refund
                        // content is forced on and splitType is set to 1, overriding the choice
                        // above.
                        if (orderType == 3) {
                            //查询订单
                            if (!TextUtils.isEmpty(refundType) && "11".equals(refundType)) {
                                binding.refundContent.setVisibility(View.VISIBLE);
                                binding.layoutReceivingAccountInfo.setVisibility(View.GONE);
                                binding.recyclerViewChild.setVisibility(View.GONE);
                                splitType = 1;
                            }
                        }

                        // The listener is set again on each load and reads splitType when clicked,
                        // so the popup always follows the latest load.
                        binding.listTitleLayout.setOnClickListener(new ViewOnClickBaseListener() {
                            @Override
                            public void onViewClick(View v) {
                                final int title = binding.listTitle.getWidth();
                                final int paddingLeft = binding.listLayout.getPaddingLeft();
                                final int icHint = binding.imgHint.getWidth();
                                // Places the popup's arrow under the hint icon: title width plus
                                // left padding plus half the icon width, minus 4dp. For example
                                // 200 + 32 + 24/2 − 8 (4dp at density 2) = 236 px.
                                int finalX = title + paddingLeft + icHint / 2 - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
                                final LinearLayout anchorView = binding.listTitleLayout;
                                try {
                                    View contentView = LayoutInflater.from(TransactionDetailActivity.this).inflate(R.layout.view_explain_spilt_order, null);
                                    TextView tvExplain = contentView.findViewById(R.id.tv_split_order_hint);
                                    TextView tvExplain2 = contentView.findViewById(R.id.tv_split_order_ex);
                                    if (splitType == 1) {
                                        tvExplain.setVisibility(View.VISIBLE);
                                        tvExplain2.setVisibility(View.GONE);
                                        tvExplain.setText(getResources().getString(R.string.tv_split_order_hint_1));
                                    } else if (splitType == 2) {
                                        tvExplain.setVisibility(View.VISIBLE);
                                        tvExplain2.setVisibility(View.VISIBLE);
                                        tvExplain.setText(getResources().getString(R.string.tv_split_order_hint_2));
                                        tvExplain2.setText(getResources().getString(R.string.tv_split_order_hint_3));
                                    } else if (splitType == 3) {
                                        tvExplain.setVisibility(View.VISIBLE);
                                        tvExplain2.setVisibility(View.VISIBLE);
                                        tvExplain.setText(getResources().getString(R.string.tv_split_order_hint_4));
                                        tvExplain2.setText(getResources().getString(R.string.tv_split_order_hint_5));
                                    } else if (splitType == 4) {
                                        tvExplain.setVisibility(View.VISIBLE);
                                        tvExplain2.setVisibility(View.VISIBLE);
                                        tvExplain.setText(getResources().getString(R.string.tv_split_order_hint_6));
                                        tvExplain2.setText(getResources().getString(R.string.tv_split_order_hint_7));
                                    } else {
                                        // splitType -1 shows no popup, and the hint icon is hidden
                                        // below in that case, so this branch is reached only
                                        // through a stale or hidden icon.
                                        return;
                                    }

                                    ImageView ivHint = contentView.findViewById(R.id.img_inverted_triangle);
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)
                                            ivHint.getLayoutParams();
                                    lp.leftMargin = finalX;
                                    ivHint.setLayoutParams(lp);
                                    RandomPositionWindow popupWindow = new RandomPositionWindow(TransactionDetailActivity.this);
                                    popupWindow.setContentView(contentView);
                                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                                    popupWindow.setFocusable(true);
                                    popupWindow.setOutsideTouchable(true);
                                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    popupWindow.showCenteredAbove(anchorView);
                                } catch (Exception e) {
                                }
                            }
                        });
                        if (splitType == 1 || splitType == 2 || splitType == 3 || splitType == 4) {
                            binding.imgHint.setVisibility(View.VISIBLE);
                        } else {
                            binding.imgHint.setVisibility(View.GONE);
                        }
                    }

                    // The normal end of the load flow is logged only when the response is an
                    // OrderDetailBean; any other success type ends without this event.
                    String normal = TagBeanM.getInstance().endNormalToStringJson(actionName);
                    BuriedTool.getInstance().logEventWithAction("order_detail", "transaction_detail", "response", MessageBuilder.builder("order No:").append(bean.getOrderNo()).append(", order statue:").append(bean.getOrderStatus()).toString(), normal);
                }
            }

            // On failure the error layout stays visible until retry hides it and calls
            // loadOrderDetail again.
            @Override
            public <T> void onDataResultFailure(T data) {
                hideLoading(binding.layoutContainer);

                String tag1 = TagBeanM.getInstance().nextToStringJson(actionName);
                BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", MessageBuilder.builder("order No:").append(orderNo).toString(), tag1);

                binding.layoutError.setVisibility(View.VISIBLE);
                String message = data instanceof String ? (String) data : "";
                String tag = TagBeanM.getInstance().endErrorToStringJson(actionName);
                BuriedTool.getInstance().logEventWithAction("order_detail", "transaction_detail", "response", MessageBuilder.appendToString(MessageBuilder.builder("orderNo:"), orderNo, ",error:", message), tag);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                hideLoading(binding.layoutContainer);

                String tag1 = TagBeanM.getInstance().nextToStringJson(actionName);
                BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", MessageBuilder.builder("order No:").append(orderNo).toString(), tag1);

                binding.layoutError.setVisibility(View.VISIBLE);
                String error = MessageBuilder.appendToString(MessageBuilder.builder("orderNo:"), orderNo, "error:", message);
                String tag = TagBeanM.getInstance().endErrorToStringJson(actionName);
                BuriedTool.getInstance().logEventWithAction("order_detail", "transaction_detail", "response", error, tag);
                // A thrown error also asks ServiceFixUtils to check for a service upgrade, which
                // the plain failure path does not do.
                ServiceFixUtils.getInstance(TransactionDetailActivity.this).checkServiceUpgrade();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.layout_speed:
                if (orderDetail != null) {
                    int timeType = orderDetail.getTimeType();
                    // timeType 0 opens the accelerated dialog, whose contact action closes it and
                    // opens the chat; timeType 1 opens the chat directly; other values do nothing,
                    // though the click is still logged below.
                    if (timeType == 0) {
                        if (speedDialog == null) {
                            speedDialog = new DialogHasAccelerated(TransactionDetailActivity.this);
                        }

                        speedDialog.itemClickListener = new DialogHasAccelerated.OnItemViewClickListener() {
                            @Override
                            public final void onContactClick() {
                                //聊天页面
                                speedDialog.cancel();
                                openLiveChat();
                                BuriedTool.getInstance().logEvent("dialog_service_click", "transaction_detail", "click", MessageBuilder.builder("orderNo:").append(orderNo).toString());
                            }
                        };
                        speedDialog.showDialog();
                    } else if (timeType == 1) {
                        openLiveChat();
                    }
                }
                BuriedTool.getInstance().logEvent("speed_processing_btn", "transaction_detail", "click", MessageBuilder.builder("orderNo:").append(orderNo).toString());
                break;
            case R.id.tv_cancel:
                // One tag bean follows the whole cancel flow through its request, loading, result
                // and end events.
                final String tagBean_cancel = TagBeanM.getInstance().createBean("transaction_detail_cancel_click");
                String tagCancel = TagBeanM.getInstance().tagBeanToString(tagBean_cancel);
                BuriedTool.getInstance().logEventWithAction("cancel", "transaction_detail", "request", MessageBuilder.builder("order No:").append(orderNo).toString(), tagCancel);

                showLoading(binding.layoutContainer);
                String tag = TagBeanM.getInstance().nextToStringJson(tagBean_cancel);
                BuriedTool.getInstance().logEventWithAction("show_loading", "transaction_detail", "request", MessageBuilder.builder("order No:").append(orderNo).toString(), tag);
                OSTransactionPresent tranPresent = new OSTransactionPresent();
                ReqTranDetail req = new ReqTranDetail();
                // Cancel sends the order number as orderNo, whereas the detail load sends it as
                // noNumber.
                req.setOrderNo(orderNo);
                tranPresent.listOrders(req, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        hideLoading(binding.layoutContainer);

                        if (data instanceof DepositOrderDetailBean) {
                            DepositOrderDetailBean res = (DepositOrderDetailBean) data;
                            // A successful cancel reloads the detail as a withdrawal (code 2) with
                            // the returned order number, so the new status hides the cancel button
                            // and refreshes the progress list.
                            loadOrderDetail(res.getOrderNo(), 2, "", tagBean_cancel);

                            //成功后
                            if (UserManager.getInstance().getUserEntity().getCountry().equals(CountryTool.INDIA.getCountry())) {
                                OSTradeApp.instance.showNotificationWithDetail(getResources().getString(R.string.tv_cancel_withdraw_successful), getResources().getString(R.string.tv_continue_trading_in), true);
                            } else {
                                OSTradeApp.instance.showNotificationWithDetail(getResources().getString(R.string.tv_cancel_withdraw_successful), getResources().getString(R.string.tv_continue_trading), true);
                            }
                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        hideLoading(binding.layoutContainer);

                        // A string failure is shown to the user as the server's message; any other
                        // failure type is only logged.
                        if (data instanceof String) {
                            String json = (String) data;

                            String tag1 = TagBeanM.getInstance().nextToStringJson(tagBean_cancel);
                            BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", MessageBuilder.builder("order No:").append(orderNo).toString(), tag1);
                            OSTradeApp.instance.showNotificationWithDetail(getResources().getString(R.string.tv_cancel_withdraw_failed), json, false);
                            String message = MessageBuilder.appendToString(MessageBuilder.builder("order No:"), orderNo, ", error:", json);
                            String tag = TagBeanM.getInstance().endErrorToStringJson(tagBean_cancel);
                            BuriedTool.getInstance().logEventWithAction("show_toast", "transaction_detail", "response", message, tag);
                        } else {
                            String error = MessageBuilder.appendToString(MessageBuilder.builder("order No:"), orderNo, ", failed:", "");
                            String tag = TagBeanM.getInstance().endErrorToStringJson(tagBean_cancel);
                            BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", error, tag);
                        }
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                        hideLoading(binding.layoutContainer);

                        // A token error only dismisses loading and logs; every other thrown error
                        // shows the generic cancel-failed description.
                        if (errorType == ErrorType.USER_TOKEN_ERROR) {
                            dismissLoading();

                            String error = MessageBuilder.appendToString(MessageBuilder.builder("order No:"), orderNo, ", error:", message);
                            String tag = TagBeanM.getInstance().endErrorToStringJson(tagBean_cancel);
                            BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", error, tag);
                        } else {
                            String tag1 = TagBeanM.getInstance().nextToStringJson(tagBean_cancel);
                            BuriedTool.getInstance().logEventWithAction("close_loading", "transaction_detail", "response", MessageBuilder.builder("order No:").append(orderNo).toString(), tag1);

                            String desc = getResources().getString(R.string.tv_cancel_failed_desc);
                            OSTradeApp.instance.showNotificationWithDetail(getResources().getString(R.string.tv_cancel_withdraw_failed), desc, false);

                            String error = MessageBuilder.appendToString(MessageBuilder.builder("order No:"), orderNo, ", error:", desc);
                            String tag = TagBeanM.getInstance().endErrorToStringJson(tagBean_cancel);
                            BuriedTool.getInstance().logEventWithAction("show_toast", "transaction_detail", "response", error, tag);
                        }
                    }
                });
                break;
            case R.id.tv_retry:
                final String tagBean_retry = TagBeanM.getInstance().createBean("transaction_detail_retry_click");

                String tagBean = TagBeanM.getInstance().tagBeanToString(tagBean_retry);
                BuriedTool.getInstance().logEventWithAction("retry", "transaction_detail", "click", "transaction_detail_retry_click", tagBean);

                binding.layoutError.setVisibility(View.GONE);
                // Reloads with the stored order number, order type and refund type, so a retried
                // load takes the same path as the first one.
                loadOrderDetail(orderNo, orderType, refundType, tagBean_retry);
                break;
        }
    }

}
