/*
 * Runs a deposit screen: it shows cached preset amounts, requests channels, presets, limits and
 * bonus rules, and fills three channel grids (wallet, virtual code, and every other type as
 * stores) plus an amount grid. A submit validates the amount and needs a chosen channel;
 * createOrder then creates the order and hands it to a PayPresent that reports back through
 * payCallback. Those callbacks and onActivityResult lead to checkOrderResult, whose onCheckResult
 * fetches the order detail and opens the success, processing or fail screen. selectedChannel,
 * createdOrder, the channel lists and analyticsParams are shared by these paths, and initView2
 * relies on the lists and amountAdapter that initData builds.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_other.AmountBean;
import com.obberex.app.beanlib.net.os_transaction.BonusRuleBean;
import com.obberex.app.beanlib.net.os_transaction.DepositAmountAreaBean;
import com.obberex.app.beanlib.net.os_transaction.DepositChannelBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.DepositTransactionBaseActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositFailActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositProcessingActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositQAndFActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositSuccessActivity;
import com.obberex.app.bric.activity.web.OSDepositWebActivity;
import com.obberex.app.bric.adapter.DepositAmountListAdapter;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.ActivityDepositInniLayoutBinding;
import com.obberex.app.bric.iterface.DepositResultEventManager;
import com.obberex.app.bric.req.ReqBalance;
import com.obberex.app.bric.req.ReqCreateInOrder;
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
import com.obberex.app.bric.ui.view.recycle.SpaceItemRightDecoration;
import com.obberex.app.bric.util.BrowserOpenUtils;
import com.obberex.app.bric.util.KeyBoardListenerHelper;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.bric.util.WidgetDialogDepositChoose;
import com.obberex.app.pdatalib.pay.callback.PayTmCallBackUtils;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.obberex.app.plib.pdata.pay.PayContract;
import com.obberex.app.plib.pdata.pay.PayPresent;
import com.gn.app.netlib.os_presenter.TransactionPView;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the page state in public fields that the inline network callbacks read and write directly,
 * so fields such as createdOrder and selectedChannel hold whatever the latest reply or result
 * screen put there.
 */
public class DepositINActivity extends DepositTransactionBaseActivity {

    public static final int NONE_CODE = 0;
    /**
     * Taken from the inherited dataBinding in initData; onActivityResult returns at once while it
     * is null.
     */
    public ActivityDepositInniLayoutBinding binding;
    /**
     * Inflated from the vsProblem ViewStub by showProblemPage; onBackPressed hides it first when
     * it is visible, and the success, processing and fail routes in onCheckResult hide it through
     * setViewVisible.
     */
    public View problemView;// 错误页面
    /**
     * Sent as the payType of orders created through createOrderWithDefaults; nothing in this class
     * changes it.
     */
    public String payType = "02";

    /**
     * Built on first use in onDepositDetails when the order asks for an outside browser, then
     * reused for later orders.
     */
    public BrowserOpenUtils browserOpenUtils;// 外部浏览器打开工具

    /**
     * Set by the 549 branch of onActivityResult; once non-null, onBackPressed calls
     * startMainActivity before the normal back handling.
     */
    public Bundle extras;

    /**
     * The channel the next order is created for. It stays null until a channel-list reply or the
     * picker dialog sets it; the submit button, validateAmount and createOrder refuse to go on
     * without it.
     */
    public DepositChannelBean selectedChannel; // 当前选择通道

    /**
     * Each adapter is bound to the matching *Shown list rather than the full channel list, so a
     * grid shows only the subset held there.
     */
    public QuickAdapter<DepositChannelBean> walletAdapter, virtualAdapter, storeAdapter;
    public DepositAmountListAdapter amountAdapter; // 选面值列表
    /**
     * Created once in initRecyclerViews and afterwards only cleared and refilled, so amountAdapter
     * keeps seeing the same list object.
     */
    public ArrayList<AmountBean> amountList; // 面值集合数据
    /**
     * Full channel lists per group, filled by loadChannelList and handed to the picker dialog. A
     * channel whose type is neither "WALLET" nor "VIRTUALCODE" lands in storeChannels.
     */
    public ArrayList<DepositChannelBean> walletChannels, virtualChannels, storeChannels;
    /**
     * Hold up to four beans copied from the front of each full list, matching the four-column
     * grids. When a channel outside them is chosen it is inserted at index 0 and the last entry
     * dropped, keeping the size. The beans are the same objects as in the full lists, so a select
     * flag set through one list is seen through the other.
     */
    public ArrayList<DepositChannelBean> walletShown, virtualShown, storeShown;// 每类 UI 上默认显示的集合

    /**
     * Created in initView2 with IndiaKeyboardListener; onDestroy removes its layout listener.
     */
    public KeyBoardListenerHelper keyBoardHelper;

    /**
     * When non-null, its min and max replace the country-based limits in validateAmount.
     */
    public RestrictionsBean restrictions;// 存储限额范围

    /**
     * Stored by createOrder because the order reply arrives later and reads it from here to pass
     * to PayPresent.startDeposit. The view_try button sets it true; submit and the 549 result path
     * set it false.
     */
    public boolean isRetry;
    /**
     * Set when a submit or wallet-header tap finds no channel and requests the list again; while
     * it is true those taps do not request again. In this class only onDestroy sets it back to
     * false.
     */
    public boolean retryPending; // 重试拉通道列表标记

    /* ---------------------------------------------------------------------------
     * 限额文案及赠金逻辑
     --------------------------------------------------------------------------- */
    public String currency;                            // 当前币种
    public String balance;

    /**
     * Set by createOrder from StringUtil.getParseNumberValue of the field text before the order
     * request goes out.
     */
    public String parsedAmount; // 修饰格式后的充值金额
    /**
     * The order from the last createOrderRequest success, or one returned in "obj" by the 0x96 or
     * 290 result screens. onCheckResult and checkOrderResult do nothing while it is null. Its
     * firstCall flag is set true on creation and false after the first handled status check.
     */
    public DepositOrderCreateBean createdOrder; // 充值订单对象
    /**
     * Copied from the amount-area reply in updateAmountList; while it is false updateBonusPreview
     * returns at once and the bonus rows stay hidden.
     */
    public boolean activityBonus = false; // 面值是否开启活动
    /**
     * Step data accumulated across the flow (order_no, channel_code, pay_channel, url,
     * openUrlType, fail, response) and sent with BuriedNewTool steps. onDestroy sets it to null,
     * which is the case the null checks before writing cover.
     */
    public Map<String, Object> analyticsParams = new HashMap<>();
    /**
     * Read as ordered ranges: updateBonusPreview takes the first rule's min and the last rule's
     * max as the overall bounds, so the order of the reply matters.
     */
    public ArrayList<BonusRuleBean.RuleListBean> bonusRules = new ArrayList<>(); // 优惠赠金规则集合

    /**
     * Raised when a payment URL opens outside the app; onResume consumes it once to report step
     * 209 on return.
     */
    public boolean openedExternalBrowser = false;

    /* ---------------- 充值回调处理 ---------------- */
    public PayContract.View payCallback = new PayContract.View() {
        @Override
        public void onDepositResult(Object o, String params) {
            if (isActivityDestroyed()) return;
            if (o instanceof PTMModelBean) {
                PTMModelBean modelBean = (PTMModelBean) o;
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", modelBean);
                // Looks for the bean whose select flag is set, searching wallet, then virtual,
                // then store channels, and the first match wins. selectChannelGroup clears the
                // flags of the other two groups whenever a group is chosen.
                DepositChannelBean defaultChannel = null;
                for (DepositChannelBean depositChannelBean : walletChannels) {
                    if (depositChannelBean.isSelect()) {
                        defaultChannel = depositChannelBean;
                        break;
                    }
                }
                if (defaultChannel == null) {
                    for (DepositChannelBean depositChannelBean : virtualChannels) {
                        if (depositChannelBean.isSelect()) {
                            defaultChannel = depositChannelBean;
                            break;
                        }
                    }
                }
                if (defaultChannel == null) {
                    for (DepositChannelBean depositChannelBean : storeChannels) {
                        if (depositChannelBean.isSelect()) {
                            defaultChannel = depositChannelBean;
                            break;
                        }
                    }
                }

                // With no selected bean the bundle goes out without channelCode.
                if (defaultChannel != null) {
                    bundle.putString("channelCode", defaultChannel.getChannelCode());
                }
                startActivityForResult(DepositQAndFActivity.class, bundle, 0x96);
            }
        }

        @Override
        public void onDepositCancel() {
            BuriedTool.getInstance().trackDetail("web_sdk_back", "deposit", "response", "someUIErrorOccurred:Some error occured while initializing UI of Payment Gateway Activity");
            // analyticsParams is set to null in onDestroy; recreating it here keeps the put below
            // from throwing.
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            analyticsParams.put("fail", TextUtils.isEmpty("Some error occured while initializing UI of Payment Gateway Activity") ? "someUIErrorOccurred" : "Some error occured while initializing UI of Payment Gateway Activity");
            BuriedNewTool.getInstance().trackStep("209", analyticsParams, null);

            // checkOrderResult returns without a request when createdOrder is null or the activity
            // is gone.
            checkOrderResult();
        }

        @Override
        public void onDepositDetails(String url, String myepayCallBackUrl, String paymentChannel, String myepayOrderId, String extra) {
            if (isActivityDestroyed()) return;

            String channelCode = selectedChannel != null ? selectedChannel.getChannelCode() : "";
            Bundle bundle = new Bundle();
            bundle.putString("web_load_type", "web_get");

            String openUrlType = createdOrder != null ? createdOrder.getOpenUrlType() : "";

            // url and openUrlType are added to the step data only when non-empty.
            if (!TextUtils.isEmpty(url)) {
                analyticsParams.put("url", url);
            }
            if (!TextUtils.isEmpty(openUrlType)) {
                analyticsParams.put("openUrlType", openUrlType);
            }
            if ("OUT_SIDE".equals(openUrlType)) {
                // Raised before the browser opens so that onResume reports step 209 once when the
                // user comes back.
                openedExternalBrowser = true;
                if (browserOpenUtils == null) {
                    browserOpenUtils = new BrowserOpenUtils();
                }
                // 浏览器打开
                browserOpenUtils.openUrl(DepositINActivity.this, url);

                BuriedTool.getInstance().trackDetail("pay_url", "pay_web", "loadStart", "url:" + url);
                BuriedNewTool.getInstance().trackStep("205", null, analyticsParams);

            } else {
                // Step 203 marks the in-app page, as 205 marks the external browser above.
                BuriedNewTool.getInstance().trackStep("203", null, analyticsParams);
                // APP WebView 内打开
                bundle.putString("url", url);
                bundle.putString("title", "Deposit");
                bundle.putString("deposit_channel_type", "Dokypay");
                bundle.putString("deposit_order_no", myepayOrderId);
                bundle.putString("myepay_call_back_url", myepayCallBackUrl);
                bundle.putString("currentDepositPayChannel", paymentChannel);
                bundle.putString("deposit_channel_code", channelCode);

                // 0x94 pairs with result code 0x95 in onActivityResult, which then checks the
                // order.
                startActivityForResult(OSDepositWebActivity.class, bundle, 0x94);
            }
        }

        @Override
        public void onDepositMessage(String selectedBank) {
        }

        @Override
        public void onDepositShown() {
        }

        @Override
        public void dismissLoading() {
            // Forwards to the activity's own dismissLoading, not to hideLoading.
            DepositINActivity.this.dismissLoading();
        }

        @Override
        public void onDepositFail() {
            BuriedTool.getInstance().trackDetail("web_sdk_back", "deposit", "response", "onTransactionCancel");
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            analyticsParams.put("fail", "onTransactionCancel");
            BuriedNewTool.getInstance().trackFail("209", analyticsParams);

            checkOrderResult();
        }

        @Override
        public void onDepositStart() {
            BuriedTool.getInstance().trackDetail("web_sdk_back", "deposit", "response", "onBackPressedCancelTransaction");
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            analyticsParams.put("fail", "onBackPressedCancelTransaction");
            BuriedNewTool.getInstance().trackFail("209", analyticsParams);

            checkOrderResult();
        }

        @Override
        public void onDepositComplete() {
            BuriedTool.getInstance().trackDetail("web_sdk_back", "deposit", "response", "networkNotAvailable");
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            analyticsParams.put("fail", "networkNotAvailable");
            BuriedNewTool.getInstance().trackFail("209", analyticsParams);

            checkOrderResult();
        }

        @Override
        public void onDepositPending() {
            BuriedTool.getInstance().trackDetail("web_sdk_back", "deposit", "response", "onErrorProceed:Please retry with valid parameters");
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            analyticsParams.put("fail", TextUtils.isEmpty("Please retry with valid parameters") ? "onErrorProceed" : "Please retry with valid parameters");
            BuriedNewTool.getInstance().trackStep("209", analyticsParams, null);

            checkOrderResult();
        }

        @Override
        public void onDepositError(String error) {
            BuriedTool.getInstance().trackDetail("web_sdk_back", "deposit", "response", "onException:" + error);
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            analyticsParams.put("fail", TextUtils.isEmpty(error) ? "onException" : error);
            BuriedNewTool.getInstance().trackFail("209", analyticsParams);

            checkOrderResult();
        }

        @Override
        public void onDepositWarning(String inResponse) {
            BuriedTool.getInstance().trackDetail("web_sdk_back", "deposit", "response", "onTransactionResponse:" + inResponse);
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            analyticsParams.put("response", TextUtils.isEmpty(inResponse) ? "onTransactionResponse" : inResponse);
            BuriedNewTool.getInstance().trackSuccess("209", analyticsParams);

            checkOrderResult();
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_deposit_inni_layout;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        try {
            // Publishes the inherited depositCheckCallback in the static DepositResultEventManager
            // slot; onCheckResult calls notifyDepositCheck after each handled status.
            DepositResultEventManager.depositCheck = depositCheckCallback;

            EventTool.getInstance().logEvent(this, "deposit_open");
            BuriedTool.getInstance().track("deposit", "deposit", "loadStart");

            binding = (ActivityDepositInniLayoutBinding) dataBinding;
            // Without a binding nothing below runs, so no lists, adapters or requests are set up.
            if (binding == null) {
                return;
            }

            // Used as the prefix in the bonus texts, in amountAdapter and in the limit error
            // messages.
            currency = CurrencyManage.getInstance().getCurrency();

            initRecyclerViews();
            // The cached presets appear at once; loadAmountList replaces them if the server
            // returns a non-empty list.
            loadCachedAmounts(); // 先读取缓存
            loadChannelList(true); // 再加载新通道列表
            loadAmountList(); // 加载面值列表
            // restrictions stays null when this request fails with nothing cached, and
            // validateAmount then falls back to its built-in limits.
            new OSTransactionPresent<>().payOrder(new ReqDepositAmount(), new IndiaRestrictionsCallback(this));

            loadBonusRules();
            updateLoginState();
        } catch (Exception e) {
            e.printStackTrace();
            e.getLocalizedMessage();
        }
    }

    /**
     * 加载通道列表
     */
    public final void loadChannelList(boolean buriedLoadComplete) {
        showLoading();

        ReqInChannelList reqInChannelList = new ReqInChannelList();
        reqInChannelList.setCheckOutVersion("3.0");
        DataResultCallback dataResultCallback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Hides the retry layout even when data is not a List, in which case nothing else
                // changes.
                showRetryView(DepositINActivity.this, false);
                hideLoading();

                if (data instanceof List) {
                    List<DepositChannelBean> channelList = (List<DepositChannelBean>) data;
                    if (channelList != null) {

                        // All six lists are cleared and refilled in place because the adapters
                        // hold these exact list objects.
                        walletChannels.clear();
                        virtualChannels.clear();
                        storeChannels.clear();
                        walletShown.clear();
                        virtualShown.clear();
                        storeShown.clear();

                        // 上次交易通道标记
                        DepositChannelBean lastChanel = null;
                        // Null entries are skipped. A bean flagged defaultSelect is marked
                        // selected; if several are flagged, each keeps its flag and the last one
                        // becomes lastChanel.
                        for (DepositChannelBean bean : channelList) {
                            if (bean == null) {
                                continue;
                            }
                            if (bean.isDefaultSelect()) {
                                bean.setSelect(true);
                                lastChanel = bean;
                            }

                            // Any other type, including null, goes to the store group.
                            if ("WALLET".equals(bean.getChannelType())) {
                                walletChannels.add(bean);
                            } else if ("VIRTUALCODE".equals(bean.getChannelType())) {
                                virtualChannels.add(bean);
                            } else {
                                storeChannels.add(bean);
                            }
                        }
                        // The notice comes from the first element only and shows only when both
                        // its title and content are non-empty.
                        if (channelList.size() > 0) {
                            DepositChannelBean tmpBean = channelList.get(0);
                            if (tmpBean != null) {
                                String noticeTitle = tmpBean.getNoticeTitle();
                                String noticeContent = tmpBean.getNoticeContent();
                                if (!TextUtils.isEmpty(noticeContent) && !TextUtils.isEmpty(noticeTitle)) {
                                    binding.tvNoticeTitle.setText("       " + noticeTitle);
                                    binding.tvNoticeContent.setText(noticeContent);
                                    binding.layoutNotice.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // Copies at most four per group, matching the four-column grids. Example:
                        // seven wallet channels give walletShown the first four, while
                        // walletChannels keeps all seven for the picker dialog.
                        if (walletChannels.size() < 4) {
                            walletShown.addAll(walletChannels);
                        } else {
                            walletShown.addAll(walletChannels.subList(0, 4));
                        }
                        if (virtualChannels.size() < 4) {
                            virtualShown.addAll(virtualChannels);
                        } else {
                            virtualShown.addAll(virtualChannels.subList(0, 4));
                        }
                        if (storeChannels.size() < 4) {
                            storeShown.addAll(storeChannels);
                        } else {
                            storeShown.addAll(storeChannels.subList(0, 4));
                        }
                        // A group with no channels has its whole section hidden.
                        if (walletAdapter != null) {
                            if (walletChannels.size() == 0) {
                                binding.layoutWallet.setVisibility(View.GONE);
                            } else {
                                binding.layoutWallet.setVisibility(View.VISIBLE);
                            }
                            walletAdapter.notifyDataSetChanged();
                        }
                        if (virtualAdapter != null) {
                            if (virtualChannels.size() == 0) {
                                binding.layoutVirtual.setVisibility(View.GONE);
                            } else {
                                binding.layoutVirtual.setVisibility(View.VISIBLE);
                            }
                            virtualAdapter.notifyDataSetChanged();
                        }
                        if (storeAdapter != null) {
                            if (storeChannels.size() == 0) {
                                binding.layoutStores.setVisibility(View.GONE);
                            } else {
                                binding.layoutStores.setVisibility(View.VISIBLE);
                            }
                            storeAdapter.notifyDataSetChanged();
                        }

                        binding.viewSubmit.isEnabled();

                        // A server-marked channel becomes the selection: selectChannelGroup clears
                        // the flags of the other two groups, then the shown list is adjusted so
                        // the channel is visible. If it is outside the first four it goes to index
                        // 0 and the last shown entry drops, e.g. shown [A,B,C,D] with default F
                        // becomes [F,A,B,C]; otherwise sortChannels moves it to the front.
                        // Exceptions in this block are ignored.
                        if (lastChanel != null) {// 默认选中有
                            String chanelType = lastChanel.getChannelType();

                            try {
                                selectChannelGroup(chanelType);

                                selectedChannel = lastChanel;
                                binding.tvPaymentError.setVisibility(View.GONE);
                                binding.cbWallet.setButtonDrawable(R.drawable.select_box_check);
                                binding.cbVirtual.setButtonDrawable(R.drawable.select_box_check);
                                binding.cbStores.setButtonDrawable(R.drawable.select_box_check);

                                if ("WALLET".equals(chanelType)) {
                                    if (!walletShown.contains(lastChanel)) {
                                        walletShown.add(0, lastChanel);
                                        walletShown.remove(walletShown.size() - 1);
                                    } else {
                                        sortChannels(walletShown);
                                    }

                                } else if ("VIRTUALCODE".equals(chanelType)) {
                                    if (!virtualShown.contains(lastChanel)) {
                                        virtualShown.add(0, lastChanel);
                                        virtualShown.remove(virtualShown.size() - 1);
                                    } else {
                                        sortChannels(virtualShown);
                                    }

                                } else if (!storeShown.contains(lastChanel)) {
                                    storeShown.add(0, lastChanel);
                                    storeShown.remove(storeShown.size() - 1);
                                } else {
                                    sortChannels(storeShown);
                                }
                                walletAdapter.notifyDataSetChanged();
                                virtualAdapter.notifyDataSetChanged();
                                storeAdapter.notifyDataSetChanged();
                            } catch (Exception ignored) {
                            }
                        } else {// 默认没有选中通道
                            // With no server default, the first non-empty group in the order
                            // wallet, virtual, store is chosen; when all three are empty "WALLET"
                            // is still passed to selectChannelGroup and selectedChannel is not
                            // assigned.
                            String iniDefaultType = "WALLET";
                            if (walletChannels.size() != 0) {
                                iniDefaultType = "WALLET";
                            } else {
                                if (virtualChannels.size() != 0) {
                                    iniDefaultType = "VIRTUALCODE";
                                } else {
                                    if (storeChannels.size() != 0) {
                                        iniDefaultType = "STOR";
                                    }
                                }
                            }
                            selectChannelGroup(iniDefaultType);

                            // The first channel of the chosen group is selected; it is the same
                            // bean as index 0 of the shown list, so both lists see the flag.
                            // Sorting the full list keeps its order here because the selected bean
                            // is already first and the sort is stable.
                            if (walletChannels.size() != 0) {
                                walletChannels.get(0).setSelect(true);
                                walletShown.get(0).setSelect(true);
                                selectedChannel = walletChannels.get(0);
                                sortChannels(walletChannels);
                            } else {
                                if (virtualChannels.size() != 0) {
                                    virtualChannels.get(0).setSelect(true);
                                    virtualShown.get(0).setSelect(true);
                                    selectedChannel = virtualChannels.get(0);
                                    sortChannels(virtualChannels);
                                } else {
                                    if (storeChannels.size() != 0) {
                                        storeChannels.get(0).setSelect(true);
                                        storeChannels.get(0).setSelect(true);
                                        selectedChannel = storeChannels.get(0);
                                        sortChannels(storeChannels);
                                    }
                                }
                            }
                            // Clears the payment error marks that createOrder or validateAmount
                            // may have set.
                            if (selectedChannel != null) {
                                binding.tvPaymentError.setVisibility(View.GONE);
                                binding.cbWallet.setButtonDrawable(R.drawable.select_box_check);
                                binding.cbVirtual.setButtonDrawable(R.drawable.select_box_check);
                                binding.cbStores.setButtonDrawable(R.drawable.select_box_check);
                                walletAdapter.notifyDataSetChanged();
                                virtualAdapter.notifyDataSetChanged();
                                storeAdapter.notifyDataSetChanged();
                            }
                        }
                        // The count includes null entries skipped above.
                        int channelSize = channelList.size();
                        BuriedTool.getInstance().trackDetail("channel_list", "deposit", "response", "channel_count:" + channelSize);
                        BuriedTool.getInstance().trackDetail("deposit", "deposit", "loadComplete", "channel_count:" + channelSize);
                    } else {
                        BuriedTool.getInstance().trackDetail("channel_list", "deposit", "response", "channel_count is null");
                        BuriedTool.getInstance().trackDetail("deposit", "deposit", "loadComplete", "channel_count is null");
                    }
                    if (buriedLoadComplete) {
                        BuriedNewTool.getInstance().trackStep("201", null, null);
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                data.toString();
                hideLoading();
                showRetryView(DepositINActivity.this, true);
                String msg = "request_error";
                if (data instanceof Throwable) {
                    msg = ((Throwable) data).getLocalizedMessage();
                } else if (data instanceof String) {
                    msg = (String) data;
                    if (TextUtils.isEmpty(msg)) msg = "request_error";
                }
                BuriedTool.getInstance().trackDetail("channel_list", "deposit", "response", "error:" + msg);
                BuriedTool.getInstance().trackDetail("error_page", "deposit", "loadComplete", "failed:" + msg);
            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMsg) {
                hideLoading();
                showRetryView(DepositINActivity.this, true);
                String msg = "request_error";
                if (throwable instanceof Throwable) {
                    msg = ((Throwable) throwable).getLocalizedMessage();
                } else if (throwable instanceof String) {
                    msg = (String) throwable;
                    if (TextUtils.isEmpty(msg)) msg = "request_error";
                }
                BuriedTool.getInstance().trackDetail("channel_list", "deposit", "response", "error:" + msg);
                BuriedTool.getInstance().trackDetail("error_page", "deposit", "loadComplete", "failed:" + msg);
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
                ServiceFixUtils.getInstance(DepositINActivity.this).show();
            }
        };
        new TransactionPView().loadListData(reqInChannelList, dataResultCallback);
    }

    /**
     * 赠金规则加载
     */
    public final void loadBonusRules() {
        BuriedTool.getInstance().track("rule_list", "deposit", "request");

        new OSTransactionPresent<>().refundOrder(new ReqDepositAmount(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                if (t instanceof BonusRuleBean) {
                    BonusRuleBean bean = (BonusRuleBean) t;
                    bonusRules.clear();
                    bonusRules.addAll(bean.getRuleList());

                    updateBonusPreview(binding.etAmount.getText().toString());
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {

            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {

            }
        });
    }

    @Override
    public final void initView2() {
        binding.layoutRoot.setOnClickListener(this);

        // A tapped preset clears every preset flag, marks itself and writes its amount into the
        // field; that write also runs the text watcher below, which recomputes the flags by
        // numeric match.
        amountAdapter.setOnItemClickListener((adapter, view, position) -> {
            AmountBean data = (AmountBean) adapter.getItem(position);
            clearAmountSelection();

            data.setSelect(true);
            setAmountText(data.getAmount());

            amountAdapter.notifyDataSetChanged();
        });

        binding.viewSubmit.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);

        // 充值金额输入框
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Object tag = binding.etAmount.getTag();
                // setAmountText tags the field with Boolean true; while that tag is set, edits do
                // not reset the background, and nothing here clears the tag. Untagged typed input
                // resets a red error background to the normal selector.
                if (!(tag instanceof Boolean && ((Boolean) tag)))
                    binding.etAmount.setBackgroundResource(R.drawable.selector_edit_bg);
                String input = s.toString();
                if (!TextUtils.isEmpty(input)) {
                    // A leading "." or "," becomes "0." or "0," with the cursor after it; setText
                    // re-enters this watcher with text that no longer starts with the separator,
                    // so it does not loop.
                    if (input.startsWith(".")) {
                        binding.etAmount.setText("0.");
                        binding.etAmount.setSelection(2);
                    } else if (input.startsWith(",")) {
                        binding.etAmount.setText("0,");
                        binding.etAmount.setSelection(2);
                    }
                }

                // Highlights the preset equal in value to the input. Example: typing "500" marks a
                // preset "500" and unmarks the others, while "500.5" marks none. A preset that
                // fails to parse is unmarked; an empty value leaves the flags unchanged.
                String value = StringUtil.getParseNumberValue(input);
                if (!TextUtils.isEmpty(value)) {
                    for (int i = 0; i < amountList.size(); i++) {
                        AmountBean amount = amountList.get(i);
                        try {
                            if (Double.parseDouble(amount.getAmount()) == Double.parseDouble(value)) {
                                amount.setSelect(true);
                            } else {
                                amount.setSelect(false);
                            }
                        } catch (NumberFormatException e) {
                            amount.setSelect(false);
                        }
                    }
                    amountAdapter.notifyDataSetChanged();
                }
                // Recomputes the bonus preview on each change, including the ones made by
                // setAmountText.
                updateBonusPreview(binding.etAmount.getText().toString());
            }
        });

        // Keyboard visibility changes go to IndiaKeyboardListener; onDestroy detaches the helper.
        keyBoardHelper = new KeyBoardListenerHelper(this);
        keyBoardHelper.listener = new IndiaKeyboardListener(this);

        binding.tvBonusGet.setText(getResources().getString(R.string.tv_bonus_get));
    }

    /**
     * Creates the list objects once; the adapters keep references to them, so other methods clear
     * and refill them in place instead of reassigning. It also sets up three four-column channel
     * grids and a three-column amount grid.
     */
    public final void initRecyclerViews() {

        amountList = new ArrayList<>();
        walletChannels = new ArrayList<>();
        virtualChannels = new ArrayList<>();
        storeChannels = new ArrayList<>();
        walletShown = new ArrayList<>();
        virtualShown = new ArrayList<>();
        storeShown = new ArrayList<>();

        GridLayoutManager layoutManagerNet = new GridLayoutManager(this, 4);
        binding.rvWallet.setLayoutManager(layoutManagerNet);
        binding.rvVirtual.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvStores.setLayoutManager(new GridLayoutManager(this, 4));
        // Item 间距
        int grid_time = getResources().getDimensionPixelSize(R.dimen.dp_10);
        binding.rvWallet.addItemDecoration(new SpaceItemRightDecoration(grid_time));
        binding.rvVirtual.addItemDecoration(new SpaceItemRightDecoration(grid_time));
        binding.rvStores.addItemDecoration(new SpaceItemRightDecoration(grid_time));

        // Tapping a group header opens the picker dialog through onClick.
        binding.tvWalletTop.setOnClickListener(this);
        binding.tvVirtualTop.setOnClickListener(this);
        binding.tvStoresTop.setOnClickListener(this);

        // Bound to walletShown. bindItem shows the selected look (item selected, marker and top
        // and bottom spacers visible) from the bean's flag, so a flag change appears only after
        // notifyDataSetChanged.
        walletAdapter = new QuickAdapter<DepositChannelBean>(walletShown, false) {
            @Override
            public int getLayoutRes() {
                return R.layout.deposit_in_channel_item_layout;
            }

            @Override
            public void bindItem(VH helper, DepositChannelBean item, int position) {

                if (item != null) {
                    View view = helper.findView(R.id.layout_item);
                    View selectMarker = helper.findView(R.id.tv_select);
                    if (item.isSelect()) {
                        if (view != null) view.setSelected(true);
                        if (selectMarker != null) selectMarker.setVisibility(View.VISIBLE);
                        helper.findView(R.id.tv_space_top).setVisibility(View.VISIBLE);
                        helper.findView(R.id.tv_space_bottom).setVisibility(View.VISIBLE);
                    } else {
                        if (view != null) view.setSelected(false);
                        if (selectMarker != null) selectMarker.setVisibility(View.GONE);
                        helper.findView(R.id.tv_space_top).setVisibility(View.GONE);
                        helper.findView(R.id.tv_space_bottom).setVisibility(View.GONE);
                    }
                    // -1 means no known icon for this type and code, and then no image is set on
                    // the item.
                    int res_drawable = getChannelIconRes(DepositINActivity.this, item);
                    if (res_drawable != -1)
                        helper.setImage(R.id.img_icon, res_drawable);
                }
            }

            @Override
            public void onItemClick(DepositChannelBean data, int position) {

            }
        };

        // Same binding as the wallet grid, over virtualShown.
        virtualAdapter = new QuickAdapter<DepositChannelBean>(virtualShown, false) {
            @Override
            public int getLayoutRes() {
                return R.layout.deposit_in_channel_item_layout;
            }

            @Override
            public void bindItem(VH helper, DepositChannelBean item, int position) {

                if (item != null) {
                    View view = helper.findView(R.id.layout_item);
                    View selectMarker = helper.findView(R.id.tv_select);
                    if (item.isSelect()) {
                        if (view != null) view.setSelected(true);
                        if (selectMarker != null) selectMarker.setVisibility(View.VISIBLE);
                        helper.findView(R.id.tv_space_top).setVisibility(View.VISIBLE);
                        helper.findView(R.id.tv_space_bottom).setVisibility(View.VISIBLE);
                    } else {
                        if (view != null) view.setSelected(false);
                        if (selectMarker != null) selectMarker.setVisibility(View.GONE);
                        helper.findView(R.id.tv_space_top).setVisibility(View.GONE);
                        helper.findView(R.id.tv_space_bottom).setVisibility(View.GONE);
                    }
                    int res_drawable = getChannelIconRes(DepositINActivity.this, item);
                    if (res_drawable != -1)
                        helper.setImage(R.id.img_icon, res_drawable);
                }
            }

            @Override
            public void onItemClick(DepositChannelBean data, int position) {

            }
        };

        // Same binding as the wallet grid, over storeShown.
        storeAdapter = new QuickAdapter<DepositChannelBean>(storeShown, false) {
            @Override
            public int getLayoutRes() {
                return R.layout.deposit_in_channel_item_layout;
            }

            @Override
            public void bindItem(VH helper, DepositChannelBean item, int position) {

                if (item != null) {
                    View view = helper.findView(R.id.layout_item);
                    View selectMarker = helper.findView(R.id.tv_select);
                    if (item.isSelect()) {
                        if (view != null) view.setSelected(true);
                        if (selectMarker != null) selectMarker.setVisibility(View.VISIBLE);
                        helper.findView(R.id.tv_space_top).setVisibility(View.VISIBLE);
                        helper.findView(R.id.tv_space_bottom).setVisibility(View.VISIBLE);
                    } else {
                        if (view != null) view.setSelected(false);
                        if (selectMarker != null) selectMarker.setVisibility(View.GONE);
                        helper.findView(R.id.tv_space_top).setVisibility(View.GONE);
                        helper.findView(R.id.tv_space_bottom).setVisibility(View.GONE);
                    }
                    int res_drawable = getChannelIconRes(DepositINActivity.this, item);
                    if (res_drawable != -1)
                        helper.setImage(R.id.img_icon, res_drawable);
                }
            }

            @Override
            public void onItemClick(DepositChannelBean data, int position) {

            }
        };

        binding.rvWallet.setAdapter(walletAdapter);
        binding.rvVirtual.setAdapter(virtualAdapter);
        // Turning off change animations stops the item cross-fade when notifyDataSetChanged
        // redraws a selection.
        binding.rvStores.setAdapter(storeAdapter);
        ((SimpleItemAnimator) binding.rvWallet.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.rvVirtual.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.rvStores.getItemAnimator()).setSupportsChangeAnimations(false);

        // 面值选择
        // Item 间距
        int grid_time_amount = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Presets sit in a three-column grid with a spacing decoration for the same three spans.
        amountAdapter = new DepositAmountListAdapter(R.layout.view_deposit_amount, amountList);
        GridLayoutManager layoutManagerAmount = new GridLayoutManager(this, 3);
        binding.rvAmount.setLayoutManager(layoutManagerAmount);
        binding.rvAmount.addItemDecoration(new SpaceItemDecoration(grid_time_amount, 3));
        binding.rvAmount.setAdapter(amountAdapter);

        binding.lltDepositNotLogin.setOnClickListener(this);
        binding.tvBonusHint.setOnClickListener(this);

        binding.tvBonusGet.setText(getResources().getString(R.string.tv_bonus_get));
    }

    @Override
    public final void initEvent() {
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.tv_deposit_low));
    }

    @Override
    public final void onCheckResult(String orderId, boolean fullLoading, String orderStatus) {
        if (isActivityDestroyed()) return;

        if (createdOrder == null) {
            return;
        }

        if (TextUtils.isEmpty(orderId)) {
            orderId = createdOrder.getOrderid();
        }
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        if (fullLoading) {
            showLoading();
        } else {
            showLoadingView(binding.layoutLoading, binding.layoutLoadingPage);
        }

        BuriedTool.getInstance().track("back_check_order", "deposit", "request");
        OSTransactionPresent present = new OSTransactionPresent<>();
        ReqOrder orderDetailRequest = new ReqOrder();
        orderDetailRequest.setOrderid(orderId);
        // The detail request goes through cancelOrder with a ReqOrder holding the id.
        present.cancelOrder(orderDetailRequest, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                if (t instanceof DepositOrderDetailBean) {
                    hideLoading();
                    final DepositOrderDetailBean detailBean = (DepositOrderDetailBean) t;

                    if (isActivityDestroyed()) return;
                    if (detailBean != null) {
                        BuriedTool.getInstance().trackDetail("back_check_order", "deposit", "response", "" + detailBean.getOrderNo());

                        // The code is turned into text and compared with literals, so a code of 0
                        // reads as "0".
                        final String orderStatus = String.valueOf(detailBean.getCode());
                        if ("0".equals(orderStatus)) {// 成功
                            if (analyticsParams == null) {
                                analyticsParams = new HashMap<>();
                            }
                            String order_no = detailBean.getOrderNo();
                            if (!TextUtils.isEmpty(order_no)) {
                                analyticsParams.put("order_no", order_no);
                            }
                            BuriedNewTool.getInstance().trackSuccess("210", analyticsParams);

                            // The stored "first_deposit" value is compared with the current user
                            // id; when it is empty or belongs to another user, submitOrder is sent
                            // with this order number.
                            String first_deposit = SPUtils.getString("first_deposit", "");
                            String report_user_id = UserManager.getInstance().getUserEntity().getUserId();
                            if (TextUtils.isEmpty(first_deposit) || !report_user_id.equals(first_deposit)) {
                                OSTransactionPresent present = new OSTransactionPresent<>();
                                ReqOrder orderContent = new ReqOrder();
                                orderContent.setOrderNo(detailBean.getOrderNo());
                                present.submitOrder(orderContent, new IndiaFirstDepositCallback(DepositINActivity.this));
                            }

                            Bundle bundle = new Bundle();
                            // The balance is handed to the success screen and then cleared, so a
                            // later success does not reuse it. The balance request after this
                            // refills it for the next success.
                            bundle.putString("balance", balance);
                            bundle.putSerializable("obj", detailBean);
                            bundle.putString("orderStatus", orderStatus);
                            startActivity(DepositSuccessActivity.class, bundle);
                            balance = "";
                            OSUserPresent presentBalance = new OSTransactionPresent<>();
                            ReqBalance requestModel = new ReqBalance();
                            requestModel.setSource("email");
                            presentBalance.fetchUserSettings(requestModel, new IndiaBalanceCallback(DepositINActivity.this));
                            setViewVisible(problemView, false, true);
                        } else if ("1".equals(orderStatus)
                                || "4".equals(orderStatus) || "3".equals(orderStatus)) {// 处理中
                            Bundle bundle = new Bundle();
                            bundle.putString("orderStatus", orderStatus);
                            // The first check of a fresh order (firstCall true) shows the problem
                            // page instead. Since the flag is cleared after this check, a second
                            // check of the same processing order opens DepositProcessingActivity.
                            if (createdOrder != null && !createdOrder.isFirstCall()) {
                                // applyTime is multiplied by 1000 before being handed on, e.g. 60
                                // becomes 60000.
                                detailBean.setApplyTime(detailBean.getApplyTime() * 1000L);
                                bundle.putSerializable("transationModel", detailBean);
                                startActivity(DepositProcessingActivity.class, bundle);
                                setViewVisible(problemView, false, true);
                            } else {
                                showProblemPage(orderStatus);
                            }
                        } else {
                            // Other codes, unknown ones included, go to DepositFailActivity with
                            // the review description.
                            Bundle bundle = new Bundle();
                            bundle.putString("fail", detailBean.getReviewDesc());
                            bundle.putString("orderStatus", orderStatus);
                            startActivity(DepositFailActivity.class, bundle);
                            setViewVisible(problemView, false, true);
                        }
                        // Runs after each handled status, before firstCall is cleared.
                        DepositResultEventManager.notifyDepositCheck();
                        if (createdOrder != null) createdOrder.setFirstCall(false);
                    } else {
                        BuriedTool.getInstance().trackDetail("back_check_order", "deposit", "response", "back_obj_is_null");
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                if (isActivityDestroyed()) return;
                hideLoading();
                showProblemPage("ERROR");
                if (t instanceof String) {
                    BuriedTool.getInstance().trackDetail("back_check_order", "deposit", "response", "failed:" + t.toString());
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                if (isActivityDestroyed()) return;

                hideLoading();
                showProblemPage("ERROR");
                BuriedTool.getInstance().trackDetail("back_check_order", "deposit", "response", "failed:" + s);
                ServiceFixUtils.getInstance(DepositINActivity.this).show();
            }
        });
    }

    /**
     * 初始化错误界面
     */
    public final void showProblemPage(String s) {
        BuriedTool.getInstance().trackDetail("Deposit_Result", "deposit", "loadStart", "problem_page");
        if (problemView == null || binding.vsProblem.getRoot() == null) {
            ViewStub viewStub = binding.vsProblem.getViewStub();
            if (viewStub != null) {
                problemView = viewStub.inflate();
            }
        }
        showProblemPage(problemView, s);
    }

    /**
     * 通道选择框
     */
    public final void showChannelPicker(List<DepositChannelBean> options, DepositChannelBean selectedChannel, String group) {

        if (isFinishing() || isDestroyed()) {
            BuriedTool.getInstance().trackDetail("show_pay_type_dialog", "deposit", "response", "group:" + group + ", activity is finish");
            return;
        }

        try {
            if (options == null) {
                BuriedTool.getInstance().trackDetail("show_pay_type_dialog", "deposit", "response", "group:" + group + ", list is null");
                return;
            }
            // 清除所有可能的旧选中标记
            clearChannelSelection(options);

            int index = 0;
            // 设置当前选中项
            for (int i = 0; i < options.size(); i++) {
                DepositChannelBean channel = options.get(i);
                if (selectedChannel != null && selectedChannel.getChannelCode().equals(channel.getChannelCode())) {
                    channel.setSelect(true);
                    index = i;
                    break; // 找到即退出
                }
            }

            // 选项弹窗
            WidgetDialogDepositChoose pickerDialog = new WidgetDialogDepositChoose(this);
            pickerDialog.selectListener = new WidgetDialogDepositChoose.ItemSelectListener() {
                @Override
                public void onItemSelected(String chanelType, DepositChannelBean bean) {

                    try {
                        selectChannelGroup(chanelType);
                        DepositINActivity.this.selectedChannel = bean;
                        if (bean == null) return;
                        binding.tvPaymentError.setVisibility(View.GONE);
                        binding.cbWallet.setButtonDrawable(R.drawable.select_box_check);
                        binding.cbVirtual.setButtonDrawable(R.drawable.select_box_check);
                        binding.cbStores.setButtonDrawable(R.drawable.select_box_check);

                        if ("WALLET".equals(chanelType)) {
                            // A bean outside the shown four goes to index 0 and the last shown one
                            // drops; otherwise sortChannels moves beans with a set flag to the
                            // front.
                            if (!walletShown.contains(bean)) {
                                walletShown.add(0, bean);
                                walletShown.remove(walletShown.size() - 1);
                            } else {
                                sortChannels(walletShown);
                            }
                        } else if ("VIRTUALCODE".equals(chanelType)) {
                            if (!virtualShown.contains(bean)) {
                                virtualShown.add(0, bean);
                                virtualShown.remove(virtualShown.size() - 1);
                            } else {
                                sortChannels(virtualShown);
                            }
                        } else {
                            if (!storeShown.contains(bean)) {
                                storeShown.add(0, bean);
                                storeShown.remove(storeShown.size() - 1);
                            } else {
                                sortChannels(storeShown);
                            }
                        }

                        walletAdapter.notifyDataSetChanged();
                        virtualAdapter.notifyDataSetChanged();
                        storeAdapter.notifyDataSetChanged();

                        BuriedTool.getInstance().trackDetail("pay_type_check", "deposit", "click", "group:" + chanelType + ", check:" + DepositINActivity.this.selectedChannel.getChannelCode());
                    } catch (Exception e) {
                        BuriedTool.getInstance().trackDetail("pay_type_check", "deposit", "click", "group:" + chanelType + ", error:" + e.getMessage());
                    }
                }
            };
            // 显示弹窗
            pickerDialog.showDialog();
            // The index passed here tells the dialog which row starts selected.
            pickerDialog.setDepositChannels(options, index, group);

            BuriedTool.getInstance().trackDetail("show_pay_type_dialog", "deposit", "loadComplete", "group:" + group + ", list size:" + options.size());
        } catch (Exception e) {
            e.printStackTrace();
            BuriedTool.getInstance().trackDetail("show_pay_type_dialog", "deposit", "loadComplete", "error:" + e.getMessage());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (binding == null) {
            return;
        }

        showLoadingView(binding.layoutLoading, null);
        if (requestCode == 0x101) {
            if (data != null) {
                data.getStringExtra("nativeSdkForMerchantMessage");
                data.getStringExtra("response");
            }
            BuriedTool.getInstance().track("web_sdk_back", "deposit", "response");
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            BuriedNewTool.getInstance().trackSuccess("209", analyticsParams);

            checkOrderResult();
        } else if (requestCode == 0x92 && resultCode == 0x93) {
            BuriedTool.getInstance().track("web_sdk_back", "deposit", "response");
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            BuriedNewTool.getInstance().trackSuccess("209", analyticsParams);

            checkOrderResult();
        } else if (requestCode == 0x94 && resultCode == 0x95) {
            BuriedTool.getInstance().track("web_sdk_back", "deposit", "response");
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            BuriedNewTool.getInstance().trackSuccess("209", analyticsParams);

            checkOrderResult();
        } else if (requestCode == 0x96 && resultCode == 0x97) {
            BuriedTool.getInstance().track("web_sdk_back", "deposit", "response");
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            BuriedNewTool.getInstance().trackSuccess("209", analyticsParams);
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Serializable serializable = bundle.getSerializable("obj");
                    String tag = bundle.getString("tag");
                    // With a non-empty tag, a DepositOrderCreateBean in "obj" replaces
                    // createdOrder and is checked, and anything else hides the loading; with no
                    // tag, bundle or data the current createdOrder is checked.
                    if (!TextUtils.isEmpty(tag)) {

                        if (serializable instanceof DepositOrderCreateBean) {
                            createdOrder = (DepositOrderCreateBean) serializable;
                            checkOrderResult();
                        } else {
                            hideLoading();
                        }
                    } else {
                        checkOrderResult();
                    }
                } else {
                    checkOrderResult();
                }
            } else {
                checkOrderResult();
            }
        } else if (requestCode == 549 && resultCode == Activity.RESULT_OK) {
            // Resumes the deposit: extras are kept for onBackPressed, the login-dependent buttons
            // are refreshed, the amount is validated again and an order is created with isRetry
            // false.
            extras = data.getExtras();

            final String parseNumberValue = binding.etAmount.getText().toString().trim();
            String messageService = selectedChannel != null ? "amount:" + parseNumberValue + ", channel:" + selectedChannel.getChannelCode()
                    : "amount:" + parseNumberValue + ", channel:is null";
            BuriedTool.getInstance().trackDetail("deposit_request", "deposit", "request", messageService);
            updateLoginState();

            // A failed check hides the loading shown at the top of this method.
            if (!validateAmount()) {
                hideLoadingView();
                return;
            }

            showLoading();
            createOrder(false);
        } else if (requestCode == 290 && resultCode == 291) {
            // A DepositOrderCreateBean in "obj" replaces createdOrder and is checked; any other
            // outcome hides the loading.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Serializable serializable = bundle.getSerializable("obj");
                    if (serializable instanceof DepositOrderCreateBean) {
                        createdOrder = (DepositOrderCreateBean) serializable;
                        checkOrderResult();
                    } else {
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            } else {
                hideLoading();
            }
        } else {
            hideLoadingView();
        }
    }

    @Override
    public final void onBackPressed() {
        if (problemView != null && problemView.getVisibility() == View.VISIBLE) {
            if (loadingView2 != null) {
                loadingView2.setVisibility(View.GONE);
            }
            problemView.setVisibility(View.GONE);
            return;
        }

        if (loadingView2 != null && loadingView2.getVisibility() == View.VISIBLE) {
            loadingView2.setVisibility(View.GONE);
            return;
        }

        if (extras != null) {
            startMainActivity();
        }
        super.onBackPressed();
    }

    @Override
    public final void dismissLoading3() {
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped before any handling, super.onClick included.
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }

        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_try:
                // view_try creates the order with isRetry true, which reaches
                // PayPresent.startDeposit.
                final String parseNumberValue = binding.etAmount.getText().toString().trim();
                if (selectedChannel == null) {
                    BuriedTool.getInstance().trackDetail("try_here", "deposit", "click", "amount:" + parseNumberValue + ", channel:is null");
                    return;
                }
                final String chanelCode = selectedChannel.getChannelCode();
                BuriedTool.getInstance().trackDetail("try_here", "deposit", "click", "amount:" + parseNumberValue + ", channel:" + chanelCode);
                if (!validateAmount()) return;
                showLoading();
                createOrder(true);
                break;
            case R.id.view_submit:// 充值按钮
                final String parseNumberValue2 = binding.etAmount.getText().toString().trim();
                // With no channel yet, the channel list is requested again once, guarded by
                // retryPending, and the tap ends without an order.
                if (selectedChannel == null) {
                    if (!retryPending) {
                        retryPending = true;
                        loadChannelList(false);
                    }
                    BuriedTool.getInstance().trackDetail("deposit_button_click", "deposit", "click", "amount:" + parseNumberValue2 + ", channel:is null");
                    return;
                }
                final String chanelCode2 = selectedChannel.getChannelCode();

                BuriedTool.getInstance().trackDetail("deposit_button_click", "deposit", "click", "amount:" + parseNumberValue2 + ", channel:" + chanelCode2);

                if (!validateAmount()) return;
                showLoading();
                createOrder(false);
                break;
            case R.id.view_clear:// 充值金额清除按钮
                // Resets the custom field and selects the first preset; writing it through
                // setAmountText runs the watcher, which recomputes the preset flags. amountList
                // must not be empty here.
                binding.etCustomAmount.setText("");
                binding.etCustomAmount.setHint(getResources().getString(R.string.tv_amount));
                AmountBean amountBean = amountList.get(0);
                amountBean.setSelect(true);
                setAmountText(amountBean.getAmount());
                binding.ivClear.setVisibility(View.GONE);// 清除按钮
                break;
            case R.id.tv_back:
                hideLoading();
                onBackPressed();
                break;
            case R.id.layout_stores:
            case R.id.tv_stores_top:
                // The store and virtual headers open the picker directly; the wallet header first
                // needs a selected channel and otherwise requests the list again once, like
                // submit.
                showChannelPicker(storeChannels, selectedChannel, "STOR");
                break;
            case R.id.layout_vitual:
            case R.id.tv_virtual_top:
                showChannelPicker(virtualChannels, selectedChannel, "VIRTUALCODE");
                break;
            case R.id.layout_wallet:
            case R.id.tv_wallet_top:
                if (selectedChannel == null) {
                    if (!retryPending) {
                        retryPending = true;
                        loadChannelList(false);
                    }
                    return;
                }
                showChannelPicker(walletChannels, selectedChannel, "WALLET");
                break;
            case R.id.tv_ok:// 通知ok
                BuriedTool.getInstance().track("notice_ok", "deposit", "click");
                binding.layoutNotice.setVisibility(View.GONE);
                break;
            case R.id.tv_retry:// 加载失败重试
                // Reloads channels, presets and limits; bonus rules are not requested here.
                loadChannelList(true);
                loadAmountList();
                new OSTransactionPresent<>().payOrder(new ReqDepositAmount(), new IndiaRestrictionsCallback(this));
                break;
            case R.id.tv_bonus_hint:
                // 赠金规则说明
                showBonusExplainDialog();
                break;
            case R.id.llt_deposit_not_login:

                // Validates before the login screen opens, so it opens only with an acceptable
                // amount and a channel.
                final String value = binding.etAmount.getText().toString().trim();
                if (!validateAmount()) return;
                String channelCode3 = "is null";
                if (selectedChannel != null) {
                    channelCode3 = selectedChannel.getChannelCode();
                }
                BuriedTool.getInstance().trackDetail("toLogin", "deposit", "click", "inni deposit login, amount:" + value + ", channel:" + channelCode3);

                Bundle bundle = new Bundle();
                bundle.putString("DEPOSIT_ACTION", "DEPOSIT_ACTION");
                bundle.putString("openSource", "deposit");
                startLoginActivityForResult(bundle);

                break;
            default:
                break;
        }
    }

    /**
     * 充值操作
     */
    public final void createOrder(boolean isRetry) {
        this.isRetry = isRetry;
        // 金额
        String inputAmount = binding.etAmount.getText().toString().trim();
        // Normalized form of the field text, also kept in parsedAmount.
        String parseNumberValue = StringUtil.getParseNumberValue(inputAmount);

        if (selectedChannel == null) {
            binding.tvPaymentError.setVisibility(View.VISIBLE);
            binding.tvPaymentError.setText(BaseApplication.getInstance().getResources().getString(R.string.tv_alert_payment_error));
            binding.cbWallet.setButtonDrawable(R.mipmap.icon_box_check_error);
            binding.cbVirtual.setButtonDrawable(R.mipmap.icon_box_check_error);
            binding.cbStores.setButtonDrawable(R.mipmap.icon_box_check_error);

            if (binding.scrollView != null)
                binding.scrollView.post(() -> binding.scrollView.scrollTo(0, binding.tvPaymentError.getTop()));
            return;
        }

        showLoadingView(binding.layoutLoading, null);
        parsedAmount = parseNumberValue;
        BuriedTool.getInstance().trackDetail("create_order", "deposit", "request", "amount:" + parsedAmount + ", channel:" + selectedChannel.getChannelCode());
        String channelCode = selectedChannel.getChannelCode();
        binding.tvAmountError.setVisibility(View.GONE);
        binding.etAmount.setBackgroundResource(R.drawable.selector_edit_bg);

        if ("1".equals(selectedChannel.getPayChannelFlag())) {
            final String aa = parsedAmount;
            final String bb = selectedChannel.getChannelCode();
            final DepositChannelBean bean = selectedChannel;

            showLoading();
            // Every outcome goes on to create the order, so a failed lookup never blocks the
            // deposit; an openFlag of "1" first opens DepositOvoActivity for the mobile number.
            TransactionPView pView = new TransactionPView();
            ReqDepositCreate request = new ReqDepositCreate();
            request.setPayVersion("2");
            request.setCheckOutVersion("3.0");
            request.setChannelCode(bb);
            pView.loadDepositChannel(request, new IndiaPayChannelCallback(this, aa, bb, bean));
        } else {
            hideLoading();
            // isSupplementary is sent as text built from the channel's value.
            createOrderWithDefaults(parseNumberValue, payType, channelCode, "" + selectedChannel.getIsSupplementary());
        }
    }

    /**
     * Passes no mobile, user name or pay channel, so createOrderRequest skips those setters.
     */
    public final void createOrderWithDefaults(String amount, String payType, String channelCode, String isSupplementary) {
        createOrderRequest(amount, payType, null, null, channelCode, isSupplementary, "");
    }

    /**
     * 创建订单
     *
     * @param amount          金额
     * @param payType         支付类型
     * @param mobile          手机号
     * @param username        名称
     * @param channelCode     充值通道ID
     * @param isSupplementary 是否补单
     * @param payChannel      支付渠道
     */
    public final void createOrderRequest(String amount, String payType, String mobile, String username, String channelCode, String isSupplementary,
                                         String payChannel) {
        if (TextUtils.isEmpty(channelCode)) {
            return;
        }
        ReqCreateInOrder request = new ReqCreateInOrder();
        request.setAmount(amount);
        request.setPayType(payType);
        request.setPayVersion("2");

        if (!TextUtils.isEmpty(mobile)) {
            request.setUserMobile(mobile);
        }

        if (!TextUtils.isEmpty(username)) {
            request.setUserName(username);
        }

        request.setChannelCode(channelCode);
        request.setIsSupplementary(isSupplementary);
        request.setCheckOutVersion("3.0");

        if (!TextUtils.isEmpty(payChannel)) {
            request.setPayChannel(payChannel);
        }

        showLoading();
        DataResultCallback callback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // A reply that arrives after the activity finished is logged and dropped.
                if (isFinishing() || isDestroyed()) {
                    BuriedTool.getInstance().trackDetail("create_order", "deposit", "response", "activity is destroy");
                    return;
                }
                if (data instanceof DepositOrderCreateBean) {
                    createdOrder = (DepositOrderCreateBean) data;

                    if (createdOrder == null) {
                        hideLoading();
                        String errorMsg = getAppResources().getString(R.string.tv_deposit_error);
                        OSTradeApp.instance.showNotificationInGroup(errorMsg, false, null);
                        BuriedTool.getInstance().trackDetail("create_order", "deposit", "response", "order_obj_is_null");
                        return;
                    }

                    BuriedTool.getInstance().trackDetail("create_order", "deposit", "response", "" + createdOrder.getOrderid());

                    // Marks a deposit in progress in the shared notification manager.
                    MyNotificationManager.getInstance().setDepositing(true);

                    if (analyticsParams == null) {
                        analyticsParams = new HashMap<>();
                    }
                    String orderId = createdOrder.getOrderid();
                    if (!TextUtils.isEmpty(orderId)) {
                        analyticsParams.put("order_no", orderId);
                    }

                    if (!TextUtils.isEmpty(channelCode)) {
                        analyticsParams.put("channel_code", channelCode);
                    }
                    String payChannel = createdOrder.getChannel();
                    if (!TextUtils.isEmpty(payChannel)) {
                        analyticsParams.put("pay_channel", payChannel);
                    }
                    BuriedNewTool.getInstance().trackStep("202", null, analyticsParams);

                    // firstCall true makes the first processing-status check show the problem page
                    // rather than the processing screen.
                    createdOrder.setFirstCall(true);

                    // Copies the order fields the payment flow needs into a PTMModelBean.
                    PTMModelBean ptmModelBean = new PTMModelBean();
                    ptmModelBean.setOrderid(createdOrder.getOrderid());
                    ptmModelBean.setMid(createdOrder.getMid());
                    ptmModelBean.setTxnToken(createdOrder.getTxnToken());
                    ptmModelBean.setApiurl(createdOrder.getApiurl());
                    ptmModelBean.setParam(createdOrder.getParam());
                    ptmModelBean.setCallbackurl(createdOrder.getCallbackurl());
                    ptmModelBean.setChannel(createdOrder.getChannel());
                    ptmModelBean.setDefaultMin(createdOrder.getDefaultMin());
                    ptmModelBean.setAmount(createdOrder.getAmount());
                    ptmModelBean.setVaNumberType(createdOrder.getVaNumberType());
                    String openType = createdOrder.getOpenType();
                    String payChannel1 = createdOrder.getChannel();
                    // Read from the field when the reply arrives, so it holds the value set by the
                    // latest createOrder call.
                    boolean isRetry = DepositINActivity.this.isRetry;

                    EventTool.getInstance().logEvent(DepositINActivity.this, "deposit_back_success");

                    try {
                        String json = GsonUtil.toJsonString(ptmModelBean);
                        // 上报前隐藏交易令牌
                        String token = ptmModelBean.getTxnToken();
                        if (!TextUtils.isEmpty(token)) {
                            // String.replace swaps every occurrence of the token in the JSON for
                            // "***", copies inside other fields included, before the log line is
                            // sent.
                            json = json.replace(token, "***");
                        }
                        BuriedTool.getInstance().trackDetail("call_ptm", "deposit", "request", "channel:" + payChannel1 + "," + json);
                    } catch (Exception ignored) {
                    }

                    PayPresent payPresent = new PayPresent(payCallback);
                    payPresent.startDeposit(DepositINActivity.this, openType, payChannel1, ptmModelBean, isRetry, "");
                    // After payment starts, an order time status request is sent for the same
                    // order id.
                    BuriedTool.getInstance().trackDetail("order_time_status", "deposit", "request", "order id:" + ptmModelBean.getOrderid());
                    OSTransactionPresent present = new OSTransactionPresent<>();
                    ReqOrderTimeStatus orderTimeStatusReq = new ReqOrderTimeStatus();
                    orderTimeStatusReq.setNoNumber(ptmModelBean.getOrderid());
                    present.queryOrderStatus(orderTimeStatusReq, new DataResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T data) {
                        }

                        @Override
                        public <T> void onDataResultFailure(T data) {
                        }

                        @Override
                        public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMsg) {
                        }
                    });
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                hideLoading();
                if (data instanceof String) {
                    OSTradeApp.instance.showNotificationInGroup(data.toString(), false, null);
                    BuriedTool.getInstance().trackDetail("create_order", "deposit", "response", "failed:" + data);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMsg) {
                // Throwables show the generic deposit error; on a token error dismissLoading runs
                // first and the message is posted 500 ms later through a Handler on the current
                // thread's looper.
                hideLoading();
                String errorMsg2 = getResources().getString(R.string.tv_deposit_error);
                BuriedTool.getInstance().trackDetail("create_order", "deposit", "response", "failed:" + errorMsg2);
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OSTradeApp.instance.showNotificationInGroup(errorMsg2, false, null);
                        }
                    }, 500L);

                } else {
                    OSTradeApp.instance.showNotificationInGroup(errorMsg2, false, null);
                }
            }
        };
        TransactionPView pView = new TransactionPView();
        pView.createOrder(request, callback);
    }

    /**
     * 通道分组选择
     */
    public final void selectChannelGroup(String chanelType) {
        binding.cbWallet.setChecked(false);
        binding.cbVirtual.setChecked(false);
        binding.cbStores.setChecked(false);
        if ("WALLET".equals(chanelType)) {
            binding.cbWallet.setChecked(true);
            clearChannelSelection(storeChannels);
            clearChannelSelection(virtualChannels);
        } else if ("VIRTUALCODE".equals(chanelType)) {
            binding.cbVirtual.setChecked(true);
            clearChannelSelection(storeChannels);
            clearChannelSelection(walletChannels);
        } else {
            binding.cbStores.setChecked(true);
            clearChannelSelection(walletChannels);
            clearChannelSelection(virtualChannels);
        }
    }

    /**
     * 清除所有通道选中状态
     */
    public final void clearChannelSelection(List<DepositChannelBean> channels) {
        for (DepositChannelBean channel : channels) {
            channel.setSelect(false);
        }
    }

    /**
     * 清除面值选中状态
     */
    public final void clearAmountSelection() {
        for (AmountBean amount : amountList) {
            amount.setSelect(false);
        }
    }

    /**
     * 更新赠金预览
     */
    public final void updateBonusPreview(String amountStr) {
        try {
            if (!activityBonus) return;
            if (bonusRules == null) return;
            // An empty field counts as zero.
            if (TextUtils.isEmpty(amountStr)) amountStr = "0";
            if (bonusRules.size() == 0) {
                loadBonusRules();
                return;
            } // 没有规则

            double amount = Double.parseDouble(StringUtil.getParseNumberValue(amountStr));
            // Defaults before matching: deposit and total show the amount, bonus shows zero.
            binding.tvBonusDeposit.setText(MessageFormat.format("{0}{1}", "+" + currency, StringUtil.decimalFormat(amountStr)));
            binding.tvBonusValue.setText(String.format("+%s%s", currency, StringUtil.decimalFormat("0")));
            binding.tvBonusTotal.setText(MessageFormat.format("{0}{1}", "+" + currency, StringUtil.decimalFormat(amountStr)));
            // 优惠规则为零的情况
            if (bonusRules.size() == 0) {
                binding.tvBonusValue.setText(String.format("+%s%s", currency, StringUtil.decimalFormat("0")));
                binding.tvBonusTotal.setText(MessageFormat.format("{0}{1}", "+" + currency, StringUtil.decimalFormat(amountStr)));
                return;
            }
            // 金额位数较多时缩小字号
            if (amountStr.length() < 6) {
                // Sizes step down with the length of amountStr, e.g. "12345" gives 14 and
                // "1234567" gives 12.
                binding.tvBonusDeposit.setTextSize(14.0F);
                binding.tvBonusValue.setTextSize(14.0F);
                binding.tvBonusTotal.setTextSize(14.0F);
            } else if (amountStr.length() >= 7 && amountStr.length() <= 8) {
                binding.tvBonusDeposit.setTextSize(12.0F);
                binding.tvBonusValue.setTextSize(12.0F);
                binding.tvBonusTotal.setTextSize(12.0F);
            } else if (amountStr.length() >= 9 && amountStr.length() <= 11) {
                binding.tvBonusDeposit.setTextSize(11.0F);
                binding.tvBonusValue.setTextSize(11.0F);
                binding.tvBonusTotal.setTextSize(11.0F);
            } else if (amountStr.length() >= 10) {
                binding.tvBonusDeposit.setTextSize(10.0F);
                binding.tvBonusValue.setTextSize(10.0F);
                binding.tvBonusTotal.setTextSize(10.0F);
            }

            // Amounts below the first rule's min or above the last rule's max get zero bonus and a
            // total equal to the amount.
            if (amount < bonusRules.get(0).getMin() || amount > bonusRules.get(bonusRules.size() - 1).getMax()) {
                // 超出规则范围时没有赠金
                binding.tvBonusValue.setText(String.format("+%s%s", currency, StringUtil.decimalFormat("0.0")));
                binding.tvBonusTotal.setText(String.format("%s%s", "+" + currency, StringUtil.decimalFormat((amount + 0.0) + "")));
                binding.tvBonusHint.setText(getResources().getString(R.string.tv_bonus));

            } else {
                // Ranges are half-open except the last, which includes its max. Example: rules
                // [100,500) at 0.1 and [500,1000] at 0.5; 200 gets bonus 20 and total 220, 500
                // falls in the second rule with bonus 250 and total 750, and 1000 still matches
                // it.
                for (int i = 0; i < bonusRules.size(); i++) {
                    BonusRuleBean.RuleListBean bean = bonusRules.get(i);
                    if (i == bonusRules.size() - 1) {
                        // 最后一条规则包含上限
                        if (amount >= bean.getMin() && amount <= bean.getMax()) {
                            final double val = amount * bean.getBonusRatio();
                            binding.tvBonusValue.setText(String.format("+%s%s", currency, StringUtil.decimalFormat(val + "")));
                            String val2 = StringUtil.decimalFormat(amount + val + "").toString();
                            binding.tvBonusTotal.setText(String.format("%s%s", "+" + currency, val2));
                            binding.tvBonusHint.setText(MessageFormat.format("{0}{1}%", getResources().getString(R.string.tv_bonus), bean.getBonusRatio() * 100.0));
                        }

                    } else {
                        if (amount >= bean.getMin() && amount < bean.getMax()) {
                            final double val = amount * bean.getBonusRatio();
                            binding.tvBonusValue.setText(String.format("+%s%s", currency, StringUtil.decimalFormat(val + "")));
                            String val2 = StringUtil.decimalFormat(amount + val + "").toString();
                            binding.tvBonusTotal.setText(String.format("%s%s", "+" + currency, val2));
                            binding.tvBonusHint.setText(MessageFormat.format("{0}{1}%", getResources().getString(R.string.tv_bonus), bean.getBonusRatio() * 100.0));
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 根据充值方式获取通道图标资源
     */
    public static int getChannelIconRes(DepositINActivity activity, DepositChannelBean channel) {
        if ("WALLET".equals(channel.getChannelType())) {
            if ("R_DANA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_dana;
            } else if ("R_OVO".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_ovo;
            } else if ("R_QRCODE".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_wallet;
            }

        } else if ("VIRTUAL".equals(channel.getChannelType())) {
            if ("R_BNIVA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_bni;
            } else if ("R_CIMBVA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_cimb;
            } else if ("R_PERMATAVA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_permata;
            }

        } else if ("VIRTUALCODE".equals(channel.getChannelType())) {
            if ("R_BNIVA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_bni;
            } else if ("R_CIMBVA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_cimb;
            } else if ("R_PERMATAVA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_permata;
            } else if ("R_MANDIRIVA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_mandiri;
            } else if ("R_BCAVA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_bca;
            } else if ("R_MAYBANKVA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_mybank;
            } else if ("R_BRIVA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_bri;
            } else if ("R_DANAMONVA".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_danamon;
            }

        } else if ("STOR".equals(channel.getChannelType())) {
            if ("R_ALFARMART".equals(channel.getChannelCode())) {
                return R.drawable.selector_deposit_alfamart;
            }
        }
        return -1;
    }

    /**
     * Strips "," and the current currency text from a preset before writing it, e.g. "1,000"
     * becomes "1000". The write triggers the watcher before the Boolean tag is set, and the cursor
     * then moves to the end.
     */
    public final void setAmountText(String amount) {
        if (TextUtils.isEmpty(amount)) {
            amount = "";
        } else {
            amount = amount.replace(",", "");
            amount = amount.replace(CurrencyManage.getInstance().getCurrency(), "");
        }
        binding.etAmount.setText(amount);
        binding.etAmount.setTag(true);
        if (amount.length() > 0) binding.etAmount.setSelection(amount.length());
    }

    /**
     * Hides the second loading view first if it is showing, then shows the overlay in
     * layoutLoading.
     */
    public final void showLoading() {
        if (loadingView2 != null && loadingView2.getVisibility() == View.VISIBLE) {
            hideLoadingView();
        }
        showLoadingView(binding.layoutLoading, null);
    }

    /**
     * Hides both the inherited loading view and layoutLoadingPage.
     */
    public final void hideLoading() {
        hideLoadingView();
        hideLoading(binding.layoutLoadingPage);
    }

    /**
     * 加载面值列表
     */
    public final void loadAmountList() {
        try {
            BuriedTool.getInstance().track("amount_list", "deposit", "request");
            OSTransactionPresent presenter = new OSTransactionPresent<>();

            presenter.loadOrderDetail(new ReqDepositAmount(), new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                    if (data instanceof DepositAmountAreaBean) {
                        DepositAmountAreaBean bean = (DepositAmountAreaBean) data;
                        if (bean.getAmountList() != null && bean.getAmountList().size() > 0) {
                            TempHolder.getInstance().depositAmountArea = bean;
                            binding.rvAmount.setVisibility(View.VISIBLE);
                            updateAmountList(bean);
                        } else {
                            // 没有面值数据
                            BuriedTool.getInstance().trackDetail("amount_list", "deposit", "response", "amount count:" + (bean.getAmountList() == null ? 0 : bean.getAmountList().size()));
                            binding.rvAmount.setVisibility(View.GONE);
                            loadCachedAmounts();
                        }
                    } else {
                        BuriedTool.getInstance().trackDetail("amount_list", "deposit", "response", "amount count: 0");
                    }

                    BuriedTool.getInstance().track("deposit", "deposit", "loadComplete");
                }

                @Override
                public <T> void onDataResultFailure(T data) {
                    loadCachedAmounts();// 加载面值失败显示缓存面值
                }

                @Override
                public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMsg) {
                    ServiceFixUtils.getInstance(DepositINActivity.this).show();
                    loadCachedAmounts();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds amountList from the TempHolder cache. amountList is cleared first, so with no cache
     * it stays empty; otherwise the first cached preset is selected and written into the field.
     */
    public final void loadCachedAmounts() {
        DepositAmountAreaBean bean = TempHolder.getInstance().depositAmountArea;
        // 每次进来都先清
        amountList.clear();
        if (bean == null) return;
        if (bean.getAmountList() == null) return;
        if (bean.getAmountList().size() <= 0) return;
        // Cached beans are the same objects an earlier screen used, so their stale select flags
        // are reset before reuse.
        for (int i = 0; i < bean.getAmountList().size(); i++) {
            ((AmountBean) bean.getAmountList().get(i)).setSelect(false);
        }
        binding.rvAmount.setVisibility(View.VISIBLE);
        amountList.addAll(bean.getAmountList());
        amountList.get(0).setSelect(true);
        amountAdapter.notifyDataSetChanged();
        // 填写面值第一条数据的值
        AmountBean bean1 = amountList.get(0);
        bean1.setSelect(true);
        setAmountText(bean1.getAmount());
    }

    /**
     * Replaces the presets from a fresh reply, selects and writes the first one, then applies the
     * activity flag that turns the bonus display on or off and recomputes the preview.
     */
    private void updateAmountList(DepositAmountAreaBean bean1) {
        if (bean1.getAmountList() == null || bean1.getAmountList().size() <= 0) {
            BuriedTool.getInstance().trackDetail("amount_list", "deposit", "response", "amount count: 0");
            return;
        }

        amountList.clear();
        amountList.addAll(bean1.getAmountList());
        clearAmountSelection();
        // 填写面值第一条数据的值
        AmountBean bean = amountList.get(0);
        bean.setSelect(true);
        setAmountText(bean.getAmount());

        // Drives both the adapter's bonus display and whether updateBonusPreview runs at all.
        activityBonus = bean1.getActivity();
        if (amountAdapter != null) {
            amountAdapter.showBonus = activityBonus;
            amountAdapter.bonusPrefix = currency;
            if (binding != null) {
                if (activityBonus) {
                    binding.layoutBonus.setVisibility(View.VISIBLE);
                    binding.layoutBonusTotal.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutBonus.setVisibility(View.GONE);
                    binding.layoutBonusTotal.setVisibility(View.GONE);
                }
            }
        }
        amountAdapter.notifyDataSetChanged();
        updateBonusPreview(binding.etAmount.getText().toString());
    }

    /**
     * 更新登录状态相关 UI
     */
    public final void updateLoginState() {
        // Logged-in users get the submit button; others get the login-and-deposit button, whose
        // label depends on an inherited check.
        if (UserManager.getInstance().isLogin()) { // 已登录
            binding.viewSubmit.setVisibility(View.VISIBLE);
            binding.lltDepositNotLogin.setVisibility(View.GONE);
        } else { // 未登录用户
            binding.viewSubmit.setVisibility(View.GONE);
            binding.lltDepositNotLogin.setVisibility(View.VISIBLE);
            if (isFromFacebookOrEmail()) {
                binding.tvLoginDeposit.setText(getString(R.string.tv_login_and_deposit));
            } else {
                binding.tvLoginDeposit.setText(getString(R.string.tv_open_account_deposit));
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        PayTmCallBackUtils.getInstance().callback = null;
        retryPending = false;

        if (analyticsParams != null) {
            analyticsParams.clear();
            analyticsParams = null;
        }

        if (keyBoardHelper != null) {
            keyBoardHelper.removeLayoutListener();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (openedExternalBrowser) {
            openedExternalBrowser = false;
            BuriedTool.getInstance().track("web_sdk_back", "deposit", "response");
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>();
            }
            BuriedNewTool.getInstance().trackSuccess("209", analyticsParams);
        }
    }

    /**
     * 选中的通道排在最前面
     */
    public final void sortChannels(List<DepositChannelBean> channels) {
        Collections.sort(channels, new Comparator<DepositChannelBean>() {
            @Override
            public int compare(DepositChannelBean o1, DepositChannelBean o2) {
                if (o1.isSelect() == o2.isSelect()) {
                    return 0;
                }
                return o1.isSelect() ? -1 : 1;
            }
        });
    }

    /**
     * 显示/隐藏重试界面
     */
    public static void showRetryView(DepositINActivity activity, boolean show) {
        if (show) {
            BuriedTool.getInstance().track("retry_view", "deposit", "loadComplete");
            activity.binding.layoutRetry.setVisibility(View.VISIBLE);
        } else {
            activity.binding.layoutRetry.setVisibility(View.GONE);
        }
    }

    /**
     * 校验充值金额与通道
     */
    public final boolean validateAmount() {
        EventTool.getInstance().logEvent(this, "deposit button click");
        String parseNumberValue = StringUtil.getParseNumberValue(binding.etAmount.getText().toString().trim());
        // An empty value skips to the enter-amount error at the end.
        if (parseNumberValue != null && !"".equals(parseNumberValue)) {
            // 补齐小数位
            if (parseNumberValue.endsWith(",")) {
                // A trailing "," gets "00", e.g. "100," becomes "100,00"; one decimal after the
                // comma gets a "0", so "100,5" becomes "100,50". Only the field text changes;
                // parseNumberValue keeps the unpadded form.
                binding.etAmount.setText(parseNumberValue + "00");
            } else {
                String[] parts = parseNumberValue.split(",");
                if (parts.length > 1) {
                    String decimals = parts[1];
                    String fixed = decimals.length() == 0 ? parseNumberValue + "00"
                            : decimals.length() == 1 ? parseNumberValue + "0" : parseNumberValue;
                    binding.etAmount.setText(fixed);
                }
            }
            double maxAmount = 100000.0;
            double minAmount = 100.0;
            CountryTool indonesia = CountryTool.INDONESIA;
            if (indonesia.getCountry().equals(UserManager.getInstance().getUserEntity().getCountry())) {
                maxAmount = indonesia.getRate() * 100000.0;
                minAmount = 100.0 * indonesia.getRate();
            } else {
                CountryTool brazil = CountryTool.BRAZIL;
                if (brazil.getCountry().equals(UserManager.getInstance().getUserEntity().getCountry())) {
                    maxAmount = brazil.getRate() * 100000.0;
                    minAmount = 100.0 * brazil.getRate();
                } else {
                    CountryTool mexico = CountryTool.MEXICO;
                    if (mexico.getCountry().equals(UserManager.getInstance().getUserEntity().getCountry())) {
                        maxAmount = mexico.getRate() * 100000.0;
                        minAmount = 100.0 * mexico.getRate();
                    }
                }
            }
            if (restrictions != null) {
                maxAmount = restrictions.getMaxAmount();
                minAmount = restrictions.getMinAmount();
            }
            double amount;
            // A comma decimal that Double cannot read is retried with a dot, e.g. "100,5" gives
            // 100.5; text that still fails becomes negative infinity, which falls below any
            // minimum.
            try {
                amount = Double.parseDouble(parseNumberValue);
            } catch (NumberFormatException e) {
                try {
                    amount = Double.parseDouble(parseNumberValue.replace(",", "."));
                } catch (NumberFormatException e2) {
                    amount = Double.NEGATIVE_INFINITY;
                }
            }
            boolean valid;
            // Over the max shows the max error; the min test is !(amount < min), so amounts equal
            // to either limit pass.
            if (amount > maxAmount) {
                binding.tvAmountError.setVisibility(View.VISIBLE);
                String limit = StringUtil.decimalFormat2("" + maxAmount).toString();
                binding.tvAmountError.setText(String.format(getResources().getString(R.string.tv_deposit_max_alert), currency) + limit);
                BuriedTool.getInstance().trackDetail("submit_button", "deposit", "click",
                        BaseApplication.getInstance().getResources().getString(R.string.tv_deposit_max_alert) + limit);
                valid = false;
            } else if (!(amount < minAmount)) {
                valid = true;
            } else {
                binding.tvAmountError.setVisibility(View.VISIBLE);
                String limit = StringUtil.decimalFormat2("" + minAmount).toString();
                binding.tvAmountError.setText(String.format(getResources().getString(R.string.tv_deposit_min_alert), currency) + limit);
                BuriedTool.getInstance().trackDetail("submit_button", "deposit", "click",
                        BaseApplication.getInstance().getResources().getString(R.string.tv_deposit_min_alert) + limit);
                valid = false;
            }
            if (!valid) {
                binding.etAmount.setBackgroundResource(R.drawable.red_input_bd);
                if (binding.scrollView != null)
                    binding.scrollView.post(() -> binding.scrollView.scrollTo(0, 0));
                return false;
            }
            // A valid amount still fails without a channel, with the same error marks createOrder
            // sets.
            if (selectedChannel == null) {
                binding.tvPaymentError.setVisibility(View.VISIBLE);
                binding.tvPaymentError.setText(BaseApplication.getInstance().getResources().getString(R.string.tv_alert_payment_error));
                binding.cbWallet.setButtonDrawable(R.mipmap.icon_box_check_error);
                binding.cbVirtual.setButtonDrawable(R.mipmap.icon_box_check_error);
                binding.cbStores.setButtonDrawable(R.mipmap.icon_box_check_error);
                if (binding.scrollView != null)
                    binding.scrollView.post(() -> binding.scrollView.scrollTo(0, binding.tvPaymentError.getTop()));
                return false;
            }
            return true;
        }
        binding.etAmount.setBackgroundResource(R.drawable.red_input_bd);
        binding.tvAmountError.setVisibility(View.VISIBLE);
        binding.tvAmountError.setText(BaseApplication.getInstance().getResources().getString(R.string.tv_alert_enter_amount));
        if (binding.scrollView != null)
            binding.scrollView.post(() -> binding.scrollView.scrollTo(0, 0));
        BuriedTool.getInstance().trackDetail("submit_button", "deposit", "click",
                BaseApplication.getInstance().getResources().getString(R.string.tv_alert_enter_amount));
        return false;
    }

    /**
     * 查询当前订单结果
     */
    public final void checkOrderResult() {
        if (isActivityDestroyed()) {
            return;
        }
        if (createdOrder == null) {
            return;
        }
        onCheckResult(createdOrder.getOrderid(), false, "");
    }
}
