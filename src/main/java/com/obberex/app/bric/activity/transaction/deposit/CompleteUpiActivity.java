/*
 * Runs the UPI deposit around two flags that decide when the page may close. submitUpi checks the
 * id, opens a new waiting dialog with its countdown and sends the create request.
 * UpiOrderCreateCallback records orderBean and orderInfo, copies the order into a PTMModelBean and
 * starts the payment through a PayPresent that reports to payListener. paymentInProgress is true
 * from onDepositStart until any return callback, and closeRequested is set when the countdown
 * ends. A countdown that ends during a payment leaves the close to onPaymentReturned, so the page
 * closes only after the payment comes back.
 */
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
import android.os.Handler;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.req.ReqOrderTimeStatus;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.bric.ui.view.dialog.DialogConfirmClose;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import com.obberex.app.bric.ui.view.UpiCountdownTimeView;

/**
 * India deposit by UPI id. DepositActivity opens it with amountValue, channelCode, payChannel and
 * upiId. Submitting creates the order with the typed UPI id (UpiOrderCreateCallback starts the
 * payment) and shows the waiting dialog with its countdown. The page closes with result code 151
 * and the created order, which DepositActivity then checks.
 */
public class CompleteUpiActivity extends TransactionBaseActivity {
    /**
     * Minutes the waiting dialog counts down, the same one-minute window DepositActivity gives a
     * UPI app.
     */
    public static final int WAIT_MINUTES = 1;
    /**
     * Cast from the base class's dataBinding in initData; it is null before then.
     */
    public ActivityCompleteUpiBinding binding;
    /**
     * Set only by a successful create response; while it is null, closePage returns no order.
     */
    public DepositOrderCreateBean orderBean;
    /**
     * Empty until an order is created, yet prefixed to every payment-return log, so a return
     * before creation logs as ",fail".
     */
    public String orderInfo = "";
    public PayPresent payPresent;
    /**
     * A new dialog replaces this field on each submit, and the listeners read the field, so they
     * always act on the latest dialog.
     */
    public CompleteUpiDialog dialog;
    /**
     * Set when the countdown ran out; a payment still in progress then closes the page when it
     * returns.
     */
    public boolean closeRequested = false;
    /**
     * Read by the countdown listener: while true, the page is not closed there and the close waits
     * for onPaymentReturned.
     */
    public boolean paymentInProgress = false;
    /**
     * These three are replaced by intent extras in initData, and getStringExtra gives null for an
     * extra that is absent.
     */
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
            // Start of a payment; from here a finished countdown only sets closeRequested.
            paymentInProgress = true;
        }

        @Override
        public void onDepositMessage(String message) {
            // Each return path tags its reason for the log, so onDepositMessage("x") logs
            // "message:x" after orderInfo.
            onPaymentReturned("message:" + message);
        }

        @Override
        public void onDepositFail() {
            onPaymentReturned("fail");
        }

        @Override
        public void onDepositDetails(String orderNo, String paidAmount, String paidCurrency, String paidStatus, String paymentId) {
            // Only paidStatus goes into the log; the other payment details are not kept.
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

        // Showing the payment screen does not end the payment, so paymentInProgress stays true.
        @Override
        public void onDepositShown() {
        }

        @Override
        public void dismissLoading() {
            // Qualified with the outer class: an unqualified call here would resolve to this same
            // method and call itself.
            CompleteUpiActivity.this.dismissLoading();
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_complete_upi;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The cast matches the layout that getLayoutId returns.
        binding = (ActivityCompleteUpiBinding) dataBinding;
        Intent intent = getIntent();
        String upiId = "";
        // Without an intent, the fields keep their empty defaults and the UPI field stays blank.
        if (intent != null) {
            amountValue = intent.getStringExtra("amountValue");
            channelCode = intent.getStringExtra("channelCode");
            payChannel = intent.getStringExtra("payChannel");
            upiId = intent.getStringExtra("upiId");
        }
        binding.viewTitleBar.tvTitle.setText(getString(R.string.tv_deposit_low));
        // The amount shows the current currency followed by the formatted amountValue.
        binding.tvAmount.setText(CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(amountValue));
        // An upiId passed in only prefills the field; submitUpi reads whatever the field holds
        // when tapped.
        if (!TextUtils.isEmpty(upiId)) {
            binding.edtUpiId.setText(upiId);
        }
        BuriedTool.getInstance().logSimpleEvent("complete_upi", "deposit", "loadComplete");
    }

    @Override
    public final void initView2() {
        // Both back views call onBackPressed.
        binding.viewTitleBar.layoutBack.setOnClickListener(this);
        binding.viewTitleBar.tvBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this screen's views are matched by id.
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
        // Trimmed first, so an id of only spaces counts as empty.
        String upiId = binding.edtUpiId.getText().toString().trim();
        if (TextUtils.isEmpty(upiId)) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(getString(R.string.tv_enter_upi_id));
            return;
        }
        binding.tvErrorMsg.setVisibility(View.GONE);
        // Cleared for the new wait, so the flag from an earlier dialog's countdown cannot close
        // the page early.
        closeRequested = false;
        dialog = new CompleteUpiDialog(this);
        // Listeners are attached before showDialog, so the countdown end and the dismiss are both
        // caught.
        dialog.eventListener = new WaitDialogEventListener(this);
        dialog.setOnDismissListener(new WaitDialogDismissListener(this));
        dialog.showDialog();
        // The countdown starts together with the request, not when the order is created.
        dialog.countdownView.setCountDownTime(WAIT_MINUTES);
        dialog.countdownView.startCountDown();

        // The loading stays until a create failure, or one second after a successful create.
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
        // The outcome arrives in UpiOrderCreateCallback, which also keeps channelCode for its log
        // text.
        new TransactionPView().createDepositOrder(request, new UpiOrderCreateCallback(this, channelCode));
    }

    public final void hideLoadingDialog() {
        hideLoading(binding.layoutContainer);
    }

    public final void onPaymentReturned(String reason) {
        // Cleared before the check, so a later countdown end can close the page directly.
        paymentInProgress = false;
        BuriedTool.getInstance().logEvent("complete_upi", "deposit", "response", orderInfo + "," + reason);
        // If the countdown has not ended, the page stays open and the countdown's end closes it
        // later.
        if (closeRequested) {
            closePage();
        }
    }

    /**
     * Hands the created order (if any) back to DepositActivity with result code 151.
     */
    public final void closePage() {
        // cancel also dismisses the dialog, which runs WaitDialogDismissListener and stops its
        // countdown timer.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        Intent data = new Intent();
        if (orderBean != null) {
            data.putExtra("orderBean", orderBean);
        }
        // Result code 151 is set on every close; the orderBean extra is absent when no order was
        // created.
        setResult(151, data);
        finish();
    }

    /**
     * Receives the create-order reply; the success path also starts the payment and an order
     * status query.
     */
    static class UpiOrderCreateCallback implements DataResultCallback {
        public final CompleteUpiActivity activity;
        public final String channelCode;

        public UpiOrderCreateCallback(CompleteUpiActivity activity, String channelCode) {
            this.activity = activity;
            this.channelCode = channelCode;
        }

        @Override
        public final <T> void onDataResultSuccess(T response) {
            // Only continue while the activity is still alive
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                // Other response types do nothing here, including the delayed hide of the loading.
                if (response instanceof DepositOrderCreateBean) {
                    activity.orderBean = ((DepositOrderCreateBean) response);
                    // For example, order A1 on channel code C with pay channel P gives "order
                    // no:A1,channel code:C,pay channel:P".
                    activity.orderInfo = "order no:" + activity.orderBean.getOrderid() + ",channel code:" + channelCode + ",pay channel:" + activity.orderBean.getChannel();
                    BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "" + activity.orderBean.getOrderid());
                    MyNotificationManager.getInstance().updatePendingShow(true);
                    activity.orderBean.setFirstCall(true);
                    // This local PTMModelBean is the payment input handed to PayPresent; it is
                    // separate from activity.orderBean.
                    PTMModelBean orderBean = new PTMModelBean();
                    orderBean.setOrderid(activity.orderBean.getOrderid());
                    orderBean.setMid(activity.orderBean.getMid());
                    orderBean.setTxnToken(activity.orderBean.getTxnToken());
                    orderBean.setApiurl(activity.orderBean.getApiurl());
                    orderBean.setParam(activity.orderBean.getParam());
                    orderBean.setCallbackurl(activity.orderBean.getCallbackurl());
                    orderBean.setChannel(activity.orderBean.getChannel());
                    orderBean.setPayUParamBean(activity.orderBean.getPayUParam());
                    orderBean.setAmount(activity.orderBean.getAmount());
                    orderBean.setWebFlag(activity.orderBean.getWebFlag());
                    orderBean.setWebUrl(activity.orderBean.getWeburl());
                    // The loading is hidden one second later, and the hide is skipped if the
                    // activity was destroyed by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (activity.isActivityDestroyed()) {
                                return;
                            }
                            activity.hideLoadingDialog();
                        }
                    }, 1000L);
                    // An exception from starting the payment or the status query is caught, logged
                    // and shown as the deposit error; the page stays open.
                    try {
                        EventTool.getInstance().onEvent(activity, "deposit_back_success");
                        DepositOrderCreateBean createBean = activity.orderBean;
                        if (createBean != null) {
                            // Made once and reused on later submits, always reporting to this
                            // activity's payListener.
                            if (activity.payPresent == null) {
                                activity.payPresent = new PayPresent(activity.payListener);
                            }
                            activity.payPresent.startDeposit(activity, createBean.getOpenType(), activity.orderBean.getChannel(), orderBean, false, "depositCall");
                            // The status query only feeds the log; OrderTimeStatusLogCallback does
                            // nothing else with the reply.
                            BuriedTool.getInstance().logEvent("order_time_status", "deposit", "request", "order id:" + orderBean.getOrderid());
                            OSTransactionPresent present = new OSTransactionPresent<>();
                            ReqOrderTimeStatus status = new ReqOrderTimeStatus();
                            status.setNoNumber(orderBean.getOrderid());
                            present.queryOrderStatus(status, new OrderTimeStatusLogCallback());
                        }
                    } catch (Exception e) {
                        // errors while starting the payment are logged and shown to the user
                        BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "failed:" + e);
                        OSTradeApp.instance.showNotificationInGroup(activity.getResources().getString(R.string.tv_deposit_error), false, null);
                    }
                }
            } else {
                // A reply that arrives after the page was finished or destroyed is only logged.
                BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "activity is destroy");
            }
        }

        @Override
        public final <T> void onDataResultThrowable(T response, ErrorType error, String message) {
            // The server's message is not shown; the fixed deposit error text is logged and shown
            // instead.
            activity.hideLoadingDialog();
            String errorMessage = activity.getResources().getString(R.string.tv_deposit_error);
            BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "failed:" + errorMessage);
            // A token error also dismisses the loading and shows a toast 500 ms later; other
            // errors go to the in-app notification.
            if (error == ErrorType.USER_TOKEN_ERROR) {
                activity.dismissLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OSTradeApp.instance.showToast(errorMessage, 1);
                    }
                }, 500L);
            } else {
                OSTradeApp.instance.showNotificationInGroup(errorMessage, false, null);
            }
            // Runs after every throwable, whatever its type.
            ServiceFixUtils.getInstance(activity).checkServiceUpgrade();
        }

        @Override
        public final <T> void onDataResultFailure(T error) {
            activity.hideLoadingDialog();
            // Only a String failure is shown and logged; any other failure just hides the loading.
            if (error instanceof String) {
                String errorMessage = (String) error;
                OSTradeApp.instance.showNotificationInGroup(errorMessage, false, null);
                BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "failed:" + errorMessage);
            }
        }
    }

    /**
     * Handles the waiting dialog's two events: the countdown's end and its close button.
     */
    static class WaitDialogEventListener implements CompleteUpiDialog.OnEventListener {
        public final CompleteUpiActivity activity;

        public WaitDialogEventListener(CompleteUpiActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onCountdownFinish() {
            // Cancelling first stops the timer through the dismiss listener; the flag is then set
            // for onPaymentReturned to find.
            activity.dialog.cancel();
            activity.closeRequested = true;
            // A payment still out defers the close to onPaymentReturned.
            if (activity.paymentInProgress) {
                return;
            }
            activity.closePage();
        }

        @Override
        public final void onClose() {
            // The close button asks for confirmation instead of leaving at once.
            DialogConfirmClose close = new DialogConfirmClose(activity);
            close.leaveListener = new ConfirmLeaveListener(activity, close);
            close.showDialog();
        }
    }

    static class WaitDialogDismissListener implements DialogInterface.OnDismissListener {
        public final CompleteUpiActivity activity;

        public WaitDialogDismissListener(CompleteUpiActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            // Reads activity.dialog when the dismiss happens, which is the most recent waiting
            // dialog.
            UpiCountdownTimeView countdownView = activity.dialog.countdownView;
            if (countdownView != null) {
                // The timer is null if the countdown never started.
                CountDownTimer timer = countdownView.timer;
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    static class ConfirmLeaveListener implements DialogConfirmClose.OnClickListener {
        public final CompleteUpiActivity activity;
        public final DialogConfirmClose dialog;

        public ConfirmLeaveListener(CompleteUpiActivity activity, DialogConfirmClose dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public final void onLeave() {
            // With the waiting dialog up, leaving only cancels it and the page stays; a second
            // leave once it is gone closes the page.
            dialog.cancel();
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.cancel();
            } else {
                activity.closePage();
            }
        }
    }

    /**
     * Only logs the order status reply; it changes no state of the page.
     */
    static class OrderTimeStatusLogCallback implements DataResultCallback {

        public OrderTimeStatusLogCallback() {

        }

        @Override
        public final <T> void onDataResultSuccess(T response) {
            BuriedTool.getInstance().logSimpleEvent("order_time_status", "deposit", "response");
        }

        @Override
        public final <T> void onDataResultThrowable(T response, ErrorType error, String message) {
            String errorMsg = "";
            // The error text comes from a Throwable's message or a String; any other value logs as
            // "error:" with nothing after it.
            if (response instanceof Throwable) {
                errorMsg = ((Throwable) response).getLocalizedMessage();
            } else if (response instanceof String) {
                errorMsg = (String) response;
            }
            BuriedTool.getInstance().logEvent("order_time_status", "deposit", "response", "error:" + errorMsg);
        }

        @Override
        public final <T> void onDataResultFailure(T response) {
            String errorMsg = "";
            // Same text rule as the throwable path, so both failure kinds log in the same shape.
            if (response instanceof Throwable) {
                errorMsg = ((Throwable) response).getLocalizedMessage();
            } else if (response instanceof String) {
                errorMsg = (String) response;
            }
            BuriedTool.getInstance().logEvent("order_time_status", "deposit", "response", "error:" + errorMsg);
        }
    }
}
