/*
 * Runs a deposit screen: it loads grouped payment channels, preset amounts and amount limits,
 * validates the chosen amount, creates an order and hands it to a payment presenter. initData
 * starts three independent requests that fill channelList, amountList and restrictions. initView2
 * wires the amount field and preset grid so that typing and tapping keep the preset highlight
 * matched to the text. Once an order exists, payment outcome callbacks and returns from the web or
 * result screen end in recheckOrder, which queries the order and routes to a success, checking,
 * processing or fail screen. orderBean, eventParams and the TempHolder singleton carry state
 * between these steps.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.view.textview.MoneyTextWatch;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_other.AmountBean;
import com.obberex.app.beanlib.net.os_transaction.DepositAmountAreaBean;
import com.obberex.app.beanlib.net.os_transaction.DepositChannelBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.FirstOrderBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.DepositTransactionBaseActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositCheckingActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositFailActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositMexicoResultActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositProcessingActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositSuccessActivity;
import com.obberex.app.bric.activity.web.OSDepositWebActivity;
import com.obberex.app.bric.adapter.DepositAmountListAdapter;
import com.obberex.app.bric.adapter.DepositChannelAdapter;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.bean.DepositMexicoChannelBean;
import com.obberex.app.bric.databinding.ActivityDepositMexicoBinding;
import com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding;
import com.obberex.app.bric.iterface.DepositResultEventManager;
import com.obberex.app.bric.req.ReqBalance;
import com.obberex.app.bric.req.ReqCreateMexicoOrder;
import com.obberex.app.bric.req.ReqDepositAmount;
import com.obberex.app.bric.req.ReqMxChannelList;
import com.obberex.app.bric.req.ReqOrder;
import com.obberex.app.bric.req.ReqOrderTimeStatus;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.ui.view.recycle.SpaceItemDecoration;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.obberex.app.plib.pdata.pay.PayContract;
import com.obberex.app.plib.pdata.pay.PayPresent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gn.app.netlib.os_presenter.TransactionPView;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DepositMexicoActivity extends DepositTransactionBaseActivity {
    public ActivityDepositMexicoBinding binding;
    /**
     * Reset to false at the start of each submitDeposit and read back there as the flag handed to
     * PayPresent.startDeposit.
     */
    public boolean isSubmitting;
    /**
     * Raw list that mixes full-width header rows (itemType 0) with selectable channel rows
     * (itemType 1), all DepositMexicoChannelBean. The grid's span lookup and getSelectedChannel
     * both cast every element to that type, so nothing else may be added.
     */
    public ArrayList channelList = new ArrayList<>();
    /**
     * AmountBean presets shown in the amount grid. It is filled only by applyAmountList, and after
     * each tap, text change or apply at most one entry carries the select flag.
     */
    public ArrayList amountList = new ArrayList<>();
    public DepositChannelAdapter channelAdapter;

    public DepositAmountListAdapter amountAdapter;
    public String currency;
    /**
     * Normalized amount of the last submit, used when the created order comes back without an
     * amount.
     */
    public String amountInput;
    /**
     * Order returned by the last successful create call. recheckOrder and onCheckResult do nothing
     * while it is null, and its firstCall flag decides which screen a pending status opens.
     */
    public DepositOrderCreateBean orderBean;
    /**
     * Formatted account total from the most recent balance fetch; it is cleared to an empty string
     * right after being handed to the success screen.
     */
    public String balance;
    /**
     * Limits set by RestrictionsCallback; when present they replace the country default range in
     * validateInput.
     */
    public RestrictionsBean restrictions;
    /**
     * Tracking parameters gathered across one order: order_no, channel_code and pay_channel at
     * creation, url and openUrlType at the web redirect, and fail or response from payment
     * callbacks. onDestroy nulls it, so most writers recreate it first.
     */
    public Map<String, Object> eventParams = new HashMap<>();

    /**
     * Order matters here: binding must be set before any list or request work, because every
     * callback below writes into binding views. If the layout did not bind, the method logs and
     * returns with nothing loaded. The three requests run independently, so channel, amount and
     * limit results may arrive in any order.
     */
    @Override
    public final void initData(Bundle bundle) {
        // Registers depositCheckCallback in the static slot of DepositResultEventManager before
        // anything else, even when binding fails below.
        DepositResultEventManager.depositCheck = depositCheckCallback;
        EventTool.getInstance().logFirebaseEvent(this, "deposit_open");
        BuriedTool.getInstance().logEvent("deposit", "deposit", "loadStart", "mx");
        binding = (ActivityDepositMexicoBinding) dataBinding;
        if (binding == null) {
            BuriedTool.getInstance().logEvent("deposit", "deposit", "loadComplete", "bind is null");
            return;
        }
        // Clears any check order held in the shared TempHolder each time this screen opens.
        TempHolder.getInstance().depositCheckOrder = null;
        currency = CurrencyManage.getInstance().getCurrency();

        // Three-column grid in which a header row spans all three columns and a channel takes one,
        // so channels of one type sit three per row under their header. For example, a header at
        // position 0 returns 3 and a channel at position 1 returns 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                DepositMexicoChannelBean mexicoChannelBean = (DepositMexicoChannelBean) channelList.get(position);
                if (mexicoChannelBean.itemType == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        channelAdapter = new DepositChannelAdapter(channelList);
        binding.depositChannelRecycler.setAdapter(channelAdapter);
        binding.depositChannelRecycler.setLayoutManager(layoutManager);
        // 设置item之间的横向间距
        int spacingInPixels = this.getResources().getDimensionPixelSize(R.dimen.dp_10);
        amountAdapter = new DepositAmountListAdapter(R.layout.view_deposit_mexico_amount, amountList);
        binding.depositAmountRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.depositAmountRecycler.addItemDecoration(new SpaceItemDecoration(spacingInPixels, 3));
        binding.depositAmountRecycler.setAdapter(amountAdapter);
        loadChannelList();
        loadAmountList();
        // Requests amount limits. RestrictionsCallback stores them on this activity and in
        // TempHolder, or falls back to cached limits on failure.
        OSTransactionPresent presenter = new OSTransactionPresent<>();
        presenter.payOrder(new ReqDepositAmount(), new RestrictionsCallback(this));
        // Shows either the submit button or the login prompt, depending on whether a user is
        // signed in.
        refreshLoginState();
    }

    /**
     * Requests the channel list and rebuilds channelList from it, showing the retry layout on a
     * failure. Each error path reduces the failure to one message: a Throwable's localized
     * message, a non-empty String as it is, or request_error otherwise.
     */
    public final void loadChannelList() {
        showLoading();
        BuriedTool.getInstance().logSimpleEvent("channel_list", "deposit", "request");
        ReqMxChannelList req = new ReqMxChannelList();
        req.setCheckOutVersion("1.0");
        DataResultCallback callback = new DataResultCallback() {
            @Override
            public <T> void onDataResultFailure(T t) {
                hideLoading();
                setRetryViewVisible(DepositMexicoActivity.this, true);
                String message = "request_error";
                if (t instanceof Throwable) {
                    message = ((Throwable) t).getLocalizedMessage();
                } else if (t instanceof String) {
                    message = (String) t;
                    if (TextUtils.isEmpty(message)) {
                        message = "request_error";
                    }
                }
                BuriedTool.getInstance().logEvent("channel_list", "deposit", "response", "error:" + message);
                BuriedTool.getInstance().logEvent("deposit", "deposit", "loadComplete", "failed:" + message);
            }

            @Override
            public <T> void onDataResultSuccess(T t) {
                // The retry layout is hidden before parsing, so even a non-list response leaves it
                // hidden.
                setRetryViewVisible(DepositMexicoActivity.this, false);
                hideLoading();
                // Only a List response is parsed; any other type still hides loading but leaves
                // channelList as it was.
                if (t instanceof List) {
                    List<DepositChannelBean> data = (List<DepositChannelBean>) t;
                    if (data != null) {
                        // channelList is rebuilt from scratch on each response, so a retry
                        // replaces the rows rather than appending to them.
                        channelList.clear();
                        data.size();
                        boolean flag = false;
                        // Inserts a header whenever the channel type differs from the previous
                        // entry or the previous entry is null. Types A, A, B yield header A, A1,
                        // A2, header B, B1. Null entries are skipped but count as a type change
                        // for the next item.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i) != null) {
                                DepositChannelBean bean = (DepositChannelBean) data.get(i);
                                String type = bean.getChannelType();
                                // The first entry, when non-null, always gets a header, and it is
                                // the only one whose notice title and content are read.
                                if (i == 0) {
                                    // 添加标题
                                    DepositMexicoChannelBean headBean = new DepositMexicoChannelBean();
                                    headBean.setChannelType(type);
                                    headBean.itemType = 0;
                                    channelList.add(headBean);
                                    String title = bean.getNoticeTitle();
                                    String content = bean.getNoticeContent();
                                    // 展示公告
                                    if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)) {
                                        String tTpl = "       " + title;
                                        binding.noticeTitleText.setText(tTpl);
                                        binding.noticeContentText.setText(content);
                                        binding.layoutDepositHint.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (data.size() > (i - 1)) {
                                        if (data.get(i - 1) == null || !bean.getChannelType().equals(data.get(i - 1).getChannelType())) {
                                            // 添加标题
                                            DepositMexicoChannelBean headBean = new DepositMexicoChannelBean();
                                            headBean.setChannelType(type);
                                            headBean.itemType = 0;
                                            channelList.add(headBean);
                                        }
                                    }
                                }
                                DepositMexicoChannelBean channelBean = new DepositMexicoChannelBean();
                                channelBean.setId(bean.getId());
                                channelBean.setChannelCode(bean.getChannelCode());
                                channelBean.setChannelType(type);
                                channelBean.setIsSupplementary(bean.getIsSupplementary());
                                channelBean.itemType = 1;
                                // Channels with selectFlag "1" start selected; if several do,
                                // getSelectedChannel returns the first one in list order.
                                if (bean.getSelectFlag() != null && bean.getSelectFlag().equals("1")) {
                                    channelBean.setSelect(true);
                                    flag = true;
                                } else {
                                    channelBean.setSelect(false);
                                }
                                channelBean.itemType = 1;
                                channelList.add(channelBean);
                            }
                        }
                        // With no server preselection, index 1 is the first channel, because index
                        // 0 is always a header once any non-null entry exists. An empty or
                        // all-null response makes get(1) throw; the exception is caught and
                        // nothing is selected.
                        if (!flag) {
                            // 选择第一个
                            try {
                                DepositMexicoChannelBean channelBean = (DepositMexicoChannelBean) channelList.get(1);
                                channelBean.setSelect(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (channelAdapter != null) {
                            channelAdapter.notifyDataSetChanged();
                        }
                        // The logged count is the raw server list size, which includes null
                        // entries and excludes headers.
                        int realSize = data.size();
                        BuriedTool.getInstance().logEvent("channel_list", "deposit", "response", "channel_count:" + realSize);
                        BuriedTool.getInstance().logEvent("deposit", "deposit", "loadComplete", "channel_count:" + realSize);
                    } else {
                        BuriedTool.getInstance().logEvent("channel_list", "deposit", "response", "channel_count is null");
                        BuriedTool.getInstance().logEvent("deposit", "deposit", "loadComplete", "channel_count is null");
                    }
                    // Page view 201 is logged for every List response, empty or not.
                    BuriedNewTool.getInstance().logPageView("201", null, null);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String msg) {
                hideLoading();
                setRetryViewVisible(DepositMexicoActivity.this, true);
                String message = "request_error";
                if (t instanceof Throwable) {
                    message = ((Throwable) t).getLocalizedMessage();
                } else if (t instanceof String) {
                    message = (String) t;
                    if (TextUtils.isEmpty(message)) {
                        message = "request_error";
                    }
                }
                BuriedTool.getInstance().logEvent("channel_list", "deposit", "response", "error:" + message);
                BuriedTool.getInstance().logEvent("deposit", "deposit", "loadComplete", "failed:" + message);
                // Only token errors trigger dismissLoading. Every throwable asks ServiceFixUtils
                // to check for a service upgrade.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
                ServiceFixUtils utils = ServiceFixUtils.getInstance(DepositMexicoActivity.this);
                utils.checkServiceUpgrade();
            }
        };
        TransactionPView pView = new TransactionPView();
        pView.loadDepositHistory(req, callback);
    }

    /**
     * Static, so callbacks can pass the activity in; only the visible case logs a retry-view
     * event.
     */
    public static void setRetryViewVisible(DepositMexicoActivity activity, boolean visible) {
        if (visible) {
            BuriedTool.getInstance().logSimpleEvent("retry_view", "deposit", "loadComplete");
            activity.binding.layoutError.setVisibility(View.VISIBLE);
        } else {
            activity.binding.layoutError.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the listeners that keep the amount field and preset grid in step: tapping a preset
     * writes its amount into the field, and every text change re-matches the field against the
     * presets. It relies on initData having created binding and both adapters.
     */
    @Override
    public final void initView2() {
        binding.okText.setOnClickListener(this);
        binding.layoutDepositNotLogin.setOnClickListener(this);
        channelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        amountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (amountList == null || amountList.size() == 0) {
                    return;
                }
                // Picking a preset clears any validation error shown under the field and restores
                // the normal field background.
                if (binding.errorMsgText != null && binding.errorMsgText.getVisibility() == View.VISIBLE) {
                    binding.errorMsgText.setVisibility(View.GONE);
                    binding.editAmount.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                }
                resetAmountSelection();
                ((AmountBean) amountList.get(position)).setSelect(true);
                amountAdapter.notifyDataSetChanged();
                // 更新输入框
                EditText editText = binding.editAmount;
                // Strips grouping commas and the currency code so the field holds a plain number;
                // for example, 1,000 becomes 1000. setText then triggers the text watcher, which
                // matches this same preset again.
                String text = ((AmountBean) amountList.get(position)).getAmount();
                if (!TextUtils.isEmpty(text)) {
                    // 格式化
                    text = text.replace(",", "").replace(CurrencyManage.getInstance().getCurrency(), "");
                } else {
                    text = "";
                }
                editText.setText(text);
                editText.setTag(true);
                int length = text.length();
                if (length > 0) {
                    editText.setSelection(length);
                }
            }
        });


        // When the currency needs translated amounts, the keyboard accepts only digits and the
        // decimal separator of the Mexico language locale; otherwise the key listener is left
        // unchanged.
        String decimals = "";
        if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(new Locale(CountryTool.MEXICO.getLanguage()));
            char decimal = symbols.getDecimalSeparator();
            decimals = "" + decimal;
            binding.editAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789" + decimals));
        }
        // Returns false so the touch still reaches the field for focus and cursor placement; the
        // listener only clears a visible error first.
        binding.editAmount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (binding.errorMsgText != null && binding.errorMsgText.getVisibility() == View.VISIBLE) {
                    binding.errorMsgText.setVisibility(View.GONE);
                    binding.editAmount.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                }
                return false;
            }
        });
        // MoneyTextWatch is added first, so its afterTextChanged runs before the matcher below
        // sees the text.
        binding.editAmount.addTextChangedListener(new MoneyTextWatch(binding.editAmount));
        binding.editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable mEdt) {
                String temp = mEdt.toString();

                if (!TextUtils.isEmpty(temp)) {
                    // A leading separator becomes 0. or 0,. The setText re-enters this watcher,
                    // but the new text starts with 0, so the watcher does not loop.
                    if (temp.startsWith(".")) {
                        binding.editAmount.setText("0.");
                        binding.editAmount.setSelection(2);
                    } else if (temp.startsWith(",")) {
                        binding.editAmount.setText("0,");
                        binding.editAmount.setSelection(2);
                    }
                }

                // 数字过虑
                String parseStr = StringUtil.getParseNumberValue(temp);
                // Clears every preset highlight, then highlights only the first preset whose
                // amount equals the typed value numerically, so 200 matches a preset of 200.00.
                // Presets whose amount does not parse as a double are skipped, and an empty or
                // unparseable entry leaves none highlighted.
                resetAmountSelection();
                if (!TextUtils.isEmpty(parseStr)) {
                    for (int i = 0; i < amountAdapter.getData().size(); i++) {
                        AmountBean amountBean = (AmountBean) amountAdapter.getItem(i);
                        try {
                            if (Double.parseDouble(amountBean.getAmount()) == Double.parseDouble(parseStr)) {
                                amountBean.setSelect(true);
                                amountAdapter.notifyDataSetChanged();
                                break;
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
        });

        binding.submitButton.setOnClickListener(this);
        binding.retryText.setOnClickListener(this);

        ViewTitleBarLayoutBinding titleBinding = binding.titleBarBinding;
        bindTouchEffect(titleBinding.tvBack, titleBinding.layoutBack);
    }

    @Override
    public final void initEvent() {
        String title = this.getResources().getString(R.string.tv_deposit_low);
        binding.titleBarBinding.tvTitle.setText(title);
        binding.titleBarBinding.tvBack.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.retryText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back: {
                hideLoading();
                this.backSource = "app_back";
                onBackPressed();
            }
            break;
            // Debounced per view id, so a fast double tap clears only once. The branch empties the
            // amount text view, restores its hint and drops the preset highlight.
            case R.id.view_clear: {  // 清除按钮
                if (ButtonClickUtil.isFastDoubleClick(R.id.view_clear)) {
                    return;
                }
                binding.amountValueText.setText("");
                binding.amountValueText.setHint(this.getResources().getString(R.string.tv_amount));
                resetAmountSelection();
                binding.clearImage.setVisibility(View.GONE);
            }
            break;
            // Loading is shown here and again inside submitDeposit on the same container.
            case R.id.view_submit: { // 提交
                if (!validateInput()) {
                    return;
                }
                showLoading();
                submitDeposit(false);
            }
            break;
            // A logged-out user is validated first, so login opens only when validateInput passes
            // for the amount and channel. The chosen amount and channel are logged before login
            // starts.
            case R.id.llt_deposit_not_login:
                if (!validateInput()) {
                    return;
                }
                String amount2 = binding.editAmount.getText().toString().trim();
                DepositChannelBean bean2 = getSelectedChannel();
                String spc2 = "is null";
                if (bean2 != null) {
                    spc2 = bean2.getChannelCode();
                }
                BuriedTool.getInstance().logEvent("toLogin", "deposit", "click", "inni deposit login, amount:" + amount2 + ", channel:" + spc2);
                // go to login
                Bundle bundle = new Bundle();
                bundle.putString("openSource", "deposit");
                bundle.putString("DEPOSIT_ACTION", "DEPOSIT_ACTION");
                startLoginActivityForResult(bundle);
                break;
            // Retry reissues all three initial requests: limits, channels and amounts.
            case R.id.tv_retry:
                OSTransactionPresent presenter = new OSTransactionPresent<>();
                presenter.payOrder(new ReqDepositAmount(), new RestrictionsCallback(this));

                loadChannelList();
                loadAmountList();
                break;
            // Dismisses the notice panel that was filled from the first channel's notice text.
            case R.id.tv_ok:
                BuriedTool.getInstance().logSimpleEvent("notice_ok", "deposit", "click");
                binding.layoutDepositHint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a binding no view can be updated, so the result is dropped.
        if (binding == null) {
            return;
        }
        if (requestCode == 148 && resultCode == 149) {
            BuriedTool.getInstance().logSimpleEvent("web_sdk_back", "deposit", "response");
            if (eventParams == null) {
                eventParams = new HashMap<>();
            }
            BuriedNewTool.getInstance().logEventParams("209", eventParams);
            recheckOrder();
        } else if (requestCode == 292 && resultCode == 293) {
            showLoading(binding.layoutContainer);
            BuriedTool.getInstance().logSimpleEvent("web_sdk_back", "deposit", "response");
            if (eventParams == null) {
                eventParams = new HashMap<>();
            }
            BuriedNewTool.getInstance().logEventParams("209", eventParams);
            recheckOrder();
        } else if (requestCode == 549 && resultCode == Activity.RESULT_OK) {
            data.getExtras();
            String amount = binding.editAmount.getText().toString().trim();
            DepositChannelBean bean = getSelectedChannel();
            String msg = "amount:" + amount + ", channel:is null";
            if (bean != null) {
                msg = "amount:" + amount + ", channel:" + bean.getChannelCode();
            }
            BuriedTool.getInstance().logEvent("deposit_request", "deposit", "request", msg);
            refreshLoginState();
            if (!validateInput()) {
                return;
            }
            showLoading();
            submitDeposit(false);
        }
    }

    @Override
    public final void onBackPressed() {
        BuriedTool.getInstance().logEvent("back", "deposit", "click", backSource);
        finish();
    }

    @Override
    public final void dismissLoading3() {
        hideLoading();
    }

    public final void refreshLoginState() {
        // Signed-in users see the submit button; others see the login prompt, whose hint text
        // depends on isFromFacebookOrEmail.
        if (UserManager.getInstance().isLogin()) {
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.layoutDepositNotLogin.setVisibility(View.GONE);
        } else {
            binding.submitButton.setVisibility(View.GONE);
            binding.layoutDepositNotLogin.setVisibility(View.VISIBLE);
            if (isFromFacebookOrEmail()) {
                binding.loginHintText.setText(getString(R.string.tv_login_and_deposit));
            } else {
                binding.loginHintText.setText(getString(R.string.tv_open_account_deposit));
            }
        }
    }

    /**
     * Clears the flags and redraws. Use clearAmountSelection instead when a redraw follows anyway.
     */
    public final void resetAmountSelection() {
        clearAmountSelection();
        amountAdapter.notifyDataSetChanged();
    }

    /**
     * Only resets flags and skips null entries; the adapter is not notified.
     */
    public final void clearAmountSelection() {
        for (AmountBean bean : (ArrayList<AmountBean>) amountList) {
            if (bean != null) {
                bean.setSelect(false);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (eventParams != null) {
            eventParams.clear();
            eventParams = null;
        }
        hideLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_deposit_mexico;
    }

    /**
     * Creates an order for the normalized amount and the selected channel. On success it builds
     * payment parameters and starts the payment presenter, whose outcomes arrive in payView.
     * Callers run validateInput first; this method only rechecks that a channel is selected.
     */
    public final void submitDeposit(final boolean isPwa) {
        isSubmitting = false;

        String amount = binding.editAmount.getText().toString().trim();
        // Normalizes the typed amount with StringUtil.getParseNumberValue before it is sent and
        // stored in amountInput.
        amount = StringUtil.getParseNumberValue(amount);
        showLoading(binding.layoutContainer);

        amountInput = amount;
        final String amountStr = amount;
        DepositChannelBean bean = getSelectedChannel();
        // Without a selected channel the request is never sent: loading is hidden and the attempt
        // is only logged.
        if (bean == null) {
            hideLoading();
            BuriedTool.getInstance().logEvent("submit_button", "deposit", "click", "select channel is null");
            return;
        }
        final String spc = bean.getChannelCode();
        BuriedTool.getInstance().logEvent("create_order", "deposit", "request", "amount:" + amountStr + ", channel:" + spc);
        ReqCreateMexicoOrder order = new ReqCreateMexicoOrder();
        order.setAmount(amount);
        // Fixed request fields: payType 02, payVersion 1 and checkout version 1.0.
        order.setPayType("02");
        order.setPayVersion("1");
        order.setChannelCode(spc);
        order.setCheckOutVersion("1.0");
        DataResultCallback callback = new DataResultCallback() {
            @Override
            public <T> void onDataResultFailure(T t) {
                hideLoading();
                final String error = getAppResources().getString(R.string.tv_deposit_error);
                String message = error;
                if (t instanceof String) {
                    message = (String) t;
                    BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "failed:" + message);
                }
                OSTradeApp.instance.showNotificationInGroup(message, false, null);
            }

            @Override
            public <T> void onDataResultSuccess(T t) {
                binding.errorMsgText.setVisibility(View.GONE);
                if (t instanceof DepositOrderCreateBean) {
                    orderBean = (DepositOrderCreateBean) t;
                    if (orderBean == null) {
                        hideLoading();
                        final String error = getAppResources().getString(R.string.tv_deposit_error);
                        OSTradeApp.instance.showNotificationInGroup(error, false, null);
                        BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "order_obj_is_null");
                        return;
                    }
                    BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "" + orderBean.getOrderid());
                    MyNotificationManager.getInstance().updatePendingShow(true);
                    if (eventParams == null) {
                        eventParams = new HashMap<>();
                    }
                    // Only non-empty values are recorded. If the new order lacks a value, the key
                    // from an earlier order stays in eventParams.
                    String orderNo = orderBean.getOrderid();
                    if (!TextUtils.isEmpty(orderNo)) {
                        eventParams.put("order_no", orderNo);
                    }
                    if (!TextUtils.isEmpty(spc)) {
                        eventParams.put("channel_code", spc);
                    }
                    String payChannel = orderBean.getChannel();
                    if (!TextUtils.isEmpty(payChannel)) {
                        eventParams.put("pay_channel", payChannel);
                    }
                    BuriedNewTool.getInstance().logPageView("202", null, eventParams);
                    // Marks the order as not yet rechecked. onCheckResult reads this flag to send
                    // the first pending result to the checking screen, then clears it.
                    orderBean.setFirstCall(true);
                    // Copies the fields the payment presenter needs from the created order into a
                    // PTMModelBean.
                    PTMModelBean ptmparams = new PTMModelBean();
                    ptmparams.setOrderid(orderBean.getOrderid());
                    ptmparams.setMid(orderBean.getMid());
                    ptmparams.setTxnToken(orderBean.getTxnToken());
                    ptmparams.setApiurl(orderBean.getApiurl());
                    ptmparams.setParam(orderBean.getParam());
                    ptmparams.setCallbackurl(orderBean.getCallbackurl());
                    ptmparams.setChannel(orderBean.getChannel());
                    ptmparams.setDefaultMin(orderBean.getDefaultMin());
                    ptmparams.setBarcode(orderBean.getBarcode());
                    ptmparams.setDownloadUrl(orderBean.getDownloadUrl());
                    ptmparams.setQrCode(orderBean.getQrCode());
                    ptmparams.setAmount(orderBean.getAmount());
                    // When the server omits the amount, the user's amount is used with commas and
                    // the currency code removed (1,500 becomes 1500) and written back to both
                    // objects. If there is no user amount either, the order stops here with an
                    // enter-amount error under the field.
                    if (TextUtils.isEmpty(orderBean.getAmount())) {
                        if (!TextUtils.isEmpty(amountInput)) {
                            String amount = amountInput.replace(",", "");
                            amount = amount.replace(currency, "");
                            ptmparams.setAmount(amount);
                            orderBean.setAmount(amount);
                        } else {
                            hideLoading();
                            binding.editAmount.setBackgroundResource(R.drawable.red_input_bd);
                            binding.errorMsgText.setVisibility(View.VISIBLE);
                            binding.errorMsgText.setText(getAppResources().getString(R.string.tv_alert_enter_amount));
                            return;
                        }
                    }
                    final String openType = orderBean.getOpenType();
                    String channel = orderBean.getChannel();
                    // isSubmitting was reset to false at the top of submitDeposit, and it is
                    // passed as the PWA flag.
                    boolean isPwa2 = isSubmitting;
                    EventTool.getInstance().logFirebaseEvent(DepositMexicoActivity.this, "deposit_back_success");
                    // The JSON logging is wrapped so that a serialization error is only logged and
                    // never stops the payment start.
                    try {
                        String json = GsonUtil.toJsonString(ptmparams);
                        json = "channel:" + channel + "," + json;
                        BuriedTool.getInstance().logEvent("call_ptm", "deposit", "request", json);
                    } catch (Exception e) {
                        BuriedTool.getInstance().logEvent("call_ptm", "deposit", "request", "error:" + e.getMessage());
                    }
                    // payView receives the outcome of this payment start, and those callbacks
                    // drive recheckOrder.
                    PayPresent payPresent = new PayPresent(payView);
                    payPresent.startDeposit(DepositMexicoActivity.this, openType, channel, ptmparams, isPwa2, "");

                    // submited req time status
                    BuriedTool.getInstance().logEvent("order_time_status", "deposit", "request", "order id:" + ptmparams.getOrderid());
                    // Reports the order id to the time-status endpoint right after payment starts;
                    // its callbacks only log and do not affect the flow.
                    OSTransactionPresent presenter1 = new OSTransactionPresent<>();
                    ReqOrderTimeStatus req1 = new ReqOrderTimeStatus();
                    req1.setNoNumber(ptmparams.getOrderid());
                    presenter1.queryOrderStatus(req1, new DataResultCallback() {
                        @Override
                        public <T> void onDataResultFailure(T t) {
                            String message = "";
                            if (t instanceof Throwable) {
                                message = ((Throwable) t).getLocalizedMessage();
                            } else if (t instanceof String) {
                                message = (String) t;
                            }
                            BuriedTool.getInstance().logEvent("order_time_status", "deposit", "response", "error:" + message);
                        }

                        @Override
                        public <T> void onDataResultSuccess(T t) {
                            BuriedTool.getInstance().logSimpleEvent("order_time_status", "deposit", "response");
                        }

                        @Override
                        public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                            String message = "";
                            if (t instanceof Throwable) {
                                message = ((Throwable) t).getLocalizedMessage();
                            } else if (t instanceof String) {
                                message = (String) t;
                            }
                            BuriedTool.getInstance().logEvent("order_time_status", "deposit", "response", "error:" + message);
                        }
                    });
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                // Unlike the failure path, the message shown here is always the generic deposit
                // error, never the server text.
                hideLoading();
                final String error = getAppResources().getString(R.string.tv_deposit_error);
                BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "failed:" + error);
                // On a token error, the failure notice is posted 500 ms after dismissLoading
                // rather than immediately.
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
        };
        TransactionPView pView = new TransactionPView();
        pView.createOrder(order, callback);
    }

    /**
     * Payment outcome listener given to PayPresent in submitDeposit. Each callback other than
     * onDepositMessage, onDepositShown, onDepositResult, onDepositDetails and dismissLoading logs
     * a web_sdk_back event with a fixed or given detail, records it under event 209, and calls
     * recheckOrder to fetch the server status.
     */
    public PayContract.View payView = new PayContract.View() {
        @Override
        public void onDepositStart() {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "onBackPressedCancelTransaction");
            if (eventParams == null) {
                eventParams = new HashMap<>();
            }
            eventParams.put("fail", "onBackPressedCancelTransaction");
            BuriedNewTool.getInstance().logFailEvent("209", eventParams);
            recheckOrder();
        }

        @Override
        public void onDepositCancel() {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response",
                    "someUIErrorOccurred:Some error occured while initializing UI of Payment Gateway Activity");
            if (eventParams == null) {
                eventParams = new HashMap<>();
            }
            String detailInfo = "Some error occured while initializing UI of Payment Gateway Activity";
            if (TextUtils.isEmpty(detailInfo)) {
                detailInfo = "someUIErrorOccurred";
            }
            eventParams.put("fail", detailInfo);
            BuriedNewTool.getInstance().logPageView("209", eventParams, null);
            recheckOrder();
        }

        @Override
        public void onDepositFail() {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "onTransactionCancel");
            if (eventParams == null) {
                eventParams = new HashMap<>();
            }
            eventParams.put("fail", "onTransactionCancel");
            BuriedNewTool.getInstance().logFailEvent("209", eventParams);
            recheckOrder();
        }

        @Override
        public void onDepositComplete() {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "networkNotAvailable");
            if (eventParams == null) {
                eventParams = new HashMap<>();
            }
            eventParams.put("fail", "networkNotAvailable");
            BuriedNewTool.getInstance().logFailEvent("209", eventParams);
            recheckOrder();
        }

        @Override
        public void onDepositPending() {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response",
                    "onErrorProceed:Please retry with valid parameters");
            if (eventParams == null) {
                eventParams = new HashMap<>();
            }
            String detailInfo = "Please retry with valid parameters";
            if (TextUtils.isEmpty(detailInfo)) {
                detailInfo = "onErrorProceed";
            }
            eventParams.put("fail", detailInfo);
            BuriedNewTool.getInstance().logPageView("209", eventParams, null);
            recheckOrder();
        }

        @Override
        public void onDepositError(String detailInfo) {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "onTransactionResponse:" + detailInfo);
            if (eventParams == null) {
                eventParams = new HashMap<>();
            }
            if (TextUtils.isEmpty(detailInfo)) {
                detailInfo = "onTransactionResponse";
            }
            eventParams.put("response", detailInfo);
            BuriedNewTool.getInstance().logEventParams("209", eventParams);
            recheckOrder();
        }

        @Override
        public void onDepositMessage(String detailInfo) {

        }

        @Override
        public void onDepositWarning(String detailInfo) {
            BuriedTool.getInstance().logEvent("web_sdk_back", "deposit", "response", "onException:" + detailInfo);
            if (eventParams == null) {
                eventParams = new HashMap<>();
            }
            if (TextUtils.isEmpty(detailInfo)) {
                detailInfo = "onException";
            }
            eventParams.put("fail", detailInfo);
            BuriedNewTool.getInstance().logFailEvent("209", eventParams);
            recheckOrder();
        }

        @Override
        public void onDepositResult(Object info, String qr) {
            if (isActivityDestroyed()) {
                return;
            }
            if (info instanceof PTMModelBean) {
                PTMModelBean bean = (PTMModelBean) info;
                // 打开新页面的时候，把数据放到bundle里面
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", bean);
                DepositChannelBean cBean = getSelectedChannel();
                if (cBean == null) {
                    return;
                }
                bundle.putString("channelCode", cBean.getChannelCode());
                cBean.getChannelCode();
                startActivityForResult(DepositMexicoResultActivity.class, bundle, 292);
            }
        }

        @Override
        public void onDepositDetails(String redirectUrl, String redirectUrlCallback, String currentDepositPayChannel, String orderNo, String webHint) {
            if (isActivityDestroyed()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("web_load_type", "web_get");
            String openUrlType = "";
            if (orderBean != null) {
                openUrlType = orderBean.getOpenUrlType();
            }
            if (!TextUtils.isEmpty(redirectUrl)) {
                eventParams.put("url", redirectUrl);
            }
            if (!TextUtils.isEmpty(openUrlType)) {
                eventParams.put("openUrlType", openUrlType);
            }
            BuriedNewTool.getInstance().logPageView("203", null, eventParams);
            bundle.putString("url", redirectUrl);
            bundle.putString("title", "Deposit");
            bundle.putString("deposit_channel_type", "Dokypay");
            bundle.putString("deposit_order_no", orderNo);
            bundle.putString("myepay_call_back_url", redirectUrlCallback);
            bundle.putString("currentDepositPayChannel", currentDepositPayChannel);
            startActivityForResult(OSDepositWebActivity.class, bundle, 148);
        }

        @Override
        public void onDepositShown() {
        }

        @Override
        public void dismissLoading() {
            DepositMexicoActivity.this.dismissLoading();
        }
    };

    /**
     * Fetches preset amounts. A non-empty result replaces the TempHolder cache and is applied.
     * Failures and empty results still apply whatever the cache already holds, so presets from an
     * earlier load can reappear. A response of another type leaves the grid untouched.
     */
    public final void loadAmountList() {
        BuriedTool.getInstance().logSimpleEvent("amount_list", "deposit", "request");
        OSTransactionPresent presenter = new OSTransactionPresent<>();
        presenter.loadOrderDetail(new ReqDepositAmount(), new DataResultCallback() {
            @Override
            public <T> void onDataResultFailure(T t) {
                applyAmountList();
            }

            @Override
            public <T> void onDataResultSuccess(T t) {
                if (t instanceof DepositAmountAreaBean) {
                    DepositAmountAreaBean bean = (DepositAmountAreaBean) t;
                    if (bean.getAmountList() != null && bean.getAmountList().size() > 0) {
                        TempHolder.getInstance().depositAmountArea = bean;
                        binding.depositAmountRecycler.setVisibility(View.VISIBLE);
                        applyAmountList();
                    } else {
                        BuriedTool.getInstance().logEvent("amount_list", "deposit", "response", "amount count:" + (bean.getAmountList() == null ? 0 : bean.getAmountList().size()));
                        binding.depositAmountRecycler.setVisibility(View.GONE);
                        applyAmountList();
                    }
                } else {
                    BuriedTool.getInstance().logEvent("amount_list", "deposit", "response", "amount count: 0");
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                applyAmountList();
            }
        });
    }

    /**
     * Copies the cached preset list into amountList, selects the first preset and puts its amount
     * in the field. It returns early, without touching the grid, when there is no cached area or
     * it has no amounts.
     */
    public final void applyAmountList() {
        final DepositAmountAreaBean areaBean = TempHolder.getInstance().depositAmountArea;
        if (areaBean == null) {
            return;
        }
        if (areaBean.getAmountList() == null) {
            return;
        }
        if (areaBean.getAmountList().size() <= 0) {
            return;
        }
        List<AmountBean> dataList = areaBean.getAmountList();
        amountList.clear();
        amountList.addAll(dataList);
        clearAmountSelection();
        ((AmountBean) amountList.get(0)).setSelect(true);
        String amount = ((AmountBean) amountList.get(0)).getAmount();
        if (!TextUtils.isEmpty(amount)) {
            // Translated currencies show a comma decimal; for example, 100.00 becomes 100,00.
            if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
                // format ",00"
                amount = amount.replace(".", ",");
            }
        }
        areaBean.getActivity();
        // If initView2 has already attached the amount watchers, this setText reruns their preset
        // matching on the new text.
        binding.editAmount.setText(amount);
        // Bonus labels are turned off here, though the currency prefix is still set on the
        // adapter.
        amountAdapter.bonusPrefix = currency;
        amountAdapter.showBonus = false;
        amountAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCheckResult(String orderId, boolean fbEvent, String key) {
        if (orderBean == null) {
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            orderId = orderBean.getOrderid();
        }
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoading();
        BuriedTool.getInstance().logSimpleEvent("back_check_order", "deposit", "request");
        OSTransactionPresent pView = new OSTransactionPresent<>();
        ReqOrder req = new ReqOrder();
        req.setOrderid(orderId);
        pView.cancelOrder(req, new DataResultCallback() {
            @Override
            public <T> void onDataResultFailure(T t) {
                if (isActivityDestroyed()) {
                    return;
                }
                hideLoading();
                DepositMexicoActivity.this.startActivity(DepositCheckingActivity.class);
                if (t instanceof String) {
                    String msg = "failed:" + t.toString();
                    BuriedTool.getInstance().logEvent("back_check_order", "deposit", "response", msg);
                }
            }

            @Override
            public <T> void onDataResultSuccess(T t) {
                // Routing happens only for a DepositOrderDetailBean response.
                if (t instanceof DepositOrderDetailBean) {
                    hideLoading();
                    DepositOrderDetailBean bean = (DepositOrderDetailBean) t;
                    if (isActivityDestroyed()) {
                        return;
                    }
                    if (bean != null) {
                        BuriedTool.getInstance().logEvent("back_check_order", "deposit", "response", "" + bean.getOrderNo());
                        // The status code is compared as a string, so code 0 becomes "0".
                        String status = String.valueOf(bean.getCode());
                        if ("0".equals(status)) {
                            BuriedNewTool.getInstance().logEventParams("210", eventParams);
                            // The first-deposit query runs only when the stored user id is missing
                            // or belongs to another user. Once the server reports isFirst as 1,
                            // the current user id is stored, so later successes for that user skip
                            // the query.
                            String id = SPUtils.getString("first_deposit", "");
                            String userId = UserManager.getInstance().getUserEntity().getUserId();
                            if (TextUtils.isEmpty(id) || !userId.equals(id)) {
                                OSTransactionPresent presenter = new OSTransactionPresent<>();
                                ReqOrder order = new ReqOrder();
                                order.setOrderNo(bean.getOrderNo());
                                presenter.submitOrder(order, new DataResultCallback() {
                                    @Override
                                    public <T> void onDataResultSuccess(T t2) {
                                        if (t2 instanceof FirstOrderBean) {
                                            hideLoading();
                                            if ("1".equals(((FirstOrderBean) t2).getIsFirst())) {
                                                EventTool.getInstance().logFirstDeposit(DepositMexicoActivity.this);
                                                BuriedTool.getInstance().logSimpleEvent("first_deposit", "deposit", "response");
                                                SPUtils.putApplyString("first_deposit", UserManager.getInstance().getUserEntity().getUserId());
                                            }
                                        }
                                    }

                                    @Override
                                    public <T> void onDataResultFailure(T t2) {
                                        hideLoading();
                                    }

                                    @Override
                                    public <T> void onDataResultThrowable(T t2, ErrorType errorType, String s) {
                                        hideLoading();
                                    }
                                });
                            }
                            // The success screen is launched before the balance refresh below, so
                            // it carries the value from the prior fetch, which is null on this
                            // screen's first success.
                            Bundle mBundle = new Bundle();
                            mBundle.putString("balance", balance);
                            mBundle.putSerializable("obj", bean);
                            mBundle.putString("orderStatus", status);
                            startActivity(DepositSuccessActivity.class, mBundle);
                            balance = "";
                            // query real balance
                            OSUserPresent presenter = new OSTransactionPresent<>();
                            ReqBalance req = new ReqBalance();
                            // Fetches the account balance and stores it in TempHolder and,
                            // decimal-formatted, in balance.
                            req.setSource("email");
                            presenter.fetchUserSettings(req, new DataResultCallback() {
                                @Override
                                public <T> void onDataResultFailure(T t) {
                                }

                                @Override
                                public <T> void onDataResultSuccess(T t) {
                                    if (t instanceof BalanceBean) {
                                        BalanceBean aBean = (BalanceBean) t;
                                        TempHolder.getInstance().balance = aBean;
                                        balance = aBean.getTotalAmount();
                                        balance = StringUtil.decimalFormat(balance).toString();
                                        BuriedTool.getInstance().logEvent("real_account_balance", "deposit", "response", "real account balance:" + ((BalanceBean) t).getTotalAmount());
                                    }
                                }

                                @Override
                                public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                                }
                            });
                        } else if ("1".equals(status) || "4".equals(status) || "3".equals(status)) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("orderStatus", status);
                            // The first check after an order is created (firstCall true) opens the
                            // checking screen under request 148, whose return rechecks again.
                            // Later checks open the processing screen with the order detail
                            // instead.
                            if (orderBean == null || orderBean.isFirstCall()) {
                                startActivityForResult(DepositCheckingActivity.class, mBundle, 148);
                            } else {
                                // applyTime is multiplied by 1000 before the processing screen
                                // receives the order detail.
                                bean.setApplyTime(bean.getApplyTime() * 1000L);
                                mBundle.putSerializable("transationModel", bean);
                                startActivity(DepositProcessingActivity.class, mBundle);
                            }
                        } else {
                            Bundle failBundle = new Bundle();
                            failBundle.putString("fail", bean.getReviewDesc());
                            failBundle.putString("orderStatus", status);
                            startActivity(DepositFailActivity.class, failBundle);
                        }
                        // Runs on every status path. firstCall is then cleared, so the next
                        // recheck of the same order takes the processing route.
                        DepositResultEventManager.notifyDepositCheck();
                        if (orderBean != null) {
                            orderBean.setFirstCall(false);
                        }
                    } else {
                        BuriedTool.getInstance().logEvent("back_check_order", "deposit", "response", "back_obj_is_null");
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                if (isActivityDestroyed()) {
                    return;
                }
                hideLoading();
                DepositMexicoActivity.this.startActivity(DepositCheckingActivity.class);
                String message = "failed:" + s;
                BuriedTool.getInstance().logEvent("back_check_order", "deposit", "response", message);
                ServiceFixUtils utils = ServiceFixUtils.getInstance(DepositMexicoActivity.this);
                utils.checkServiceUpgrade();
            }
        });
    }

    /**
     * 验证输入
     *
     * @return 非法值返回false，合法返回true
     */
    public final boolean validateInput() {
        // Clears the previous error and pads a comma decimal. It then checks the parsed amount
        // against the limit range, and only after that checks that a channel is selected; the
        // first failing check decides the result.
        DepositChannelBean bean;
        BuriedTool.getInstance().logSimpleEvent("submit_button", "deposit", "click");
        binding.errorMsgText.setVisibility(View.GONE);
        binding.editAmount.setBackgroundResource(R.drawable.selector_edit_bg_fill);
        // 统计
        EventTool.getInstance().logFirebaseEvent(this, "deposit_button_click");
        bean = getSelectedChannel();
        String tAmount = binding.editAmount.getText().toString().trim();
        if (bean != null) {
            BuriedTool.getInstance().logEvent("deposit_button_click", "deposit", "click", "amount:" + tAmount + ", channel:" + bean.getChannelCode());
        } else {
            BuriedTool.getInstance().logEvent("deposit_button_click", "deposit", "click", "amount:" + tAmount + ", channel:is null");
        }
        // Pads a comma decimal part to two digits in the field: 12, becomes 12,00, 12,5 becomes
        // 12,50, and 12,50 is rewritten unchanged. The range check below still parses the unpadded
        // text held in tAmount.
        if (tAmount.endsWith(",")) {
            binding.editAmount.setText(tAmount + "00");
        } else {
            String[] tms = tAmount.split(",");
            if (tms.length > 1) {
                String token = tms[1];
                if (token.length() == 0) {
                    binding.editAmount.setText(tAmount + "00");
                } else if (token.length() == 1) {
                    binding.editAmount.setText(tAmount + "0");
                } else {
                    binding.editAmount.setText(tAmount);
                }
            }
        }
        String parseStr = StringUtil.getParseNumberValue(tAmount);
        // An empty parse result shows the enter-amount error and posts a ScrollRunnable to the
        // scroll view.
        if (parseStr == null || "".equals(parseStr)) {
            binding.editAmount.setBackgroundResource(R.drawable.red_input_bd);
            binding.errorMsgText.setVisibility(View.VISIBLE);
            binding.errorMsgText.setText(getAppResources().getString(R.string.tv_alert_enter_amount));
            if (binding.scrollView != null) {
                binding.scrollView.post(new ScrollRunnable(this));
            }
            BuriedTool.getInstance().logEvent("submit_button", "deposit", "click", getAppResources().getString(R.string.tv_alert_enter_amount));
            return false;
        } else {
            // Without a user entity no range is checked and checked stays false, so the amount is
            // rejected with the red border but no message.
            UserInfoBean uBean = UserManager.getInstance().getUserEntity();
            boolean checked = false;
            if (uBean != null) {
                // The default range is 100 to 100000, scaled by the country rate for Indonesia,
                // Brazil or Mexico; for example, a rate of 20 gives 2000 to 2000000. Loaded
                // restrictions replace both bounds outright.
                double maxAmount = 100000.0;
                double minAmount = 100.0;
                if (CountryTool.INDONESIA.getCountry().equals(uBean.getCountry())) {
                    maxAmount = 100000 * CountryTool.INDONESIA.getRate();
                    minAmount = 100 * CountryTool.INDONESIA.getRate();
                } else if (CountryTool.BRAZIL.getCountry().equals(uBean.getCountry())) {
                    maxAmount = 100000 * CountryTool.BRAZIL.getRate();
                    minAmount = 100 * CountryTool.BRAZIL.getRate();
                } else if (CountryTool.MEXICO.getCountry().equals(uBean.getCountry())) {
                    maxAmount = 100000 * CountryTool.MEXICO.getRate();
                    minAmount = 100 * CountryTool.MEXICO.getRate();
                }
                if (restrictions != null) {
                    maxAmount = restrictions.getMaxAmount();
                    minAmount = restrictions.getMinAmount();
                }
                double pAmount = 0;
                try {
                    pAmount = Double.parseDouble(parseStr);
                } catch (NumberFormatException e) {
                    // An unparseable value counts as below the minimum, so it fails the range check.
                    pAmount = Double.NEGATIVE_INFINITY;
                }
                // The maximum is checked first. Each error text is the localized template
                // formatted with the currency, followed by the limit from decimalFormat2.
                if (pAmount > maxAmount) {
                    binding.errorMsgText.setVisibility(View.VISIBLE);
                    String maxGex = StringUtil.decimalFormat2("" + maxAmount).toString();
                    binding.errorMsgText.setText(String.format(getResources().getString(R.string.tv_deposit_max_alert), currency) + maxGex);
                    BuriedTool.getInstance().logEvent("submit_button", "deposit", "click", getAppResources().getString(R.string.tv_deposit_max_alert) + maxGex);
                } else if (pAmount < minAmount) {
                    binding.errorMsgText.setVisibility(View.VISIBLE);
                    String minGex = StringUtil.decimalFormat2("" + minAmount).toString();
                    binding.errorMsgText.setText(String.format(getResources().getString(R.string.tv_deposit_min_alert), currency) + minGex);
                    BuriedTool.getInstance().logEvent("submit_button", "deposit", "click", getAppResources().getString(R.string.tv_deposit_min_alert) + minGex);
                } else {
                    checked = true;
                }
            }
            if (!checked) {
                binding.editAmount.setBackgroundResource(R.drawable.red_input_bd);
                if (binding.scrollView != null) {
                    binding.scrollView.post(new ScrollRunnable(this));
                }
                return false;
            }
        }
        // A missing channel is checked last and only logged; no message is shown to the user.
        if (bean == null) {
            BuriedTool.getInstance().logEvent("submit_button", "deposit", "click", "select channel is null");
            return false;
        }
        return true;
    }

    /**
     * Both helpers target layoutContainer, the same container used by the direct calls in this
     * class.
     */
    public final void showLoading() {
        this.showLoading(binding.layoutContainer);
    }

    public final void hideLoading() {
        this.hideLoading(binding.layoutContainer);
    }

    /**
     * Returns the first entry whose select flag is set, cast to DepositChannelBean, or null when
     * none is selected or the list is empty.
     */
    public final DepositChannelBean getSelectedChannel() {
        if (channelList == null) {
            return null;
        }
        DepositChannelBean cBean = null;
        for (int i = 0; i < channelList.size(); i++) {
            if (((DepositMexicoChannelBean) channelList.get(i)).isSelect()) {
                cBean = (DepositChannelBean) channelList.get(i);
                break;
            }
        }
        return cBean;
    }

    /**
     * Shared entry point for payment outcomes and screen returns. It is skipped when the activity
     * is destroyed or no order exists; otherwise it checks the current order's id.
     */
    public final void recheckOrder() {
        if (isActivityDestroyed()) {
            return;
        }
        if (orderBean == null) {
            return;
        }
        onCheckResult(orderBean.getOrderid(), false, "");
    }
}
