/*
 * Hosts an embedded LiveChat window and uses the launching intent to decide how the user reaches
 * it. The grade and value extras set the userLevel custom variable, and group defaults to "1". A
 * chat session saved in preferences is kept only when its user, group, entry and chat ids all
 * match. A grade other than "3" opens chat at once; grade "3" with an orderNo first pushes that
 * order to the server through sendOrderMessage, and grade "3" without one shows a quick-question
 * panel whose buttons fetch an order list whose picked item enters the same send path. The
 * sendRequested, sendSuccess and closed flags let K resend an unconfirmed order message once.
 */
package com.obberex.app.bric.activity.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.UpdateOrderInfo;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.ActivityLiveChatBinding;
import com.obberex.app.bric.req.ReqPushMessageToServerBean;
import com.obberex.app.bric.req.ReqSsvipOrderListBean;
import com.obberex.app.bric.tools.AppDestroyTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogOrderList;
import com.gn.app.netlib.os_presenter.TransactionPView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowErrorType;
import com.livechatinc.inappchat.ChatWindowView;

import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the chat window's events listener in loadChatWindow, so the overridden K, M,
 * N, A0 and u methods below receive that window's callbacks.
 */
public class LiveChatActivity extends AppBaseActivity implements ChatWindowView.ChatWindowEventsListener {
    public ActivityLiveChatBinding binding;
    /**
     * Level string passed to the chat as the userLevel variable; a non-empty value extra replaces
     * the one mapped from grade.
     */
    public String userLevel;
    public String group;
    public String orderNo;
    public String extraValue;
    public DialogOrderList orderListDialog;
    /**
     * Session ids from the saved preference or the latest updateOrder reply; when non-null, its
     * entryId and chatId go out with the next order message.
     */
    public UpdateOrderInfo chatInfo;
    /**
     * closed makes K act at most once; sendRequested becomes true once a send for a non-empty
     * orderNo starts, and with sendSuccess it decides whether K resends.
     */
    public boolean closed = false, sendRequested;
    public boolean sendSuccess = false;


    @Override
    public final void initData(Bundle bundle) {
        BuriedTool.getInstance().logSimpleEvent("chat", "chat", "loadStart");
        // If the base class produced no binding, setup stops here and neither the chat nor the
        // question panel is prepared.
        binding = (ActivityLiveChatBinding) dataBinding;
        if (binding == null)
            return;
        binding.titleBar.layoutBack.setOnClickListener(this);
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.tv_online_support));
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);

        String grade = getIntent().getStringExtra("grade");
        userLevel = mapGradeToLevel(grade);
        group = getIntent().getStringExtra("group");
        extraValue = getIntent().getStringExtra("value");
        // A missing group falls back to "1", so the cache check below always compares against a
        // non-empty group.
        if (TextUtils.isEmpty(group))
            group = "1";
        // A non-empty value extra wins over the grade mapping, e.g. grade "1" with value "gold"
        // gives "gold", while grade "1" alone gives "vip".
        if (!TextUtils.isEmpty(extraValue))
            userLevel = extraValue;
        else
            userLevel = mapGradeToLevel(grade);

        //读取本地链接信息
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        String chatInfoContent = SPUtils.getString("USER_SSVIP_LIVE_CHAR_INFO", "");
        if (!TextUtils.isEmpty(chatInfoContent)) {
            chatInfo = GsonUtil.fromJson(chatInfoContent, UpdateOrderInfo.class);
            if (chatInfo != null) {
                // The cache is discarded unless it belongs to the current user and group and has
                // both an entryId and a chatId, e.g. a session saved under group "1" is dropped
                // when the activity opens with group "2".
                if (!TextUtils.equals(userEntity.getUserId(), String.valueOf(chatInfo.userId))
                        || TextUtils.isEmpty(group) || !group.equals(chatInfo.groupId)
                        || TextUtils.isEmpty(chatInfo.entryId)
                        || TextUtils.isEmpty(chatInfo.chatId)) {
                    SPUtils.remove("USER_SSVIP_LIVE_CHAR_INFO");
                    BuriedTool.getInstance().logEvent("chat_info", "live_chat", "loadComplete", "remove chat info:" + chatInfoContent);
                    chatInfo = null;
                } else
                    BuriedTool.getInstance().logEvent("chat_info", "live_chat", "loadComplete", "has chat info:" + chatInfoContent);
            }
        }

        orderNo = getIntent().getStringExtra("orderNo");
        // Only grade "3" gets the order flow; a null or any other grade opens chat directly.
        if (!"3".equals(grade)) {//普通聊天
            showChatView();
            loadChatWindow();
        } else if (!TextUtils.isEmpty(orderNo)) {//发送订单消息
            // The chat is loaded but kept hidden while the order is sent; of sendOrderMessage's
            // callbacks only the failure and throwable paths call showChatView.
            binding.chatWindow.setVisibility(View.GONE);
            binding.fastQuestionLayout.setVisibility(View.GONE);
            loadChatWindow();
            sendOrderMessage(true);
        } else {//SSVIP聊天列表
            binding.chatWindow.setVisibility(View.GONE);
            binding.fastQuestionLayout.setVisibility(View.VISIBLE);
            binding.depositQuestionLayout.setOnClickListener(this);
            binding.withdrawProcessQuestionLayout.setOnClickListener(this);
            binding.withdrawSuccessQuestionLayout.setOnClickListener(this);
            binding.startChatText.setOnClickListener(this);
        }
    }

    @Override
    public final void initView2() {

    }

    @Override
    public final void K() {
        if (closed)
            return;
        if (sendRequested && !sendSuccess)
            sendOrderMessage(false);
        closed = true;
    }

    @Override
    public final boolean M(Uri url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            startActivity(intent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    @Override
    public final void N(boolean isLoadSuccessful) {
        if (!isLoadSuccessful)
            finish();
    }

    @Override
    public final void A0(Intent intent) {
        startActivityForResult(intent, 21354);
    }

    @Override
    public final boolean u(ChatWindowErrorType errorType, int errorCode) {
        if (errorType == ChatWindowErrorType.WebViewClient && errorCode == -2 && binding != null && binding.chatWindow.n)
            return false;
        return true;
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_chat;
    }

    /**
     * Maps "0" to "starter", "1" to "vip" and "2" to "sVip"; a null or empty grade gives "0", and
     * anything else, including "3", gives "starter".
     */
    public final String mapGradeToLevel(String grade) {
        if (TextUtils.isEmpty(grade))
            return "0";
        if ("0".equals(grade))
            return "starter";
        if ("1".equals(grade))
            return "vip";
        if ("2".equals(grade))
            return "sVip";
        return "starter";
    }

    /**
     * Sends orderNo, group, userLevel and any cached session ids through updateOrder; first is
     * true for user-triggered sends, which show the loading overlay and log send_message_first,
     * and false for K's resend.
     */
    public final void sendOrderMessage(boolean first) {
        // With no orderNo there is nothing to send: sendRequested is cleared so K will not resend,
        // and the user goes straight into normal chat.
        if (TextUtils.isEmpty(orderNo)) {
            sendRequested = false;
            hideLoading();
            showChatView();
            loadChatWindow();
            BuriedTool.getInstance().logEvent("send_message", "live_chat", "response", "failure,orderNo:" + orderNo + ",message: orderNo is null");
            return;
        }
        sendRequested = true;
        if (first)
            showLoading(binding.containerLayout);
        ReqPushMessageToServerBean bean = new ReqPushMessageToServerBean();
        bean.setOrderNo(orderNo);
        bean.setGroupId(group);
        bean.setUserLevel(userLevel);
        String request = orderNo;
        if (chatInfo != null) {
            bean.setEntryId(chatInfo.entryId);
            bean.setChatId(chatInfo.chatId);
            // The logged request carries the session ids, e.g. order A1 with entry 5 and chat 9
            // logs "A1,entryId,5,chartId,9".
            request = orderNo + ",entryId," + chatInfo.entryId + ",chartId," + chatInfo.chatId;
        }
        DataResultCallback callback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                // A reply that arrives while the activity is finishing or destroyed leaves the
                // views untouched.
                if (isDestroyed() || isFinishing())
                    return;
                hideLoading();
                loadChatWindow();
                if (t instanceof UpdateOrderInfo) {
                    UpdateOrderInfo info = (UpdateOrderInfo) t;
                    // sendSuccess follows the server's flag, and the reply replaces chatInfo even
                    // when the send failed; only a successful reply is persisted, and that is what
                    // initData's cache check reads back.
                    sendSuccess = info.isSendSuccess;
                    chatInfo = info;
                    String response = GsonUtil.toJsonString(chatInfo);
                    if (sendSuccess)
                        SPUtils.putApplyString("USER_SSVIP_LIVE_CHAR_INFO", response);
                    BuriedTool.getInstance().logEvent("send_message", "live_chat", "response", "success,orderNo:" + orderNo + ",response:" + response);
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                if (isDestroyed() || isFinishing())
                    return;
                hideLoading();
                showChatView();
                loadChatWindow();
                BuriedTool.getInstance().logEvent("send_message", "live_chat", "response", "failure,orderNo:" + orderNo + ",message:" + t.toString());
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                if (isDestroyed() || isFinishing())
                    return;
                hideLoading();
                showChatView();
                loadChatWindow();
                BuriedTool.getInstance().logEvent("send_message", "live_chat", "response", "failure,orderNo:" + orderNo + ",message:" + s);
            }
        };
        new TransactionPView().updateOrder(bean, callback);
        if (first)
            BuriedTool.getInstance().logEvent("send_message_first", "live_chat", "request", request);
        else
            BuriedTool.getInstance().logEvent("send_message_second", "live_chat", "request", request);
    }

    /**
     * Fetches orders of the given type and status for the quick-question panel; a non-empty list
     * opens DialogOrderList, whose item tap sets orderNo and makes a first send, while an empty
     * list, a non-list reply or an error drops the user into chat.
     */
    public final void loadOrderList(String orderType, String tranStatus) {
        showLoading(binding.containerLayout);
        ReqSsvipOrderListBean bean = new ReqSsvipOrderListBean();
        bean.setOrderType(orderType);
        bean.setOrderStatus(tranStatus);
        DataResultCallback callback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                if (isDestroyed() || isFinishing())
                    return;
                hideLoading();
                if (t instanceof List) {
                    // The reply is cast without checking the element type.
                    final List<DepositOrderDetailBean> orderList = (List<DepositOrderDetailBean>) t;
                    if (orderList.size() == 0) {
                        showChatView();
                        loadChatWindow();
                        BuriedTool.getInstance().logEvent("order_list", "live_chat", "response", "orderList is empty");
                    } else {
                        // The dialog is created once and reused; each load replaces its orders and
                        // its click listener.
                        if (orderListDialog == null)
                            orderListDialog = new DialogOrderList(LiveChatActivity.this);
                        orderListDialog.setOrders(orderList);
                        orderListDialog.listener = new DialogOrderList.OnItemViewClickListener() {
                            @Override
                            public void onItemClick(DepositOrderDetailBean item) {
                                orderListDialog.cancel();
                                orderNo = item.getOrderNo();
                                showChatView();
                                loadChatWindow();
                                sendOrderMessage(true);
                                BuriedTool.getInstance().logEvent("send_btn", "live_chat", "click", "orderNo:" + orderNo);
                            }
                        };
                        orderListDialog.showDialog();
                        BuriedTool.getInstance().logSimpleEvent("order_list", "live_chat", "response");
                    }
                } else {
                    showChatView();
                    loadChatWindow();
                    BuriedTool.getInstance().logEvent("order_list", "live_chat", "response", "orderList is null");
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                if (isDestroyed() || isFinishing())
                    return;
                hideLoading();
                showChatView();
                loadChatWindow();
                BuriedTool.getInstance().logEvent("order_list", "live_chat", "response", "fail:" + t.toString());
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                if (isDestroyed() || isFinishing())
                    return;
                hideLoading();
                showChatView();
                loadChatWindow();
                BuriedTool.getInstance().logEvent("order_list", "live_chat", "response", "fail:" + t.toString());
            }
        };
        new TransactionPView().loadList(bean, callback);
    }

    /**
     * Closes the order dialog if it is showing and swaps the question panel for the chat window;
     * every caller follows it with loadChatWindow.
     */
    public final void showChatView() {
        if (orderListDialog != null && orderListDialog.isShowing())
            orderListDialog.cancel();
        binding.chatWindow.setVisibility(View.VISIBLE);
        binding.fastQuestionLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the chat configuration from the current group, userLevel and user profile;
     * setUpWindow, setUpListener and d() run only while the window's m field is false, and f()
     * runs on every call.
     */
    public final void loadChatWindow() {
        if (binding == null)
            return;
        UserInfoBean userInfo = UserManager.getInstance().getUserEntity();
        // With no user entity nothing is configured or loaded.
        if (userInfo == null)
            return;
        HashMap<String, String> map = new HashMap<>();
        map.put("userLevel", userLevel);
        map.put("userId", userInfo.getUserId());
        String name = userInfo.getName();
        String email = userInfo.getAccountNumber();
        // The account number is passed as the email only when it looks like an email; otherwise an
        // empty string is sent, e.g. a phone-number account sends "".
        if (!StringUtil.isEmail(email)) {
            email = "";
        }
        // LiveChat licence number
        ChatWindowConfiguration confi = new ChatWindowConfiguration("YOUR_LIVECHAT_LICENCE", group, name, email, map);
        if (!binding.chatWindow.m) {
            binding.chatWindow.setUpWindow(confi);
            binding.chatWindow.setUpListener(this);
            binding.chatWindow.d();
        }
        binding.chatWindow.f();
        BuriedTool.getInstance().logSimpleEvent("chat", "chat", "loadComplete");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // When the shared destroy state is -1 the result is dropped, and super is not called
        // either.
        if (AppDestroyTool.getInstance().destroyState == -1)
            return;
        try {
            // Results are forwarded to the chat window only when both its m and n fields are true;
            // any exception is recorded rather than propagated.
            if (binding != null && binding.chatWindow != null && binding.chatWindow.m && binding.chatWindow.n)
                binding.chatWindow.e(requestCode, resultCode, data);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void hideLoading() {
        // Removes the overlay that showLoading placed on containerLayout.
        hideLoading(binding.containerLayout);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each question button requests the order list with its own codes: the deposit button uses
        // type "01" with an empty status, and the two withdrawal buttons share type "10" with
        // statuses "00" and "01".
        switch (v.getId()) {
            case R.id.layout_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.layout_deposit_question:
                loadOrderList("01", "");
                break;
            case R.id.layout_withdraw_process_question:
                loadOrderList("10", "00");
                break;
            case R.id.layout_withdraw_success_question:
                loadOrderList("10", "01");
                break;
            case R.id.tv_start_chat:
                showChatView();
                loadChatWindow();
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back only finishes the activity and does not call the superclass back handling.
        finish();
    }
}
