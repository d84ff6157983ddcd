/*
 * Runs the deposit screen: loads pay channels, preset amounts, bonus rules and account details,
 * checks the typed amount against the chosen channel's limits, creates a deposit order and sends
 * the user to an external browser, an in-app web page, a UPI app or a QR code. On return,
 * onReturnFromPayment feeds onCheckResult, which asks the server for the order status and opens a
 * success, failure, processing or checking screen. initData must run first, as it builds the lists
 * that adapters and network callbacks fill. orderBean, selectedPayType, selectedUpiApp,
 * linkWaitTime and lastDepositAmount tie order creation, the UPI app picker and the status check
 * together.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.QRUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.view.textview.MoneyTextWatch;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UPIPriorityAppBean;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_other.AmountBean;
import com.obberex.app.beanlib.net.os_transaction.BonusRuleBean;
import com.obberex.app.beanlib.net.os_transaction.DepositAmountAreaBean;
import com.obberex.app.beanlib.net.os_transaction.DepositCustomBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.DepositPayTypeBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.transaction.DepositTransactionBaseActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositCheckingActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositFailActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositProcessingActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositSuccessActivity;
import com.obberex.app.bric.activity.web.OSDepositWebActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.databinding.LayoutDepositActivityBinding;
import com.obberex.app.bric.iterface.DepositEvent;
import com.obberex.app.bric.iterface.DepositResultEventManager;
import com.obberex.app.bric.req.ReqBalance;
import com.obberex.app.bric.req.ReqDepositAmount;
import com.obberex.app.bric.req.ReqDepositChannel;
import com.obberex.app.bric.req.ReqDepositCreate;
import com.obberex.app.bric.req.ReqInvalidAppInfo;
import com.obberex.app.bric.req.ReqOrder;
import com.obberex.app.bric.req.ReqSelectAppInfo;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.UPICheckUtils;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.ui.view.dialog.BigQrCodeDialog;
import com.obberex.app.bric.ui.view.dialog.CreateOrderProcessingDialog;
import com.obberex.app.bric.ui.view.dialog.DialogInputMobile;
import com.obberex.app.bric.ui.view.dialog.InstallAppDialog;
import com.obberex.app.bric.ui.view.dialog.OpenOtherAppDialog;
import com.obberex.app.bric.ui.view.dialog.UpiQrCodeDialog;
import com.obberex.app.bric.ui.view.recycle.SpaceItemDecoration;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.util.BrowserOpenUtils;
import com.obberex.app.bric.util.ConstantDeposit;
import com.obberex.app.bric.util.KeyBoardListenerHelper;
import com.obberex.app.bric.util.RotateYAnimation;
import com.obberex.app.pdatalib.pay.callback.PayTmCallBackUtils;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.obberex.app.plib.pdata.pay.PayInContract;
import com.obberex.app.plib.pdata.pay.PayPresent;
import com.gn.app.netlib.os_presenter.TransactionPView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides hooks of DepositTransactionBaseActivity (initData, initView2, initEvent,
 * onCheckResult, dismissLoading3, getLayoutId) and keeps nearly all deposit state in public
 * fields, so adapters and helper callbacks elsewhere in the package can read and change it
 * directly.
 */
public class DepositActivity extends DepositTransactionBaseActivity {
    public static final int ZERO_CODE = 0;
    /**
     * Holds the amount tiles exactly as the server sent them; refreshAmountGrid reads it as the
     * source and never writes to it.
     */
    public ArrayList amountList;
    /**
     * Backs the amount grid adapter; refreshAmountGrid clears it and fills it with fresh
     * AmountBean copies, so it must be mutated in place and never reassigned while the adapter
     * holds it.
     */
    public ArrayList gridAmountList;
    public QuickAdapter<AmountBean> amountAdapter;
    public RestrictionsBean restrictions;
    public String currency;
    public DepositOrderCreateBean orderBean;
    public String balance;
    /**
     * Adapter over visiblePayTypeList, not payTypeList, so the collapsed state can show a subset
     * of the channels.
     */
    public QuickAdapter<DepositPayTypeBean> payTypeAdapter;
    /**
     * Every channel from the last successful channel request; visiblePayTypeList is either its
     * first three entries or all of them.
     */
    public ArrayList payTypeList;
    public ArrayList visiblePayTypeList;
    /**
     * Set to the first channel whenever channels load and in payByChannel when nothing is picked;
     * its min and max amounts, pay channel flag and UPI check flag decide validation and which
     * payment path runs.
     */
    public DepositPayTypeBean selectedPayType;
    public KeyBoardListenerHelper keyBoardHelper;
    /**
     * Non-null only after the request-code 549 result with RESULT_OK; onDestroy uses that to send
     * the user to the main screen.
     */
    public Bundle resultBundle;
    public BrowserOpenUtils browserUtils;
    public PayPresent payPresent;
    public UPICheckUtils pendingUpiChecker;
    public UPICheckUtils upiChecker;
    public CreateOrderProcessingDialog createOrderDialog;
    public InstallAppDialog installAppDialog;
    public OpenOtherAppDialog openOtherAppDialog;
    public UpiQrCodeDialog upiQrDialog;
    public BigQrCodeDialog bigQrDialog;
    /**
     * The UPI app the user tapped in the install dialog; createOrder and the non-UPI path reset it
     * to null so a new order starts without a stale choice.
     */
    public UPIPriorityAppBean selectedUpiApp;
    public CountDownTimer installCountDown;
    public CountDownTimer upiCountDown;
    public LayoutDepositActivityBinding binding;
    /**
     * Milliseconds left in the window where a UPI order is being created; createOrder sets it to
     * 60000, the install timer counts it down and openUpiApp or the timer's finish zero it. While
     * it is positive, pressing deposit again with the same amount reopens the app picker instead
     * of creating a second order.
     */
    public long linkWaitTime;
    /**
     * Copied from the amount area response; when false updateBonusDisplay returns at once and the
     * bonus rows stay hidden.
     */
    public boolean hasActivity = false;
    /**
     * Filled by loadAccountInfo; it prefills the mobile dialog and is sent with the order only in
     * the case createOrder checks.
     */
    public String userMobile = "";
    /**
     * Filled by loadAccountInfo only with a non-empty value, so an empty response keeps the
     * previous ID; passed on to CompleteUpiActivity.
     */
    public String upiId = "";
    /**
     * Shared payload for the payment reports; onDestroy clears and nulls it, which is why each
     * user first recreates it when it is null.
     */
    public Map<String, Object> eventParams = new HashMap<>();
    /**
     * Chosen by updateLoginView and read by loginOrRegister to name the trace as a login or a
     * register click.
     */
    public boolean isLoginFlow = false;
    /**
     * Holds the bonus rule list; updateBonusDisplay reads the first rule's min and the last rule's
     * max as the whole range, so the rules are expected in ascending order.
     */
    public ArrayList reservedList = new ArrayList<>();
    /**
     * Reset at the start of payByChannel and set by showMobileInputDialog, so the mobile number is
     * attached only to an order placed after the dialog was shown in the same attempt.
     */
    public boolean mobileInputShown = false;
    public String trackingTag = "";
    /**
     * Makes createOrder call reportDownOrder once per activity instance, on the first order that
     * passes validation.
     */
    public boolean presentInitialized = false;
    /**
     * Set when the payment URL goes to an external browser; onResume reports the return once and
     * clears it.
     */
    public boolean openedOutsideBrowser = false;
    /**
     * Payment callbacks. Each terminal callback logs the outcome with trackingTag, stores a reason
     * in eventParams, sends report 209 and calls onReturnFromPayment, so every way out of a
     * payment ends in a server status check. onDepositDetails instead decides how to open the
     * payment URL.
     */
    public PayInContract.View payView = new PayInContract.View() {
        @Override
        public final void onDepositShown() {
            // Logs the order number and channel; both stay empty strings when no order has been
            // created yet.
            DepositOrderCreateBean bean = orderBean;
            String orderId = "";
            String channel;
            if (bean != null) {
                orderId = bean.getOrderid();
                channel = orderBean.getChannel();
            } else {
                channel = "";
            }
            BuriedTool.getInstance().logEventContent("sdkpay_page", "deposit", "response",
                    "order no:" + orderId + ",pay channel:" + channel);
        }

        @Override
        public final void onDepositStart() {
            // Logs and reports the back-press cancel reason, then checks the order status, since
            // the payment may have gone through before the user left.
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag + "onBackPressedCancelTransaction");
            if (eventParams == null) eventParams = new HashMap<>();
            eventParams.put("fail", "onBackPressedCancelTransaction");
            BuriedNewTool.getInstance().report("209", eventParams);
            onReturnFromPayment("onBackPressedCancelTransaction");
        }

        @Override
        public final void onDepositCancel() {
            // The reason text is fixed, so the report carries this message rather than the short
            // fallback key.
            String failReason = "Some error occured while initializing UI of Payment Gateway Activity";
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag + ",someUIErrorOccurred:" + failReason);
            if (eventParams == null) eventParams = new HashMap<>();
            // The fallback key applies only when the reason is empty; with the fixed text above
            // the message itself is stored.
            eventParams.put("fail", TextUtils.isEmpty(failReason) ? "someUIErrorOccurred" : failReason);
            BuriedNewTool.getInstance().reportWithParams("209", eventParams, null);
            onReturnFromPayment("someUIErrorOccurred");
        }

        @Override
        public final void onDepositFail() {
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag + ",Cancel");
            if (eventParams == null) eventParams = new HashMap<>();
            eventParams.put("fail", "onTransactionCancel");
            BuriedNewTool.getInstance().report("209", eventParams);
            onReturnFromPayment("onTransactionCancel");
        }

        @Override
        public final void onDepositComplete() {
            // Records a network reason and still checks the order, because the server may hold a
            // result the client could not receive.
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag + ",networkNotAvailable");
            if (eventParams == null) eventParams = new HashMap<>();
            eventParams.put("fail", "networkNotAvailable");
            BuriedNewTool.getInstance().report("209", eventParams);
            onReturnFromPayment("networkNotAvailable");
        }

        @Override
        public final void onDepositPending() {
            // Fixed reason text for the error-proceed case, reported like the UI error case.
            String failReason = "Please retry with valid parameters";
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag + ",onErrorProceed:" + failReason);
            if (eventParams == null) eventParams = new HashMap<>();
            eventParams.put("fail", TextUtils.isEmpty(failReason) ? "onErrorProceed" : failReason);
            BuriedNewTool.getInstance().reportWithParams("209", eventParams, null);
            onReturnFromPayment("onErrorProceed");
        }

        @Override
        public final void onPaymentVerified() {
            // Unlike the failure callbacks, this adds no reason and passes eventParams as the
            // third argument of reportWithParams, in the slot the failure callbacks leave null.
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag);
            if (eventParams == null) eventParams = new HashMap<>();
            BuriedNewTool.getInstance().reportWithParams("209", null, eventParams);
            onReturnFromPayment("onPaymentVerify");
        }

        // Left empty; the result of this callback is not used here.
        @Override
        public final void onDepositResult(Object value, String message) {
        }

        @Override
        public final void onDepositWarning(String message) {
            // Logs the raw message and stores it under the key "response" instead of "fail", sent
            // with reportResponse.
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag + ",onTransactionResponse:" + message);
            if (eventParams == null) eventParams = new HashMap<>();
            eventParams.put("response", TextUtils.isEmpty(message) ? "onTransactionResponse" : message);
            BuriedNewTool.getInstance().reportResponse("209", eventParams);
            onReturnFromPayment("onTransactionResponse");
        }

        @Override
        public final void onDepositError(String message) {
            // Stores the exception message, or the key "onException" when the message is empty,
            // and then runs the status check.
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag + ",onException:" + message);
            if (eventParams == null) eventParams = new HashMap<>();
            eventParams.put("fail", TextUtils.isEmpty(message) ? "onException" : message);
            BuriedNewTool.getInstance().report("209", eventParams);
            onReturnFromPayment("onException");
        }

        // Chooses how to open the payment URL from orderBean's open URL type: "OUT_SIDE" opens an
        // external browser, "UPI_APP" opens the chosen UPI app, and any other value, empty
        // included, opens OSDepositWebActivity.
        @Override
        public final void onDepositDetails(String url, String callbackUrl, String payChannel, String orderNo, String actionName) {
            // A destroyed activity cannot start screens, so the trace is closed as an error and
            // nothing opens.
            if (isActivityDestroyed()) {
                String endJsonData = TagBeanM.getInstance().endErrorToStringJson(actionName);
                BuriedTool.getInstance().logEventTag("activity_destroy", "deposit", "click",
                        "activity_destroy", endJsonData);
                return;
            }

            // An empty URL leaves nothing to open: the user gets an error toast and the trace is
            // closed as an error.
            if (TextUtils.isEmpty(url)) {
                ToastUtil.getInstance().showToast(
                        getResources().getString(R.string.tv_deposit_error));
                String endJsonData = TagBeanM.getInstance().endErrorToStringJson(actionName);
                BuriedTool.getInstance().logEventTag("deposit", "deposit", "click", "url empty", endJsonData);
                return;
            }

            if (eventParams == null) eventParams = new HashMap<>();

            // With no order, the type is empty and the web page branch is taken.
            String openUrlType;
            if (orderBean != null) {
                openUrlType = orderBean.getOpenUrlType();
            } else {
                openUrlType = "";
            }
            String channel = "";
            if (selectedPayType != null) {
                channel = selectedPayType.getChannelCode();
            }

            if (!TextUtils.isEmpty(url)) {
                eventParams.put("url", url);
            }

            if (!TextUtils.isEmpty(openUrlType)) {
                eventParams.put("openUrlType", openUrlType);
            }

            // The flag lets onResume report the user's return from the browser once.
            if ("OUT_SIDE".equals(openUrlType)) {
                // 外部浏览器打开
                openedOutsideBrowser = true;
                if (browserUtils == null) browserUtils = new BrowserOpenUtils();
                browserUtils.openUrl(DepositActivity.this, url);
                String endJsonData = TagBeanM.getInstance().endNormalToStringJson(actionName);
                BuriedTool.getInstance().logEventTag("pay_url", "pay_web", "loadStart", trackingTag + ",url:" + url, endJsonData);
                BuriedNewTool.getInstance().reportWithParams("205", null, eventParams);
            } else if ("UPI_APP".equals(openUrlType)) {
                // 必须要跳转到UPI app
                if (selectedUpiApp != null && orderBean != null) {
                    String amount = orderBean.getAmount();
                    // The app opens only if the order amount equals the amount saved when the
                    // order was requested; for example last amount "500" and order amount "500.00"
                    // match, because the comparison is numeric.
                    if (isSameAsLastAmount(amount)) {
                        // Closes the processing dialog before leaving for the UPI app so it is not
                        // left spinning on return.
                        cancelProcessingDialog();
                        openUpiApp();
                    } else {
                        // On a mismatch the app is not opened and only the two amounts are logged.
                        BuriedTool.getInstance().logEventContent("upi_app", "deposit", "click",
                                "check amount failure;last deposit amount:" + lastDepositAmount + ";amount" + amount);
                    }
                }
            } else {
                // 跳转至WebView处理
                BuriedNewTool.getInstance().reportWithParams("203", null, eventParams);
                // Extras for the in-app web page; request code 148 pairs with result code 149 in
                // onActivityResult, which then runs the status check.
                Bundle bundle = new Bundle();
                bundle.putString("web_load_type", "web_get");
                bundle.putString("url", url);
                bundle.putString("title", "Deposit");
                bundle.putString("deposit_channel_type", "Dokypay");
                bundle.putString("deposit_order_no", orderNo);
                bundle.putString("myepay_call_back_url", callbackUrl);
                bundle.putString("currentDepositPayChannel", payChannel);
                bundle.putString("deposit_channel_code", channel);
                startActivityForResult(OSDepositWebActivity.class, bundle, 148);
                String endJsonData = TagBeanM.getInstance().endNormalToStringJson(actionName);
                BuriedTool.getInstance().logEventTag("pay_url", "pay_web", "loadStart",
                        trackingTag + ",url:" + url, endJsonData);
            }
        }

        @Override
        public final void onDepositRedirect(String message) {
            // Logs the message and stores it as the failure reason, with "onPaymentFailure" as
            // fallback when it is empty.
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag + "," + message);
            if (eventParams == null) eventParams = new HashMap<>();
            eventParams.put("fail", TextUtils.isEmpty(message) ? "onPaymentFailure" : message);
            BuriedNewTool.getInstance().reportWithParams("209", eventParams, null);
            onReturnFromPayment("onPaymentFailure");
        }

        @Override
        public final void onDepositMessage(String message) {
            // Only logs the message as a request event; no state changes.
            BuriedTool.getInstance().logEvent(message, "deposit", "request");
        }

        @Override
        public final void dismissLoading() {
            // Forwards to the activity's own dismissLoading, as an unqualified call here would
            // resolve to this anonymous class's method.
            DepositActivity.this.dismissLoading();
        }
    };
    public ArrayList reservedListTwo = new ArrayList<>();
    public ArrayList reservedListThree = new ArrayList<>();
    /**
     * Read with upiOpenTag in onPause to log how long has passed since the UPI app was opened.
     */
    public long lastOpenTime = 0L;
    /**
     * onPause logs only while this is non-empty and then clears it, so each open is timed once.
     */
    public String upiOpenTag = "";
    /**
     * Passed to the UPI checker in initData as the payment URL used when probing which UPI apps
     * can handle it.
     */
    public String defaultPayUrl = "upi://pay";
    /**
     * Receives order status events; initData and onResume register it in the static
     * DepositResultEventManager slot and onDestroy clears it.
     */
    public DepositEvent depositEventListener = new DepositEvent() {
        // 检查订单状态回调事件
        @Override
        public final void onDepositEvent(Object event) {
            try {
                // Ignored when there is no order or the activity is going away, since the status
                // check needs both.
                if (orderBean != null && !isDestroyed() && !isFinishing()) {
                    String eventJson = event.toString();
                    // The event's text must be JSON with a "status" key; a missing key or bad text
                    // throws JSONException, which is caught and printed.
                    String status = new JSONObject(eventJson).getString("status");
                    // Status "0" triggers a status check only when the selected channel's auto
                    // result page flag is "1"; any other status is ignored.
                    if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                        if (selectedPayType != null && "1".equals(selectedPayType.getAutoResultPageFlag())) {
                            onReturnFromPayment("deposit_event_check_order_detail");
                        }
                        return;
                    }
                }
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Parallel to upiAppSourceIds and upiAppClassNames: the same index gives one app's package
     * name, icon resource id and activity class name.
     */
    public ArrayList upiAppIds = new ArrayList<>();
    public ArrayList upiAppSourceIds = new ArrayList<>();
    public ArrayList upiAppClassNames = new ArrayList<>();
    public List<UPIPriorityAppBean> upiAppList = new ArrayList<>();
    /**
     * Only written into the UPI open log messages.
     */
    public int upiAppCount = -1;
    /**
     * Checked by the status check before opening failure, processing or checking screens;
     * createOrder sets it back to true on the non-UPI path.
     */
    public boolean showResultPage = true;
    /**
     * When true, onCheckResult shows the loading view before asking for the order status.
     */
    public boolean showLoading = true;
    /**
     * Set once a UPI app was launched; onResume then shows the complete-payment dialog and clears
     * it, so the dialog appears once per launch.
     */
    public boolean openedUpiApp = false;
    /**
     * Reset to -1 at the start of openUpiApp and sent with the app name to the server, for example
     * name "_2" when the app was opened by class name.
     */
    public int upiOpenType = -1;// 1 详情 2 类名 4 包名 5 二维码
    /**
     * Amount of the order requested for the UPI path, as entered; compared with the created
     * order's amount before a UPI app is opened.
     */
    public String lastDepositAmount = "";

    /**
     * Unchecks every channel in the list; the list must hold only DepositPayTypeBean items or the
     * loop's cast throws ClassCastException.
     */
    public static void clearSelectedPayTypes(DepositActivity activity, List list) {
        for (DepositPayTypeBean bean : (List<DepositPayTypeBean>) list) {
            bean.setSeleccted(false);
        }
    }

    /**
     * Shows the retry layout after a failed or empty channel load; loadPayChannels hides it again
     * before each request.
     */
    public static void showRetryView(DepositActivity activity) {
        View view = activity.binding.layoutRetry;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validates an amount against the limits. Defaults are 100 to 100000, replaced by the server
     * restrictions when present; a channel max overrides the max and a channel min replaces the
     * lower bound. For example, channel max "50000" with input "60000" fails with the max toast.
     * Returns false and logs the failure with the trace closed as an error.
     */
    public final boolean checkAmountLimits(String amountValue, String actionName) {
        boolean valid = true;
        // 检查无效的输入范围
        String currentChannelCode = "";
        String currentChannelName = "";
        double max = 100000;
        double min = 100;
        if (restrictions != null) {
            max = restrictions.getMaxAmount();
            min = restrictions.getMinAmount();
        }
        // Starts as the global minimum so that without a channel minimum the lower bound stays the
        // global one.
        double channelMin = min;
        // keeps the minimum when the input can't be parsed
        double value = min;
        // A bad channel limit string also lands in the catch, so the input is then not parsed and
        // value stays at the minimum.
        try {
            if (selectedPayType != null) {
                String cMax = selectedPayType.getMaxAmount();
                String cMin = selectedPayType.getMinAmount();
                currentChannelName = selectedPayType.getShowName();
                currentChannelCode = selectedPayType.getChannelCode();
                if (!TextUtils.isEmpty(cMax)) {
                    max = Double.parseDouble(cMax);
                }

                if (!TextUtils.isEmpty(cMin)) {
                    channelMin = Double.parseDouble(cMin);
                }
            }

            // If this throws, value stays at min: with restrictions min 100 and channel min 200,
            // input "abc" gives 100 < 200 and fails the min check; with no channel minimum it
            // passes.
            value = Double.parseDouble(amountValue);
        } catch (NumberFormatException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        String message;
        // The max check runs first, so an amount above the max always gets the max message.
        if (value > max) {
            String limit = StringUtil.decimalFormat2("" + max).toString();
            String toast = String.format(getResources().getString(R.string.tv_deposit_max_alert_limit), currentChannelName, limit);
            ToastUtil.getInstance().showToast(toast);
            message = "fail:input:" + value + "max:" + max + ", channel:" + currentChannelName + ", channelCode:" + currentChannelCode + ",reason:max limit " + limit;
            valid = false;
        } else if (!(value < channelMin)) {
            message = "fail:";
        } else {
            String limit = StringUtil.decimalFormat2("" + channelMin).toString();
            String toast = String.format(getResources().getString(R.string.tv_deposit_min_alert_limit), currentChannelName, limit);
            ToastUtil.getInstance().showToast(toast);
            message = "fail:input:" + value + "min:" + channelMin + ", channel:" + currentChannelName + ", channelCode:" + currentChannelCode + ",reason:min limit " + limit;
            valid = false;
        }

        // Only failures are logged, so successful checks leave the trace open for the caller.
        if (!valid) {
            String endJsonData = TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().logEventTag("submit_button", "deposit", "click", message, endJsonData);
        }
        return valid;
    }

    /**
     * Compares numerically with BigDecimal.compareTo, so scale does not matter: "500" equals
     * "500.00". Empty values count as "0", and an empty lastDepositAmount is written back as "0".
     * Text that is not a number throws NumberFormatException.
     */
    public final boolean isSameAsLastAmount(String newAmount) {
        if (TextUtils.isEmpty(newAmount)) {
            newAmount = "0";
        }
        if (TextUtils.isEmpty(lastDepositAmount)) {
            lastDepositAmount = "0";
        }
        return new BigDecimal(newAmount).compareTo(new BigDecimal(lastDepositAmount)) == 0;
    }

    /**
     * Shows the deposit button when logged in; otherwise shows the login row, whose hint and
     * isLoginFlow depend on isFromFacebookOrEmail.
     */
    public final void updateLoginView() {
        if (UserManager.getInstance().isLogin()) {
            binding.btDeposit.setVisibility(View.VISIBLE);
            binding.lltDepositNotLogin.setVisibility(View.GONE);
        } else {
            binding.btDeposit.setVisibility(View.GONE);
            binding.lltDepositNotLogin.setVisibility(View.VISIBLE);
            if (isFromFacebookOrEmail()) {
                isLoginFlow = true;
                binding.tvLoginHint.setText(getString(R.string.tv_login_and_deposit));
            } else {
                isLoginFlow = false;
                binding.tvLoginHint.setText(getString(R.string.tv_open_account_deposit));
            }
        }
    }

    /**
     * Clears selection on the grid copies only; amountList beans keep their own flags.
     */
    public final void clearAmountSelection() {
        for (AmountBean bean : (ArrayList<AmountBean>) gridAmountList) {
            bean.setSelect(false);
        }
    }

    /**
     * Pads the amount to two decimals in the field: "100." becomes "100.00", "100.5" becomes
     * "100.50", "100" is left alone and "100.55" is set again unchanged. Each setText fires the
     * amount watchers again.
     */
    public final void formatAmountText(String value) {
        // Checked separately because String.split drops trailing empty strings, so "100." splits
        // into a single part and the branch below would not see it.
        if (value.endsWith(".")) {
            // 以小数点结尾
            binding.editAmount.setText(value + "00");
        } else {
            String[] parts = value.split("\\.");
            if (parts.length > 1) {
                // 包含小数点
                String suffix = parts[1];
                if (suffix.length() == 0) {
                    value = value + "00";
                } else if (suffix.length() == 1) {
                    value = value + "0";
                }
                binding.editAmount.setText(value);
            }
        }
    }

    /**
     * Hides the loading view and logs the close as the next step of the given trace.
     */
    public final void hideLoadingAndLog(String actionName) {
        hideLoading();

        String hideLoading = TagBeanM.getInstance().nextToStringJson(actionName);
        BuriedTool.getInstance().logEventTag("close_loading", "deposit", "loadComplete", "", hideLoading);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        DepositResultEventManager.depositCheck = depositCheckCallback;
        EventTool.getInstance().logEvent(this, "deposit_open");
        BuriedTool.getInstance().logEvent("deposit", "deposit", "loadStart");
        binding = (LayoutDepositActivityBinding) dataBinding;
        String actionName;

        Intent intent = getIntent();
        Bundle extras;
        // The action name continues a trace started by the screen that opened this one; without
        // extras it is empty.
        if (intent != null && (extras = getIntent().getExtras()) != null) {
            actionName = extras.getString("action_name");
        } else {
            actionName = "";
        }

        // The tag marks whether the text came from a preset tile; setAmountText sets it to true,
        // and the watcher resets the error background only while it is not true.
        binding.editAmount.setTag(Boolean.FALSE);
        currency = CurrencyManage.getInstance().getCurrency();

        DepositResultEventManager.depositEvent = depositEventListener;

        // 支付通道列表
        payTypeList = new ArrayList<>();
        visiblePayTypeList = new ArrayList<>();
        LinearLayoutManager payLayoutManager = new LinearLayoutManager(this);
        binding.recyclePay.setLayoutManager(payLayoutManager);
        // The adapter holds visiblePayTypeList itself, so channel loads must clear and refill that
        // list rather than assign a new one.
        payTypeAdapter = new PayTypeAdapter(this, visiblePayTypeList);
        binding.recyclePay.setAdapter(payTypeAdapter);
        SimpleItemAnimator payItemAnimator = (SimpleItemAnimator) binding.recyclePay.getItemAnimator();
        // Turns off change animations so rebinding a row after a selection change does not
        // cross-fade.
        payItemAnimator.setSupportsChangeAnimations(false);
        loadPayChannels(true, actionName);

        // 金额列表
        amountList = new ArrayList<>();
        gridAmountList = new ArrayList<>();
        // Amount tiles sit in a three-column grid with 10dp spacing between cells.
        binding.recyclerAmount.setLayoutManager(new GridLayoutManager(this, 3));
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        binding.recyclerAmount.addItemDecoration(new SpaceItemDecoration(space, 3));
        amountAdapter = new AmountAdapter(this, gridAmountList);
        binding.recyclerAmount.setAdapter(amountAdapter);
        ((SimpleItemAnimator) binding.recyclerAmount.getItemAnimator()).setSupportsChangeAnimations(false);

        // 金额类型(使用缓存数据)
        showCachedAmounts(actionName, "", true);
        // 金额类型(更新数据)
        loadAmountList(actionName);

        new OSTransactionPresent<>().payOrder(new ReqDepositAmount(), new DepositInfoCallback(this));

        TagBeanM.getInstance().endNormalToStringJson(actionName);

        loadAccountInfo();
        loadBonusRules();
        updateLoginView();

        // 检查UPI app
        long startTime = System.currentTimeMillis();
        BuriedTool.getInstance().logEvent("start_check_upi_app", "deposit", "request");
        if (this.upiChecker == null) {
            this.upiChecker = new UPICheckUtils();
        }
        this.upiChecker.setPayUrl(defaultPayUrl);
        // Saved by onCheckResult after a successful order; that app is placed first in the lists
        // below.
        String lastUsedAppId = SPUtils.getString("lastUsedUpiAppId", "");
        String[] packages = ConstantDeposit.upiPackageNames;
        upiAppIds.clear();
        upiAppSourceIds.clear();
        // For example, if the saved package is the fourth table entry, the order becomes fourth,
        // first, second, third, fifth, sixth. A saved package not in the table still goes first,
        // with icon id -1 and an empty class name.
        if (!TextUtils.isEmpty(lastUsedAppId)) {
            // 上次成功使用的UPI app排在第一位
            upiAppIds.add(lastUsedAppId);
            int sourceId = -1;
            // The tables are read at fixed indexes 0 to 5, so each must hold at least six entries.
            for (int i = 0; i < 6; i++) {
                if (ConstantDeposit.upiPackageNames[i].equals(lastUsedAppId)) {
                    sourceId = ConstantDeposit.upiIconResIds[i];
                    break;
                }
            }
            upiAppSourceIds.add(Integer.valueOf(sourceId));
            String className = "";
            for (int i = 0; i < 6; i++) {
                if (ConstantDeposit.upiPackageNames[i].equals(lastUsedAppId)) {
                    className = ConstantDeposit.upiActivityNames[i];
                    break;
                }
            }
            upiAppClassNames.add(className);
        }
        // Adds the remaining table entries in table order, skipping the one already placed first.
        for (int i = 0; i < 6; i++) {
            String packageName = packages[i];
            if (!packageName.equals(lastUsedAppId)) {
                upiAppIds.add(packageName);
                upiAppSourceIds.add(Integer.valueOf(ConstantDeposit.upiIconResIds[i]));
                upiAppClassNames.add(ConstantDeposit.upiActivityNames[i]);
            }
        }
        // The checker gets the three parallel lists before checkUpiApps starts; the result arrives
        // in UpiAppCheckCallback.
        UPICheckUtils checker = this.upiChecker;
        checker.packageIds = upiAppIds;
        checker.sourceIds = upiAppSourceIds;
        checker.classNames = upiAppClassNames;
        checker.checkUpiApps(this, new UpiAppCheckCallback(this, startTime, lastUsedAppId));
        // Sends any stored invalid order numbers at screen start.
        reportInvalidOrders();
    }

    /**
     * Entry point for the deposit button and post-login flow. Picks the first channel when none is
     * selected; with no channels it reloads them and stops. Channels with pay channel flag "1"
     * first validate the amount and request channel details; the others go straight to
     * createOrder.
     */
    public final void payByChannel(boolean intentToDetail, String actionName) {
        mobileInputShown = false;

        if (selectedPayType == null && payTypeList.size() > 0) {
            ((DepositPayTypeBean) payTypeList.get(0)).setSeleccted(true);
            selectedPayType = (DepositPayTypeBean) payTypeList.get(0);
        }

        // Still null means the channel list is empty or not loaded yet, so a reload runs instead
        // of a deposit.
        if (selectedPayType == null) {
            loadPayChannels(true, actionName);
            return;
        }

        if ("1".equals(selectedPayType.getPayChannelFlag())) {
            // 为payments类型
            String amountValue = binding.editAmount.getText().toString().trim()
                    .replace(",", "").replace(CurrencyManage.getInstance().getCurrency(), "");
            if (amountValue != null && !"".equals(amountValue)) {
                formatAmountText(amountValue);
                // On a limit failure the field is marked as an error and scrolled into view; no
                // request is sent.
                if (!checkAmountLimits(amountValue, actionName)) {
                    binding.editAmount.setTag(Boolean.FALSE);
                    binding.editAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    scrollToAmountInput();
                } else if (selectedPayType != null) {
                    showLoading(actionName);
                    ReqDepositCreate reqBean = new ReqDepositCreate();
                    reqBean.setPayVersion("4");
                    reqBean.setCheckOutVersion("11.0");
                    reqBean.setChannelCode(selectedPayType.getChannelCode());
                    // PayChannelCallback receives the channel details and takes the flow on from
                    // here.
                    new TransactionPView().loadDepositChannel(reqBean, new PayChannelCallback(this, actionName));
                }
            } else {
                binding.editAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                binding.editAmount.setTag(Boolean.FALSE);
                scrollToAmountInput();
                ToastUtil.getInstance().showToast(
                        getResources().getString(R.string.tv_alert_enter_amount));
                String endJsonData = TagBeanM.getInstance().endErrorToStringJson(actionName);
                BuriedTool.getInstance().logEventTag("pay_channel", "deposit", "click",
                        "fail:amount=null", endJsonData);
            }
            return;
        }

        // Other channels create the order directly with an empty pay channel and no explicit
        // channel code flag.
        createOrder("", selectedPayType.getChannelCode(), false, intentToDetail, actionName);
    }

    @Override
    public final void initView2() {
        // All clicks go through onClick, which filters fast double taps before dispatching by view
        // id.
        binding.btDeposit.setOnClickListener(this);
        binding.tvTry.setOnClickListener(this);
        binding.viewRetryNow.setOnClickListener(this);
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
        setTouchEffect(binding.tvTry, binding.btDeposit);
        binding.tvOk.setOnClickListener(this);

        binding.linearArrow.setOnClickListener(this);

        // 金额输入监听
        binding.editAmount.addTextChangedListener(new MoneyTextWatch(binding.editAmount));
        // Runs after MoneyTextWatch, since watchers fire in the order they are added; it resets
        // the error background for typed input and updates tile selection and bonus.
        binding.editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                Object model = binding.editAmount.getTag();
                boolean flag = false;
                if (model instanceof Boolean) {
                    flag = (Boolean) model;
                }

                if (!flag) {
                    binding.editAmount.setBackgroundResource(R.drawable.selector_deposit_amount_bg);
                }

                onAmountChanged(s.toString());
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        keyBoardHelper = new KeyBoardListenerHelper(this);
        keyBoardHelper.listener = new KeyBoardListenerHelper.OnKeyBoardChangeListener() {
            @Override
            public final void onKeyBoardHeightChanged(final int keyBoardHeight) {
                // One specific device model gets a 300ms delay before the notice visibility
                // follows the keyboard; others react at once.
                int delay = Build.MODEL.equals("Mi A3") ? 300 : 0;

                if (binding != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Hides the notice while the keyboard is open (height above zero) and
                            // shows it again when it closes.
                            if (keyBoardHeight > 0) {
                                binding.viewNotice.setVisibility(View.GONE);
                            } else {
                                binding.viewNotice.setVisibility(View.VISIBLE);
                            }
                        }
                    }, delay);
                }
            }
        };

        binding.tvActivityBonusHint.setText(
                getResources().getString(R.string.tv_bonus_get));
        binding.lltDepositNotLogin.setOnClickListener(this);
        binding.tvBonusHint.setOnClickListener(this);
    }

    /**
     * Creates the deposit order. For UPI-checked channels it first opens the app picker and sends
     * the order request in parallel, so the user chooses an app while the order is being made;
     * other channels show a processing dialog. The result goes to CreateOrderCallback. Invalid or
     * empty amounts stop before any request.
     */
    public final void createOrder(String channel, String channelCode,
                                  boolean withChannelCode, boolean intentToDetail, String actionName) {
        String channelForLog = channelCode;
        String amountValue = binding.editAmount.getText().toString().trim();
        String checkUpiAppFlag = "";
        amountValue = amountValue.replace(",", "").replace(CurrencyManage.getInstance().getCurrency(), "");

        // A repeated tap inside the UPI window with the same amount only reopens the picker; for
        // example amount 500 typed again within 60 seconds sends no second order.
        if (selectedPayType != null && "1".equals(selectedPayType.getCheckUpiAppFlag()) && linkWaitTime > 0L) {
            BuriedTool.getInstance().logEventContent("deposit_button_click", "deposit", "click", "deepCountLinkTime:" + linkWaitTime);
            if (isSameAsLastAmount(amountValue)) {
                BuriedTool.getInstance().logEventContent("deposit_button_click", "deposit", "click",
                        "lastDepositAmount:" + lastDepositAmount + ",amountValue:" + amountValue + ",deepCountLinkTime:" + linkWaitTime);
                showInstallAppDialog();
                return;
            }
        }

        String tagName;
        // Button-driven calls start a new trace for the UPI button, or reuse the caller's name for
        // the try-here path; other callers keep their trace.
        if (intentToDetail) {
            if (TextUtils.isEmpty(channelCode)) {
                channelForLog = "is null";
            }

            if (!withChannelCode) {
                tagName = TagBeanM.getInstance().createBean("deposit_proceed_with_upi_apps_click");
                String amountMessage = TagBeanM.getInstance().tagBeanToString(tagName);
                BuriedTool.getInstance().logEventTag("deposit_button_click", "deposit", "click",
                        "amount:" + amountValue + ", channel:" + channelForLog, amountMessage);
            } else {
                // Try here
                BuriedTool.getInstance().logEventContent("try_here", "deposit", "click",
                        "amount:" + amountValue + ", channel:" + channelForLog);
                tagName = actionName;
            }
        } else {
            tagName = actionName;
        }

        if (amountValue != null && !"".equals(amountValue)) {
            formatAmountText(amountValue);
            // Validation uses tagName so a failure closes the same trace that was started or
            // passed in.
            if (!checkAmountLimits(amountValue, tagName)) {
                binding.editAmount.setTag(Boolean.FALSE);
                binding.editAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                scrollToAmountInput();
                return;
            }
            String amount = amountValue.replaceAll(",", "");
            BuriedTool.getInstance().logEventContent("create_order", "deposit", "request",
                    "pay channel:" + channel + ", channel code:" + channelCode + ", amount:" + amount);

            if (selectedPayType != null) {
                checkUpiAppFlag = selectedPayType.getCheckUpiAppFlag();
            }

            if ("1".equals(checkUpiAppFlag)) {
                // 显示选择UPI app弹框
                if (createOrderDialog == null || !createOrderDialog.isShowing()) {
                    selectedUpiApp = null;
                    // Opens a 60-second window and remembers the amount, so onDepositDetails and
                    // the picker can check that the created order matches.
                    linkWaitTime = 60000L;
                    lastDepositAmount = amount;
                    showInstallAppDialog();
                }
            } else {
                // The non-UPI path clears any earlier app choice and turns the result page and
                // loading view back on for this order.
                selectedUpiApp = null;
                showResultPage = true;
                showLoading = true;
                showProcessingDialog(getString(R.string.tv_redirecting_to_cashier));
                String endJsonData = TagBeanM.getInstance().nextToStringJson(tagName);
                BuriedTool.getInstance().logEventTag("show_create_order_processing_dialog", "deposit", "loadComplete",
                        "pay channel:" + channel + ", channel code:" + channelCode + ", amount:" + amount, endJsonData);
            }

            OSTransactionPresent present = new OSTransactionPresent<>();
            ReqDepositCreate orderRequest = new ReqDepositCreate();
            orderRequest.setAmount(amount);
            orderRequest.setPayType("02");
            orderRequest.setPayVersion("4");
            orderRequest.setCheckOutVersion("11.0");

            if (!TextUtils.isEmpty(channel)) {
                orderRequest.setPayChannel(channel);
            }

            if (!TextUtils.isEmpty(channelCode)) {
                orderRequest.setChannelCode(channelCode);
            }

            if (selectedPayType != null) {
                String payChannelFlag = selectedPayType.getPayChannelFlag();
                // The mobile number is sent only when the mobile dialog was shown in this attempt,
                // the channel's pay channel flag is "1" and a number is known.
                if (mobileInputShown && "1".equals(payChannelFlag) && !TextUtils.isEmpty(userMobile)) {
                    orderRequest.setUserMobile(userMobile);
                }
            }

            if (!presentInitialized) {
                present.reportDownOrder();
                presentInitialized = true;
            }

            new TransactionPView().createDepositOrder(orderRequest,
                    new CreateOrderCallback(this, tagName, checkUpiAppFlag, channelCode, withChannelCode));
            return;
        }

        // Reached when the amount is empty: marks the field, scrolls to it and closes the trace as
        // an error.
        binding.editAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
        binding.editAmount.setTag(Boolean.FALSE);
        scrollToAmountInput();
        ToastUtil.getInstance().showNormalToast(
                getResources().getString(R.string.tv_alert_enter_amount));
        String endJsonData = TagBeanM.getInstance().endErrorToStringJson(tagName);
        BuriedTool.getInstance().logEventTag("submit_button", "deposit", "click",
                "fail:amount=null", endJsonData);
    }

    /**
     * Last way to open the UPI app: its launcher intent carrying the order's payment URL as data,
     * marked as open type 4. With no launcher intent, or on any exception, the QR code dialog is
     * shown instead so the user can still pay.
     */
    public final void launchUpiAppIntent() {
        String className = "";
        String scheme = "no";
        Intent intent = null;
        try {
            intent = getPackageManager().getLaunchIntentForPackage(selectedUpiApp.getAppId());

            if (intent != null) {
                // Read before setData, so it logs the launcher intent's scheme, not the payment
                // URL's.
                scheme = intent.getScheme();
                intent.setData(Uri.parse(orderBean.getApiurl()));
                startActivity(intent);
                openedUpiApp = true;
                upiOpenType = 4;

                ComponentName component = intent.getComponent();
                String componentClass = component != null ? component.getClassName() : "";

                BuriedTool.getInstance().logEventContent("mandatoryToUpiApp", "deposit", "click",
                        "appCount:" + upiAppCount
                                + ";name:" + selectedUpiApp.getDisplayName()
                                + ";packageId:" + selectedUpiApp.getAppId()
                                + ";openType:" + openedUpiApp
                                + ";class:" + componentClass
                                + ";scheme:" + scheme);
            } else {
                // 无法打开时显示二维码
                showUpiQrDialog();
                BuriedTool.getInstance().logEventContent("mandatoryToUpiApp", "deposit", "click",
                        "appCount:" + upiAppCount
                                + ";name:" + selectedUpiApp.getDisplayName()
                                + ";packageId:" + selectedUpiApp.getAppId()
                                + ";openType:" + openedUpiApp
                                + ";url:" + orderBean.getApiurl()
                                + ";forceFail");
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Pulls the component class name, when there is one, for the error log.
            if (intent != null) {
                ComponentName component = intent.getComponent();
                if (component != null) {
                    className = component.getClassName();
                }
            }
            BuriedTool.getInstance().logEventContent("mandatoryToUpiApp", "deposit", "click",
                    "appCount:" + upiAppCount
                            + ";name:" + selectedUpiApp.getDisplayName()
                            + ";packageId:" + selectedUpiApp.getAppId()
                            + ";openType:" + openedUpiApp
                            + ",error:className:" + className
                            + ";scheme:" + scheme);

            showUpiQrDialog();
        }
    }

    /**
     * Renders cached amounts only when the cache holds at least one tile; an empty cache leaves
     * the grid for the server response.
     */
    public final void showCachedAmounts(String actionName, String requestName, boolean singleAction) {
        // 显示缓存值
        DepositAmountAreaBean localData = TempHolder.getInstance().depositAmountArea;
        if (localData != null && localData.getAmountList() != null
                && localData.getAmountList().size() > 0) {
            BuriedTool.getInstance().logEventContent("amount_list", "deposit", "loadStart",
                    "amount count:" + localData.getAmountList().size());
            bindAmountArea(localData, actionName, requestName, singleAction, true);
            BuriedNewTool.getInstance().reportWithParams("201", null, null);
            BuriedTool.getInstance().logEvent("deposit", "deposit", "loadComplete");
        }
    }

    /**
     * Hides the blocking overlay only if its ViewStub was already inflated, so it never inflates
     * it.
     */
    public final void hideOpenAppButton() {
        if (binding != null && binding.viewLoading.isInflated()) {
            binding.viewLoading.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Loads an amount area into both lists, marks out-of-range tiles, shows or hides the bonus
     * rows and selects a default amount. An empty or missing list only hides the new-user tag and
     * closes the trace as an error. isCache tells the log whether the data came from cache or a
     * request.
     */
    public final void bindAmountArea(DepositAmountAreaBean data, String actionName,
                                     String requestName, boolean singleAction, boolean isCache) {
        if (data != null && data.getAmountList() != null
                && data.getAmountList().size() > 0) {
            // 更新金额列表数据
            amountList.clear();
            amountList.addAll(data.getAmountList());
            gridAmountList.clear();
            gridAmountList.addAll(data.getAmountList());
            clearAmountSelection();
            markAmountsOutOfRange();
            hasActivity = data.getActivity();
            if (binding != null) {
                if (hasActivity) {
                    binding.lltBonusDetails.setVisibility(View.VISIBLE);
                    binding.lltBonusTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.lltBonusDetails.setVisibility(View.GONE);
                    binding.lltBonusTitle.setVisibility(View.GONE);
                }
            }

            // 默认选中第一个
            AmountBean depositAmountBean = (AmountBean) amountList.get(0);
            if (depositAmountBean != null) {
                int visibility = "1".equals(depositAmountBean.getNewUserTag()) ? View.VISIBLE : View.GONE;
                binding.imgNewUserTag.setVisibility(visibility);
                depositAmountBean.setSelect(true);
                setAmountText(depositAmountBean.getAmount());
            }

            // 是否将被选中(不可点击情况不选中)
            AmountBean selectedAmountBean = null;
            if (amountList != null && amountList.size() > 0) {
                for (int i = 0; i < amountList.size(); i++) {
                    AmountBean bean = (AmountBean) amountList.get(i);
                    // A later tile flagged "1" that is clickable wins over the default and its
                    // amount replaces the field text.
                    if ("1".equals(bean.getSelectFlag()) && !bean.isUnClick()) {
                        selectedAmountBean = bean;
                        break;
                    }
                }
            }

            String amountValue;
            if (selectedAmountBean != null) {
                selectedAmountBean.setSelect(true);
                amountValue = selectedAmountBean.getAmount();
                setAmountText(amountValue);
            } else {
                amountValue = "";
            }

            amountAdapter.notifyDataSetChanged();
            // refreshAmountGrid rebuilds the grid with unselected copies and then reselects the
            // tile that equals the field text, so the final highlight follows the text.
            refreshAmountGrid();
            updateBonusDisplay(binding.editAmount.getText().toString());

            // A single action closes its own trace; a parallel request closes only its named
            // sub-step.
            String endJsonData = singleAction
                    ? TagBeanM.getInstance().endNormalToStringJson(actionName)
                    : TagBeanM.getInstance().endSynNormalToStringJson(actionName, requestName);

            String type = isCache ? "cache" : "request";

            BuriedTool.getInstance().logEventTag("amount_list", "deposit", "response",
                    type + ", select amount:" + amountValue, endJsonData);
        } else {
            binding.imgNewUserTag.setVisibility(View.GONE);
            if (singleAction) {
                TagBeanM.getInstance().endErrorToStringJson(actionName);
            } else {
                TagBeanM.getInstance().endSynErrorToStringJson(actionName, requestName);
            }
        }
    }

    /**
     * Writes a preset amount without separators or currency text, marks it with tag true and moves
     * the cursor to the end; an empty input clears the field.
     */
    public final void setAmountText(String amountValue) {
        String value = TextUtils.isEmpty(amountValue) ? "" : amountValue.replace(",", "").replace(CurrencyManage.getInstance().getCurrency(), "");
        binding.editAmount.setText(value);
        binding.editAmount.setTag(Boolean.TRUE);
        // 设置光标位置在文字的最后
        int length = value.length();
        if (length > 0) {
            binding.editAmount.setSelection(length);
        }
    }

    /**
     * Validates the amount and opens CompleteUpiActivity with request code 150 for channels that
     * need a UPI ID. selectedPayType must be non-null here, since its code goes into the intent.
     */
    public final void openCompleteUpi(String payChannel, String channelCode, boolean tryHere) {
        String amountValue = binding.editAmount.getText().toString().trim().replace(",", "")
                .replace(CurrencyManage.getInstance().getCurrency(), "");
        String channelForLog;
        if (TextUtils.isEmpty(channelCode)) {
            channelForLog = "is null";
        } else {
            channelForLog = channelCode;
        }
        if (tryHere) {
            BuriedTool.getInstance().logEventContent("try_here", "deposit", "click", "amount:" + amountValue + ", channel:" + channelForLog);
        } else {
            BuriedTool.getInstance().logEventContent("deposit_button_click", "deposit", "click", "amount:" + amountValue + ", channel:" + channelForLog);
        }
        if (amountValue != null && !"".equals(amountValue)) {
            formatAmountText(amountValue);
            // Uses a fixed trace name, so failures here are logged under "intentToCompleteUpi".
            if (!checkAmountLimits(amountValue, "intentToCompleteUpi")) {
                binding.editAmount.setTag(Boolean.FALSE);
                binding.editAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                scrollToAmountInput();
                return;
            }
            String amount = amountValue.replaceAll(",", "");
            BuriedTool.getInstance().logEventContent("create_order", "deposit", "request",
                    "pay channel:" + payChannel + ", channel code:" + channelCode + ", amount:" + amount);
            Intent intent = new Intent();
            intent.putExtra("amountValue", amount);
            intent.putExtra("channelCode", selectedPayType.getChannelCode());
            intent.putExtra("payChannel", payChannel);
            intent.putExtra("upiId", upiId);
            intent.setClass(this, CompleteUpiActivity.class);
            BuriedTool.getInstance().logEvent("intent_to_complete_upi", "deposit", "click");
            // Result code 151 brings back the created order, which onActivityResult then checks.
            startActivityForResult(intent, 150);
            return;
        }
        binding.editAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
        binding.editAmount.setTag(Boolean.FALSE);
        scrollToAmountInput();
        ToastUtil.getInstance().showToast(getResources().getString(R.string.tv_alert_enter_amount));
        BuriedTool.getInstance().logEventContent("submit_button", "deposit", "click", "fail:amount=null");
    }

    /**
     * Opens the chosen UPI app for the current order, trying in turn the checker's own method
     * (type 1), an explicit activity class (type 2), the launcher intent (type 4) and the QR code
     * (type 5). It then reports the app and type, ends the UPI window so the picker is not shown
     * again, and sends stored invalid orders.
     */
    public final void openUpiApp() {
        if (orderBean == null) {
            return;
        }
        if (selectedUpiApp == null) {
            return;
        }

        upiOpenType = -1;
        orderBean.getApiurl();
        // Stops the UPI timer first so it cannot fire while the app is being opened.
        cancelUpiTimer();
        if (binding != null) {
            // Inflates the overlay on first use and reuses it later; it stays until
            // hideOpenAppButton runs on stop, resume or QR display.
            View loadingOverlay = binding.viewLoading.isInflated() ? binding.viewLoading.getRoot() : binding.viewLoading.getViewStub().inflate();
            loadingOverlay.setVisibility(View.VISIBLE);
            // An empty click listener makes the overlay consume taps so the screen below cannot be
            // pressed.
            loadingOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // Without an app id the method only logs and stops, before the window is reset.
        if (TextUtils.isEmpty(selectedUpiApp.getAppId())) {
            BuriedTool.getInstance().logEventContent("toUpiApp", "deposit", "click", "appCount:" + upiAppCount + "error:user not selected upi app");
            return;
        }

        // 移除无效订单
        SPUtils.removeListValue("ORDER_INVALID_LIST", orderBean.getOrderid());

        if (upiChecker == null) {
            upiChecker = new UPICheckUtils();
        }

        openedUpiApp = upiChecker.openUpiApp(this, selectedUpiApp.getAppId(), orderBean.getApiurl());

        BuriedTool.getInstance().logEventContent("toUpiApp", "deposit", "click", "appCount:" + upiAppCount
                + ";name:" + selectedUpiApp.getDisplayName()
                + ";packageId:" + selectedUpiApp.getAppId()
                + ";openType:" + openedUpiApp
                + ";url:" + orderBean.getApiurl());

        if (!openedUpiApp) {
            // 尝试使用活动类名打开
            try {
                if (selectedUpiApp == null) {
                    hideOpenAppButton();
                } else if (orderBean == null) {
                    hideOpenAppButton();
                } else {
                    String deepLinkClass = selectedUpiApp.getClassName();
                    BuriedTool.getInstance().logEventContent("toUpiAppDetailsActivity", "deposit", "click", "class:" + selectedUpiApp.getClassName());
                    // With a known activity class, the payment URL is sent to it as an ACTION_VIEW
                    // intent; without one the launcher-intent fallback runs.
                    if (!TextUtils.isEmpty(deepLinkClass)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(orderBean.getApiurl()));
                        intent.setClassName(selectedUpiApp.getAppId(), deepLinkClass);
                        startActivity(intent);
                        openedUpiApp = true;
                        upiOpenType = 2;

                        BuriedTool.getInstance().logEventContent("toUpiAppDetailsActivity", "deposit", "click",
                                "appCount:" + upiAppCount
                                        + ";name:" + selectedUpiApp.getDisplayName()
                                        + ";packageId:" + selectedUpiApp.getAppId()
                                        + ";openType:" + openedUpiApp
                                        + ";class:" + selectedUpiApp.getClassName());
                    } else {
                        launchUpiAppIntent();
                    }
                }
            } catch (Exception e) {
                launchUpiAppIntent();
            }
        } else {
            upiOpenType = 1;
        }

        // 上报app name
        if (orderBean != null && selectedUpiApp != null) {
            ReqSelectAppInfo reqBean = new ReqSelectAppInfo();
            reqBean.setOrderNo(orderBean.getOrderid());
            // The open type is appended to the app name, for example "AppName_2" after the
            // class-name path.
            reqBean.setPayAppName(selectedUpiApp.getDisplayName() + "_" + upiOpenType);
            reqBean.setPayPackageName(selectedUpiApp.getAppId());
            reqBean.setCheckOutVersion("11.0");

            // The report's result is not needed, so all callbacks are empty.
            DataResultCallback analyticsCallback = new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                }

                @Override
                public <T> void onDataResultFailure(T data) {
                }

                @Override
                public <T> void onDataResultThrowable(T throwable, ErrorType error, String message) {
                }
            };
            new TransactionPView().loadOrderResult(reqBean, analyticsCallback);
        }

        // 每次打开后重置上次金额值，防止重复弹框
        linkWaitTime = 0L;
        lastDepositAmount = "";

        reportInvalidOrders();
    }

    /**
     * Used by the status check to hold back result screens while the app picker or processing
     * dialog is on screen.
     */
    public final boolean isDialogShowing() {
        if (installAppDialog != null && installAppDialog.isShowing()) {
            return true;
        }
        return createOrderDialog != null && createOrderDialog.isShowing();
    }

    /**
     * Requests the channel list. On success it replaces both channel lists, selects the first
     * channel, shows its notice, sets icons and the try hint, collapses to three rows and
     * refreshes the amount grid. Failure, error, a non-list or an empty list shows the retry view.
     * withLoading controls the loading view and its trace step.
     */
    public final void loadPayChannels(final boolean withLoading, final String actionName) {
        View retryView = binding.layoutRetry;
        if (retryView != null) {
            retryView.setVisibility(View.GONE);
        }
        if (withLoading) {
            showLoading(actionName);
        }
        ReqDepositChannel reqBean = new ReqDepositChannel();
        reqBean.setCheckOutVersion("11.0");
        TagBeanM.getInstance().nextSynToStringJson(actionName, "request_deposit_channel_list");
        BuriedTool.getInstance().logEvent("channel_list", "deposit", "request");
        DataResultCallback callback = new DataResultCallback() {
            @Override
            public final <T> void onDataResultFailure(T data) {
                if (withLoading) {
                    hideLoadingAndLog(actionName);
                } else {
                    hideLoading();
                }
                showRetryView(DepositActivity.this);
                String endJsonData = TagBeanM.getInstance().endSynErrorToStringJson(actionName, "request_deposit_channel_list");
                BuriedTool.getInstance().logEventTag("show_retry_view", "deposit", "response",
                        "failed:" + data.toString(), endJsonData);
                BuriedTool.getInstance().logEventContent("channel_list", "deposit", "response",
                        "failed:" + data.toString());
            }

            @Override
            public final <T> void onDataResultSuccess(T data) {
                if (withLoading) {
                    hideLoadingAndLog(actionName);
                } else {
                    hideLoading();
                }
                // A response that is not a List is treated like a failure and shows the retry
                // view.
                if (data instanceof List) {
                    List list = (List) data;
                    if (list == null) {
                        showRetryView(DepositActivity.this);
                        String endJsonData = TagBeanM.getInstance().endSynErrorToStringJson(actionName, "request_deposit_channel_list");
                        BuriedTool.getInstance().logEventTag("show_retry_view", "deposit", "response", "list is null", endJsonData);
                        return;
                    }
                    BuriedTool.getInstance().logEventContent("channel_list", "deposit", "response", "channel_count:" + list.size());
                    if (list.size() <= 0) {
                        showRetryView(DepositActivity.this);
                        String endJsonData = TagBeanM.getInstance().endSynErrorToStringJson(actionName, "request_deposit_channel_list");
                        BuriedTool.getInstance().logEventTag("show_retry_view", "deposit", "response", "list size is 0", endJsonData);
                    } else {
                        StringBuilder builder = new StringBuilder();
                        if (visiblePayTypeList == null) {
                            visiblePayTypeList = new ArrayList<>();
                        }
                        payTypeList.clear();
                        visiblePayTypeList.clear();
                        // The adapter is told about the emptied list before the refill, then
                        // notified again once the visible rows are added.
                        payTypeAdapter.notifyDataSetChanged();
                        payTypeList.addAll(list);
                        if (payTypeList.size() > 0) {
                            // 默认选中第一个通道
                            ((DepositPayTypeBean) payTypeList.get(0)).setSeleccted(true);
                            DepositPayTypeBean first = (DepositPayTypeBean) payTypeList.get(0);
                            selectedPayType = first;
                            if (first != null) {
                                String depositTitle = first.getDepositTitle();
                                String depositNotice = selectedPayType.getDepositNotice();
                                // The notice box appears only when the first channel has both a
                                // title and a notice.
                                if (!TextUtils.isEmpty(depositNotice) && !TextUtils.isEmpty(depositTitle)) {
                                    binding.tvNoticeTitle.setText("       " + depositTitle);
                                    binding.tvNoticeContent.setText(depositNotice);
                                    binding.layoutDepositHint.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Hidden first, then shown again below if any channel has try flag "1".
                        View tryHint = binding.layoutTryHint;
                        if (tryHint != null) {
                            tryHint.setVisibility(View.GONE);
                        }
                        builder.append("channel:");
                        for (DepositPayTypeBean bean : (ArrayList<DepositPayTypeBean>) payTypeList) {
                            if (bean != null) {
                                String channelCode = bean.getChannelCode();
                                // Known channel codes get a local icon, and any code containing
                                // the lowercase substring checked last gets another; other
                                // channels keep their image id.
                                if ("Paytm".equals(channelCode)) {
                                    bean.setImgId(R.mipmap.ic_paytm_icon);
                                } else if ("UPI".equals(channelCode)) {
                                    bean.setImgId(R.mipmap.ic_upi_icon);
                                } else if ("Netbanking".equals(channelCode)) {
                                    bean.setImgId(R.mipmap.ic_net_icon);
                                } else if (!TextUtils.isEmpty(channelCode) && channelCode.contains("payu")) {
                                    bean.setImgId(R.mipmap.ic_payu_pro_icon);
                                }
                                if ("1".equals(bean.getTryFlag())) {
                                    View tryView = binding.layoutTryHint;
                                    if (tryView != null) {
                                        tryView.setVisibility(View.VISIBLE);
                                    }
                                }
                                builder.append(bean.getChannelCode());
                                builder.append(",");
                            }
                        }
                        // For example, five channels show three rows and the arrow, while two
                        // channels show both and hide the arrow.
                        if (payTypeList.size() > 3) {
                            // 只显示前3个，其余折叠
                            binding.linearArrow.setVisibility(View.VISIBLE);
                            for (int i = 0; i < 3; i++) {
                                visiblePayTypeList.add((DepositPayTypeBean) payTypeList.get(i));
                            }
                        } else {
                            visiblePayTypeList.addAll(list);
                            binding.linearArrow.setVisibility(View.GONE);
                        }
                        String viewAll = getResources().getString(R.string.tv_view_all);
                        CharSequence text = binding.tvClose.getText();
                        // Resets the toggle to its collapsed state, text "view all" and rotation
                        // 0, which onClick reads as collapsed.
                        if (TextUtils.isEmpty(text) || !text.equals(viewAll)) {
                            binding.tvClose.setText(viewAll);
                            binding.ivCloseList.setRotation(0.0F);
                        }
                        payTypeAdapter.notifyDataSetChanged();
                        // A new selected channel changes the min and max, so the amount tiles are
                        // rebuilt.
                        refreshAmountGrid();
                        builder.append("page_status:success");
                        String endJsonData = TagBeanM.getInstance().endSynNormalToStringJson(actionName, "request_deposit_channel_list");
                        if (selectedPayType != null) {
                            builder.append(", select channel:" + selectedPayType);
                        }
                        BuriedTool.getInstance().logEventTag("deposit_page", "deposit", "loadComplete", builder.toString(), endJsonData);
                    }
                } else {
                    showRetryView(DepositActivity.this);
                    String endJsonData = TagBeanM.getInstance().endSynErrorToStringJson(actionName, "request_deposit_channel_list");
                    BuriedTool.getInstance().logEventTag("show_retry_view", "deposit", "response", "channel_count is null", endJsonData);
                }
            }

            @Override
            public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                if (withLoading) {
                    hideLoadingAndLog(actionName);
                } else {
                    hideLoading();
                }
                showRetryView(DepositActivity.this);
                String endJsonData = TagBeanM.getInstance().endSynErrorToStringJson(actionName, "request_deposit_channel_list");
                BuriedTool.getInstance().logEventTag("show_retry_view", "deposit", "response", "error:" + message, endJsonData);
                BuriedTool.getInstance().logEventContent("channel_list", "deposit", "response", "error:" + message);
            }
        };
        new TransactionPView().loadRecords(reqBean, callback);
    }

    /**
     * Loads bonus rules; a BonusRuleBean response replaces reservedList and recomputes the bonus
     * rows. Failures are ignored. An empty rule list leaves reservedList empty, so the next
     * updateBonusDisplay with hasActivity set asks again.
     */
    public final void loadBonusRules() {
        BuriedTool.getInstance().logEvent("rule_list", "deposit", "request");
        new OSTransactionPresent<>().refundOrder(new ReqDepositAmount(), new DataResultCallback() {
            @Override
            public final <T> void onDataResultSuccess(T data) {
                if (data instanceof BonusRuleBean) {
                    BonusRuleBean bonusRule = (BonusRuleBean) data;
                    reservedList.clear();
                    reservedList.addAll(bonusRule.getRuleList());
                    updateBonusDisplay(binding.editAmount.getText().toString());
                }
            }

            @Override
            public final <T> void onDataResultFailure(T data) {
            }

            @Override
            public final <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
            }
        });
    }

    @Override
    public final void initEvent() {
        // Any exception setting the title or back listener is swallowed.
        try {
            binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_deposit_low));
            binding.titleBar.tvBack.setOnClickListener(this);
        } catch (Exception e) {
        }
    }

    /**
     * Loads the user's mobile number and UPI ID into fields; failures are only logged, with the
     * message from a Throwable or the text of a String.
     */
    public final void loadAccountInfo() {
        BuriedTool.getInstance().logEvent("account_info", "deposit", "request");
        BaseReqBean reqBean = new BaseReqBean();
        DataResultCallback analyticsCallback = new DataResultCallback() {
            @Override
            public final <T> void onDataResultFailure(T data) {
                if (data instanceof Throwable) {
                    Throwable error = (Throwable) data;
                    BuriedTool.getInstance().logEventContent("account_info", "deposit", "response", "error:" + error.getMessage());
                } else if (data instanceof String) {
                    BuriedTool.getInstance().logEventContent("account_info", "deposit", "response", "error:" + data.toString());
                }
            }

            @Override
            public final <T> void onDataResultSuccess(T data) {
                if (data instanceof DepositCustomBean) {
                    DepositCustomBean customBean = (DepositCustomBean) data;
                    // The mobile number is replaced even when the response holds none, whereas the
                    // UPI ID below is kept if the new one is empty.
                    userMobile = customBean.getUserMobile();
                    String upi = customBean.getUpiId();
                    if (!TextUtils.isEmpty(upi)) {
                        upiId = upi;
                    }
                }
            }

            @Override
            public final <T> void onDataResultThrowable(T throwable, ErrorType error, String message) {
                if (throwable instanceof Throwable) {
                    Throwable error2 = (Throwable) throwable;
                    BuriedTool.getInstance().logEventContent("account_info", "deposit", "response", "error:" + error2.getMessage());
                }
            }
        };
        new TransactionPView().loadCustomBean(reqBean, analyticsCallback);
    }

    /**
     * Requests fresh amounts as a named sub-step of the given trace; AmountCallBack handles the
     * response.
     */
    public final void loadAmountList(String actionName) {
        BuriedTool.getInstance().logEvent("amount_list", "deposit", "request");
        OSTransactionPresent present = new OSTransactionPresent<>();
        ReqDepositAmount orderRequest = new ReqDepositAmount();
        TagBeanM.getInstance().nextSynToStringJson(actionName, "request_deposit_amount_list");
        present.loadOrderDetail(orderRequest, new AmountCallBack(this, actionName));
    }

    /**
     * Posted so it runs after the pending layout pass; FOCUS_DOWN scrolls to the bottom of the
     * scroll view.
     */
    public final void scrollToAmountInput() {
        View view = binding.scrollView;
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public final void run() {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Reuses one processing dialog; an empty text keeps the previous title. The rotation animation
     * is created once with repeat count -1, which repeats without end, and restarted each time the
     * dialog is shown.
     */
    public final void showProcessingDialog(String text) {
        if (createOrderDialog == null) {
            createOrderDialog = new CreateOrderProcessingDialog(this);
        }
        CreateOrderProcessingDialog dialog = createOrderDialog;
        if (!TextUtils.isEmpty(text)) {
            TextView titleView = dialog.titleText;
            if (titleView != null) {
                titleView.setText(text);
            }
        }
        if (dialog.rotateAnimation == null) {
            dialog.rotateAnimation = new RotateYAnimation();
            dialog.rotateAnimation.setRepeatCount(-1);
        }
        dialog.animImage.startAnimation(dialog.rotateAnimation);
        createOrderDialog.showDialog();
    }

    /**
     * Shows the mobile number dialog, prefilled with the known number behind a fixed prefix, and
     * marks mobileInputShown so createOrder may attach the number. InputMobileSubmitListener
     * receives the submit; exceptions are printed.
     */
    public final void showMobileInputDialog(boolean onlyOne, String tempChannelCode, String actionName) {
        try {
            mobileInputShown = true;
            BuriedTool.getInstance().logEvent("input_mobile_dialog", "deposit", "loadStart");
            DialogInputMobile dialog = new DialogInputMobile(this);

            if (!TextUtils.isEmpty(userMobile)) {
                String number = userMobile;
                if (!TextUtils.isEmpty(number)) {
                    dialog.mobileInputLayout.setHintEnabled(true);
                    String numberWithPrefix = String.format("+91 %s", number);
                    dialog.mobileInput.setText(numberWithPrefix);
                }
            }

            dialog.onSubmitListener = new InputMobileSubmitListener(this, dialog, tempChannelCode, onlyOne);
            dialog.show();
            String showLoading = TagBeanM.getInstance().endNormalToStringJson(actionName);
            BuriedTool.getInstance().logEventTag("input_mobile_dialog", "deposit", "loadComplete", "", showLoading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down the UPI window in one-second ticks, subtracting 1000 from linkWaitTime each
     * tick. When it finishes, the window and saved amount are cleared and the processing dialog
     * closes. Any earlier timer is cancelled first so only one runs.
     */
    public final void startInstallTimer() {
        cancelInstallTimer();
        installCountDown = new CountDownTimer(linkWaitTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                linkWaitTime = linkWaitTime - 1000;
            }

            @Override
            public void onFinish() {
                linkWaitTime = 0;
                lastDepositAmount = "";
                cancelProcessingDialog();
            }
        };
        installCountDown.start();
    }

    /**
     * Shows the UPI app picker, building the app list if empty. After a tap inside the window, it
     * opens the app if the order exists with the saved amount, or else waits with a processing
     * dialog and timer. After the window has ended, it clicks the deposit button again to create a
     * new order.
     */
    public final void showInstallAppDialog() {
        if (installAppDialog == null) {
            installAppDialog = new InstallAppDialog(this);
        }
        if (upiAppList == null || upiAppList.size() == 0) {
            // 未执行过初始化UPI APPS
            initUpiApps();
        }
        installAppDialog.showApps(upiAppList);
        installAppDialog.itemClickListener = new InstallAppDialog.OnAppItemClickListener() {
            @Override
            public final void onAppClick(UPIPriorityAppBean bean) {
                if (bean == null) {
                    return;
                }

                BuriedTool.getInstance().logEventContent("install_dialog_click", "deposit", "click", "select app id and name:" + bean.getAppId() + "," + bean.getDisplayName());

                selectedUpiApp = bean;
                String tips;
                // Inside the window the order was already requested, so no second order is created
                // from here.
                if (linkWaitTime > 0L) {
                    if (orderBean == null) {
                        BuriedTool.getInstance().logEventContent("install_dialog_click", "deposit", "click", "order is creating");
                        tips = getString(R.string.tv_redirecting_to_cashier);
                        if ("1".equals(selectedPayType.getCheckUpiAppFlag()) && selectedUpiApp != null) {
                            tips = String.format(getString(R.string.tv_redirecting_to), selectedUpiApp.getDisplayName());
                        }
                        showProcessingDialog(tips);
                        startInstallTimer();
                    } else {
                        BuriedTool.getInstance().logEventContent("install_dialog_click", "deposit", "click", "order has created");

                        String newAmount = orderBean.getAmount();
                        // For example, saved amount "500" and order amount "500.00" match, so the
                        // app opens at once.
                        if (isSameAsLastAmount(newAmount)) {
                            openUpiApp();
                        } else {
                            tips = getString(R.string.tv_redirecting_to_cashier);
                            if ("1".equals(selectedPayType.getCheckUpiAppFlag()) && selectedUpiApp != null) {
                                tips = String.format(getString(R.string.tv_redirecting_to), selectedUpiApp.getDisplayName());
                            }
                            showProcessingDialog(tips);
                            startInstallTimer();
                            BuriedTool.getInstance().logEventContent("install_dialog_click", "deposit", "click", "check amount failure;last deposit amount:" + lastDepositAmount + ";amount" + newAmount);
                        }
                    }
                    installAppDialog.cancel();
                } else {
                    BuriedTool.getInstance().logEventContent("install_dialog_click", "deposit", "click", "deepCountLinkTime:" + linkWaitTime);
                    installAppDialog.cancel();
                    tips = "";
                    if (selectedUpiApp != null) {
                        tips = String.format(getString(R.string.tv_redirecting_to), selectedUpiApp.getDisplayName());
                    }
                    showProcessingDialog(tips);
                    // Goes back through onClick and payByChannel, so validation and order creation
                    // run again with the chosen app kept.
                    binding.btDeposit.performClick();
                }
            }
        };
        installAppDialog.showDialog();
    }

    /**
     * Shows the loading view on the UI thread so network callbacks can call it; the log line runs
     * on the caller's thread.
     */
    public final void showLoading(String actionName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(binding.layoutContainer);
            }
        });

        String showLoading = TagBeanM.getInstance().nextToStringJson(actionName);
        BuriedTool.getInstance().logEventTag("show_loading", "deposit", "loadComplete", "", showLoading);
    }

    /**
     * Shows the order's payment URL as a QR code with the amount, for when the UPI app cannot be
     * opened. It hides the overlay and creates the dialog first, but shows nothing without an
     * order. Tapping the code opens a larger copy.
     */
    public final void showUpiQrDialog() {
        hideOpenAppButton();

        if (upiQrDialog == null) {
            upiQrDialog = new UpiQrCodeDialog(this);
        }

        if (orderBean == null) return;

        upiOpenType = 5;

        UpiQrCodeDialog dialog = upiQrDialog;
        String title = String.format(getString(R.string.tv_failed_open_app_title), selectedUpiApp.getDisplayName());
        if (!TextUtils.isEmpty(title)) {
            dialog.titleView.setText(title);
        }
        final String url = orderBean.getApiurl();
        String amountText = currency + orderBean.getAmount();
        if (!TextUtils.isEmpty(amountText)) {
            dialog.amountView.setText(amountText);
        }
        try {
            Context context = dialog.context;
            // The size is 200dp turned into pixels, for example 400 pixels at a density of 2.0.
            Bitmap bitmap = QRUtil.createQRCode(context, url, null,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0F, context.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0F, dialog.context.getResources().getDisplayMetrics()));
            dialog.qrCodeView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.listener = new UpiQrCodeDialog.OnViewClickListener() {
            @Override
            public final void onQrCodeClick() {
                BuriedTool.getInstance().logEvent("qr_code_dialog_click", "deposit", "click");
                // 点击放大二维码显示
                if (!TextUtils.isEmpty(url)) {
                    if (bigQrDialog == null) {
                        bigQrDialog = new BigQrCodeDialog(DepositActivity.this);
                    }
                    BigQrCodeDialog bigDialog = bigQrDialog;
                    try {
                        Context context = bigDialog.context;
                        // The enlarged code is 270dp on each side and is rebuilt on every tap.
                        Bitmap bitmap = QRUtil.createQRCode(context, url, null,
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270.0F, context.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270.0F,
                                        bigDialog.context.getResources().getDisplayMetrics()));
                        bigDialog.qrCodeImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bigQrDialog.showDialog();
                }
            }
        };
        dialog.showDialog();
    }

    /**
     * Starts a login or register trace, validates the amount like createOrder and opens login only
     * for a valid amount, so the deposit can resume after login. The bundle's action name carries
     * the trace forward.
     */
    public final void loginOrRegister() {
        String amountValue = binding.editAmount.getText().toString().trim();
        amountValue = amountValue.replace(",", "").replace(CurrencyManage.getInstance().getCurrency(), "");
        String channelCode = selectedPayType != null ? selectedPayType.getChannelCode() : "is null";
        String actionName;
        if (isLoginFlow) {
            actionName = TagBeanM.getInstance().createBean("deposit_login_click");
        } else {
            actionName = TagBeanM.getInstance().createBean("deposit_register_click");
        }
        String amountMessage = TagBeanM.getInstance().tagBeanToString(actionName);
        BuriedTool.getInstance().logEventTag("toLogin", "deposit", "click",
                "india deposit login, amount:" + amountValue + ", channel:" + channelCode, amountMessage);

        amountValue = binding.editAmount.getText().toString().trim();
        amountValue = amountValue.replace(",", "").replace(CurrencyManage.getInstance().getCurrency(), "");

        boolean valid = false;
        if (amountValue != null && !"".equals(amountValue)) {
            formatAmountText(amountValue);
            if (!checkAmountLimits(amountValue, actionName)) {
                binding.editAmount.setTag(Boolean.FALSE);
                binding.editAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                scrollToAmountInput();
            } else {
                valid = true;
            }
        } else {
            binding.editAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            binding.editAmount.setTag(Boolean.FALSE);
            scrollToAmountInput();
            ToastUtil.getInstance().showToast(
                    getResources().getString(R.string.tv_alert_enter_amount));
            String endJsonData = TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().logEventTag("submit_button", "deposit", "click",
                    "fail:amount=null", endJsonData);
        }

        if (!valid) return;

        // 执行登录
        Bundle bundle = new Bundle();
        bundle.putString("DEPOSIT_ACTION", "DEPOSIT_ACTION");
        bundle.putString("openSource", "deposit");
        bundle.putString("action_name", actionName);
        startLoginActivityForResult(bundle);
    }

    /**
     * Marks grid tiles outside the channel's min and max as not clickable. For example min 100 and
     * max 5000 disable 50 and 10000 and keep 100 and 5000. An empty limit counts as 0, so an empty
     * max disables every positive amount. A tile amount that is not a number throws
     * NumberFormatException.
     */
    public final void markAmountsOutOfRange() {
        if (selectedPayType == null) {
            return;
        }

        if (gridAmountList == null || gridAmountList.size() <= 0) {
            return;
        }

        String currentMinAmount = selectedPayType.getMinAmount();
        String currentMaxAmount = selectedPayType.getMaxAmount();
        double minValue = 0.0;
        double maxValue = 0.0;
        if (!TextUtils.isEmpty(currentMinAmount)) {
            minValue = Double.parseDouble(currentMinAmount);
        }
        if (!TextUtils.isEmpty(currentMaxAmount)) {
            maxValue = Double.parseDouble(currentMaxAmount);
        }

        for (int i = 0; i < gridAmountList.size(); i++) {
            AmountBean tempAmount = (AmountBean) gridAmountList.get(i);
            String amountValue = tempAmount.getAmount();
            if (TextUtils.isEmpty(amountValue)) {
                continue;
            }

            double doubleValue = Double.parseDouble(amountValue);
            if (!(doubleValue < minValue) && !(doubleValue > maxValue)) {
                tempAmount.setUnClick(false);
            } else {
                tempAmount.setUnClick(true);
            }
        }
    }

    /**
     * Sends the stored invalid order numbers; on success each sent number is removed from storage,
     * and on failure they stay for the next call from initData, openUpiApp or onDestroy.
     */
    public final void reportInvalidOrders() {
        // 提交本地记录的无效订单
        final List<String> list = SPUtils.getDataList("ORDER_INVALID_LIST");
        if (list == null || list.size() == 0) return;

        OSTransactionPresent present = new OSTransactionPresent<>();
        ReqInvalidAppInfo reqBean = new ReqInvalidAppInfo();
        reqBean.setOrderNos(list);
        DataResultCallback analyticsCallback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // 清理掉订单号，下次不再提交
                if (list != null && list.size() > 0) {
                    for (String value : list) {
                        SPUtils.removeListValue("ORDER_INVALID_LIST", value);
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType error, String message) {
            }
        };
        present.requestInvoice(reqBean, analyticsCallback);
    }

    /**
     * Checks the status of orderBean's order and routes by code: "0" is success, "1", "3" and "4"
     * are still in progress, and any other code is failure. Errors open the checking screen.
     * Result screens are held back while a dialog shows or showResultPage is false; success is not
     * held back.
     */
    @Override
    public final void onCheckResult(String orderNumber, boolean upiApp, String actionName) {
        if (isActivityDestroyed()) {
            return;
        }

        if (orderBean == null) {
            return;
        }

        // The order id is always read from orderBean; an empty id ends the check before any
        // request.
        String orderNo = null;
        if (TextUtils.isEmpty(null)) {
            orderNo = orderBean.getOrderid();
        }

        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        if (showLoading) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading(binding.layoutContainer);
                }
            });
            String showLoading;
            // The event listener starts this check with no open trace, so a new one is created;
            // other callers continue theirs.
            if ("deposit_event_check_order_detail".equals(actionName)) {
                actionName = TagBeanM.getInstance().createBean(actionName);
                showLoading = TagBeanM.getInstance().tagBeanToString(actionName);
            } else {
                showLoading = TagBeanM.getInstance().nextToStringJson(actionName);
            }
            BuriedTool.getInstance().logEventTag("show_loading", "deposit", "loadComplete", "orderId:" + orderNo, showLoading);
        }

        BuriedTool.getInstance().logEvent("back_check_order", "deposit", "request");
        OSTransactionPresent present = new OSTransactionPresent<>();
        ReqOrder reqBean = new ReqOrder();
        reqBean.setOrderid(orderNo);
        final String finalAction = actionName;
        present.cancelOrder(reqBean, new DataResultCallback() {
            @Override
            public final <T> void onDataResultFailure(T data) {
                if (isActivityDestroyed()) {
                    return;
                }

                hideLoadingAndLog(finalAction);
                // With no dialog showing and result pages on, the user goes to the checking
                // screen; otherwise the trace is only closed as an error.
                if (!isDialogShowing() && showResultPage) {
                    String endJsonData = TagBeanM.getInstance().nextToStringJson(finalAction);
                    BuriedTool.getInstance().logEventTag("close_loading", "deposit", "response", "failed:" + data.toString(), endJsonData);
                    Bundle bundle = new Bundle();
                    bundle.putString("action_name", finalAction);
                    startActivity(DepositCheckingActivity.class, bundle);
                } else {
                    String endJsonData = TagBeanM.getInstance().endErrorToStringJson(finalAction);
                    BuriedTool.getInstance().logEventTag("close_loading", "deposit", "response", "failed:" + data.toString(), endJsonData);
                }

                if (data instanceof String) {
                    BuriedTool.getInstance().logEventContent("back_check_order", "deposit", "response", "failed:" + data.toString());
                }
            }

            @Override
            public final <T> void onDataResultSuccess(T data) {
                if (data instanceof DepositOrderDetailBean) {
                    hideLoadingAndLog(finalAction);
                    DepositOrderDetailBean orderDetail = (DepositOrderDetailBean) data;
                    String tag = finalAction;
                    if (isActivityDestroyed()) {
                        TagBeanM.getInstance().endErrorToStringJson(tag);
                        BuriedTool.getInstance().logEventContent("activity_destroy", "deposit", "response", "activity destroy");
                    } else if (orderDetail != null) {
                        BuriedTool.getInstance().logEventContent("back_check_order", "deposit", "response", "" + orderDetail.getOrderNo());
                        String statusCode = String.valueOf(orderDetail.getCode());
                        if ("0".equals(statusCode)) {
                            // 成功
                            if (selectedUpiApp != null && !TextUtils.isEmpty(selectedUpiApp.getAppId())) {
                                // 记录最后一次成功的UPI app包名
                                SPUtils.putApplyString("lastUsedUpiAppId", selectedUpiApp.getAppId());
                            }

                            if (eventParams == null) eventParams = new HashMap<>();

                            String successOrderNo = orderDetail.getOrderNo();
                            if (!TextUtils.isEmpty(successOrderNo)) {
                                eventParams.put("order_no", successOrderNo);
                            }
                            BuriedNewTool.getInstance().reportWithParams("210", null, eventParams);

                            String flagDeposit = SPUtils.getString("first_deposit", "");
                            String userId = UserManager.getInstance().getUserEntity().getUserId();
                            // The stored value is the id of the user who made a first deposit; if
                            // empty or a different user, the first-deposit request is sent.
                            if (TextUtils.isEmpty(flagDeposit) || !userId.equals(flagDeposit)) {
                                OSTransactionPresent firstPresent = new OSTransactionPresent<>();
                                ReqOrder reqOrder = new ReqOrder();
                                reqOrder.setOrderNo(orderDetail.getOrderNo());
                                firstPresent.submitOrder(reqOrder, new FirstDepositCallback(DepositActivity.this));
                            }

                            // Reloads channels and amounts without the loading view, since limits
                            // or flags can change after a deposit.
                            loadPayChannels(false, "");
                            loadAmountList("");

                            hideLoadingAndLog(tag);

                            Bundle bundle = new Bundle();
                            bundle.putString("balance", balance);
                            bundle.putSerializable("obj", orderDetail);
                            bundle.putString("orderStatus", statusCode);
                            bundle.putString("action_name", tag);
                            startActivity(DepositSuccessActivity.class, bundle);

                            // Cleared after being passed to the success screen; BalanceCallback
                            // fetches the new value.
                            balance = "";// 需要重新请求

                            // 获取用户余额信息
                            OSUserPresent balancePresent = new OSTransactionPresent<>();
                            ReqBalance reqBalance = new ReqBalance();
                            reqBalance.setSource("email");
                            balancePresent.fetchUserSettings(reqBalance, new BalanceCallback(DepositActivity.this));
                        } else if (!"1".equals(statusCode) && !"4".equals(statusCode) && !"3".equals(statusCode)) {
                            // 失败
                            if (!showResultPage || isDialogShowing()) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("fail", orderDetail.getMessage());
                            bundle.putString("orderStatus", statusCode);
                            bundle.putString("action_name", tag);
                            startActivity(DepositFailActivity.class, bundle);
                        } else {
                            // 1 进行中, 3, 4
                            if (!showResultPage || isDialogShowing()) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("orderStatus", statusCode);
                            bundle.putString("action_name", tag);
                            // After the first check, an in-progress order opens the processing
                            // screen with applyTime multiplied by 1000 (1500 becomes 1500000); the
                            // first check opens the checking screen for request code 148 instead.
                            if (orderBean != null && !orderBean.isFirstCall()) {
                                orderDetail.setApplyTime(orderDetail.getApplyTime() * 1000L);
                                bundle.putSerializable("transationModel", orderDetail);
                                startActivity(DepositProcessingActivity.class, bundle);
                            } else {
                                startActivityForResult(DepositCheckingActivity.class, bundle, 148);
                            }
                        }

                        // Reached after success and after a failure or in-progress screen opens;
                        // the early returns above skip both this notification and the first-call
                        // reset.
                        DepositResultEventManager.notifyDepositCheck();

                        if (orderBean != null) {
                            // Marks the order as checked once, so a later in-progress result opens
                            // the processing screen.
                            orderBean.setFirstCall(false);
                        }
                    } else {
                        BuriedTool.getInstance().logEventContent("back_check_order", "deposit", "response", "back_obj_is_null");
                    }
                }
            }

            @Override
            public final <T> void onDataResultThrowable(T throwable, ErrorType error, String message) {
                if (isActivityDestroyed()) {
                    return;
                }

                hideLoadingAndLog(finalAction);
                if (!isDialogShowing() && showResultPage) {
                    String endJsonData = TagBeanM.getInstance().nextToStringJson(finalAction);
                    BuriedTool.getInstance().logEventTag("close_loading", "deposit", "response", "error:" + message, endJsonData);
                    Bundle bundle = new Bundle();
                    bundle.putString("action_name", finalAction);
                    startActivity(DepositCheckingActivity.class, bundle);
                } else {
                    String endJsonData = TagBeanM.getInstance().endErrorToStringJson(finalAction);
                    BuriedTool.getInstance().logEventTag("close_loading", "deposit", "response", "error:" + message, endJsonData);
                }
                BuriedTool.getInstance().logEventContent("back_check_order", "deposit", "response", "failed:" + message);
                // 检查服务器状态
                ServiceFixUtils.getInstance(DepositActivity.this).checkServiceUpgrade();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving before the view is bound are ignored.
        if (binding == null) {
            return;
        }

        String actionName = "onActivityResult";
        if (requestCode == 257) {
            if (data != null) {
                data.getStringExtra("nativeSdkForMerchantMessage");
                data.getStringExtra("response");
            }
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag);
            if (eventParams == null) eventParams = new HashMap<>();
            BuriedNewTool.getInstance().reportResponse("209", eventParams);
            onReturnFromPayment("onActivityResult");
        } else if (requestCode == 148 && resultCode == 149) {
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag);
            if (eventParams == null) eventParams = new HashMap<>();
            BuriedNewTool.getInstance().reportResponse("209", eventParams);
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Continues the trace the returning screen passed back, or uses
                    // "onActivityResult" when none.
                    actionName = bundle.getString("action_name");
                }
            }
            onReturnFromPayment(actionName);
        } else if (requestCode == 150 && resultCode == 151) {
            BuriedTool.getInstance().logEventContent("complete_upi", "deposit", "response", trackingTag);
            if (eventParams == null) eventParams = new HashMap<>();
            BuriedNewTool.getInstance().reportResponse("209", eventParams);
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The order created by CompleteUpiActivity replaces orderBean; without it no
                    // status check runs.
                    orderBean = (DepositOrderCreateBean) bundle.getSerializable("orderBean");
                }
                if (orderBean == null) return;
                // Reloads account details, which may now hold the UPI ID entered in that screen.
                loadAccountInfo();
                onReturnFromPayment("onActivityResult");
            }
        } else if (requestCode == 549 && resultCode == RESULT_OK) {
            // Keeps the extras, which also makes onDestroy open the main screen.
            resultBundle = data.getExtras();
            String action = resultBundle.getString("action_name");
            if (selectedPayType == null) {
                loadPayChannels(true, action);
                return;
            }
            String amountValue = binding.editAmount.getText().toString().trim()
                    .replace(",", "").replace(CurrencyManage.getInstance().getCurrency(), "");
            String requestMessage = selectedPayType != null
                    ? "amount:" + amountValue + ", channel:" + selectedPayType.getChannelCode()
                    : "amount:" + amountValue + ", channel:is null";
            BuriedTool.getInstance().logEventContent("deposit_request", "deposit", "request", requestMessage);
            // The view is refreshed first so the deposit button replaces the login row before
            // payByChannel runs.
            updateLoginView();
            payByChannel(false, action);
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before any handling.
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_deposit:
                payByChannel(true, "");
                break;
            case R.id.linear_arrow:
                // Rotation 0 means collapsed: for example with five channels and three shown,
                // expanding adds two rows with notifyItemRangeInserted(3, 2).
                if (binding.ivCloseList.getRotation() == 0.0F) {
                    BuriedTool.getInstance().logEvent("list_view_all", "deposit", "click");
                    binding.tvClose.setText(getResources().getString(R.string.tv_close));
                    binding.ivCloseList.setRotation(180.0F);
                    if (visiblePayTypeList.size() < payTypeList.size()) {
                        // 展开全部通道
                        int oldSize = visiblePayTypeList.size();
                        int newSize = payTypeList.size();
                        visiblePayTypeList.clear();
                        visiblePayTypeList.addAll(payTypeList);
                        payTypeAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
                    }
                    break;
                }
                // 收起
                BuriedTool.getInstance().logEvent("list_close", "deposit", "click");
                binding.tvClose.setText(getResources().getString(R.string.tv_view_all));
                binding.ivCloseList.setRotation(0.0F);
                int currentListSize = visiblePayTypeList.size();
                // Collapses only when all channels are shown and there are more than three,
                // removing the rows after the third.
                if (currentListSize > 3 && payTypeList.size() == currentListSize) {
                    visiblePayTypeList.clear();
                    visiblePayTypeList.addAll(payTypeList.subList(0, 3));
                    payTypeAdapter.notifyItemRangeRemoved(3, currentListSize - 3);
                }
                break;
            case R.id.llt_deposit_not_login:
                loginOrRegister();
                break;
            case R.id.tv_bonus_hint:
                showBonusExplainDialog();
                break;
            case R.id.tv_ok:
                BuriedTool.getInstance().logEvent("notice_ok", "deposit", "click");
                binding.layoutDepositHint.setVisibility(View.GONE);
                break;
            case R.id.tv_try:
                // A logged-out user goes to login with the same amount checks instead of creating
                // an order.
                if (!UserManager.getInstance().isLogin()) {
                    // 未登录情况直接登录
                    loginOrRegister();
                    return;
                }
                // Try-here sends a fixed pay channel with no channel code; withChannelCode true
                // makes createOrder log it as a try-here click.
                createOrder("paytm", "", true, true, "try here");
                break;
            case R.id.view_retry_now: {
                // Starts a new trace for the retry tap and passes it to the channel reload.
                String actionName = TagBeanM.getInstance().createBean("deposit_retry_click");
                String endJsonData = TagBeanM.getInstance().tagBeanToString(actionName);
                BuriedTool.getInstance().logEventTag("retry_now", "deposit", "click", "", endJsonData);
                loadPayChannels(true, actionName);
                TagBeanM.getInstance().endNormalToStringJson(actionName);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // After a login result from this screen, the main screen is opened before this one is torn
        // down.
        if (resultBundle != null) {
            startMainActivity();
            backSource = "to_main";
        }

        reportInvalidOrders();

        // Cleared before super.onDestroy so status events no longer reach this instance.
        DepositResultEventManager.depositEvent = null;

        super.onDestroy();
        PayTmCallBackUtils.getInstance().callback = null;
        // The map is cleared and nulled; callbacks that still fire recreate it before use.
        Map<String, Object> map = eventParams;
        if (map != null) {
            map.clear();
            eventParams = null;
        }

        if (keyBoardHelper != null) {
            keyBoardHelper.removeLayoutListener();
        }

        // Timers and dialogs are stopped here so none runs or shows after the activity is gone.
        cancelInstallTimer();
        cancelUpiTimer();

        if (createOrderDialog != null) {
            createOrderDialog.cancel();
        }

        if (installAppDialog != null) {
            installAppDialog.cancel();
        }

        if (openOtherAppDialog != null) {
            openOtherAppDialog.cancel();
        }

        if (upiQrDialog != null) {
            upiQrDialog.cancel();
        }

        if (bigQrDialog != null) {
            bigQrDialog.cancel();
        }
    }

    /**
     * Handles the payment return link: a data string starting with the fixed prefix is split on
     * "&", and the value after the prefix picks the action. "1" only logs, "2" opens order detail
     * and "3" opens the main screen's second tab as a new task.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 支付回调
        String deepUrl = "t://000066d?isdeposit=";
        if (!TextUtils.isEmpty(deepUrl) && intent != null) {
            String content = intent.getDataString();

            BuriedTool.getInstance().logEventContent("web_call_back", "deposit", "response", "content:" + content);
            if (!TextUtils.isEmpty(content) && content.startsWith(deepUrl)) {
                // For example the prefix followed by "2&orderNo=A1" splits into two parts, the
                // first giving action "2" and the second giving order number "A1".
                String[] values = content.split("&");
                if (values != null && values.length > 0) {
                    String first = values[0];
                    if (first.contains(deepUrl)) {
                        String action = first.replace(deepUrl, "");
                        if ("1".equals(action)) {
                            // 是否需要重新支付
                            BuriedTool.getInstance().logEventContent("web_call_back", "deposit", "click", "repay");
                        } else if ("2".equals(action)) {
                            // 订单详情
                            for (String value : values) {
                                // The first part containing "orderNo" is used; with none, nothing
                                // opens.
                                if (value != null && value.contains("orderNo")) {
                                    String orderNo = value.replace("orderNo=", "");
                                    BuriedTool.getInstance().logEventContent("web_call_back", "deposit", "click", "to detail, order no:" + orderNo);
                                    openOrderDetail(orderNo);
                                    return;
                                }
                            }
                            return;
                        } else if ("3".equals(action)) {
                            BuriedTool.getInstance().logEventContent("web_call_back", "deposit", "click", "to help");
                            Bundle bundle = new Bundle();
                            bundle.putInt("tab_position", 1);
                            startNewTaskActivity(MainActivity.class, bundle);
                        }
                    }
                } else {
                    String action = content.replace(deepUrl, "");
                    if ("1".equals(action)) {
                        BuriedTool.getInstance().logEventContent("web_call_back", "deposit", "click", "repay");
                    } else if ("2".equals(action)) {
                        BuriedTool.getInstance().logEventContent("web_call_back", "deposit", "click", "to detail, order no is null");
                        openOrderDetail("");
                    } else if ("3".equals(action)) {
                        BuriedTool.getInstance().logEventContent("web_call_back", "deposit", "click", "to help");
                        Bundle bundle = new Bundle();
                        bundle.putInt("tab_position", 1);
                        startNewTaskActivity(MainActivity.class, bundle);
                    }
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Logs the time since the UPI app was opened once, then clears the tag.
        if (!TextUtils.isEmpty(upiOpenTag)) {
            long time = System.currentTimeMillis() - lastOpenTime;
            BuriedTool.getInstance().logEventContent("upi_open_time", "deposit", "response", upiOpenTag + ",time:" + time);
            upiOpenTag = "";
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports the return from the external browser once.
        if (openedOutsideBrowser) {
            openedOutsideBrowser = false;
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag);
            if (eventParams == null) eventParams = new HashMap<>();
            BuriedNewTool.getInstance().report("209", eventParams);
        }

        // Re-registers on every resume so this instance holds the static status-event slot again.
        DepositResultEventManager.depositEvent = depositEventListener;

        // After a UPI app was launched, shows the complete-payment dialog with the app's local
        // icon if its resource id is positive, or else its Base64 icon decoded to a bitmap, then
        // clears the flag so the dialog shows once per launch.
        if (openedUpiApp) {
            BuriedTool.getInstance().logEventContent("web_sdk_back", "deposit", "response", trackingTag);
            if (eventParams == null) eventParams = new HashMap<>();
            BuriedNewTool.getInstance().report("209", eventParams);

            hideOpenAppButton();
            if (openOtherAppDialog == null) {
                openOtherAppDialog = new OpenOtherAppDialog(this);
            }

            if (selectedUpiApp != null) {
                if (selectedUpiApp.getSourceId() > 0) {
                    // 本地图标
                    int sourceId = selectedUpiApp.getSourceId();
                    if (sourceId > 0) {
                        openOtherAppDialog.appIconView.setImageResource(sourceId);
                    }
                } else {
                    String iconBase64 = selectedUpiApp.getBase64Icon();
                    if (!TextUtils.isEmpty(iconBase64)) {
                        byte[] bytes = Base64.decode(iconBase64, Base64.NO_WRAP);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        openOtherAppDialog.appIconView.setImageBitmap(bitmap);
                    }
                }
                String title = String.format(getString(R.string.tv_please_complete_the), selectedUpiApp.getDisplayName());
                if (!TextUtils.isEmpty(title)) {
                    TextView titleView = openOtherAppDialog.titleView;
                    if (titleView != null) {
                        titleView.setText(title);
                    }
                }
            }

            // OpenOtherAppClickListener receives the dialog's clicks.
            openOtherAppDialog.itemClickListener = new OpenOtherAppClickListener(this);
            openOtherAppDialog.showDialog();
            openedUpiApp = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Hides the blocking overlay once the activity is no longer visible, such as after the UPI
        // app comes to the front.
        hideOpenAppButton();
    }

    /**
     * Builds the picker list from the six table entries in table order, not the last-used order
     * from initData, with nothing selected.
     */
    public final void initUpiApps() {
        if (upiAppList == null) {
            upiAppList = new ArrayList<>();
        }
        upiAppList.clear();
        String[] packages = ConstantDeposit.upiPackageNames;

        for (int i = 0; i < 6; i++) {
            UPIPriorityAppBean item = new UPIPriorityAppBean();
            item.setAppId(packages[i]);
            item.setSourceId(ConstantDeposit.upiIconResIds[i]);
            item.setDisplayName(getString(ConstantDeposit.upiNameResIds[i]));
            item.setClassName(ConstantDeposit.upiActivityNames[i]);
            item.setSelect(false);
            upiAppList.add(item);
        }
    }

    /**
     * Keeps the grid in step with the field. A leading "." becomes "0." with the cursor after it,
     * which fires the watchers again with text that no longer starts with ".". Tiles equal to the
     * value are selected when clickable; others are cleared. Parse errors are ignored, and the
     * bonus rows update in every case.
     */
    public final void onAmountChanged(String amount) {
        if (!TextUtils.isEmpty(amount) && amount.startsWith(".")) {
            binding.editAmount.setText("0.");
            binding.editAmount.setSelection(2);
        }

        String amountValue = binding.editAmount.getText().toString();
        try {
            if (!TextUtils.isEmpty(amountValue)) {
                double value = Double.parseDouble(amountValue);
                for (int i = 0; i < gridAmountList.size(); i++) {
                    AmountBean tempAmount = (AmountBean) gridAmountList.get(i);
                    // For example text "500" selects the tile "500" and clears "1000"; a matching
                    // tile that is not clickable keeps its previous state.
                    if (Double.parseDouble(tempAmount.getAmount()) == value) {
                        if (!tempAmount.isUnClick()) {
                            tempAmount.setSelect(true);
                        }
                    } else {
                        tempAmount.setSelect(false);
                    }
                }
                amountAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }

        updateBonusDisplay(amountValue);
    }

    /**
     * Fills the amount, bonus and total rows from reservedList. With rules 100 to 1000 at 0.1 and
     * 1000 to 5000 at 0.2, amount 1000 matches the second rule (all but the last exclude their
     * max), giving bonus 200 and total 1200; 5000 matches the last rule, which includes its max;
     * 50 is outside, so bonus 0. Exceptions are swallowed.
     */
    public final void updateBonusDisplay(String amountValue) {
        try {
            if (!hasActivity) {
                return;
            }

            if (reservedList == null) {
                return;
            }

            String value;
            // An empty field counts as "0".
            if (TextUtils.isEmpty(amountValue)) {
                value = "0";
            } else {
                value = amountValue;
            }

            if (reservedList.size() == 0) {
                loadBonusRules();
                return;
            }

            double amount = Double.parseDouble(StringUtil.getParseNumberValue(value));
            binding.viewDepositAmount.setText(MessageFormat.format("{0}{1}", "+" + currency, StringUtil.decimalFormat(value)));
            binding.viewBonus.setText(String.format("+%s%s", currency, StringUtil.decimalFormat("0")));
            binding.viewTotalAmountReceive.setText(MessageFormat.format("{0}{1}", "+" + currency, StringUtil.decimalFormat(value)));
            if (reservedList.size() == 0) {
                binding.viewBonus.setText(String.format("+%s%s", currency, StringUtil.decimalFormat("0")));
                binding.viewTotalAmountReceive.setText(MessageFormat.format("{0}{1}", "+" + currency, StringUtil.decimalFormat(value)));
                return;
            }
            // Shrinks the text as the amount grows: under six characters 14sp, six or seven 12sp,
            // exactly eight 11sp, longer keeps the current size.
            if (value.length() < 6) {
                binding.viewDepositAmount.setTextSize(14.0F);
                binding.viewBonus.setTextSize(14.0F);
                binding.viewTotalAmountReceive.setTextSize(14.0F);
            } else if (value.length() < 8) {
                binding.viewDepositAmount.setTextSize(12.0F);
                binding.viewBonus.setTextSize(12.0F);
                binding.viewTotalAmountReceive.setTextSize(12.0F);
            } else if (value.length() == 8) {
                binding.viewDepositAmount.setTextSize(11.0F);
                binding.viewBonus.setTextSize(11.0F);
                binding.viewTotalAmountReceive.setTextSize(11.0F);
            }
            BonusRuleBean.RuleListBean firstRule = (BonusRuleBean.RuleListBean) reservedList.get(0);
            BonusRuleBean.RuleListBean lastRule = (BonusRuleBean.RuleListBean) reservedList.get(reservedList.size() - 1);
            // The range is the first rule's min to the last rule's max, so the rules must be
            // sorted for this gate to hold.
            if (!(amount < firstRule.getMin()) && !(amount > lastRule.getMax())) {
                // 在奖励规则范围内
                for (int i = 0; i < reservedList.size(); i++) {
                    BonusRuleBean.RuleListBean ruleListBean = (BonusRuleBean.RuleListBean) reservedList.get(i);
                    if (i == reservedList.size() - 1) {
                        if (amount >= ruleListBean.getMin() && amount <= ruleListBean.getMax()) {
                            double result = amount * ruleListBean.getBonusRatio();
                            binding.viewBonus.setText(String.format("+%s%s", currency, StringUtil.decimalFormat("" + result)));
                            binding.viewTotalAmountReceive.setText(String.format("%s%s", "+" + currency, StringUtil.decimalFormat("" + (amount + result))));
                            // For example ratio 0.2 shows the bonus text followed by 20%.
                            binding.tvBonusHint.setText(
                                    MessageFormat.format("{0}{1}%", getResources().getString(R.string.tv_bonus), Double.valueOf(ruleListBean.getBonusRatio() * 100.0)));
                        }
                    } else if (amount >= ruleListBean.getMin() && amount < ruleListBean.getMax()) {
                        double result = ruleListBean.getBonusRatio() * amount;
                        binding.viewBonus.setText(String.format("+%s%s", currency, StringUtil.decimalFormat("" + result)));
                        binding.viewTotalAmountReceive.setText(String.format("%s%s", "+" + currency, StringUtil.decimalFormat("" + (amount + result))));
                        binding.tvBonusHint.setText(
                                MessageFormat.format("{0}{1}%", getResources().getString(R.string.tv_bonus), Double.valueOf(ruleListBean.getBonusRatio() * 100.0)));
                    }
                }
                return;
            }
            // 超出奖励规则范围
            binding.viewBonus.setText(String.format("+%s%s", currency, StringUtil.decimalFormat("0.0")));
            binding.viewTotalAmountReceive.setText(String.format("%s%s", "+" + currency, StringUtil.decimalFormat("" + (amount + 0.0))));
            binding.tvBonusHint.setText(getResources().getString(R.string.tv_bonus));
        } catch (Exception e) {
        }
    }

    /**
     * Safe to call when no timer was ever started.
     */
    public final void cancelUpiTimer() {
        if (upiCountDown != null) {
            upiCountDown.cancel();
        }
    }

    public final void cancelInstallTimer() {
        if (installCountDown != null) {
            installCountDown.cancel();
        }
    }

    public final void cancelInstallDialog() {
        if (installAppDialog != null) {
            installAppDialog.cancel();
        }
    }

    public final void cancelProcessingDialog() {
        if (createOrderDialog != null) {
            createOrderDialog.cancel();
        }
    }

    /**
     * Rebuilds the grid so the selected channel's min and max appear as tiles. The tile equal to
     * min, or the one before the first larger amount, becomes the min tile; the max tile is found
     * the same way from the end. Tiles outside are disabled. For example amounts 100, 500, 1000,
     * 5000, 10000 with min 300 and max 8000 show 300, 500, 1000, 5000, 8000, all clickable.
     */
    public final void refreshAmountGrid() {
        if (selectedPayType != null) {
            if (amountList != null && amountList.size() != 0) {
                String currentMinAmount = selectedPayType.getMinAmount();
                String currentMaxAmount = selectedPayType.getMaxAmount();

                double minValue = 0.0;
                double maxValue = 0.0;

                if (!TextUtils.isEmpty(currentMinAmount)) {
                    minValue = Double.parseDouble(currentMinAmount);
                }

                if (!TextUtils.isEmpty(currentMaxAmount)) {
                    maxValue = Double.parseDouble(currentMaxAmount);
                }

                int minIndex = 0;
                int maxIndex = amountList.size() - 1;
                String amountValue;
                double amountDouble;

                // 查找最小值
                for (int i = 0; i < amountList.size(); i++) {
                    amountValue = ((AmountBean) amountList.get(i)).getAmount();
                    if (TextUtils.isEmpty(amountValue)) {
                        continue;
                    }
                    amountDouble = Double.parseDouble(amountValue);
                    if (minValue == amountDouble) {
                        minIndex = i;
                        break;
                    }
                    if (minValue < amountDouble) {
                        // When min is below the first amount, index 0 is kept and that tile shows
                        // the min value.
                        if (i != 0) {
                            minIndex = i - 1;
                        }
                        break;
                    }
                }

                // 查找最大值
                for (int i = amountList.size() - 1; i > 0; i--) {
                    amountValue = ((AmountBean) amountList.get(i)).getAmount();
                    if (TextUtils.isEmpty(amountValue)) {
                        continue;
                    }

                    amountDouble = Double.parseDouble(amountValue);
                    if (maxValue == amountDouble) {
                        maxIndex = i;
                    } else if (maxValue > amountDouble) {
                        // When max is above the last amount, the last tile becomes the max tile
                        // and shows the max value.
                        if (i == amountList.size() - 1) {
                            maxIndex = i;
                            break;
                        }
                        maxIndex = i + 1;
                        break;
                    }
                }

                if (gridAmountList != null) {
                    gridAmountList.clear();
                } else {
                    gridAmountList = new ArrayList<>();
                }

                for (int i = 0; i < amountList.size(); i++) {
                    AmountBean oldAmount = (AmountBean) amountList.get(i);

                    // New beans are built so the server list keeps its own values, and the copies
                    // start unselected.
                    AmountBean newAmount = new AmountBean();
                    newAmount.setAmount(oldAmount.getAmount());
                    newAmount.setUnClick(oldAmount.isUnClick());

                    if (i < minIndex) {
                        newAmount.setUnClick(true);
                    } else if (i > maxIndex) {
                        newAmount.setUnClick(true);
                    } else {
                        newAmount.setUnClick(false);
                    }

                    if (i == minIndex) {
                        // The exact limit replaces the tile amount, for example 300.0 is shown as
                        // "300".
                        newAmount.setAmount(new BigDecimal(minValue).stripTrailingZeros().toPlainString());
                        newAmount.setUnClick(false);
                    }

                    if (i == maxIndex) {
                        newAmount.setAmount(new BigDecimal(maxValue).stripTrailingZeros().toPlainString());
                        newAmount.setUnClick(false);
                    }

                    gridAmountList.add(newAmount);
                }

                if (amountAdapter != null) {
                    amountAdapter.notifyDataSetChanged();
                }
            }
        }

        // Reselects the tile matching the field text, since the new copies carry no selection;
        // runs even when no channel is selected.
        onAmountChanged(binding.editAmount.getText().toString());

        if (amountAdapter != null) {
            amountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the UI thread so network callbacks on other threads can close the loading view.
     */
    public final void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                hideLoading(binding.layoutContainer);
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_deposit_activity;
    }

    /**
     * Every payment return ends here; the tag becomes the action name for the status check, and
     * "deposit_event_check_order_detail" makes it start a new trace.
     */
    public final void onReturnFromPayment(String loadTag) {
        onCheckResult(null, false, loadTag);
    }

    /**
     * The base class's loading hook closes the same loading view on the UI thread.
     */
    @Override
    public final void dismissLoading3() {
        hideLoading();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }
}
