/*
 * Runs the Brazil deposit screen, from picking a channel and an amount to showing where the order
 * ended up. On start it shows any cached amount presets, then requests the channel list, the
 * amount presets, the amount limits and the bonus rules. Each of these fills the shared lists and
 * fields that later steps read. Submitting validates the amount, checks KYC through the user
 * service, pre-checks the order and creates it. The order is then handed to PayPresent, whose
 * payView callbacks and onActivityResult feed checkOrderStatus. That call opens a success, fail,
 * processing or checking screen based on the server's order code. orderCreateBean, trackParams and
 * the channel and amount selection flags are shared across these steps, and initClickListeners
 * must assign binding before any other setup touches the views.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.view.textview.MoneyTextWatch;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_other.AmountBean;
import com.obberex.app.beanlib.net.os_transaction.BonusRuleBean;
import com.obberex.app.beanlib.net.os_transaction.DepositAmountAreaBean;
import com.obberex.app.beanlib.net.os_transaction.DepositChannelBean;
import com.obberex.app.beanlib.net.os_transaction.DepositCheckOrderBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_user.UserBrzKycInfoBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.DepositTransactionBaseActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositCheckingActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositFailActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositProcessingActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositSuccessActivity;
import com.obberex.app.bric.activity.web.OSDepositWebActivity;
import com.obberex.app.bric.adapter.DepositAmountListAdapter;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.ActivityDepositBrazilBinding;
import com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding;
import com.obberex.app.bric.iterface.DepositCheck;
import com.obberex.app.bric.iterface.DepositPixCheck;
import com.obberex.app.bric.iterface.DepositResultEventManager;
import com.obberex.app.bric.req.ReqBalance;
import com.obberex.app.bric.req.ReqCreateBrazilOrder;
import com.obberex.app.bric.req.ReqDepositAmount;
import com.obberex.app.bric.req.ReqDepositCreate;
import com.obberex.app.bric.req.ReqInChannelList;
import com.obberex.app.bric.req.ReqOrder;
import com.obberex.app.bric.req.ReqOrderTimeStatus;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.ui.view.recycle.SpaceItemDecoration;
import com.obberex.app.bric.util.BrowserOpenUtils;
import com.obberex.app.bric.util.KeyBoardListenerHelper;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.obberex.app.plib.pdata.pay.PayContract;
import com.obberex.app.plib.pdata.pay.PayPresent;
import com.gn.app.netlib.os_presenter.TransactionPView;
import com.gn.app.netlib.os_presenter.UserPView;

import java.io.Serializable;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Deposit screen whose state lives in public fields that many asynchronous callbacks read and
 * write. All of those callbacks are anonymous classes or helper callbacks that take this activity,
 * so they share these fields rather than getting copies.
 */
public class DepositBrazilActivity extends DepositTransactionBaseActivity {

    /**
     * Pay type passed as-is to createBrazilOrder when a checked order comes back under request
     * code 152 with result code 153.
     */
    public String payType = "02";
    public ActivityDepositBrazilBinding binding;
    /**
     * Set by checkKycInfo from the button that started the flow: true for the try button, false
     * for submit. createBrazilOrder later passes it to PayPresent.startDeposit.
     */
    public boolean tryHere;
    /**
     * Value logged when the screen is left. The title-bar back button sets it to "app_back" before
     * calling onBackPressed, so the system back gesture keeps the default.
     */
    public String backSource2 = "phone_back";

    /**
     * Channels whose type equals the type of the first item the server returned. otherChannelList
     * holds all the rest. The selection is kept in each bean's select flag, and the click handlers
     * keep at most one bean selected across both lists.
     */
    public ArrayList<DepositChannelBean> channelList;
    public QuickAdapter<DepositChannelBean> channelAdapter;
    public ArrayList<DepositChannelBean> otherChannelList;
    public QuickAdapter<DepositChannelBean> otherChannelAdapter;
    /**
     * Preset amounts shown in the amount grid. applyAmountList refills this list from the
     * TempHolder cache, so the adapter created over it sees the new items after a notify.
     */
    public ArrayList<AmountBean> amountList;
    public DepositAmountListAdapter amountAdapter;

    /**
     * Parsed amount stored by checkKycInfo. createBrazilOrder uses it as a fallback when the
     * created order comes back without an amount.
     */
    public String depositAmount;

    /**
     * Copied from the amount area's activity flag. When false, updateBonusText returns at once,
     * the bonus layouts stay hidden and the amount adapter shows no bonus.
     */
    public boolean amountActivity = false;

    public String currency;
    /**
     * Tracking parameters that build up over the flow, such as order_no, channel_code,
     * pay_channel, url and response. onDestroy clears the map and sets it to null, which is why
     * every callback re-creates it before use.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    /**
     * Bonus tiers. updateBonusText reads the first rule's min and the last rule's max as the
     * overall range, so it relies on the tiers being in ascending order.
     */
    public ArrayList<BonusRuleBean.RuleListBean> bonusRules = new ArrayList<>();

    /**
     * Balance text passed to the success screen and then emptied. It is not assigned anywhere else
     * in this class.
     */
    public String balance;
    /**
     * The most recent created order. checkOrderStatus needs it for the order id and does nothing
     * while it is null. Results under request codes 150 and 152 may also replace it.
     */
    public DepositOrderCreateBean orderCreateBean;

    /**
     * When non-null, its max and min amounts replace the per-country defaults in validateAmount.
     */
    public RestrictionsBean restrictions;

    /**
     * True when the not-logged-in button acts as login rather than open-account.
     * updateLoginButtons sets it, and the click handler uses it to pick the action name.
     */
    public boolean loginMode = false;

    public BrowserOpenUtils browserUtils;
    /**
     * Set just before a payment URL opens in the external browser. onResume sends the return
     * tracking event once and then clears the flag.
     */
    public boolean returnedFromBrowser = false;
    /**
     * Pre-check result delivered with result code 153. Its payer fields and supplementary flag are
     * copied into the Brazil order request.
     */
    public DepositCheckOrderBean checkOrderBean;

    /**
     * Receives the outcomes of PayPresent.startDeposit. Most outcome callbacks log a fixed reason,
     * record it in trackParams and call checkOrderStatus with that reason as the action name. The
     * server's order status, not the callback that fired, then decides which result screen opens.
     */
    public PayContract.View payView = new PayContract.View() {

        @Override
        public final void onDepositStart() {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "onBackPressedCancelTransaction");

            if (trackParams == null) trackParams = new HashMap<>();
            trackParams.put("fail", "onBackPressedCancelTransaction");
            BuriedNewTool.getInstance().trackEventFields("209", trackParams);

            checkOrderStatus("onBackPressedCancelTransaction");
        }

        @Override
        public final void onDepositResult(Object response, String action_name) {
            // If the result arrives after the activity is gone, the action trace is closed as an
            // error and nothing is opened.
            if (isActivityDestroyed()) {
                TagBeanM.getInstance().endErrorToStringJson(action_name);
                return;
            }
            // Only a PTMModelBean payload leads anywhere. It is bundled under "obj" together with
            // the selected channel code.
            if (response instanceof PTMModelBean) {
                PTMModelBean bean = (PTMModelBean) response;
                Bundle b = new Bundle();
                b.putSerializable("obj", bean);
                DepositChannelBean channelBean = getSelectedChannel();
                // With no selected channel there is no code to route on, so the result is dropped.
                if (channelBean == null) {
                    return;
                }
                b.putString("channelCode", channelBean.getChannelCode());
                String channelCode = channelBean.getChannelCode();
                // The "ame" channel opens no follow-up screen from here.
                if ("ame".equals(channelCode)) {
                    return;
                }
                // PIX opens its own screen with request code 288. That screen's result code 289
                // returns to onActivityResult, which then checks the order.
                if ("pix".equals(channelCode)) {
                    b.putString("action_name", action_name);
                    DepositBrazilActivity.this.startActivityForResult(DepositBrazilPIXActivity.class, b, 288);
                    return;
                }
                "boleto".equals(channelCode);
            }
        }

        @Override
        public final void onDepositError(String error) {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "onTransactionResponse:" + error);

            if (trackParams == null) trackParams = new HashMap<>();
            if (TextUtils.isEmpty(error)) error = "onTransactionResponse";
            trackParams.put("response", error);
            BuriedNewTool.getInstance().trackEventParams("209", trackParams);

            checkOrderStatus("onTransactionResponse");
        }

        @Override
        public final void onDepositMessage(String inResponse) {
        }

        @Override
        public final void onDepositCancel() {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "someUIErrorOccurred:Some error occured while initializing UI of Payment Gateway Activity");

            if (trackParams == null) trackParams = new HashMap<>();
            String detail = "Some error occured while initializing UI of Payment Gateway Activity";
            if (TextUtils.isEmpty(detail)) detail = "someUIErrorOccurred";
            trackParams.put("fail", detail);
            BuriedNewTool.getInstance().trackEvent("209", trackParams, null);

            checkOrderStatus("someUIErrorOccurred");
        }

        @Override
        public final void onDepositFail() {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "onTransactionCancel");

            if (trackParams == null) trackParams = new HashMap<>();
            trackParams.put("fail", "onTransactionCancel");
            BuriedNewTool.getInstance().trackEventFields("209", trackParams);

            checkOrderStatus("onTransactionCancel");
        }

        @Override
        public final void onDepositComplete() {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "networkNotAvailable");

            if (trackParams == null) trackParams = new HashMap<>();
            trackParams.put("fail", "networkNotAvailable");
            BuriedNewTool.getInstance().trackEventFields("209", trackParams);

            checkOrderStatus("networkNotAvailable");
        }

        @Override
        public final void onDepositPending() {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "onErrorProceed:Please retry with valid parameters");

            if (trackParams == null) trackParams = new HashMap<>();
            String detail = "Please retry with valid parameters";
            if (TextUtils.isEmpty(detail)) detail = "onErrorProceed";
            trackParams.put("fail", detail);
            BuriedNewTool.getInstance().trackEvent("209", trackParams, null);

            checkOrderStatus("onErrorProceed");
        }

        @Override
        public final void onDepositWarning(String warning) {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "onException:" + warning);

            if (trackParams == null) trackParams = new HashMap<>();
            if (TextUtils.isEmpty(warning)) warning = "onException";
            trackParams.put("fail", warning);
            BuriedNewTool.getInstance().trackEventFields("209", trackParams);

            checkOrderStatus("onException");
        }

        @Override
        public final void onDepositDetails(String url, String callbackUrl, String payChannel, String orderNo, String action_name) {
            if (isActivityDestroyed()) {
                TagBeanM.getInstance().endErrorToStringJson(action_name);
                return;
            }

            Bundle b = new Bundle();
            b.putString("web_load_type", "web_get");

            if (trackParams == null) trackParams = new HashMap<>();
            // Without a created order, openUrlType is empty, so the URL opens in the in-app web
            // screen.
            String openUrlType = orderCreateBean != null ? orderCreateBean.getOpenUrlType() : "";
            if (!TextUtils.isEmpty(url)) trackParams.put("url", url);
            if (!TextUtils.isEmpty(openUrlType)) trackParams.put("openUrlType", openUrlType);

            // "OUT_SIDE" opens the URL in an outside browser, and returnedFromBrowser lets
            // onResume log the return. Every other type opens OSDepositWebActivity for result 148,
            // and its result code 149 triggers an order check.
            if ("OUT_SIDE".equals(openUrlType)) {
                returnedFromBrowser = true;
                if (browserUtils == null) {
                    browserUtils = new BrowserOpenUtils();
                }
                browserUtils.openUrl(DepositBrazilActivity.this, url);
                String tag = TagBeanM.getInstance().endNormalToStringJson(action_name);
                BuriedTool.getInstance().logEventWithAction("pay_url", "pay_web", "loadStart", "url:" + url, tag);
                BuriedNewTool.getInstance().trackEvent("205", null, trackParams);
            } else {
                BuriedNewTool.getInstance().trackEvent("203", null, trackParams);
                b.putString("url", url);
                b.putString("title", "Deposit");
                b.putString("deposit_channel_type", "Dokypay");
                b.putString("deposit_order_no", orderNo);
                b.putString("myepay_call_back_url", callbackUrl);
                b.putString("currentDepositPayChannel", payChannel);
                DepositChannelBean channelBean = getSelectedChannel();
                if (channelBean != null && !TextUtils.isEmpty(channelBean.getChannelCode())) {
                    b.putString("deposit_channel_code", channelBean.getChannelCode());
                }
                DepositBrazilActivity.this.startActivityForResult(OSDepositWebActivity.class, b, 148);
                String tag = TagBeanM.getInstance().endNormalToStringJson(action_name);
                BuriedTool.getInstance().logEventWithAction("pay_url", "pay_inner_web", "loadStart", "url:" + url, tag);
            }
        }

        @Override
        public void onDepositShown() {
        }

        @Override
        public void dismissLoading() {
            DepositBrazilActivity.this.dismissLoading();
        }
    };


    @Override
    public final void initEvent() {
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.tv_deposit_low));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_deposit_brazil;
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        try {
            EventTool.getInstance().logFirebaseEvent(this, "deposit_open");
            BuriedTool.getInstance().reportEvent("deposit", "deposit", "loadStart");
            BaseBundle extras;
            String action_name;
            // The action name from the launching intent links every tracking step of this screen
            // into one trace. If the intent has no extras, an empty name is used.
            if (getIntent() != null && (extras = getIntent().getExtras()) != null) {
                action_name = extras.getString("action_name");
            } else {
                action_name = "";
            }
            // Registers this screen's callback in a static slot. onDestroy sets the slot back to
            // null, if it still holds this callback, so it does not keep a finished activity.
            DepositResultEventManager.depositCheck = resultCallback;
            initClickListeners();
            binding.tvUnit.setText(getResources().getString(R.string.tv_withdrawal_brazil_unit));
            binding.layoutOtherRegion.setVisibility(View.GONE);
            binding.layoutBrazilRegion.setVisibility(View.VISIBLE);
            initRecyclerViews();
            // The channel request and the amount loading both run at the same time. Each one ends
            // its own sub-step in the trace, and the main trace is closed right after they are
            // started.
            requestChannelList(action_name);
            loadDepositData(action_name);
            TagBeanM.getInstance().endNormalToStringJson(action_name);
            initView2();
            requestBonusRules();
            updateLoginButtons();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the bonus tiers through refundOrder with a ReqDepositAmount body. Errors are
     * ignored. A BonusRuleBean replaces the whole rule list, and the bonus text is redrawn only
     * when at least one rule arrived. Because updateBonusText calls back here when the list is
     * empty, an empty answer while the bonus activity is on leads to another request on the next
     * amount change.
     */
    public final void requestBonusRules() {
        BuriedTool.getInstance().reportEvent("rule_list", "deposit", "request");
        new OSTransactionPresent<>().refundOrder(new ReqDepositAmount(), new DataResultCallback() {
            @Override
            public <T> void onDataResultThrowable(T o, ErrorType errorType, String error) {

            }

            @Override
            public <T> void onDataResultFailure(T o) {

            }

            @Override
            public <T> void onDataResultSuccess(T o) {
                if (o instanceof BonusRuleBean) {
                    BonusRuleBean list = (BonusRuleBean) o;
                    bonusRules.clear();
                    bonusRules.addAll(list.getRuleList());
                    if (bonusRules.size() > 0) {
                        updateBonusText(binding.etAmount.getText().toString());
                    }
                }

            }
        });
    }

    @Override
    public final void initView2() {
        // When amounts are translated, the input accepts only digits and the decimal separator of
        // the Brazil language locale. Other characters, including the other separator, cannot be
        // typed.
        if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(new Locale(CountryTool.BRAZIL.getLanguage()));
            char s = symbols.getDecimalSeparator();
            binding.etAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789" + s));
        }

        binding.tvOk.setOnClickListener(this);
        EditText amountInput = binding.etAmount;
        // MoneyTextWatch is registered first, so it sees each change before the watcher below,
        // which does the chip matching and the bonus update.
        amountInput.addTextChangedListener(new MoneyTextWatch(amountInput));
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在文本改变时取消错误提示
                if (binding.tvAmountError.getVisibility() == View.VISIBLE) {
                    binding.tvAmountError.setVisibility(View.GONE);
                    binding.etAmount.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading separator is completed to a leading zero: typing "." becomes "0." and
                // typing "," becomes "0,". The cursor is placed after them. The setText call runs
                // this watcher again on the new text, and that nested run does the matching and
                // bonus update.
                String input = s.toString();
                if (!TextUtils.isEmpty(input)) {
                    if (input.startsWith(".")) {
                        binding.etAmount.setText("0.");
                        binding.etAmount.setSelection(2);
                    } else if (input.startsWith(",")) {
                        binding.etAmount.setText("0,");
                        binding.etAmount.setSelection(2);
                    }
                }
                String value = StringUtil.getParseNumberValue(input);

                // The preset chips are re-matched on every edit. All selections are cleared, then
                // the first chip whose amount equals the typed value as a number is marked. For
                // example, a typed "100" marks a chip "100.00". Chips whose amount does not parse
                // are skipped.
                resetAmountAdapter();
                if (!TextUtils.isEmpty(value)) {
                    for (int i = 0; i < amountAdapter.getData().size(); i++) {
                        AmountBean amountBean = (AmountBean) amountAdapter.getItem(i);
                        try {
                            if (Double.parseDouble(amountBean.getAmount()) == Double.parseDouble(value)) {
                                amountBean.setSelect(true);
                                amountAdapter.notifyDataSetChanged();
                                break;
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }

                updateBonusText(binding.etAmount.getText().toString());
            }
        });
        binding.tvRetry.setOnClickListener(new ViewOnClickBaseListener() {
            // Retry hides the retry view, shows loading under a new trace and repeats both the
            // deposit data load and the channel request.
            @Override
            public void onViewClick(View v) {
                String action_name = TagBeanM.getInstance().createBean("deposit_retry_click");
                String tag = TagBeanM.getInstance().tagBeanToString(action_name);
                BuriedTool.getInstance().logEventWithAction("retry", "deposit", "click", "", tag);
                binding.layoutRetry.setVisibility(View.GONE);
                showLoadingTracked(action_name);
                loadDepositData(action_name);
                requestChannelList(action_name);
            }
        });

        keyBoardHelper = new KeyBoardListenerHelper(this);
        keyBoardHelper.listener = new BrazilKeyboardListener(this);

        binding.lltDepositNotLogin.setOnClickListener(this);
        binding.tvBonusHint.setOnClickListener(this);
        binding.tvBonusGet.setText(getResources().getString(R.string.tv_bonus_get));

        ViewTitleBarLayoutBinding titleBar = binding.titleBar;
        bindTouchEffect(titleBar.tvBack, titleBar.layoutBack);
    }

    /**
     * Requests the channel list and splits it into the main group and the other group. For
     * example, types [PIX, PIX, OTHERS] put the first two in channelList and the third in
     * otherChannelList. The first channel of the main group is preselected. A group section is
     * shown only when it has at least one channel.
     */
    public final void requestChannelList(final String action_name) {
        showLoadingTracked(action_name);
        TagBeanM.getInstance().nextSynToStringJson(action_name, "request_deposit_channel_list");
        BuriedTool.getInstance().reportEvent("channel_list", "deposit", "request");
        ReqInChannelList req = new ReqInChannelList();
        req.setCheckOutVersion("1.0");
        DataResultCallback dataResultCallback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T o) {
                // Any success callback hides the retry view, even when the payload is not a list.
                setRetryVisible(false);

                if (o instanceof List) {
                    closeLoading(action_name);
                    List myDepositChannelBeans = (List) o;
                    if (myDepositChannelBeans != null) {
                        channelList.clear();
                        otherChannelList.clear();
                        String first = "OTHERS";
                        for (int i = 0; i < myDepositChannelBeans.size(); i++) {
                            DepositChannelBean channelBean = (DepositChannelBean) myDepositChannelBeans.get(i);
                            String type = channelBean.getChannelType();
                            // The first item sets the group type and the notice. The notice
                            // appears only when both the title and the content are non-empty, and
                            // the leading spaces in the title leave room before it. If the first
                            // type is null, later null types also match it, because
                            // TextUtils.equals treats two nulls as equal.
                            if (i == 0) {
                                if (!TextUtils.isEmpty(type)) binding.tvChannelType.setText(type);
                                String title = channelBean.getNoticeTitle();
                                String content = channelBean.getNoticeContent();
                                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)) {
                                    binding.tvNoticeTitle.setText("       " + title);
                                    binding.tvNoticeContent.setText(content);
                                    binding.layoutNotice.setVisibility(View.VISIBLE);
                                }
                                first = type;
                            }
                            if (TextUtils.equals(type, first)) {
                                channelList.add(channelBean);
                                binding.tvChannelType.setText(first);
                            } else {
                                if (!TextUtils.isEmpty(type)) {
                                    binding.tvOtherChannelType.setText(type);
                                }
                                otherChannelList.add(channelBean);
                            }
                        }
                        String select = "";
                        // The first main channel is marked only while channelAdapter exists. That
                        // adapter is created in initRecyclerViews before this request is sent.
                        if (channelAdapter != null) {
                            if (channelList.size() > 0) {
                                channelList.get(0).setSelect(true);
                                select = channelList.get(0).getChannelCode();
                            }
                            channelAdapter.notifyDataSetChanged();
                        }
                        RecyclerView.Adapter otherAdapter = otherChannelAdapter;
                        if (otherAdapter != null) {
                            otherAdapter.notifyDataSetChanged();
                        }

                        if (otherChannelList != null && otherChannelList.size() > 0) {
                            binding.layoutOtherChannel.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutOtherChannel.setVisibility(View.GONE);
                        }

                        if (channelList != null && channelList.size() > 0) {
                            binding.layoutChannel.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutChannel.setVisibility(View.GONE);
                        }

                        BuriedTool.getInstance().reportEvent("deposit", "deposit", "loadComplete");
                        String tag = TagBeanM.getInstance().endSynNormalToStringJson(action_name, "request_deposit_channel_list");
                        // The submit button's enabled state is only logged here together with the
                        // preselected channel code. This method does not change that state.
                        if (binding.viewSubmit.isEnabled()) {
                            BuriedTool.getInstance().logEventWithAction("submit_button", "deposit", "loadComplete", "select channel:" + select + ",statue: can click", tag);
                        } else {
                            BuriedTool.getInstance().logEventWithAction("submit_button", "deposit", "loadComplete", "select channel:" + select + ",statue: can not click", tag);
                        }
                        int channelCount = myDepositChannelBeans.size();
                        BuriedTool.getInstance().logEvent("channel_list", "deposit", "response", "channel_count:" + channelCount);
                        BuriedTool.getInstance().logEvent("deposit", "deposit", "loadComplete", "channel_count:" + channelCount);
                    } else {
                        TagBeanM.getInstance().endSynErrorToStringJson(action_name, "request_deposit_channel_list");
                        BuriedTool.getInstance().logEvent("deposit", "deposit", "loadComplete", "channel_count is null");
                    }
                    BuriedNewTool.getInstance().trackEvent("201", null, null);
                } else {
                    // A payload that is not a list closes the loading view without showing retry,
                    // and ends the sub-step as an error.
                    hideLoading();
                    String tag = TagBeanM.getInstance().endSynErrorToStringJson(action_name, "request_deposit_channel_list");
                    BuriedTool.getInstance().logEventWithAction("close_loading", "deposit", "response", "", tag);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String throwable) {
                closeLoading(action_name);
                setRetryVisible(true);
                String error;
                if (t instanceof Throwable) {
                    error = ((Throwable) t).getLocalizedMessage();
                } else if (t instanceof String) {
                    error = (String) t;
                    if (TextUtils.isEmpty(error)) {
                        error = "request_error";
                    }
                } else {
                    error = "request_error";
                }
                String tag = TagBeanM.getInstance().endSynErrorToStringJson(action_name, "request_deposit_channel_list");
                BuriedTool.getInstance().logEventWithAction("show_retry_view", "deposit", "response", "error:" + error, tag);
                BuriedTool.getInstance().logEvent("error_page", "deposit", "loadComplete", "failed:" + error);

                // A token error also triggers dismissLoading; the retry view is shown in either
                // case.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
                // Only this throwable path asks ServiceFixUtils to check for a service upgrade.
                // The failure path below does not.
                ServiceFixUtils.getInstance(DepositBrazilActivity.this).checkServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                closeLoading(action_name);
                setRetryVisible(true);
                String error;
                if (t instanceof Throwable) {
                    error = ((Throwable) t).getLocalizedMessage();
                } else if (t instanceof String) {
                    error = (String) t;
                    if (TextUtils.isEmpty(error)) {
                        error = "request_error";
                    }
                } else {
                    error = "request_error";
                }
                String tag = TagBeanM.getInstance().endSynErrorToStringJson(action_name, "request_deposit_channel_list");
                BuriedTool.getInstance().logEventWithAction("show_retry_view", "deposit", "response", "error:" + error, tag);
                BuriedTool.getInstance().logEvent("error_page", "deposit", "loadComplete", "failed:" + error);
            }
        };
        new TransactionPView().loadTransactionList(req, dataResultCallback);
    }

    /**
     * Shows the amount presets stored in TempHolder, which is shared with earlier visits to this
     * screen. isSuc true ends the whole action trace, and false ends only the sub-step named by
     * tag. fromLocal only changes the logged source between "cache" and "request". With no cached
     * area or an empty list, only the trace is ended.
     */
    public final void applyAmountList(String action_name, String tag, boolean isSuc, boolean fromLocal) {
        DepositAmountAreaBean amountArea = TempHolder.getInstance().depositAmountArea;
        if (amountArea != null) {
            if (amountArea.getAmountList() != null && amountArea.getAmountList().size() > 0) {
                BuriedTool.getInstance().logEvent("amount_list", "deposit", "loadStart", "amount count:" + amountArea.getAmountList().size());
                amountList.clear();
                amountList.addAll(amountArea.getAmountList());
                amountActivity = amountArea.getActivity();
                // All flags are cleared before the first preset is marked, so exactly one chip
                // starts selected.
                clearAmountSelection();
                amountList.get(0).setSelect(true);
                String select = ((AmountBean) amountArea.getAmountList().get(0)).getAmount();
                // With amount translation on, the decimal point becomes a comma before the amount
                // is shown, so "50.00" is shown as "50,00". Writing the input also runs the text
                // watchers, which re-match the chip and redraw the bonus.
                if (!TextUtils.isEmpty(select) && CurrencyManage.getInstance().isNeedTranslateAmount()) {
                    select = select.replace(".", ",");
                }
                binding.etAmount.setText(select);
                if (binding != null) {
                    if (amountArea.getActivity()) {
                        binding.layoutBonus.setVisibility(View.VISIBLE);
                        binding.layoutBonusDetail.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutBonus.setVisibility(View.GONE);
                        binding.layoutBonusDetail.setVisibility(View.GONE);
                    }
                }
                if (amountAdapter != null) {
                    // The adapter is told whether to show bonus badges and which currency prefix
                    // to use, then redrawn.
                    amountAdapter.showBonus = amountActivity;
                    amountAdapter.bonusPrefix = currency;
                    amountAdapter.notifyDataSetChanged();
                }
                updateBonusText(binding.etAmount.getText().toString());
                String tag2 = isSuc ? TagBeanM.getInstance().endNormalToStringJson(action_name) : TagBeanM.getInstance().endSynNormalToStringJson(action_name, tag);
                String from = "request";
                if (fromLocal) {
                    from = "cache";
                }
                BuriedTool.getInstance().logEventWithAction("amount_list", "deposit", "loadComplete", from + ", select amount:" + select, tag2);
            } else {
                if (isSuc) {
                    TagBeanM.getInstance().endErrorToStringJson(action_name);
                } else {
                    TagBeanM.getInstance().endSynErrorToStringJson(action_name, tag);
                }
            }
        } else {
            if (isSuc) {
                TagBeanM.getInstance().endErrorToStringJson(action_name);
            } else {
                TagBeanM.getInstance().endSynErrorToStringJson(action_name, tag);
            }
        }
    }


    /**
     * Applies the cached amounts first, so the grid fills at once. It then requests fresh amounts
     * and, through payOrder, the amount limits. Any exception thrown while starting these is
     * ignored.
     */
    public final void loadDepositData(String action_name) {
        try {
            //获取本地和请求的amountList数据
            applyAmountList(action_name, "", true, true);
            loadAmountData(action_name);

            new OSTransactionPresent<>().payOrder(new ReqDepositAmount(), new BrazilRestrictionsCallback(this));
        } catch (Exception e) {
        }
    }

    /**
     * Requests the amount presets. A non-empty answer replaces the TempHolder cache and shows the
     * grid. An empty answer hides the grid and applies the cache again. Errors apply the cache
     * again too. A payload of the wrong type is only logged, and its sub-step is not ended.
     */
    public final void loadAmountData(final String action_name) {
        TagBeanM.getInstance().nextSynToStringJson(action_name, "request_deposit_amount_list");
        BuriedTool.getInstance().reportEvent("amount_list", "deposit", "request");
        new OSTransactionPresent<>().loadOrderDetail(new ReqDepositAmount(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T o) {
                if (o instanceof DepositAmountAreaBean) {
                    DepositAmountAreaBean amountArea = (DepositAmountAreaBean) o;
                    if (amountArea.getAmountList() != null && amountArea.getAmountList().size() > 0) {
                        TempHolder.getInstance().depositAmountArea = amountArea;
                        binding.rvAmount.setVisibility(View.VISIBLE);
                        applyAmountList(action_name, "request_deposit_amount_list", false, false);
                    } else {
                        BuriedTool.getInstance().logEvent("amount_list", "deposit", "response", "amount count:" + (amountArea.getAmountList() == null ? 0 : amountArea.getAmountList().size()));
                        binding.rvAmount.setVisibility(View.GONE);
                        applyAmountList(action_name, "request_deposit_amount_list", false, true);
                    }
                } else {
                    BuriedTool.getInstance().logEvent("amount_list", "deposit", "response", "amount count: 0");
                }
                BuriedTool.getInstance().reportEvent("deposit", "deposit", "loadComplete");
            }

            @Override
            public <T> void onDataResultThrowable(T o, ErrorType errorType, String throwable) {
                applyAmountList(action_name, "request_deposit_amount_list", false, true);
            }

            @Override
            public <T> void onDataResultFailure(T o) {
                applyAmountList(action_name, "request_deposit_amount_list", false, true);
            }
        });
    }

    /**
     * @param amount      金额
     * @param payType     支付类型
     * @param channelCode 通道
     */
    public final void createBrazilOrder(String amount, String payType, final String channelCode, DepositCheckOrderBean checkOrderBean, final String action_name) {
        // Builds the Brazil order request with pay version "4" and checkout version "1.0". Payer
        // email, mobile and name are copied from the check result only when non-empty, so blank
        // fields are left unset rather than sent empty.
        ReqCreateBrazilOrder req = new ReqCreateBrazilOrder();
        req.setAmount(amount);
        req.setPayType(payType);
        req.setPayVersion("4");
        req.setChannelCode(channelCode);
        req.setCheckOutVersion("1.0");
        if (checkOrderBean != null) {
            req.setIsSupplementary(checkOrderBean.getIsSupplementary());
            String mobile = checkOrderBean.getUserMobile();
            String name = checkOrderBean.getUserName();
            String email = checkOrderBean.getUserEmail();
            if (!TextUtils.isEmpty(email)) req.setUserEmail(email);
            if (!TextUtils.isEmpty(mobile)) req.setUserMobile(mobile);
            if (!TextUtils.isEmpty(name)) req.setUserName(name);
            req.setPagsmilePayModel(checkOrderBean);
        }
        DataResultCallback dataResultCallback = new DataResultCallback() {
            // On success the order is stored and marked as first call. Its fields are copied into
            // a PTMModelBean and payment starts through PayPresent with payView. Order status
            // tracking is then requested, and its answer is ignored. onCheckResult later uses the
            // first-call mark to pick the checking screen over the processing screen.
            @Override
            public <T> void onDataResultSuccess(T o) {
                binding.tvAmountError.setVisibility(View.GONE);
                if (o instanceof DepositOrderCreateBean) {
                    orderCreateBean = (DepositOrderCreateBean) o;
                    if (orderCreateBean == null) {
                        closeLoading(action_name);
                        String error = getAppResources().getString(R.string.tv_deposit_error);
                        OSTradeApp.instance.showNotificationInGroup(error, false, null);
                        String tag = TagBeanM.getInstance().endErrorToStringJson(action_name);
                        BuriedTool.getInstance().logEventWithAction("show_error_toast", "deposit", "response", "order_obj_is_null", tag);
                        BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "order_obj_is_null");
                        return;
                    }
                    BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "" + orderCreateBean.getOrderid());
                    // Marks that a pending deposit exists, so the notification manager can show
                    // it. The order number, channel code and pay channel are also added to
                    // trackParams when present.
                    MyNotificationManager.getInstance().updatePendingShow(true);
                    if (trackParams == null) trackParams = new HashMap<>();
                    String orderNo = orderCreateBean.getOrderid();
                    if (!TextUtils.isEmpty(orderNo)) trackParams.put("order_no", orderNo);
                    if (!TextUtils.isEmpty(channelCode))
                        trackParams.put("channel_code", channelCode);
                    String payChannel = orderCreateBean.getChannel();
                    if (!TextUtils.isEmpty(payChannel))
                        trackParams.put("pay_channel", payChannel);
                    BuriedNewTool.getInstance().trackEvent("202", null, trackParams);
                    orderCreateBean.setFirstCall(true);
                    PTMModelBean bean = new PTMModelBean();
                    bean.setOrderid(orderCreateBean.getOrderid());
                    bean.setMid(orderCreateBean.getMid());
                    bean.setTxnToken(orderCreateBean.getTxnToken());
                    bean.setApiurl(orderCreateBean.getApiurl());
                    bean.setParam(orderCreateBean.getParam());
                    bean.setCallbackurl(orderCreateBean.getCallbackurl());
                    bean.setChannel(orderCreateBean.getChannel());
                    bean.setDefaultMin(orderCreateBean.getDefaultMin());
                    bean.setBarcode(orderCreateBean.getBarcode());
                    bean.setDownloadUrl(orderCreateBean.getDownloadUrl());
                    bean.setQrCode(orderCreateBean.getQrCode());
                    bean.setAmount(orderCreateBean.getAmount());
                    // When the server sent no amount, the amount stored by checkKycInfo is used
                    // with commas and the currency text removed, so "1,000" becomes "1000". If
                    // that stored amount is empty, the input error is shown and payment does not
                    // start.
                    if (TextUtils.isEmpty(orderCreateBean.getAmount())) {
                        if (TextUtils.isEmpty(depositAmount)) {
                            closeLoading(action_name);
                            binding.etAmount.setBackgroundResource(R.drawable.red_input_bd);
                            binding.tvAmountError.setVisibility(View.VISIBLE);
                            binding.tvAmountError.setText(getAppResources().getString(R.string.tv_alert_enter_amount));
                            String tag = TagBeanM.getInstance().endErrorToStringJson(action_name);
                            BuriedTool.getInstance().logEventWithAction("show_error_view", "deposit", "response", "depositAmount:" + depositAmount, tag);
                            return;
                        }
                        String amount = depositAmount.replace(",", "");
                        amount = amount.replace(currency, "");
                        bean.setAmount(amount);
                        orderCreateBean.setAmount(amount);
                    }
                    String openType = orderCreateBean.getOpenType();
                    String payChannel2 = orderCreateBean.getChannel();
                    EventTool.getInstance().logFirebaseEvent(DepositBrazilActivity.this, "deposit_back_success");
                    try {
                        String body = "channel:" + payChannel2 + "," + GsonUtil.toJsonString(bean);
                        BuriedTool.getInstance().logEvent("call_ptm", "deposit", "request", body);
                    } catch (Exception e) {
                        BuriedTool.getInstance().logEvent("call_ptm", "deposit", "request", "error:" + e.getMessage());
                    }
                    // From here the outcome arrives through payView. Web or PIX screens return
                    // through onActivityResult, and both paths end in checkOrderStatus.
                    new PayPresent(payView).startDeposit(DepositBrazilActivity.this, openType, payChannel2, bean, tryHere, action_name);
                    BuriedTool.getInstance().logEvent("order_time_status", "deposit", "request", "order id:" + bean.getOrderid());
                    OSTransactionPresent present = new OSTransactionPresent<>();
                    ReqOrderTimeStatus req2 = new ReqOrderTimeStatus();
                    req2.setNoNumber(bean.getOrderid());
                    present.queryOrderStatus(req2, new DataResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T o) {

                        }

                        @Override
                        public <T> void onDataResultThrowable(T o, ErrorType errorType, String throwable1) {

                        }

                        @Override
                        public <T> void onDataResultFailure(T o) {

                        }
                    });
                    return;
                }
                // Any other payload type is handled as a failure with a non-String value, so the
                // generic deposit error is shown.
                onDataResultFailure(1);
            }

            @Override
            public <T> void onDataResultThrowable(T o, ErrorType errorType, String throwable) {
                closeLoading(action_name);
                final String error = getAppResources().getString(R.string.tv_deposit_error);
                String tag = TagBeanM.getInstance().endErrorToStringJson(action_name);
                BuriedTool.getInstance().logEventWithAction("show_error_toast", "deposit", "response", "failed:" + error, tag);
                BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "failed:" + error);
                // dismissLoading runs first, and the error message follows 500 ms later.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OSTradeApp.instance.showNotificationInGroup(error, false, null);
                        }
                    }, 500L);
                } else {
                    OSTradeApp.instance.showNotificationInGroup(error, false, null);
                }
            }

            @Override
            public <T> void onDataResultFailure(T o) {
                closeLoading(action_name);
                String error = getAppResources().getString(R.string.tv_deposit_error);
                if (o instanceof String) {
                    error = (String) o;
                    BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "failed:" + error);
                }
                OSTradeApp.instance.showNotificationInGroup(error, false, null);
                String tag = TagBeanM.getInstance().endErrorToStringJson(action_name);
                BuriedTool.getInstance().logEventWithAction("show_error_toast", "deposit", "response", "failed:" + error, tag);
                BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "failed:" + error);
            }
        };
        TransactionPView present = new TransactionPView();
        present.createOrder(req, dataResultCallback);
    }

    /**
     * 查询订单状态并跳转到对应的结果页
     * @param orderId 订单号
     * @param clear 未使用
     * @param action_name 操作一起发生的action
     */
    @Override
    public final void onCheckResult(String orderId, final boolean clear, final String action_name) {
        if (isActivityDestroyed()) {
            TagBeanM.getInstance().endErrorToStringJson(action_name);
            return;
        }
        showLoadingTracked(action_name);
        BuriedTool.getInstance().reportEvent("back_check_order", "deposit", "request");
        OSTransactionPresent present = new OSTransactionPresent<>();
        ReqOrder req = new ReqOrder();
        req.setOrderid(orderId);
        present.cancelOrder(req, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T o) {
                if (o instanceof DepositOrderDetailBean) {
                    closeLoading(action_name);
                    DepositOrderDetailBean backOrder = (DepositOrderDetailBean) o;
                    // The PIX screen's listener, if one was registered, is told that the check has
                    // returned. It is told before routing and also on the error paths.
                    DepositCheck check = pixCheck;
                    if (check != null) {
                        check.onDepositCheck();
                    }
                    if (isActivityDestroyed()) {
                        TagBeanM.getInstance().endErrorToStringJson(action_name);
                    } else if (backOrder != null) {
                        BuriedTool.getInstance().logEvent("back_check_order", "deposit", "response", "" + backOrder.getOrderNo());
                        // The numeric code is turned into text for the comparisons, so a code of 0
                        // becomes "0".
                        String orderStatus = String.valueOf(backOrder.getCode());
                        if ("0".equals(orderStatus)) {
                            if (trackParams == null) trackParams = new HashMap<>();
                            String orderNo2 = backOrder.getOrderNo();
                            if (!TextUtils.isEmpty(orderNo2)) trackParams.put("order_no", orderNo2);
                            BuriedNewTool.getInstance().trackEventParams("210", trackParams);

                            // submitOrder is sent unless "first_deposit" already holds this user's
                            // id. The id is saved only when the answer says this was the first
                            // deposit.
                            String saveString0 = SPUtils.getString("first_deposit", "");
                            final String userId = UserManager.getInstance().getUserEntity().getUserId();

                            if (TextUtils.isEmpty(saveString0) || !userId.equals(saveString0)) {
                                OSTransactionPresent present = new OSTransactionPresent<>();
                                ReqOrder body = new ReqOrder();
                                body.setOrderNo(backOrder.getOrderNo());
                                present.submitOrder(body, new BrazilFirstDepositCallback(DepositBrazilActivity.this));
                            }
                            closeLoading(action_name);
                            Bundle b = new Bundle();
                            // The success screen gets the balance, the order detail, the status
                            // and the trace name. balance is then emptied and a settings and
                            // balance refresh is sent with source "email".
                            b.putString("balance", balance);
                            b.putSerializable("obj", backOrder);
                            b.putString("orderStatus", orderStatus);
                            b.putString("action_name", action_name);
                            DepositBrazilActivity.this.startActivity(DepositSuccessActivity.class, b);
                            balance = "";

                            //刷新余额
                            OSUserPresent userPresent = new OSUserPresent<>();
                            ReqBalance balance1 = new ReqBalance();
                            balance1.setSource("email");
                            userPresent.fetchUserSettings(balance1, new BrazilBalanceCallback(DepositBrazilActivity.this));
                        } else if (!"1".equals(orderStatus) && !"4".equals(orderStatus) && !"3".equals(orderStatus)) {
                            Bundle b = new Bundle();
                            b.putString("fail", backOrder.getReviewDesc());
                            b.putString("orderStatus", orderStatus);
                            b.putString("action_name", action_name);
                            DepositBrazilActivity.this.startActivity(DepositFailActivity.class, b);
                        } else {
                            // Pending orders open one of two screens. After an earlier check has
                            // cleared the first-call mark, the processing screen opens, with
                            // applyTime multiplied by 1000 (for example 1000 becomes 1000000).
                            // Otherwise the checking screen opens for result 148, and its result
                            // code 149 checks the order again.
                            Bundle b = new Bundle();
                            b.putString("orderStatus", orderStatus);
                            b.putString("action_name", action_name);
                            if (orderCreateBean != null && !orderCreateBean.isFirstCall()) {
                                backOrder.setApplyTime(backOrder.getApplyTime() * 1000L);
                                b.putSerializable("transationModel", backOrder);
                                DepositBrazilActivity.this.startActivity(DepositProcessingActivity.class, b);
                            } else {
                                DepositBrazilActivity.this.startActivityForResult(DepositCheckingActivity.class, b, 148);
                            }
                        }
                        // Every handled answer clears the first-call mark. The first check after
                        // an order is created therefore goes to the checking screen, and later
                        // checks go to the processing screen.
                        if (orderCreateBean != null) {
                            orderCreateBean.setFirstCall(false);
                        }
                    } else {
                        BuriedTool.getInstance().logEvent("back_check_order", "deposit", "response", "back_obj_is_null");
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T o, ErrorType errorType, String throwable) {
                if (isActivityDestroyed()) {
                    TagBeanM.getInstance().endErrorToStringJson(action_name);
                    return;
                }
                closeLoading(action_name);
                DepositCheck check = pixCheck;
                if (check != null) {
                    check.onDepositCheck();
                }
                Bundle b = new Bundle();
                b.putString("action_name", action_name);
                DepositBrazilActivity.this.startActivity(DepositCheckingActivity.class, b);
                BuriedTool.getInstance().logEvent("back_check_order", "deposit", "response", "failed:" + throwable);
                ServiceFixUtils.getInstance(DepositBrazilActivity.this).checkServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T o) {
                if (isActivityDestroyed()) {
                    TagBeanM.getInstance().endErrorToStringJson(action_name);
                    return;
                }
                closeLoading(action_name);
                DepositCheck check = pixCheck;
                if (check != null) {
                    check.onDepositCheck();
                }
                Bundle b = new Bundle();
                b.putString("action_name", action_name);
                DepositBrazilActivity.this.startActivity(DepositCheckingActivity.class, b);
                if (o instanceof String) {
                    BuriedTool.getInstance().logEvent("back_check_order", "deposit", "response", "failed:" + o.toString());
                }
            }
        });
    }

    /**
     * Redraws the deposit, bonus and total amounts for the typed text. It does nothing while the
     * bonus activity is off. It fetches the rules instead if none are loaded. If the text does not
     * parse, the exception is caught and nothing changes.
     */
    public final void updateBonusText(String amount0) {
        try {
            boolean activity = amountActivity;
            if (!activity) return;
            if (bonusRules == null) return;
            String amount = TextUtils.isEmpty(amount0) ? "0" : amount0;

            // With no rules yet, this fetches them and returns. requestBonusRules calls back into
            // this method once non-empty rules arrive.
            if (bonusRules.size() == 0) {
                requestBonusRules();
                return;
            }
            String value = StringUtil.getParseNumberValue(amount);
            double inputAmount = Double.parseDouble(value);
            // The three amount texts start out as the deposit itself with a zero bonus. The tier
            // lookup below overwrites the bonus and total when a tier matches.
            binding.tvDepositAmount.setText(MessageFormat.format("{0}{1}", "+" + currency, StringUtil.decimalFormat(amount)));
            binding.tvBonusAmount.setText(String.format("+%s%s", currency, StringUtil.decimalFormat("0")));
            binding.tvTotalAmount.setText(MessageFormat.format("{0}{1}", "+" + currency, StringUtil.decimalFormat(amount)));
            if (bonusRules.size() == 0) {
                binding.tvBonusAmount.setText(String.format("+%s%s", currency, StringUtil.decimalFormat("0")));
                binding.tvTotalAmount.setText(MessageFormat.format("{0}{1}", "+" + currency, StringUtil.decimalFormat(amount)));
            } else {
                // Font size shrinks with the length of the raw input text. "12345" (5 characters)
                // gets 14, 6 or 7 characters get 12, and exactly 8 get 11. Longer input keeps
                // whatever size it had.
                if (amount.length() < 6) {
                    binding.tvDepositAmount.setTextSize(14);
                    binding.tvBonusAmount.setTextSize(14);
                    binding.tvTotalAmount.setTextSize(14);
                } else if (amount.length() < 8) {
                    binding.tvDepositAmount.setTextSize(12);
                    binding.tvBonusAmount.setTextSize(12);
                    binding.tvTotalAmount.setTextSize(12);
                } else if (amount.length() == 8) {
                    binding.tvDepositAmount.setTextSize(11);
                    binding.tvBonusAmount.setTextSize(11);
                    binding.tvTotalAmount.setTextSize(11);
                }
                // Amounts below the first tier's min or above the last tier's max get a zero bonus
                // and the plain bonus hint.
                if (inputAmount < bonusRules.get(0).getMin()
                        || inputAmount > bonusRules.get(bonusRules.size() - 1).getMax()) {
                    binding.tvBonusAmount.setText(String.format("+%s%s", currency, StringUtil.decimalFormat("0.0")));
                    binding.tvTotalAmount.setText(String.format("%s%s", "+" + currency, StringUtil.decimalFormat(inputAmount + 0.0 + "")));
                    binding.tvBonusHint.setText(getResources().getString(R.string.tv_bonus));
                } else {
                    // Each tier covers min up to but not including max, except the last tier,
                    // which also includes its max. For example, with tiers 100–500 at 0.1 and
                    // 500–1000 at 0.2, an input of 600 gets a bonus of 120 and a total of 720, and
                    // exactly 500 falls in the second tier. Input in a gap between tiers keeps the
                    // zero-bonus texts.
                    for (int i = 0; i < bonusRules.size(); i++) {
                        BonusRuleBean.RuleListBean bonusRule = bonusRules.get(i);
                        if (i == bonusRules.size() - 1) {
                            if (inputAmount >= bonusRule.getMin() && inputAmount <= bonusRule.getMax()) {
                                double presentAmount = inputAmount * bonusRule.getBonusRatio();
                                binding.tvBonusAmount.setText(String.format("+%s%s", currency, StringUtil.decimalFormat(presentAmount + "")));
                                binding.tvTotalAmount.setText(String.format("%s%s", "+" + currency, StringUtil.decimalFormat(inputAmount + presentAmount + "")));
                                binding.tvBonusHint.setText(MessageFormat.format("{0}{1}%", getResources().getString(R.string.tv_bonus), bonusRule.getBonusRatio() * 100));
                            }
                        } else {
                            if (inputAmount >= bonusRule.getMin() && inputAmount < bonusRule.getMax()) {
                                double presentAmount = inputAmount * bonusRule.getBonusRatio();
                                binding.tvBonusAmount.setText(String.format("+%s%s", currency, StringUtil.decimalFormat(presentAmount + "")));
                                binding.tvTotalAmount.setText(String.format("%s%s", "+" + currency, StringUtil.decimalFormat(inputAmount + presentAmount + "")));
                                binding.tvBonusHint.setText(MessageFormat.format("{0}{1}%", getResources().getString(R.string.tv_bonus), bonusRule.getBonusRatio() * 100));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides the loading view and adds a step to the action trace, so the closing appears in the
     * same trace as the request that showed it.
     */
    public final void closeLoading(String action_name) {
        hideLoading();
        String tag = TagBeanM.getInstance().nextToStringJson(action_name);
        BuriedTool.getInstance().logEventWithAction("close_loading", "deposit", "response", "", tag);
    }

    /**
     * Returns the first selected channel, searching the main list before the other list. Returns
     * null when nothing is selected, which stops validation, KYC checking and the PIX routing.
     */
    public final DepositChannelBean getSelectedChannel() {
        if (channelList != null && channelList.size() > 0) {
            for (DepositChannelBean channel :
                    channelList) {
                if (channel.isSelect()) return channel;
            }
        }
        if (otherChannelList != null && otherChannelList.size() > 0) {
            for (DepositChannelBean channel :
                    otherChannelList) {
                if (channel.isSelect()) return channel;
            }
        }
        return null;
    }

    /**
     * Sends the pre-check for the chosen channel. If the activity is already destroyed, it only
     * ends the trace.
     */
    public final void createDepositOrder(final String channelCode, final String currentDepositInputAmount, String isSupplementary, final String action_name) {
        if (isActivityDestroyed()) {
            TagBeanM.getInstance().endErrorToStringJson(action_name);
            return;
        }
        BuriedTool.getInstance().logEvent("check_input_info", "deposit", "request", "channelCode:" + channelCode);
        ReqDepositCreate post = new ReqDepositCreate();
        post.setChannelCode(channelCode);
        // A reply asking for the payer's details ("isShow" 1) opens DialogBrazil first.
        new TransactionPView().checkDepositOrder(post, new BrazilCheckOrderCallback(this, action_name, channelCode, isSupplementary, currentDepositInputAmount));
    }

    /**
     * 在充值之前检查, 是否要补充kyc 或 检查用户信息.
     *
     * @param isTryHere
     * @param action_name
     */
    public final void checkKycInfo(boolean isTryHere, final String action_name) {
        // Stores the try flag and the parsed amount before any request, because createBrazilOrder
        // reads both later. A missing channel hides loading and ends the trace as an error.
        this.tryHere = isTryHere;
        final String parsedAmount = StringUtil.getParseNumberValue(binding.etAmount.getText().toString().trim());
        //显示加载动画
        showLoadingTracked(action_name);
        this.depositAmount = parsedAmount;
        DepositChannelBean currentChannelBean = getSelectedChannel();
        if (currentChannelBean == null) {
            hideLoading();
            String tag = TagBeanM.getInstance().endErrorToStringJson(action_name);
            BuriedTool.getInstance().logEventWithAction("close_loading", "deposit", "loadComplete", "currentChannelBean is null", tag);
            return;
        }
        final String channelCode = currentChannelBean.getChannelCode();
        // The supplementary flag is turned into text by concatenation, so a value of 1 becomes
        // "1".
        final String need_kyc = "" + currentChannelBean.getIsSupplementary();
        BuriedTool.getInstance().reportEvent("check_kyc_info", "deposit", "response");

        final BaseReqBean bean = new BaseReqBean();
        // Missing KYC ("isShow" 1) opens DialogBrazilKycInfo before the order goes on.
        new UserPView<>().loadBrzKycInfo(bean, new BrazilKycInfoCallback(this, channelCode, parsedAmount, need_kyc, action_name));
    }

    /**
     * 检查输入的充值金额.
     *
     * @param action_name 检查输入.
     * @return true 检查正确可以进行下一步创建订单. false表示不能进行创建订单
     */
    public final boolean validateAmount(String action_name) {

        EventTool.getInstance().logFirebaseEvent(this, "deposit_button_click");
        String depositAmount = binding.etAmount.getText().toString().trim();
        if (depositAmount.endsWith(",")) {
            binding.etAmount.setText(depositAmount + "00");
        } else {
            String[] split = depositAmount.split(",");
            if (split.length > 1) {
                String suffix = split[1];
                String completed = suffix.length() == 0 ? depositAmount + "00"
                        : suffix.length() == 1 ? depositAmount + "0" : depositAmount;
                binding.etAmount.setText(completed);
            }
        }
        String value = StringUtil.getParseNumberValue(depositAmount);
        // An empty parsed value shows the enter-amount error, marks the input red and scrolls down
        // so the error can be seen.
        if (value == null || "".equals(value)) {
            binding.etAmount.setBackgroundResource(R.drawable.red_input_bd);
            binding.tvAmountError.setVisibility(View.VISIBLE);
            binding.tvAmountError.setText(getAppResources().getString(R.string.tv_alert_enter_amount));
            scrollToSubmitButton();
            String tag = TagBeanM.getInstance().endErrorToStringJson(action_name);
            BuriedTool.getInstance().logEventWithAction("deposit_button_click", "deposit", "click",
                    getAppResources().getString(R.string.tv_alert_enter_amount), tag);
            BuriedTool.getInstance().logEvent("submit_button", "deposit", "click", getAppResources().getString(R.string.tv_alert_enter_amount));
            return false;
        } else {
            boolean depositSuccessByRestrictions;
            UserInfoBean userInfo = UserManager.getInstance().getUserEntity();
            if (userInfo != null) {
                depositSuccessByRestrictions = true;
                // The default limits are 100 to 100000. For Indonesia, Brazil and Mexico they are
                // multiplied by that country's rate, so a rate of 2 would give 200 to 200000.
                // Loaded restrictions replace all of these.
                double max = 100000.00;
                double min = 100.00;

                CountryTool country;
                if (CountryTool.INDONESIA.getCountry().equals(userInfo.getCountry())) {
                    country = CountryTool.INDONESIA;
                    max = country.getRate() * 100000.00;
                    min = 100.00 * country.getRate();
                } else if (CountryTool.BRAZIL.getCountry().equals(userInfo.getCountry())) {
                    country = CountryTool.BRAZIL;
                    max = country.getRate() * 100000.00;
                    min = 100.00 * country.getRate();
                } else if (CountryTool.MEXICO.getCountry().equals(userInfo.getCountry())) {
                    country = CountryTool.MEXICO;
                    max = country.getRate() * 100000.00;
                    min = 100.00 * country.getRate();
                }
                if (restrictions != null) {
                    max = restrictions.getMaxAmount();
                    min = restrictions.getMinAmount();
                }
                double depositAmountDigit;
                try {
                    depositAmountDigit = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    // A value that does not parse fails the bounds check as below min.
                    depositAmountDigit = Double.NEGATIVE_INFINITY;
                }
                //最大
                if (depositAmountDigit > max) {
                    depositSuccessByRestrictions = false;
                    binding.tvAmountError.setVisibility(View.VISIBLE);
                    String mam = StringUtil.decimalFormat2("" + max).toString();
                    binding.tvAmountError.setText(String.format(getResources().getString(R.string.tv_deposit_max_alert), currency) + mam);
                    String tag = TagBeanM.getInstance().endErrorToStringJson(action_name);
                    BuriedTool.getInstance().logEventWithAction("deposit_button_click", "deposit", "click",
                            getAppResources().getString(R.string.tv_deposit_max_alert) + mam, tag);
                    BuriedTool.getInstance().logEvent("submit_button", "deposit", "click", getAppResources().getString(R.string.tv_deposit_max_alert) + mam);

                } else if (depositAmountDigit < min) {//最小
                    depositSuccessByRestrictions = false;
                    binding.tvAmountError.setVisibility(View.VISIBLE);
                    String min1 = StringUtil.decimalFormat2("" + min).toString();
                    binding.tvAmountError.setText(String.format(getResources().getString(R.string.tv_deposit_min_alert), currency) + min1);
                    String tag = TagBeanM.getInstance().endErrorToStringJson(action_name);
                    BuriedTool.getInstance().logEventWithAction("deposit_button_click", "deposit", "click",
                            getAppResources().getString(R.string.tv_deposit_min_alert) + min1, tag);
                    BuriedTool.getInstance().logEvent("submit_button", "deposit", "click", getAppResources().getString(R.string.tv_deposit_min_alert) + min1);
                }
            } else {
                // Without a user entity the check fails with only the red input border and no
                // error text.
                depositSuccessByRestrictions = false;
            }
            //如果充值验证失败
            if (!depositSuccessByRestrictions) {
                binding.etAmount.setBackgroundResource(R.drawable.red_input_bd);
                scrollToSubmitButton();
                return false;
            }

            //获取当前选中的
            DepositChannelBean currentChannelBean = getSelectedChannel();
            if (currentChannelBean == null) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The scroll is posted, so it runs after the visibility and text changes made just before the
     * call have been applied.
     */
    public final void scrollToSubmitButton() {
        if (binding.scrollView != null) {
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }


    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    binding.etAmount.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public final void onBackPressed() {
        BuriedTool.getInstance().logEvent("back", "deposit", "click", backSource2);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // For a guest, the amount is validated before the login or register screen opens, so
            // an invalid amount never leaves this screen. The trace name depends on loginMode.
            case R.id.llt_deposit_not_login: {
                String action_name;
                if (loginMode) {
                    action_name = TagBeanM.getInstance().createBean("deposit_login_click");
                } else {
                    action_name = TagBeanM.getInstance().createBean("deposit_register_click");
                }
                String tag = TagBeanM.getInstance().tagBeanToString(action_name);
                String amount = binding.etAmount.getText().toString().trim();
                DepositChannelBean channelBean = getSelectedChannel();
                if (channelBean != null) {
                    BuriedTool.getInstance().logEventWithAction("toLogin", "deposit", "click",
                            "brazil deposit login, amount:" + amount + ", channel:" + channelBean.getChannelCode(), tag);
                } else {
                    BuriedTool.getInstance().logEventWithAction("toLogin", "deposit", "click",
                            "brazil deposit login, amount:" + amount + ", channel:is null", tag);
                }
                if (!validateAmount(action_name)) {
                    return;
                }
                Bundle b = new Bundle();
                b.putString("DEPOSIT_ACTION", "DEPOSIT_ACTION");
                b.putString("openSource", "deposit");
                b.putString("action_name", action_name);
                startLoginActivityForResult(b);
                break;
            }
            case R.id.tv_back:
                hideLoading();
                backSource2 = "app_back";
                onBackPressed();
                break;
            case R.id.tv_bonus_hint:
                showBonusExplainDialog();
                break;
            case R.id.tv_ok:
                BuriedTool.getInstance().reportEvent("notice_ok", "deposit", "click");
                binding.layoutNotice.setVisibility(View.GONE);
                break;
            case R.id.view_clear:
                // Fast repeat taps are ignored. Clearing empties the amount value text, restores
                // its hint, clears the chip selection and hides the clear button.
                if (ButtonClickUtil.isFastDoubleClick(R.id.view_clear)) {
                    return;
                }
                binding.tvAmountValue.setText("");
                binding.tvAmountValue.setHint(getResources().getString(R.string.tv_amount));
                resetAmountAdapter();
                binding.viewClear.setVisibility(View.GONE);
                break;
            case R.id.view_submit: {
                // Submit goes through validation and then the KYC check with tryHere false. Fast
                // double taps are dropped before any logging.
                if (ButtonClickUtil.isFastDoubleClick(R.id.view_submit)) {
                    return;
                }
                String amount = binding.etAmount.getText().toString().trim();
                DepositChannelBean channelBean = getSelectedChannel();
                String action_name = TagBeanM.getInstance().createBean("deposit_proceed_with_upi_apps_click");
                String tag = TagBeanM.getInstance().tagBeanToString(action_name);
                if (channelBean != null) {
                    BuriedTool.getInstance().logEventWithAction("deposit_button_click", "deposit", "click",
                            "amount:" + amount + ", channel:" + channelBean.getChannelCode(), tag);
                } else {
                    BuriedTool.getInstance().logEventWithAction("deposit_button_click", "deposit", "click",
                            "amount:" + amount + ", channel:is null", tag);
                }
                if (!validateAmount(action_name)) {
                    return;
                }
                checkKycInfo(false, action_name);
                break;
            }
            case R.id.view_try: {
                // The try path also validates first. It shows the loading view, then starts the
                // KYC check with tryHere true, which is later passed to the payment start.
                if (ButtonClickUtil.isFastDoubleClick(R.id.view_try)) {
                    return;
                }
                String amount = binding.etAmount.getText().toString().trim();
                DepositChannelBean channelBean = getSelectedChannel();
                if (channelBean != null) {
                    BuriedTool.getInstance().logEvent("try_here", "deposit", "click",
                            "amount:" + amount + ", channel:" + channelBean.getChannelCode());
                } else {
                    BuriedTool.getInstance().logEvent("try_here", "deposit", "click", "amount:" + amount + ", channel:is null");
                }
                String action_name = TagBeanM.getInstance().createBean("deposit_try_here_click");
                if (!validateAmount(action_name)) {
                    return;
                }
                showLoadingView(binding.loadingView, null);
                checkKycInfo(true, action_name);
                break;
            }
            default:
                break;
        }
    }

    public final void showLoading() {
        showLoadingView(binding.loadingView, null);
    }

    /**
     * Clears the selected flag on every preset and skips null entries. It does not redraw the
     * adapter; resetAmountAdapter does that.
     */
    public final void clearAmountSelection() {
        for (AmountBean amount : amountList) {
            if (amount != null) {
                amount.setSelect(false);
            }
        }
    }

    public final void resetAmountAdapter() {
        clearAmountSelection();
        amountAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (returnedFromBrowser) {
            returnedFromBrowser = false;
            BuriedTool.getInstance().reportEvent("web_sdk_back", "deposit", "response");

            if (trackParams == null) trackParams = new HashMap<>();
            BuriedNewTool.getInstance().trackEventParams("209", trackParams);
        }
    }

    public Bundle resultExtras;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (binding == null) return;
        // Request code 257 checks the order whatever the result code.
        if (requestCode == 257) {
            showLoading();
            if (data != null) {
                data.getStringExtra("nativeSdkForMerchantMessage");
                data.getStringExtra("response");
            }
            BuriedTool.getInstance().reportEvent("web_sdk_back", "deposit", "response");

            if (trackParams == null) trackParams = new HashMap<>();
            BuriedNewTool.getInstance().trackEventParams("209", trackParams);

            checkOrderStatus("depositMyepayResultCode");
        } else if (requestCode == 146 && resultCode == 147) {
            showLoading();
            BuriedTool.getInstance().reportEvent("web_sdk_back", "deposit", "response");

            if (trackParams == null) trackParams = new HashMap<>();
            BuriedNewTool.getInstance().trackEventParams("209", trackParams);

            checkOrderStatus("depositMyepayResultCode");
        } else if (requestCode == 148 && resultCode == 149) {
            showLoading();
            BuriedTool.getInstance().reportEvent("web_sdk_back", "deposit", "response");

            if (trackParams == null) trackParams = new HashMap<>();
            BuriedNewTool.getInstance().trackEventParams("209", trackParams);

            BaseBundle extras;
            String action_name;
            // The checking or web screen can pass back its own trace name. Without extras, a fixed
            // name is used.
            if (data != null && (extras = data.getExtras()) != null) {
                action_name = extras.getString("action_name");
            } else {
                action_name = "depositDokyPayResultCode";
            }
            checkOrderStatus(action_name);
        } else if (requestCode == 150 && resultCode == 151) {
            showLoading();
            BuriedTool.getInstance().reportEvent("web_sdk_back", "deposit", "response");

            if (trackParams == null) trackParams = new HashMap<>();
            BuriedNewTool.getInstance().trackEventParams("209", trackParams);

            // If the result carries a non-empty "tag", its "obj" must be a created order. That
            // order replaces orderCreateBean and is checked. Any other "obj" only hides loading.
            // Without a tag, the current order is checked.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Serializable createOrderSerializable = bundle.getSerializable("obj");
                    if (!TextUtils.isEmpty(bundle.getString("tag"))) {
                        if (!(createOrderSerializable instanceof DepositOrderCreateBean)) {
                            hideLoading();
                            return;
                        }
                        orderCreateBean = (DepositOrderCreateBean) createOrderSerializable;
                        checkOrderStatus("depositQFPayResultCode");
                        return;
                    }
                }
            }
            checkOrderStatus("depositQFPayResultCode");
        } else {
            String action_name = "";
            if (requestCode == 152 && resultCode == 153) {
                if (data != null) {
                    Serializable checkObj = data.getSerializableExtra("checkObj");
                    Serializable createObj = data.getSerializableExtra("createObj");

                    // A returned check result goes straight into createBrazilOrder with its own
                    // amount and channel. A returned created order instead replaces
                    // orderCreateBean and gets checked.
                    if (checkObj instanceof DepositCheckOrderBean) {
                        checkOrderBean = (DepositCheckOrderBean) checkObj;
                        BaseBundle extras = data.getExtras();
                        String checkAction;
                        if (extras != null) {
                            checkAction = extras.getString("action_name");
                        } else {
                            checkAction = "";
                        }
                        showLoading();
                        String tag = TagBeanM.getInstance().nextToStringJson(checkAction);
                        BuriedTool.getInstance().logEventWithAction("show_loading", "deposit", "request", "", tag);
                        String depositAmount2 = checkOrderBean.getAmount();
                        String channelCode2 = checkOrderBean.getChannelCode();
                        BuriedTool.getInstance().logEvent("create_order", "deposit", "request", "amount:" + depositAmount + ", channel:" + channelCode2);

                        createBrazilOrder(depositAmount2, payType, channelCode2, checkOrderBean, checkAction);
                        return;
                    }
                    if (createObj instanceof DepositOrderCreateBean) {
                        orderCreateBean = (DepositOrderCreateBean) createObj;
                        if (trackParams == null) trackParams = new HashMap<>();
                        BuriedNewTool.getInstance().trackEventParams("209", trackParams);
                        checkOrderStatus("DEPOSIT_BACK_TO_APP");
                    }
                }
            } else if (requestCode == 305 && resultCode == 306) {
                if (data != null) {
                    // Filled-in KYC data continues to the order pre-check, using the amount,
                    // channel and supplementary flag it carries. A missing intent only hides
                    // loading.
                    Serializable kycInfo = data.getSerializableExtra("kycInfo");
                    if (kycInfo instanceof UserBrzKycInfoBean) {
                        BaseBundle extras = data.getExtras();
                        if (extras != null) {
                            action_name = extras.getString("action_name");
                        }
                        UserBrzKycInfoBean bean = (UserBrzKycInfoBean) kycInfo;
                        showLoading();
                        String tag = TagBeanM.getInstance().nextToStringJson(action_name);
                        BuriedTool.getInstance().logEventWithAction("show_loading", "deposit", "click", "", tag);

                        String depositAmount2 = bean.getAmount();
                        String channelCode = bean.getChannelCode();
                        String isSupplementary = bean.getIsSupple();
                        BuriedTool.getInstance().logEvent("create_order", "deposit", "request", "amount:" + depositAmount + ", channel:" + channelCode);

                        createDepositOrder(channelCode, depositAmount2, isSupplementary, action_name);
                        return;
                    }
                } else {
                    hideLoading();
                }
            } else if (requestCode == 288 && resultCode == 289) {
                // The PIX screen may pass back its trace name. If not, the empty default is used.
                if (data != null) {
                    BaseBundle extras = data.getExtras();
                    if (extras != null) {
                        action_name = extras.getString("action_name");
                    }
                }
                BuriedTool.getInstance().reportEvent("web_sdk_back", "deposit", "response");

                if (trackParams == null) trackParams = new HashMap<>();
                BuriedNewTool.getInstance().trackEventParams("209", trackParams);

                checkOrderStatus(action_name);
            } else if (requestCode == 549 && resultCode == RESULT_OK) {
                // Return from login. The extras are kept in resultExtras, which makes onDestroy
                // open the main screen. The login buttons are refreshed, then validation and the
                // KYC check run again with the returned trace name.
                Bundle extras = data.getExtras();
                resultExtras = extras;
                if (extras != null) action_name = extras.getString("action_name");

                DepositChannelBean channelBean = getSelectedChannel();
                String amountText = binding.etAmount.getText().toString().trim();

                String tag;
                if (channelBean != null) {
                    tag = "amount:" + amountText + ", channel:" + channelBean.getChannelCode();
                } else {
                    tag = "amount:" + amountText + ", channel:is null";
                }
                BuriedTool.getInstance().logEvent("deposit_request", "deposit", "request", tag);
                updateLoginButtons();
                if (!validateAmount(action_name)) return;
                showLoading();
                checkKycInfo(false, action_name);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The main screen is started before teardown when this screen was reached through login.
        if (resultExtras != null) {
            startMainActivity();
            backSource2 = "to_main";
        }
        super.onDestroy();
        // Clears the cached check order. The static slot is emptied only if it still holds this
        // screen's callback, so a newer screen's registration is kept. Tracking params are
        // dropped, and the keyboard layout listener is removed.
        TempHolder.getInstance().depositCheckOrder = null;
        //移除资源
        if (DepositResultEventManager.depositCheck == resultCallback) {
            DepositResultEventManager.depositCheck = null;
        }
        Map<String, Object> params = trackParams;
        if (params != null) {
            params.clear();
            trackParams = null;
        }
        KeyBoardListenerHelper helper = keyBoardHelper;
        if (helper != null) {
            helper.removeLayoutListener();
        }
    }

    /**
     * Listener handed over by the last resultCallback call. onCheckResult notifies it when a check
     * answer or error arrives.
     */
    public DepositPixCheck pixCheck;
    /**
     * Registered in DepositResultEventManager during initData. A String result is treated as an
     * order id and checked directly. Any other result checks the current orderCreateBean. The
     * caller's listener is stored after the check starts, and onCheckResult reads it only inside
     * its response callbacks.
     */
    public DepositPixCheck resultCallback = new DepositPixCheck() {
        @Override
        public final void onDepositResult(Object result, Object instance) {
            if (result instanceof String) {
                onCheckResult((String) result, false, "depositCheckOrder");
            } else {
                checkOrderStatus("depositCheckOrder");
            }
            pixCheck = (DepositPixCheck) instance;
        }

        @Override
        public final void onDepositCheck() {
        }
    };


    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Clears the selected flag on every bean of the list. A null or empty list is left alone.
     */
    public final void clearSelection(List<DepositChannelBean> list) {
        if (list != null && list.size() > 0) {
            for (DepositChannelBean bean : list) {
                bean.setSelect(false);
            }
        }
    }

    /**
     * Showing the retry view is also reported as a tracking event. Hiding it is not.
     */
    public final void setRetryVisible(boolean visible) {
        if (visible) {
            BuriedTool.getInstance().reportEvent("retry_view", "deposit", "loadComplete");
            binding.layoutRetry.setVisibility(View.VISIBLE);
        } else {
            binding.layoutRetry.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the most recent created order, under the given action name. Without one it only logs,
     * so results that arrive before any order was created open no result screen.
     */
    public final void checkOrderStatus(String action_name) {
        DepositOrderCreateBean bean = orderCreateBean;
        if (bean == null) {
            BuriedTool.getInstance().logEvent("requestOrderId", "deposit", "loadComplete", "mCreateOrderBean is null");
            return;
        }
        onCheckResult(bean.getOrderid(), false, action_name);
    }

    /**
     * Picks the icon and label by channel code prefix, in a fixed order, and the first match wins.
     * A code matching no prefix leaves the views as they were, which in a recycled item are the
     * previous channel's values.
     */
    public final void bindChannelIcon(ImageView icon, TextView text, DepositChannelBean channelBean) {
        String channelCode = channelBean.getChannelCode();
        if (!TextUtils.isEmpty(channelCode) && channelCode.startsWith("boleto")) {
            icon.setImageResource(R.mipmap.icon_deposit_boleto);
            text.setText(getResources().getString(R.string.tv_deposit_boleto));
        } else if (!TextUtils.isEmpty(channelCode) && channelCode.startsWith("picpay")) {
            icon.setImageResource(R.mipmap.icon_deposit_pic);
            text.setText(getResources().getString(R.string.tv_deposit_pic_pay));
        } else if (!TextUtils.isEmpty(channelCode) && channelCode.startsWith("ame")) {
            icon.setImageResource(R.mipmap.icon_deposit_ame);
            text.setText(getResources().getString(R.string.tv_deposit_ame));
        } else if (!TextUtils.isEmpty(channelCode) && channelCode.startsWith("mercadopago")) {
            icon.setImageResource(R.mipmap.icon_deposit_mercado);
            text.setText(getResources().getString(R.string.tv_deposit_mercado));
        } else if (!TextUtils.isEmpty(channelCode) && channelCode.startsWith("pix")) {
            icon.setImageResource(R.mipmap.icon_deposit_pix);
            text.setText(getResources().getString(R.string.tv_deposit_pix));
        } else if (!TextUtils.isEmpty(channelCode) && channelCode.startsWith("creditCard")) {
            icon.setImageResource(R.mipmap.icon_deposit_payment_card);
            text.setText(getResources().getString(R.string.tv_deposit_payment_card));
        }
    }

    public KeyBoardListenerHelper keyBoardHelper;

    /**
     * Creates the channel and amount lists and their adapters, and attaches them to three-column
     * grids. It must run before the channel and amount requests, whose callbacks write into these
     * lists.
     */
    public final void initRecyclerViews() {
        channelList = new ArrayList<>();
        otherChannelList = new ArrayList<>();
        amountList = new ArrayList<>();

        channelAdapter = new QuickAdapter<DepositChannelBean>(channelList) {
            @Override
            public int getLayoutRes() {
                return R.layout.view_deposit_brazil_item;
            }

            @Override
            public void bindItem(VH helper, DepositChannelBean item, int position) {
                if (item != null) {
                    setTouchEffectViews(helper.itemView);
                    View layoutItem = helper.findView(R.id.layout_item);
                    ImageView icon = (ImageView) helper.findView(R.id.img_icon);
                    View tvSelect = helper.findTextView(R.id.tv_select);
                    TextView tvName = helper.findTextView(R.id.tv_name);

                    View iv_left_recommend = helper.findView(R.id.iv_left_recommend);
                    // Only the main grid marks its first position as recommended. The other grid's
                    // items never show that badge.
                    if (position == 0) {
                        iv_left_recommend.setVisibility(View.VISIBLE);
                    } else {
                        iv_left_recommend.setVisibility(View.GONE);
                    }

                    if (item.isSelect()) {
                        if (layoutItem != null) layoutItem.setSelected(true);
                        if (tvSelect != null) tvSelect.setVisibility(View.VISIBLE);
                    } else {
                        if (layoutItem != null) layoutItem.setSelected(false);
                        setTouchEffect(helper.itemView);
                        if (tvSelect != null) tvSelect.setVisibility(View.GONE);
                    }
                    bindChannelIcon(icon, tvName, item);
                }
            }

            @Override
            public void onItemClick(DepositChannelBean bean, int position) {
                clearSelection(channelList);
                clearSelection(otherChannelList);
                bean.setSelect(true);
                if (channelAdapter != null) channelAdapter.notifyDataSetChanged();
                if (otherChannelAdapter != null) otherChannelAdapter.notifyDataSetChanged();
            }
        };

        otherChannelAdapter = new QuickAdapter<DepositChannelBean>(otherChannelList) {
            @Override
            public int getLayoutRes() {
                return R.layout.view_deposit_brazil_item;
            }

            @Override
            public void bindItem(VH helper, DepositChannelBean item, int position) {
                if (item != null) {
                    setTouchEffectViews(helper.itemView);
                    View layoutItem = helper.findView(R.id.layout_item);
                    ImageView icon = (ImageView) helper.findView(R.id.img_icon);
                    View tvSelect = helper.findTextView(R.id.tv_select);
                    TextView tvName = helper.findTextView(R.id.tv_name);
                    if (item.isSelect()) {
                        if (layoutItem != null) layoutItem.setSelected(true);
                        if (tvSelect != null) tvSelect.setVisibility(View.VISIBLE);
                    } else {
                        if (layoutItem != null) layoutItem.setSelected(false);
                        setTouchEffect(helper.itemView);
                        if (tvSelect != null) tvSelect.setVisibility(View.GONE);
                    }
                    bindChannelIcon(icon, tvName, item);
                }
            }

            @Override
            public void onItemClick(DepositChannelBean bean, int position) {
                clearSelection(channelList);
                clearSelection(otherChannelList);
                bean.setSelect(true);
                if (channelAdapter != null) channelAdapter.notifyDataSetChanged();
                if (otherChannelAdapter != null) otherChannelAdapter.notifyDataSetChanged();
            }
        };

        binding.rvChannel.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvOtherChannel.setLayoutManager(new GridLayoutManager(this, 3));

        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_10);
        binding.rvChannel.addItemDecoration(new SpaceItemDecoration(spacing, 0));
        binding.rvOtherChannel.addItemDecoration(new SpaceItemDecoration(spacing, 0));

        binding.rvChannel.setAdapter(channelAdapter);
        // Change animations are turned off, so the full redraw on each selection does not
        // cross-fade every item.
        binding.rvOtherChannel.setAdapter(otherChannelAdapter);
        ((SimpleItemAnimator) binding.rvChannel.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.rvOtherChannel.getItemAnimator()).setSupportsChangeAnimations(false);


        int amountSpacing = getResources().getDimensionPixelSize(R.dimen.dp_10);
        amountAdapter = new DepositAmountListAdapter(R.layout.view_deposit_brazil_amount, amountList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rvAmount.setLayoutManager(layoutManager);
        binding.rvAmount.addItemDecoration(new SpaceItemDecoration(amountSpacing, 3));
        binding.rvAmount.setAdapter(amountAdapter);

        // Tapping a preset selects only that chip and writes its amount into the input as stored,
        // without swapping the decimal point. The text watchers run on that write, and the bonus
        // text is then updated again.
        amountAdapter.setOnItemClickListener((adapter, view, position) -> {
            resetAmountAdapter();
            AmountBean amountBean = (AmountBean) adapter.getItem(position);
            if (amountBean != null) {
                amountBean.setSelect(true);
                amountAdapter.notifyDataSetChanged();
                binding.etAmount.setText(amountBean.getAmount());
                binding.etAmount.clearFocus();
                updateBonusText(binding.etAmount.getText().toString());
            }
        });
    }

    public final void initClickListeners() {
        // Assigns binding from the base class's data binding. If it is null, setup stops here. It
        // also clears any previous check order and reads the currency used in the amount texts.
        binding = (ActivityDepositBrazilBinding) dataBinding;
        if (binding == null) return;
        // 清除上一笔存款信息.
        TempHolder.getInstance().depositCheckOrder = null;
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.viewSubmit.setOnClickListener(this);
        binding.viewTry.setOnClickListener(this);
        currency = CurrencyManage.getInstance().getCurrency();
    }

    /**
     * Submit is shown only when logged in. Otherwise loginMode follows isFromFacebookOrEmail and picks
     * the button text.
     */
    public final void updateLoginButtons() {
        if (UserManager.getInstance().isLogin()) {
            binding.viewSubmit.setVisibility(View.VISIBLE);
            binding.lltDepositNotLogin.setVisibility(View.GONE);
        } else {
            binding.viewSubmit.setVisibility(View.GONE);
            binding.lltDepositNotLogin.setVisibility(View.VISIBLE);
            if (isFromFacebookOrEmail()) {
                loginMode = true;
                binding.tvLoginDeposit.setText(getString(R.string.tv_login_and_deposit));
            } else {
                loginMode = false;
                binding.tvLoginDeposit.setText(getString(R.string.tv_open_account_deposit));
            }
        }
    }

    /**
     * Shows the loading view and adds a trace step, so the matching closeLoading appears in the
     * same action trace.
     */
    public final void showLoadingTracked(String action_name) {
        showLoadingView(binding.loadingView, null);
        String tag = TagBeanM.getInstance().nextToStringJson(action_name);
        BuriedTool.getInstance().logEventWithAction("show_loading", "deposit", "loadComplete", "", tag);
    }

    @Override
    public final void dismissLoading3() {
        hideLoading();
    }

    public final void hideLoading() {
        hideLoadingView();
    }
}
