/*
 * Runs a deposit screen that collects a mobile number, creates a deposit order on the server and
 * then steers the user to one of several completion paths before returning a result to the caller.
 * initData reads amount and channel extras and inflates the phone input, which loadUserMobile may
 * prefill. dispatchTouchEvent detects a press on the pay button, validates the number and calls
 * createDepositOrder. On success, payModel and ovoParam choose between showing the countdown
 * dialog, sending a GET or POST notify, or handing off to PayPresent, which may open a web page
 * under request code 290. orderInProgress guards against duplicate orders, depositOrder holds the
 * created order for socket matching and the returned intent, and backSource records why the screen
 * closed. Most exits go through onBackPressed, which sets result 291 and finishes.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonTools;
import com.obberex.app.baselib.tool.LogUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.DepositOrderBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.net.os_user.UserMobileBean;
import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.result.BaseDepositActivity;
import com.obberex.app.bric.activity.web.OSDepositWebActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.databinding.ActivityDepositOvoBinding;
import com.obberex.app.bric.databinding.ViewDepositLayoutPhoneBinding;
import com.obberex.app.bric.iterface.DepositEvent;
import com.obberex.app.bric.iterface.DepositResultEventManager;
import com.obberex.app.bric.req.ReqCreateInOrder;
import com.obberex.app.bric.req.ReqOrderTimeStatus;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.dialog.OvoDepositDialog;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.pdatalib.pay.callback.PayTmCallBackUtils;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.pdata.pay.PayContract;
import com.obberex.app.plib.pdata.pay.PayPresent;
import com.gn.app.netlib.os_presenter.OvoDepositView;
import com.gn.app.netlib.os_presenter.TransactionPView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on inherited members it calls: dataBinding, showLoading, hideLoading, dismissLoading,
 * bindTouchEffect, setTouchEffect, getAppResources and a startActivityForResult overload taking a
 * class, bundle and request code.
 */
public class DepositOvoActivity extends BaseDepositActivity {

    /**
     * activityBinding is cast from the inherited dataBinding in initData. Most code outside
     * showPhoneLayout null-checks the bindings before touching them.
     */
    public ActivityDepositOvoBinding activityBinding;
    /**
     * Bound in showPhoneLayout from the inflated phone stub. While it is null, dispatchTouchEvent
     * skips validation and order creation.
     */
    public ViewDepositLayoutPhoneBinding phoneBinding;

    /**
     * 数据传递
     */
    public String amountValue;
    /**
     * These are read from the starting intent's extras in initData and stay null when an extra is
     * absent. amountValue is sent as the order amount and shown formatted, and depositType becomes
     * the request payType. channelCode must be non-empty for an order to be sent, and payChannel
     * is added only when non-empty.
     */
    public String depositType;//入金类型
    public String channelCode;
    public String isSupplementary;
    public String payChannel;

    /**
     * 统计
     */
    public String backSource = "phone_back";
    /**
     * Set the first time the typed number reaches exactly four characters, so a partial number is
     * logged only once. It is cleared when the field becomes empty.
     */
    public boolean numberRecorded = false;
    /**
     * Assigned only from a successful order creation. Once set, it enables the socket listener, is
     * attached to the result by onBackPressed and supplies getDefaultMin for the dialog countdown.
     */
    public DepositOrderCreateBean depositOrder;
    public Toast toast;
    public static final int DEFAULT_VALUE = 0;

    /**
     * 防止重复提交
     */
    public boolean orderInProgress = false;
    public int state = DEFAULT_VALUE + 1;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_deposit_ovo;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Analytics start and completion events wrap the setup. An exception is caught and
        // reported as event 207 with a fail entry, and the remaining steps in the try are skipped.
        try {
            BuriedNewTool.getInstance().trackEvent("206", null, null);
            BuriedTool.getInstance().logSimpleEvent("ovo_deposit", "ovo_deposit", "loadStart");
            activityBinding = (ActivityDepositOvoBinding) dataBinding;
            // A null binding ends setup before the deposit listener is registered and before the
            // load-complete events fire.
            if (activityBinding == null) return;
            // Stored in a static field of DepositResultEventManager so pushed deposit results
            // reach depositEventListener. onResume re-registers it and onDestroy clears it.
            DepositResultEventManager.depositEvent = depositEventListener;
            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                amountValue = bundle.getString("amountValue");
                depositType = bundle.getString("mDepositType");
                channelCode = bundle.getString("channelCode");
                isSupplementary = bundle.getString("isSupplementary");
                payChannel = bundle.getString("payChannel");
            }
            // Must run after the extras are read, because it formats amountValue into the amount
            // label.
            showPhoneLayout();

            BuriedTool.getInstance().logEvent("ovo_deposit", "ovo_deposit", "loadComplete", "channel code:" + channelCode + ",pay channel:" + payChannel);
            BuriedNewTool.getInstance().trackEvent("207", null, null);
        } catch (Exception e) {
            BuriedTool.getInstance().logEvent("ovo_deposit", "ovo_deposit", "loadComplete", "error:" + e.getLocalizedMessage());
            Map<String, Object> map = new HashMap<>();
            map.put("fail", e.getLocalizedMessage());
            BuriedNewTool.getInstance().trackEvent("207", map, null);
        }
    }

    /**
     * Releases the duplicate-submit guard and hides the loading overlay. The order-creation
     * failure callbacks and the back button call it, so a later press on the pay button can start
     * a new order.
     */
    public final void resetOrderState() {
        orderInProgress = false;
        hideLoading(activityBinding.rootLayout);
    }

    @Override
    public final void initView2() {
        // Gives touch feedback to the back control and the pay button. The order request itself is
        // started from dispatchTouchEvent.
        bindTouchEffect(activityBinding.titleBar.tvBack, activityBinding.titleBar.layoutBack);
        setTouchEffect(activityBinding.payNowButton);
    }

    @Override
    public final void initEvent() {
        // The right-hand title action is wired to onClick but hidden here. Any exception during
        // title setup is swallowed, so a missing view does not stop the screen from opening.
        try {
            activityBinding.titleBar.tvBack.setOnClickListener(this);

            activityBinding.titleBar.tvTitle.setText(getResources().getString(R.string.tv_deposit_big));

            activityBinding.titleBar.tvRight.setOnClickListener(this);
            activityBinding.titleBar.tvRight.setText(getAppResources().getString(R.string.tv_complete));
            activityBinding.titleBar.tvRight.setVisibility(View.GONE);
        } catch (Exception e) {
        }

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Detects the pay press at window level. On each ACTION_DOWN, every pointer's coordinates
        // are compared with the button's rectangle, built from getLocationOnScreen plus its
        // measured size. A hit runs validation and order creation.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (int index = 0; index < event.getPointerCount(); index++) {
                float x = event.getX(index);
                float y = event.getY(index);
                boolean isCanTouch = false;

                // A missing activity binding stops the pointer loop entirely.
                if (null == activityBinding) break;
                //获得view 相对于整个屏幕的距离
                if (null != activityBinding.payNowButton) {
                    int[] position = new int[2];
                    activityBinding.payNowButton.getLocationOnScreen(position);

                    //判断x,y是否落在view上
                    int left = position[0];
                    int top = position[1];
                    // Example: a button at screen position (40, 900) measuring 1000 by 140 gives
                    // left 40, top 900, right 1040 and bottom 1040. A press at (500, 960) is a hit
                    // and one at (500, 1100) is not, and points exactly on an edge count as
                    // inside.
                    int right = left + activityBinding.payNowButton.getMeasuredWidth();
                    int bottom = top + activityBinding.payNowButton.getMeasuredHeight();
                    //判断点击的位置

                    isCanTouch = (y >= top && y <= bottom && x >= left && x <= right);
                }
                if (isCanTouch) {
                    // While orderInProgress is true, further presses are ignored, so a second
                    // press during a pending request cannot create a duplicate order.
                    if (!orderInProgress && null != phoneBinding) {
                        BuriedTool.getInstance().logSimpleEvent("pay_now", "ovo_deposit", "click");
                        String phoneNumber = phoneBinding.phoneInput.getEditText();//获取输入的 phoneNumber
                        // An empty number gets the error style and a message in errorLayout, and
                        // the loop moves to the next pointer without sending a request.
                        if (TextUtils.isEmpty(phoneNumber)) {
                            clearPhoneErrorStyle();
                            phoneBinding.phoneInputLayout.setError("");
                            String message = getAppResources2().getString(R.string.please_input_your_mobile);
                            BuriedTool.getInstance().logEvent("pay_now", "ovo_deposit", "click", "error" + message + "," + "mobile:" + phoneNumber);
                            showErrorMessage(message);
                            continue;
                        }

                        // Numbers longer than 15 characters are rejected the same way, so a
                        // 16-digit entry fails and a 15-digit one passes. Apart from being
                        // non-empty, no other format check is applied.
                        if (phoneNumber.length() > 15) {
                            clearPhoneErrorStyle();
                            phoneBinding.phoneInputLayout.setError("");
                            String message = getAppResources2().getString(R.string.tv_error_mobile_info);
                            BuriedTool.getInstance().logEvent("pay_now", "ovo_deposit", "click", "error" + message + "," + "mobile:" + phoneNumber);
                            showErrorMessage(message);
                            continue;
                        }
                        BuriedTool.getInstance().logEvent("pay_now", "ovo_deposit", "click", "mobile:" + phoneNumber);
                        //隐藏输入框错误样式
                        highlightPhoneInput();
                        phoneBinding.errorLayout.setVisibility(View.GONE);
                        //显示loading
                        showLoading(activityBinding.rootLayout);
                        // Set before the request is built, so any press from here on is ignored
                        // until resetOrderState clears the flag.
                        orderInProgress = true;

                        BuriedTool.getInstance().logSimpleEvent("create_order", "ovo_deposit", "request");
                        String amount = amountValue;
                        String payType = depositType;

                        // The request is sent only when channelCode is non-empty. payVersion 2 and
                        // checkOutVersion 3.0 are fixed values, and optional fields are added only
                        // when they are non-empty.
                        if (!TextUtils.isEmpty(channelCode)) {
                            ReqCreateInOrder bean = new ReqCreateInOrder();
                            bean.setAmount(amount);
                            bean.setPayType(payType);
                            bean.setPayVersion("2");

                            if (!TextUtils.isEmpty(phoneNumber))
                                bean.setUserMobile(phoneNumber);
                            String userName = null;
                            if (!TextUtils.isEmpty(userName))
                                bean.setUserName(userName);

                            bean.setChannelCode(channelCode);
                            bean.setIsSupplementary(isSupplementary);
                            bean.setCheckOutVersion("3.0");
                            if (!TextUtils.isEmpty(payChannel))
                                bean.setPayChannel(payChannel);

                            showLoading(activityBinding.rootLayout);
                            // createDepositOrder reports a thrown error, a server failure or a
                            // success. Both error callbacks call resetOrderState first so the user
                            // can retry.
                            new TransactionPView().createDepositOrder(bean, new DataResultCallback() {
                                @Override
                                public <T> void onDataResultThrowable(T result, ErrorType errorType, String errorMsg) {
                                    resetOrderState();
                                    // The toast joins the generic failure text with the generic
                                    // deposit error text; errorMsg is not shown. A
                                    // USER_TOKEN_ERROR also calls dismissLoading, and every thrown
                                    // error runs checkServiceUpgrade.
                                    String message = getResources().getString(R.string.tv_deposit_error);
                                    ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_error_deposit_failure) + message);
                                    BuriedTool.getInstance().logEvent("create_order", "ovo_deposit", "response", "failed:" + message);
                                    if (errorType == ErrorType.USER_TOKEN_ERROR)
                                        dismissLoading();
                                    ServiceFixUtils.getInstance(DepositOvoActivity.this).checkServiceUpgrade();
                                }

                                @Override
                                public <T> void onDataResultFailure(T result) {
                                    resetOrderState();
                                    // Only a String failure payload produces a toast and a log
                                    // entry. Any other payload just resets the state.
                                    if (result instanceof String) {
                                        String message = (String) result;
                                        ToastUtil.getInstance().showToast(getResources().getString(R.string.tv_error_deposit_failure) + message);
                                        BuriedTool.getInstance().logEvent("create_order", "ovo_deposit", "response", "failed:" + message);
                                    }
                                }

                                @Override
                                public <T> void onDataResultSuccess(T result) {
                                    // A response that arrives after the screen has closed is
                                    // logged and dropped, and depositOrder stays unset.
                                    if (isDestroyed() || isFinishing()) {
                                        BuriedTool.getInstance().logEvent("create_order", "ovo_deposit", "response", "activity is destroy");
                                        return;
                                    }
                                    if (result instanceof DepositOrderCreateBean) {
                                        depositOrder = (DepositOrderCreateBean) result;
                                        if (null == depositOrder) {
                                            resetOrderState();
                                            String message = getAppResources().getString(R.string.tv_deposit_error);
                                            ToastUtil.getInstance().showNormalToast(message);
                                            BuriedTool.getInstance().logEvent("create_order", "ovo_deposit", "response", "order_obj_is_null");
                                            return;
                                        }

                                        // Appending an empty string turns a null order id into the
                                        // text null in the log instead of throwing.
                                        BuriedTool.getInstance().logEvent("create_order", "ovo_deposit", "response", depositOrder.getOrderid() + "");
                                        // The map for event 202 holds only the non-empty values
                                        // among the order number, this screen's channel code and
                                        // the order's pay channel.
                                        Map<String, Object> spMap = new HashMap<>();
                                        String orderNo = depositOrder.getOrderid();
                                        if (!TextUtils.isEmpty(orderNo))
                                            spMap.put("order_no", orderNo);
                                        String channelCode = DepositOvoActivity.this.channelCode;
                                        if (!TextUtils.isEmpty(channelCode))
                                            spMap.put("channel_code", channelCode);
                                        String payChanel = depositOrder.getChannel();
                                        if (!TextUtils.isEmpty(payChanel))
                                            spMap.put("pay_channel", payChanel);

                                        BuriedNewTool.getInstance().trackEvent("202", null, spMap);

                                        // Marks a pending order in MyNotificationManager and sets
                                        // the order's first-call flag. The order's payment fields
                                        // are then copied into PTMModelBean, the model passed to
                                        // PayPresent when no ovoParam is present.
                                        MyNotificationManager.getInstance().updatePendingShow(true);
                                        depositOrder.setFirstCall(true);
                                        PTMModelBean ptmModelBean = new PTMModelBean();

                                        ptmModelBean.setOrderid(depositOrder.getOrderid());
                                        ptmModelBean.setMid(depositOrder.getMid());
                                        ptmModelBean.setTxnToken(depositOrder.getTxnToken());

                                        ptmModelBean.setApiurl(depositOrder.getApiurl());
                                        ptmModelBean.setParam(depositOrder.getParam());
                                        ptmModelBean.setCallbackurl(depositOrder.getCallbackurl());

                                        ptmModelBean.setChannel(depositOrder.getChannel());
                                        ptmModelBean.setAmount(depositOrder.getAmount());

                                        EventTool.getInstance().logFirebaseEvent(DepositOvoActivity.this, "deposit_back_success");

                                        BuriedTool.getInstance().logEvent("order_time_status", "ovo_deposit", "request", "order id:" + ptmModelBean.getOrderid());
                                        //时间状态
                                        OSTransactionPresent transactionPresent = new OSTransactionPresent();
                                        ReqOrderTimeStatus reqOrderTimeStatus = new ReqOrderTimeStatus();
                                        reqOrderTimeStatus.setNoNumber(ptmModelBean.getOrderid());
                                        transactionPresent.queryOrderStatus(reqOrderTimeStatus, new DataResultCallback() {
                                            @Override
                                            public <T> void onDataResultThrowable(T result, ErrorType errorType, String errorMsg) {
                                                // The error text comes from a Throwable's localized
                                                // message or from a String payload. Any other
                                                // payload type logs an empty error.
                                                String errorStr = "";
                                                if (result instanceof Throwable) {
                                                    Throwable throwable = (Throwable) result;
                                                    errorStr = throwable.getLocalizedMessage();
                                                } else if (result instanceof String) {
                                                    errorStr = (String) result;
                                                }
                                                BuriedTool.getInstance().logEvent("order_time_status", "ovo_deposit", "response", "error:" + errorStr);
                                            }

                                            @Override
                                            public <T> void onDataResultFailure(T result) {
                                                String errorStr = "";
                                                if (result instanceof Throwable) {
                                                    Throwable throwable = (Throwable) result;
                                                    errorStr = throwable.getLocalizedMessage();
                                                } else if (result instanceof String) {
                                                    errorStr = (String) result;
                                                }
                                                BuriedTool.getInstance().logEvent("order_time_status", "ovo_deposit", "response", "error:" + errorStr);
                                            }

                                            @Override
                                            public <T> void onDataResultSuccess(T result) {
                                                BuriedTool.getInstance().logSimpleEvent("order_time_status", "ovo_deposit", "response");
                                            }
                                        });

                                        // If payModel is 01, the countdown dialog is shown at
                                        // once. Otherwise a missing ovoParam hands off to
                                        // PayPresent with OPEN_URL, and a present ovoParam sends a
                                        // notify request whose method decides between GET and
                                        // POST.
                                        String payModel = depositOrder.getPayModel();
                                        LogUtil.e("pay model:" + payModel);
                                        BuriedTool.getInstance().logEvent("ovo_model", "ovo_deposit", "response", "pay model:" + payModel);
                                        if ("01".equals(payModel)) {
                                            LogUtil.e("pay model show dialog");
                                            showOvoDialog();
                                        } else {
                                            LogUtil.e("pay model default");
                                            Map ovoParam = depositOrder.getOvoParam();
                                            if (null == ovoParam) {
                                                BuriedTool.getInstance().logSimpleEvent("ovo_open_url", "ovo_deposit", "request");
                                                // PayPresent reports back through payViewCallback.
                                                // Most of its outcomes close the screen via
                                                // onBackPressed, while onDepositDetails opens the
                                                // web page under request code 290.
                                                new PayPresent(payViewCallback).startDeposit(DepositOvoActivity.this, "OPEN_URL", depositOrder.getChannel(), ptmModelBean, false, "requestCreateInOrder");
                                            } else {
                                                // Entries are cast to String, so ovoParam values
                                                // must be strings or null. A missing or non-GET
                                                // method falls through to the POST branch.
                                                String m = (String) ovoParam.get("method");
                                                String rawWaitFlag = (String) ovoParam.get("waitFlag");
                                                String ovoUrl = (String) ovoParam.get("ovoUrl");
                                                // A missing or empty waitFlag becomes 1, meaning the
                                                // notify response decides the outcome. For example,
                                                // an absent waitFlag makes the screen wait for the
                                                // response. A waitFlag of 0 shows the dialog right
                                                // after the request is sent, and the GET callbacks
                                                // then do nothing.
                                                final String waitFlag = TextUtils.isEmpty(rawWaitFlag) ? "1" : rawWaitFlag;
                                                if ("GET".equals(m)) {
                                                    BuriedTool.getInstance().logEvent("notify_ovo_get", "ovo_deposit", "request", "wait flag:" + waitFlag + "," + "ovoUrl:" + ovoUrl);
                                                    // When waiting on GET, an error or a failure closes
                                                    // the screen with result 291 and no order attached.
                                                    // A success shows the countdown dialog.
                                                    new OvoDepositView().notifyDeposit(ovoUrl, new DataResultCallback() {
                                                        @Override
                                                        public <T> void onDataResultThrowable(T result, ErrorType errorType, String errorMsg) {
                                                            if ("1".equals(waitFlag)) {//get 且不轮询
                                                                String errorStr = "wait flag:" + waitFlag + "," + "request error get method";
                                                                // The error text prefers an Exception's message,
                                                                // then a String payload, and otherwise keeps the
                                                                // fixed wait-flag note.
                                                                if (result instanceof Exception) {
                                                                    errorStr = "wait flag:" + waitFlag + ", " + "error:" + ((Exception) result).getLocalizedMessage();
                                                                } else if (result instanceof String) {
                                                                    errorStr = ((String) result).toString();
                                                                }
                                                                BuriedTool.getInstance().logEvent("notify_ovo_get", "ovo_deposit", "response", errorStr);
                                                                resetOrderState();
                                                                // Sets result 291 and finishes directly, not through
                                                                // onBackPressed, so no order object is attached and
                                                                // no back event is tracked.
                                                                setResult(291);
                                                                finish();
                                                            }
                                                        }

                                                        @Override
                                                        public <T> void onDataResultFailure(T result) {
                                                            if ("1".equals(waitFlag)) {//get 且不轮询
                                                                String errorStr = "wait flag:" + waitFlag + "," + "request error get method";
                                                                if (result instanceof Exception) {
                                                                    errorStr = "wait flag:" + waitFlag + ", " + "error:" + ((Exception) result).getLocalizedMessage();
                                                                } else if (result instanceof String) {
                                                                    errorStr = ((String) result).toString();
                                                                }
                                                                BuriedTool.getInstance().logEvent("notify_ovo_get", "ovo_deposit", "response", errorStr);
                                                                resetOrderState();
                                                                setResult(291);
                                                                finish();
                                                            }
                                                        }

                                                        @Override
                                                        public <T> void onDataResultSuccess(T result) {
                                                            if ("1".equals(waitFlag)) {//get 且不轮询
                                                                BuriedTool.getInstance().logEvent("notify_ovo_get", "ovo_deposit", "response", "wait flag:" + waitFlag);
                                                                showOvoDialog();
                                                            }
                                                        }
                                                    });
                                                    // For a non-waiting GET, the loading state is
                                                    // cleared and the dialog shown as soon as the
                                                    // request is issued, whatever its outcome.
                                                    if (!"1".equals(waitFlag)) {//get 且 轮询
                                                        BuriedTool.getInstance().logEvent("notify_ovo_get", "ovo_deposit", "response", waitFlag);
                                                        resetOrderState();
                                                        showOvoDialog();
                                                    }
                                                } else {//post
                                                    // The POST body is the nested param map, or an empty
                                                    // map when that entry is absent.
                                                    Map param = (Map) ovoParam.get("param");
                                                    if (null == param) param = new HashMap();
                                                    BuriedTool.getInstance().logEvent("notify_ovo_post", "ovo_deposit", "request", "wait flag:" + waitFlag + "," + "ovoUrl:" + ovoUrl);
                                                    // When waiting on POST, errors and failures close
                                                    // the screen the same way as in the GET branch.
                                                    new OvoDepositView().submitDepositNotify(ovoUrl, param, new DataResultCallback() {
                                                        @Override
                                                        public <T> void onDataResultThrowable(T result, ErrorType errorType, String errorMsg) {
                                                            if ("1".equals(waitFlag)) {//post 且 不轮询
                                                                String errorStr = "wait flag:" + waitFlag + "," + "request error get method";
                                                                if (result instanceof Exception) {
                                                                    errorStr = "wait flag:" + waitFlag + ", " + "error:" + ((Exception) result).getLocalizedMessage();
                                                                } else if (result instanceof String) {
                                                                    errorStr = ((String) result).toString();
                                                                }
                                                                BuriedTool.getInstance().logEvent("notify_ovo_post", "ovo_deposit", "response", errorStr);
                                                                resetOrderState();
                                                                setResult(291);
                                                                finish();
                                                            }
                                                        }

                                                        @Override
                                                        public <T> void onDataResultFailure(T result) {
                                                            if ("1".equals(waitFlag)) {//post 且 不轮询
                                                                String errorStr = "wait flag:" + waitFlag + "," + "request error get method";
                                                                if (result instanceof Exception) {
                                                                    errorStr = "wait flag:" + waitFlag + ", " + "error:" + ((Exception) result).getLocalizedMessage();
                                                                } else if (result instanceof String) {
                                                                    errorStr = ((String) result).toString();
                                                                }
                                                                BuriedTool.getInstance().logEvent("notify_ovo_post", "ovo_deposit", "response", errorStr);
                                                                resetOrderState();
                                                                setResult(291);
                                                                finish();
                                                            }
                                                        }

                                                        @Override
                                                        public <T> void onDataResultSuccess(T result) {
                                                            // Success counts only when the response is exactly
                                                            // the string success, which shows the dialog. Any
                                                            // other String finishes without setting a result,
                                                            // and non-String payloads are ignored.
                                                            if (result instanceof String) {
                                                                if (result.equals("success")) {
                                                                    BuriedTool.getInstance().logEvent("notify_ovo_post", "ovo_deposit", "response", "success");
                                                                    showOvoDialog();
                                                                } else {
                                                                    BuriedTool.getInstance().logEvent("notify_ovo_post", "ovo_deposit", "response", "fail:" + result);
                                                                    finish();
                                                                }
                                                            }
                                                        }
                                                    });
                                                    // For a non-waiting POST, the loading state is reset
                                                    // and the dialog shown immediately, as in the GET
                                                    // branch.
                                                    if (!"1".equals(waitFlag)) {
                                                        //post 且 轮询
                                                        BuriedTool.getInstance().logEvent("notify_ovo_post", "ovo_deposit", "response", waitFlag);
                                                        resetOrderState();
                                                        showOvoDialog();
                                                    }
                                                }

                                            }

                                        }

                                    }
                                }
                            });
                        }
                    }

                }
            }
        }

        // The event is always forwarded, so the pay button and other views still receive the touch
        // after the checks above.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 用户拨打服务热线的界面
     */
    private void showTipLayout() {
        // Inflates and binds the tip stub after the countdown dialog is dismissed.
        // ViewStub.inflate throws once the stub has left its parent, as happens after a first
        // inflate. The catch prints the error and keeps the screen running.
        try {
            if (null == activityBinding) return;
            ViewStub viewStubTip = activityBinding.viewStubTip.getViewStub();
            View rootView = viewStubTip.inflate();
            DataBindingUtil.bind(rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the countdown dialog. Confirm and cancel only record backSource and dismiss it, and
     * dismissal reveals the tip layout. When the countdown ends, the screen closes with
     * time_limit_back.
     */
    public final void showOvoDialog() {
        try {
            BuriedTool.getInstance().logSimpleEvent("ovo_show_dialog", "ovo_deposit", "loadStart");
            OvoDepositDialog dialog = new OvoDepositDialog(this);
            dialog.setupAgreementText();
            dialog.setupHtmlText();
            // The default is 2 minutes, or 120 s. A non-zero getDefaultMin overrides it: 5 gives
            // 300 s, and 300000 ms is passed to startCountDown.
            long tSecond = 2 * 60;
            if (null != depositOrder && 0 != depositOrder.getDefaultMin())
                tSecond = depositOrder.getDefaultMin() * 60;
            long millisInFuture = tSecond * 1000;
            dialog.startCountDown(millisInFuture);
            // clickListener and timeListener are public fields on the dialog and are assigned
            // after construction and before showDialog.
            dialog.clickListener = new OvoDepositDialog.OvoDepositClickListener() {
                @Override
                public void onClick(View view) {
                    int id = view.getId();
                    if (id == R.id.text_dialog_confirm) {
                        BuriedTool.getInstance().logEvent("dialog_confirm", "ovo_deposit", "click", amountValue);
                        // Dismissing does not close the activity. The later close reports
                        // dialog_confirm_back or dialog_cancel_back as backSource.
                        backSource = "dialog_confirm_back";
                    } else if (id == R.id.text_dialog_cancel) {
                        BuriedTool.getInstance().logEvent("dialog_cancel", "ovo_deposit", "click", amountValue);
                        backSource = "dialog_cancel_back";
                    }
                    dialog.dismiss();
                }
            };
            //设置倒计时结束 监听
            dialog.timeListener = new OvoDepositDialog.OvoTimeListener() {
                @Override
                public void onTimeUp() {
                    backSource = "time_limit_back";
                    // Because backSource is time_limit_back, onBackPressed and onDestroy log this
                    // close as loadComplete rather than click.
                    onBackPressed();
                }
            };
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DepositOvoActivity.this.showTipLayout();
                }
            });
            dialog.showDialog();
            BuriedTool.getInstance().logSimpleEvent("ovo_show_dialog", "ovo_deposit", "loadComplete");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示号码输入错误样式
     */
    public final void clearPhoneErrorStyle() {
        // Applies the error look despite the method name: the country code and the container lose
        // their backgrounds, and the input box gets the light red background. highlightPhoneInput
        // reverses it.
        if (null == phoneBinding) return;
        phoneBinding.countryCodeText.setBackground(null);
        phoneBinding.phoneContainer.setBackground(null);
        phoneBinding.phoneInputBox.setBackgroundResource(R.drawable.light_red_input_bg);
    }

    /**
     * Inflates the phone stub, fills the amount label and the fixed country code text, and builds
     * the tip text. It then wires the input and focus listeners and requests the saved mobile to
     * prefill the field.
     */
    public final void showPhoneLayout() {
        if (null == activityBinding) return;
        ViewStub viewStubPhone = activityBinding.viewStubPhone.getViewStub();
        View rootView = viewStubPhone.inflate();
        phoneBinding = DataBindingUtil.bind(rootView);
        if (null == phoneBinding) return;

        //显示应到账金额
        String amountString = getResources().getString(R.string.tv_withdrawal_indonesia_unit) + " " + StringUtil.decimalFormat(amountValue).toString();
        phoneBinding.amountText.setText(amountString);

        phoneBinding.countryCodeText.setText("62");

        // This check always passes after the guard at the top. The button's clicks are routed to
        // onClick.
        if (null != activityBinding)
            activityBinding.payNowButton.setOnClickListener(this);

        phoneBinding.helpView.setOnClickListener(this);

        String tipString = getResources().getString(R.string.tv_please_open_your);
        String phoneString = getResources().getString(R.string.tv_phone_number);
        String ovoIdString = getResources().getString(R.string.tv_as_your_ovo_id);

        // The tip text is tipString, a space, phoneString, a space, then ovoIdString. The phone
        // phrase therefore starts at tipString.length() + 1.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(tipString);
        builder.append(" ");
        builder.append(phoneString);
        builder.append(" ");
        builder.append(ovoIdString);
        // The span's onClick is empty and updateDrawState only removes the underline.
        // LinkMovementMethod below is what lets a ClickableSpan receive taps at all.
        ClickableSpan phoneClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(phoneClick, tipString.length() + 1, tipString.length() + phoneString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorBlack));
        // Example: a 16-character tip and a 12-character phone phrase give the black colour span
        // start 17 and exclusive end 29, covering the phrase at indices 17 to 28.
        builder.setSpan(foregroundColorSpan, tipString.length() + 1, tipString.length() + phoneString.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        phoneBinding.ovoTipText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the TextView from painting a coloured block over the
        // tapped span.
        phoneBinding.ovoTipText.setHighlightColor(Color.TRANSPARENT);
        phoneBinding.ovoTipText.setText(builder);

        //输入变换监听
        phoneBinding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and keeps the built-in clear icon hidden; the separate
                // clearButton is used instead.
                phoneBinding.phoneInput.setClearIconVisible(false);
                boolean empty = s.length() == 0;
                if (empty) {
                    numberRecorded = false;
                    phoneBinding.clearButton.setVisibility(View.GONE);
                } else {
                    // The number is logged once, when its length is exactly 4. For example, typing
                    // 0812 logs at the fourth character, and emptying the field resets
                    // numberRecorded so a new entry is logged again.
                    if (s.length() > 3 && s.length() < 5) {
                        if (!numberRecorded) {
                            numberRecorded = true;
                            LogUtil.e("number recode:" + s.toString());
                            BuriedTool.getInstance().logEvent("ovo_mobile", "ovo_deposit", "response", "input number:" + s.toString());
                        }

                    }
                    //控制样式显示
                    highlightPhoneInput();
                    phoneBinding.clearButton.setVisibility(View.VISIBLE);
                }
            }
        });

        phoneBinding.clearButton.setOnClickListener(this);
        phoneBinding.phoneInput.setClearIconVisible(false);
        // Both focus listeners hide clearButton on any focus change, whether focus is gained or
        // lost. The next edit shows it again.
        phoneBinding.phoneInput.setEditFocusChangeListener(new ClearEditInputText.EditFocusChangeListener() {
            @Override
            public void onEditFocusChanged2(boolean focus) {
                phoneBinding.clearButton.setVisibility(View.GONE);
            }
        });

        phoneBinding.phoneInput.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
            @Override
            public void onEditFocusChanged(boolean focus) {
                phoneBinding.clearButton.setVisibility(View.GONE);
            }
        });

        // Prefills the field from loadUserMobile. Errors and failures are ignored, leaving the
        // field as it is.
        BaseReqBean baseReqBean = new BaseReqBean();
        new TransactionPView().loadUserMobile(baseReqBean, new DataResultCallback() {
            @Override
            public <T> void onDataResultThrowable(T result, ErrorType errorType, String errorMsg) {

            }

            @Override
            public <T> void onDataResultFailure(T result) {

            }

            @Override
            public <T> void onDataResultSuccess(T result) {
                try {
                    String number = "";
                    // A result that is not a UserMobileBean leaves number empty and takes the
                    // no-number branch.
                    if (result instanceof UserMobileBean) {
                        UserMobileBean userInfo = (UserMobileBean) result;
                        number = userInfo.getUserMobile();
                    }
                    BuriedTool.getInstance().logEvent("ovo_mobile", "ovo_deposit", "response", "call back number:" + number);
                    //绑定号码
                    if (!TextUtils.isEmpty(number)) {
                        phoneBinding.phoneInputLayout.setHintEnabled(true);
                        // setText triggers the TextWatcher above, which may log the number and
                        // applies the normal style. The caret is then moved to the end of the
                        // prefilled number.
                        phoneBinding.phoneInput.setText(number);
                        highlightPhoneInput();
                        phoneBinding.errorLayout.setVisibility(View.GONE);
                        phoneBinding.clearButton.setVisibility(View.VISIBLE);
                        phoneBinding.phoneInput.setSelection(number.length());
                    } else {
                        // INVISIBLE, unlike GONE, keeps the clear button's space in the layout
                        // while hiding it.
                        phoneBinding.clearButton.setVisibility(View.INVISIBLE);
                        phoneBinding.phoneInputLayout.setHintEnabled(false);
                        phoneBinding.phoneInput.setHint(getResources().getString(R.string.phone_mobile_numeber_big));

                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Shows the message only when both bindings exist. errorLayout stays visible until a valid
     * submit or a prefill hides it.
     */
    public final void showErrorMessage(String message) {
        if (null != activityBinding)
            if (null != phoneBinding) {
                phoneBinding.errorLayout.setVisibility(View.VISIBLE);
                phoneBinding.errorText.setText(message);
            }
    }

    /**
     * 恢复号码输入框正常样式
     */
    public final void highlightPhoneInput() {
        // Restores the normal look: a gray rounded background on the country code, a white rounded
        // background on the container and none on the input box.
        if (null == phoneBinding) return;
        phoneBinding.countryCodeText.setBackgroundResource(R.drawable.btn_left_radius_gray_bg);
        phoneBinding.phoneInputBox.setBackground(null);
        phoneBinding.phoneContainer.setBackgroundResource(R.drawable.btn_right_radius_white_bg);
    }

    @Override
    public final void onDestroy() {
        // Logs the final number as loadComplete for socket_call_back or time_limit_back, and as
        // click for anything else. It then clears the static deposit listener and the
        // PayTmCallBackUtils callback so neither keeps pointing at this destroyed activity.
        super.onDestroy();
        if (null != phoneBinding) {
            String mNumber = phoneBinding.phoneInput.getEditText();
            if ("socket_call_back".equals(backSource) || "time_limit_back".equals(backSource))
                BuriedTool.getInstance().logEvent("destroy", "ovo_deposit", "loadComplete", "mobile:" + mNumber);
            else
                BuriedTool.getInstance().logEvent("destroy", "ovo_deposit", "click", "mobile:" + mNumber);
        }

        DepositResultEventManager.depositEvent = null;
        PayTmCallBackUtils.getInstance().callback = null;
    }

    @Override
    public final void onResume() {
        // Re-registering on every resume makes the shared static field point back at this screen
        // after another screen has replaced or cleared it.
        super.onResume();
        DepositResultEventManager.depositEvent = depositEventListener;
    }

    /**
     * Handles pushed deposit results. It acts only once an order exists and while the activity is
     * alive, and the result's string form must be a JSON object with data and status keys.
     */
    public DepositEvent depositEventListener = new DepositEvent() {
        @Override
        public final void onDepositEvent(Object result) {
            try {
                if (null == depositOrder
                        || isDestroyed()
                        || isFinishing()) return;

                String socketStr = result.toString();
                JSONObject socketObject = new JSONObject(socketStr);
                // getString throws JSONException when either key is missing. The catch prints it
                // and the event is ignored.
                String dataString = socketObject.getString("data");
                String statusString = socketObject.getString("status");
                // Only status 0 with non-empty data is handled. The data is parsed into
                // DepositOrderBean and its order number is compared with this screen's order id.
                if (!TextUtils.isEmpty(statusString) && "0".equals(statusString)) {
                    if (!TextUtils.isEmpty(dataString)) {
                        DepositOrderBean orderBean = GsonTools.parseJsonToBean(dataString, DepositOrderBean.class);
                        String orderNumber = orderBean.getOrderNo();
                        // A matching order number closes the screen with socket_call_back and
                        // returns depositOrder. An event for a different order number is ignored.
                        if (orderNumber.equals(depositOrder.getOrderid())) {
                            backSource = "socket_call_back";
                            onBackPressed();
                        }
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == activityBinding) return;
        // 290 is the request code used when onDepositDetails opens OSDepositWebActivity. Returning
        // from that page closes this screen whatever the result code.
        if (requestCode == 290) {
            BuriedTool.getInstance().logSimpleEvent("web_sdk_back", "ovo_deposit", "response");
            BuriedNewTool.getInstance().trackEventParams("209", null);
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs before this class handles back, clear and the right title action.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_back) {// 返回
            // Back releases the order guard and hides the loading overlay before closing.
            resetOrderState();
            backSource = "app_back";
            onBackPressed();
        } else if (id == R.id.rlt_clear) {
            if (null != phoneBinding) {
                // Both branches clear the text, which makes the TextWatcher hide clearButton and
                // reset numberRecorded. When the field is unfocused, the floating hint is also
                // turned off and the plain hint restored.
                if (phoneBinding.phoneInput.isFocused()) {
                    phoneBinding.phoneInput.setText("");
                } else {
                    phoneBinding.phoneInput.setText("");
                    phoneBinding.phoneInputLayout.setHintEnabled(false);
                    phoneBinding.phoneInput.setHint(getResources().getString(R.string.phone_mobile_numeber_big));
                }
            }
        } else if (id == R.id.tv_right) {

            backSource = "complete_back";
            onBackPressed();

        }

    }

    @Override
    public final void onBackPressed() {
        String phoneNumber = "";
        if (null != phoneBinding) {
            if (null != phoneBinding.phoneInput)
                phoneNumber = phoneBinding.phoneInput.getEditText();
        }
        // socket_call_back and time_limit_back are automatic closes, logged as loadComplete. Every
        // other backSource, including the initial phone_back, is logged as click.
        if ("socket_call_back".equals(backSource) || "time_limit_back".equals(backSource))
            BuriedTool.getInstance().logEvent("back", "ovo_deposit", "loadComplete", backSource + ", " + "number:" + phoneNumber);
        else
            BuriedTool.getInstance().logEvent("back", "ovo_deposit", "click", backSource + ", " + "number:" + phoneNumber);

        if (!TextUtils.isEmpty(backSource)) {
            Map<String, Object> spMap = new HashMap<>();
            spMap.put("backContent", backSource);
            BuriedNewTool.getInstance().trackEventParams("209", spMap);
        }

        // Without an order the intent carries no extras. Callers get result 291 either way and
        // must check for obj.
        Intent intent = new Intent();
        Bundle bd = new Bundle();
        if (null != depositOrder) {
            bd.putSerializable("obj", depositOrder);
            intent.putExtras(bd);
        }
        setResult(291, intent);
        finish();
    }

    /**
     * Receives PayPresent outcomes for the OPEN_URL path. Start, complete, pending, cancel, error,
     * warning and fail each close the screen through onBackPressed, while message, result and
     * shown do nothing.
     */
    public PayContract.View payViewCallback = new PayContract.View() {
        @Override
        public final void onDepositStart() {

            onBackPressed();

        }

        @Override
        public final void onDepositMessage(String msg) {

        }

        @Override
        public final void onDepositComplete() {
            onBackPressed();
        }

        @Override
        public final void onDepositDetails(String url, String callBack, String currentDepositPayChannel, String orderNo, String channelCode) {
            // Opens OSDepositWebActivity under request code 290 with the url, callback url, pay
            // channel and order number, plus a fixed title and channel type. This screen's
            // channelCode is added only when non-empty, and event 205 records the url when
            // present.
            Bundle bundle = new Bundle();
            Map<String, Object> spMap = new HashMap<>();
            if (!TextUtils.isEmpty(url)) spMap.put("url", url);
            BuriedNewTool.getInstance().trackEvent("205", null, spMap);

            bundle.putString("url", url);
            bundle.putString("title", "Deposit");
            bundle.putString("deposit_channel_type", "Dokypay");
            bundle.putString("myepay_call_back_url", callBack);
            bundle.putString("currentDepositPayChannel", currentDepositPayChannel);
            bundle.putString("deposit_order_no", orderNo);
            if (!TextUtils.isEmpty(DepositOvoActivity.this.channelCode))
                bundle.putString("deposit_channel_code", DepositOvoActivity.this.channelCode);
            startActivityForResult(OSDepositWebActivity.class, bundle, 290);
        }

        @Override
        public final void onDepositResult(Object resultObject, String channel) {


        }

        @Override
        public final void onDepositPending() {
            // Pending logs a fixed error text before closing the screen.
            BuriedTool.getInstance().logEvent("web_sdk_back", "ovo_deposit", "response", "onErrorProceed:Please retry with valid parameters");
            onBackPressed();
        }

        @Override
        public final void onDepositCancel() {
            onBackPressed();
        }

        @Override
        public final void onDepositError(String errorMsg) {
            onBackPressed();

        }

        @Override
        public final void onDepositWarning(String errorMsg) {
            onBackPressed();
        }

        @Override
        public final void onDepositFail() {
            onBackPressed();

        }

        @Override
        public void onDepositShown() {
        }

        @Override
        public void dismissLoading() {
            // The call is qualified with DepositOvoActivity.this because this anonymous method has
            // the same name; an unqualified call would call itself.
            DepositOvoActivity.this.dismissLoading();
        }
    };

}
