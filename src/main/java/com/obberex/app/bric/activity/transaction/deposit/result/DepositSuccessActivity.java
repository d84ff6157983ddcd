/*
 * Shows the result screen after a successful deposit: initData reads the order bean, order status,
 * action name and an optional balance from the intent extras and fills the amount card, then
 * queries the server for the balance and overwrites the shown value when the answer arrives. The
 * trade button logs a tagged click and either opens KYC verification or jumps to tab 2 of the main
 * screen and closes this page. Analytics go through BuriedTool at load start, load complete and
 * each balance outcome, and caught exceptions go to Crashlytics. kycInfo is read again on restart
 * so the button sees the state left by the KYC flow.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.kyc.UserKycInfoFirstActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.LayoutDepositSuccessActivityBinding;
import com.obberex.app.bric.req.ReqBalance;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.tools.TempHolder;

/**
 * 充值成功
 */
public class DepositSuccessActivity extends AppBaseActivity {
    /**
     * Taken from the base class's dataBinding at the start of initData; every other method and the
     * balance callback reach views through it.
     */
    public LayoutDepositSuccessActivityBinding binding;
    /**
     * Currency prefix captured in showOrderDetail; stays null when no order bean arrives.
     */
    public String currency;
    public KycInfoStepBean kycInfo;
    /**
     * Displayed balance text with its currency prefix: first from the balance extra, then replaced
     * by the server result, and quoted in the failure analytics.
     */
    public String balance;
    /**
     * Set by MarginPreDrawListener after its first pass so the indicator margin is computed only
     * once.
     */
    public boolean marginApplied=false;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_deposit_success_activity;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

        binding = (LayoutDepositSuccessActivityBinding) dataBinding;

        String orderStatus="";
        String actionName = "";
        try {
            // When extras exist but lack a key, getString returns null and the analytics text
            // reads order_status:null; with no extras both strings stay empty.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                orderStatus = extras.getString("orderStatus");
                actionName = extras.getString("action_name");
            }
            //埋点
            BuriedTool.getInstance().logEvent("Deposit_Result", "deposit",
                    "loadStart", "success_page, order_status:"+orderStatus);
            if (extras != null) {
                // Only a DepositOrderDetailBean fills the card; anything else under "obj" is
                // ignored and the layout keeps its defaults.
                Serializable orderObj = extras.getSerializable("obj");
                if (orderObj instanceof DepositOrderDetailBean){
                    DepositOrderDetailBean orderDetail= (DepositOrderDetailBean) orderObj;
                    showOrderDetail(orderDetail);
                }
                String balanceStr = extras.getString("balance");
                // The balance extra is shown at once with the currency prefix, e.g. "$" and
                // "250.00" give "$250.00"; the server result replaces it later.
                if (!TextUtils.isEmpty(balanceStr)) {
                    balance = CurrencyManage.getInstance().getCurrency() + balanceStr;
                    binding.tvBalance.setText(balance);
                }
            }
            //埋点
            BuriedTool.getInstance().logEvent("Deposit_Result", "deposit",
                    "loadComplete", "success_page, order_status:"+orderStatus);
        } catch (Exception e) {
            //埋点
            BuriedTool.getInstance().logEvent("Deposit_Result", "deposit",
                    "loadComplete", "success_page failed:"+e.getMessage());
            // A failure while reading extras or filling the card is logged as "success_page
            // failed" and reported, and the balance query below still runs.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        //查询余额
        OSUserPresent mPresent2 = new OSTransactionPresent<>();
        ReqBalance req = new ReqBalance();
        req.setSource("email");

        mPresent2.fetchUserSettings(req, new BalanceResultCallback(this, actionName));

        kycInfo = OSTradeApp.instance.getKycInfoStep();
        // Marks the KYC step object returned by OSTradeApp.instance as coming from a paid order;
        // onRestart fetches it again from the same source.
        kycInfo.setPayOrder(true);
    }

    @Override
    public final void initView2() {

        binding.tvGoTrade.setOnClickListener(this);
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
    }

    @Override
    public final void initEvent() {

        try {
            binding.titleBar.tvBack.setOnClickListener(this);
            binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_deposit_big));
        } catch (Exception e) {
        }
    }

    /**
     * 展示订单详情
     */
    public final void showOrderDetail(DepositOrderDetailBean orderDetail) {
        try {
            currency = CurrencyManage.getInstance().getCurrency();
            // applyTime is in seconds; multiplying by the long 1000L gives milliseconds in long
            // arithmetic, e.g. 1000 becomes 1000000.
            long timestamp = orderDetail.getApplyTime() * 1000L;
            String dateTime = TimeUtil.getMMDDAndTime(timestamp);
            String orderNo = orderDetail.getOrderNo();
            String applyAmount1 = orderDetail.getApplyAmount();
            String sBonusAmount = orderDetail.getBonusAmount();
            String sTotal = applyAmount1;
            // A positive bonus makes the total applied amount plus bonus, e.g. "100" and "20.5"
            // give "120.5"; an empty or non-positive bonus leaves the total equal to the applied
            // amount. A non-numeric string throws and is caught below.
            if (!TextUtils.isEmpty(sBonusAmount)&& Double.parseDouble(sBonusAmount)>0) {
                sTotal = (Double.parseDouble(applyAmount1) + Double.parseDouble(sBonusAmount)) + "";
            }

            // The applied amount is reformatted only after the sum, so the addition works on the
            // raw strings.
            applyAmount1 = StringUtil.decimalFormat(applyAmount1).toString();
            String  sTotalWithCurrency = currency + applyAmount1;
            String sTotalCount = currency + StringUtil.decimalFormat(sTotal).toString();

            if (!TextUtils.isEmpty(sBonusAmount)&& Double.parseDouble(sBonusAmount)>0) {
                // With a bonus the label reads "total", tvDepositAmount shows the applied amount
                // alone and the bonus has its own row.
                binding.tvAmountLabel.setText(getResources().getString(R.string.tv_total));
                binding.layoutBonus.setVisibility(View.VISIBLE);
                binding.tvDepositAmount.setText(sTotalWithCurrency);
                binding.tvBonusAmount.setText(currency+ StringUtil.decimalFormat(sBonusAmount).toString());
                binding.layoutNoBonus.setVisibility(View.GONE);

                // One-element array shared with the listener, which writes the computed margin
                // into slot 0.
                int[] margins = new int[1]; // 存储 marginStart 值的数组
                ViewTreeObserver viewTreeObserver = binding.tvAmountLabel.getViewTreeObserver();
                // The label's width is only known after layout, so the indicator is placed in a
                // pre-draw callback.
                viewTreeObserver.addOnPreDrawListener(new MarginPreDrawListener(this,margins));

            } else {
                binding.tvAmountLabel.setText(getResources().getString(R.string.tv_deposit_amount_low));
                binding.layoutBonus.setVisibility(View.GONE);
                binding.layoutNoBonus.setVisibility(View.VISIBLE);
            }

            // tvAddAmount shows the applied amount with a leading plus, while tvTotalAmount on the
            // card shows the bonus-inclusive total.
            binding.tvAddAmount.setText("+" + sTotalWithCurrency);
            binding.tvOrderNo.setText(orderNo);
            binding.tvOrderTime.setText(dateTime);
            //卡片金额
            binding.tvTotalAmount.setText(sTotalCount);

        } catch (Exception e) {
            // Fields set before a parse error keep their values; the error is only reported.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void onClick(View v) {

        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_go_trade) {
            //埋点
            UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
            // country stays empty when no user entity exists, which sends the click down the
            // non-India path.
            String country = "";
            if(userEntity!=null){
                country = userEntity.getCountry();
            }
            TagBeanM instance = TagBeanM.getInstance();
            // endTag is created once and passed on as action_name so analytics on the next screen
            // can be linked to this click.
            String endTag = instance.createBean("deposit_success_go_to_trade_click");
            String tagJson = TagBeanM.getInstance().tagBeanToString(endTag);
            BuriedTool.getInstance().logEventWithAction("go_to_trade", "deposit success",
                    "click", "",tagJson);
            // KYC gating applies only to Indian users whose kycInfo asks for a prompt; everyone
            // else goes straight to trading.
            if (CountryTool.INDIA.getCountry().equals(country) && kycInfo.isPrompt()) {

                // With level one empty the user goes to verification with sourceFlag 1 and this
                // page stays open, so coming back triggers onRestart and a fresh kycInfo.
                if(kycInfo.levelOneIsEmpty()) {
                    BuriedTool.getInstance().logEvent("go_to_trade", "deposit success",
                            "click", "to_verification");
                    //kyc认证
                    Intent intent = new Intent(this, UserKycInfoFirstActivity.class);
                    intent.putExtra("sourceFlag",1);
                    Bundle b = new Bundle();
                    b.putString("action_name",endTag);
                    intent.putExtras(b);
                    startActivity(intent);
                }else{
                    // Flags the pending notification to show, opens MainActivity on tab 2 as a new
                    // task, then closes this page; the non-India branch below does the same.
                    MyNotificationManager.getInstance().updatePendingShow(true);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tab_position", 2);
                    bundle.putString("action_name",endTag);
                    startNewTaskActivity(MainActivity.class, bundle);
                    onBackPressed();
                }
            } else {
                MyNotificationManager.getInstance().updatePendingShow(true);
                Bundle bundle = new Bundle();
                bundle.putInt("tab_position", 2);
                bundle.putString("action_name",endTag);
                startNewTaskActivity(MainActivity.class, bundle);
                onBackPressed();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back finishes the page without calling the superclass handler.
        finish();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        kycInfo= OSTradeApp.instance.getKycInfoStep();
    }



    /**
     * Receives the balance query result and writes it into the activity's balance field and view.
     */
    static class BalanceResultCallback implements DataResultCallback {

        public final DepositSuccessActivity activity;
        public final String actionName;

        public BalanceResultCallback(DepositSuccessActivity activity,String actionName){
            this.activity=activity;
            this.actionName=actionName;
        }

        @Override
        public final <T> void onDataResultSuccess(T data) {

            // Results that are not a BalanceBean are ignored without logging.
            if (data instanceof BalanceBean) {
                BalanceBean balance = (BalanceBean) data;
                // The bean is cached in the TempHolder singleton as well as shown here.
                TempHolder.getInstance().balance = balance;
                String sBalance = StringUtil.decimalFormat(balance.getTotalAmount()).toString();
                // The prefix is added only to a non-empty formatted value, so an empty total shows
                // blank rather than a lone symbol.
                if (!TextUtils.isEmpty(sBalance)) {
                    sBalance = CurrencyManage.getInstance().getCurrency() + sBalance;
                }
                activity.balance = sBalance;
                activity.binding.tvBalance.setText(sBalance);

                //埋点
                String tagJson = TagBeanM.getInstance().endNormalToStringJson(actionName);
                BuriedTool.getInstance().logEventWithAction(
                          "balance",
                          "deposit success",
                          "loadComplete",
                          "sBalance:" + sBalance, tagJson);
            }
        }

        @Override
        public final <T> void onDataResultFailure(T obj) {

            //埋点
            String tagJson = TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().logEventWithAction(
                      "balance",
                      "deposit success",
                      "loadComplete",
                      "failed:sBalance:" + activity.balance, tagJson);
        }

        @Override
        public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {

            //埋点
            String tagJson = TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().logEventWithAction(
                      "balance",
                      "deposit success",
                      "loadComplete",
                      "error:sBalance:" + activity.balance, tagJson);
        }
    }
}
