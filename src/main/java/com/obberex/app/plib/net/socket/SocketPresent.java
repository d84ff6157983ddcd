/*
 * Keeps one shared presenter that opens the app's long-lived socket through OSSocketManage,
 * receives its callbacks, and routes each incoming JSON message by its businessType to the
 * matching View method. Most outgoing requests (heartbeat, product choice, buried-point info) go
 * through buildRequest, which stamps the logged-in user's account number, user id and a
 * millisecond mark; every sender here first checks that the socket is connected. Quotation and
 * heartbeat timestamps are shared by onMessage, CheckHeartRunnable and stopHeartCheck, which
 * zeroes them. onClosed and connectSocket share reconnectCount and loginFailed to decide whether
 * the view shows a lasting reconnecting state.
 */
package com.obberex.app.plib.net.socket;

import android.os.Build;
import android.text.TextUtils;

import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.RSAUtils;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_buried.OSBuriedBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.os_socket.OSSocketClient;
import com.gn.app.netlib.os_socket.OSSocketManage;
import com.gn.app.netlib.os_socket.SocketServerCallback;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public class SocketPresent implements SocketContract.Presenter, SocketServerCallback {
    /**
     * Created on the first getInstance call and returned by every later call while it is non-null.
     */
    public static SocketPresent instance;
    /**
     * Receives all callbacks; every call site in this class checks it for null first, so a
     * presenter without a view still runs but shows nothing.
     */
    public SocketContract.View view;

    /**
     * These four values are filled lazily by buildBuriedInfo from SPUtils while they are empty (or
     * zero for terminalType), then reused on later calls.
     */
    public String userArId;    // arId
    public String appFlyerId;  // AppFlyer
    public String gpInstanceId;// gpID
    public int terminalType;   // 手机、平板

    /**
     * Also reset by CheckHeartRunnable after it sends a heartbeat, and zeroed by stopHeartCheck.
     */
    public long lastQuotationTime;   //记录收到行情的时间
    /**
     * Set on each HEARTBEAT message and zeroed by stopHeartCheck; zero means nothing received yet,
     * which makes the check runnable skip its run.
     */
    public long lastHeartbeatTime;   //记录最后一次心跳时间
    // Set when the trade screen stops the socket while the app is in the background
    public boolean closedInBackground;
    /**
     * Counts closes since the last HEARTBEAT; onClosed allows one quiet close (0 to 1) before it
     * tells the view to show reconnecting.
     */
    public int reconnectCount = 0;
    /**
     * Token from the last connectSocket call: the user's token, or a SystemUtil.userUUID() value
     * when there is no user entity.
     */
    public String token;
    /**
     * Set on LOGIN_FAIL or ANOTHER_LOGIN and cleared by connectSocket; while it is set, onClosed
     * always reports reconnecting as true.
     */
    public boolean loginFailed;

    /**
     * Updated together with lastQuotationTime on QUOTATION and zeroed in stopHeartCheck.
     */
    public long lastDataTime;
    public long lastSendTime;
    public long lastCheckTime;

    /**
     * stopHeartCheck shuts it down with shutdownNow and nulls it, so a new executor is needed
     * before tasks can be scheduled again.
     */
    public ScheduledExecutorService heartExecutor;
    public CheckHeartRunnable checkHeartRunnable;
    public HeartRunnable heartRunnable;

    /**
     * If the manager already holds a client, its callbacks are redirected to this presenter;
     * otherwise the presenter is handed over later by connectSocket through connect.
     */
    public SocketPresent(SocketContract.View view) {
        this.view = view;
        OSSocketManage.getInstance().resetState();// 防止重复创建连接
        OSSocketClient client = OSSocketManage.getInstance().client;
        if (client != null) {
            client.callback = this;// 传递接口
        }
    }

    /**
     * The view argument matters only on the first call; later calls return the existing instance
     * and ignore it.
     */
    public static SocketPresent getInstance(SocketContract.View view) {
        if (null == instance) {
            instance = new SocketPresent(view);
        }
        return instance;
    }

    @Override
    public void onOpen() {
    }

    // 连接中断
    @Override
    public void onClosed() {
        // Heartbeat work stops and the timestamps are zeroed first, so the check runnable cannot
        // act on a closed link with stale times.
        stopHeartCheck();
        OSSocketManage.getInstance().shutdownExecutor();
        if (OSSocketManage.getInstance().isConnected()) {
            OSSocketManage.getInstance().closeConnection();
        }

        // Example: the first close after a heartbeat finds reconnectCount 0, raises it to 1 and
        // passes false to the view. A second close before any new HEARTBEAT finds 1 and passes
        // true. A failed login goes straight to true.
        if (reconnectCount < 1 && !loginFailed) {
            reconnectCount++;
            if (view != null) {
                view.setReconnecting(false);
            }
        } else {
            if (view != null) {
                view.setReconnecting(true);
            }
        }
    }

    @Override
    public void onError() {
        // Errors are handled only by closing the connection; the view is not notified here.
        OSSocketManage.getInstance().closeConnection();
    }

    @Override
    public void onMessage(String msg) {
        try {
            JSONObject result = new JSONObject(msg);
            // getString throws when "status" is missing, so such a message ends in the catch block
            // and reaches view.showError instead of being dispatched.
            String errorMsg = result.getString("status");
            // A message without businessType is dropped silently.
            if (!result.has("businessType")) {
                return;
            }
            String businessType = result.getString("businessType");
            if ("LOGIN_SUCCESS".equals(businessType)) {
                if (view != null) {
                    view.showLoginSuccess();
                }
                return;
            }
            // Both a rejected login and a login from elsewhere set loginFailed, which stops
            // onClosed from treating the next close as a quiet retry.
            if ("LOGIN_FAIL".equals(businessType)
                    || "ANOTHER_LOGIN".equals(businessType)) {
                loginFailed = true;
                if (view != null) {
                    view.showLoginFail();
                    view.dismissLoading();
                }
                return;
            }
            if ("HEARTBEAT".equals(businessType)) {
                // A heartbeat reply restarts the close counter and gives the check runnable a
                // fresh time.
                reconnectCount = 0;
                lastHeartbeatTime = System.currentTimeMillis();
                return;
            }
            if ("PRODUCT_CHOOSE".equals(businessType)) {
                if (view != null) {
                    view.showProductChoose();
                }
                return;
            }
            if ("QUOTATION_HIS".equals(businessType)) {
                if (view != null) {
                    view.showQuotationHistory(msg);
                }
                return;
            }
            // USER_CHANGE replies are accepted but lead to no view call.
            if ("USER_CHANGE".equals(businessType)) {
                return;
            }
            // While connected, the link is closed; otherwise there is nothing to close, so the
            // view is set to reconnecting directly.
            if ("CONNECT_ERROR".equals(businessType)) {
                if (isConnected()) {
                    OSSocketManage.getInstance().closeConnection();
                } else {
                    if (view != null) {
                        view.setReconnecting(true);
                    }
                }
                return;
            }
            if ("QUOTATION".equals(businessType)) {
                // Both timestamps take the same instant; CheckHeartRunnable measures quotation
                // silence from it.
                lastDataTime = lastQuotationTime = System.currentTimeMillis();
                if (view != null) {
                    view.showQuotation(msg);
                }
                return;
            }
            if ("SETTLEMENT".equals(businessType)) {
                if (view != null) {
                    view.showSettlement(msg);
                }
                return;
            }
            if ("DEPOSIT_RESULT".equals(businessType)) {
                if (view != null) {
                    view.showDepositResult(msg);
                }
                return;
            }
            if ("DEPOSIT_PUSH".equals(businessType)) {
                if (view != null) {
                    view.showDepositPush(msg);
                }
                return;
            }
            if ("PRODUCT_PUSH".equals(businessType)) {
                if (view != null) {
                    view.showProductPush(msg);
                }
                return;
            }
            if ("WITHDRAWAL_RESULT".equals(businessType)) {
                if (view != null) {
                    view.showWithdrawalResult(msg);
                }
                return;
            }
        } catch (Exception e) {
            if (view != null) {
                view.showError(e);
            }
        }
    }

    /**
     * Sends a USER_CHANGE message for the current account. It does nothing without a user entity
     * or an open connection, and it swallows any exception.
     */
    public void sendUserChange() {
        String accountNumber = "";
        String userId = "";
        String sign = "";
        String clientId = "";
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        UserInfoBean analogUser = UserManager.getInstance().getSimulateEntity();
        if (userInfoBean == null) return;
        try {
            if (!OSSocketManage.getInstance().isConnected()) {
                return;
            }
            JSONObject sendParams = new JSONObject();
            // This local token shadows the field, so the token stored by connectSocket stays
            // unchanged.
            String token = userInfoBean.getToken();
            accountNumber = userInfoBean.getAccountNumber();
            userId = "" + userInfoBean.getUserId();

            // The sign is the RSA public-key encryption of
            // "token=<token>&accountNumber=<account>", the same format connectSocket uses.
            String signTemp = "token=" + token + "&accountNumber=" + accountNumber;
            sign = RSAUtils.encryptByPublicKey(signTemp, RSAUtils.getPubKey());
            // clientId is the simulated account's user id, or an empty string when there is none.
            clientId = analogUser == null ? "" : String.valueOf(analogUser.getUserId());
            sendParams.put("accountNumber", accountNumber);
            sendParams.put("userId", userId);
            sendParams.put("businessType", "USER_CHANGE");
            sendParams.put("mark", System.currentTimeMillis());

            JSONObject data = new JSONObject();
            // Here isActual follows isLogin, while connectSocket derives it from isSimulate on the
            // user entity.
            if (UserManager.getInstance() != null)
                data.put("isActual", UserManager.getInstance().isLogin() ? "1" : "0");
            data.put("userId", userId);
            data.put("accountNumber", accountNumber);
            data.put("sign", sign);
            data.put("clientId", clientId);
            sendParams.put("data", data);
            OSSocketManage.getInstance().sendMessage(sendParams);

            // Buried-point info is sent right after the USER_CHANGE message.
            sendBuriedInfo();
        } catch (Exception e) {
        }
    }

    /**
     * 发送埋点信息给服务器
     */
    public void sendBuriedInfo() {
        // A null or empty buildBuriedInfo result also means nothing is sent. buildRequest throws
        // when there is no user entity, and the empty catch absorbs it.
        if (!OSSocketManage.getInstance().isConnected()) return;

        try {
            JSONObject data = new JSONObject();
            String buriedStr = buildBuriedInfo();
            if (TextUtils.isEmpty(buriedStr)) {
                return;
            }
            data.put("buriedInfo", buriedStr);
            JSONObject buriedInfoObj = buildRequest("BURY_POINT", data);
            OSSocketManage.getInstance().sendMessage(buriedInfoObj);
        } catch (Exception e) {
        }
    }


    /**
     * 构建埋点数据
     */
    public String buildBuriedInfo() {
        // Returns the bean as a JSON string, or null if any step throws; cached identifiers are
        // read from SPUtils only while they are empty.
        try {
            OSBuriedBean buriedInfo = new OSBuriedBean();
            // android使用AppFlyer的ID
            if (TextUtils.isEmpty(appFlyerId)) {
                appFlyerId = SPUtils.getString("AppFlyerId", "");
            }
            // The AppFlyer id goes into mobileInfo, the arId into token and the gp instance id
            // into password, as the bean's setters are named.
            buriedInfo.setMobileInfo(appFlyerId);
            if (TextUtils.isEmpty(userArId)) {
                userArId = SPUtils.getString("user_ar_id", "");
            }
            buriedInfo.setToken(userArId);
            if (TextUtils.isEmpty(gpInstanceId)) {
                gpInstanceId = SPUtils.getString("AppGPInstanceId", "");
            }
            buriedInfo.setPassword(gpInstanceId);
            // Zero means not yet loaded. A stored 1 gives "pad"; any other value, including 0 when
            // nothing is stored, gives "phone". Because a 0 stays 0, the preference is read again
            // on each call until it is non-zero.
            if (terminalType == 0) {
                terminalType = SPUtils.getInt("APP_IS_PAD", 0);
            }
            buriedInfo.setTerminal(terminalType == 1 ? "pad" : "phone");
            // 操作系统版本
            String systemVersion = Build.VERSION.RELEASE;
            // 设备品牌
            String buriedDir = Build.BRAND;
            if (!TextUtils.isEmpty(buriedDir)) {
                // Brand and screen size go through buriedSubString with a limit of 50, device info
                // with 600.
                buriedDir = StringUtil.buriedSubString(buriedDir, 50);
                buriedInfo.setSh(buriedDir);
            }
            // 设备分辨率
            String screenSize = "";
            // Screen size comes from the view, so it is left out when no view is attached.
            if (view != null) screenSize = view.getScreenSize();
            if (!TextUtils.isEmpty(screenSize)) {
                screenSize = StringUtil.buriedSubString(screenSize, 50);
                buriedInfo.setSw(screenSize);
            }
            buriedInfo.setSystemVersion(systemVersion);
            // 设备型号
            String deviceInfo = SystemUtil.getDeviceInfo();
            buriedInfo.setLoginStatue(UserManager.getInstance().isLogin());
            buriedInfo.setDeviceModel(StringUtil.buriedSubString(deviceInfo, 600));
            String buriedStr = GsonUtil.toJsonString(buriedInfo);
            return buriedStr;
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 重连linkSOCKET
     */
    public void connectSocket() {
        isConnected();
        // Clearing loginFailed lets onClosed treat the next close as a retriable one again.
        loginFailed = false;
        // Reconnects only when the manager reports no live connection; otherwise the call only
        // resets loginFailed.
        if (!isConnected()) {
            if (view != null) {
                view.logEvent("socketCheck"
                        , "loadComplete"
                        , "connect:false");
            }

            //重连替换userId,token
            String socketUrl = "";
            try {
                String clientId = null;

                UserInfoBean analogUser = UserManager.getInstance().getSimulateEntity();
                if (analogUser != null) {
                    clientId = String.valueOf(analogUser.getUserId());
                }

                // Without a user entity, a guest connects with token and account number from
                // SystemUtil.userUUID() and userId "0".
                token = UserManager.getInstance().getUserEntity() == null
                        ? SystemUtil.userUUID() : UserManager.getInstance().getUserEntity().getToken();
                String accountNumber = UserManager.getInstance().getUserEntity() == null
                        ? SystemUtil.userUUID() : UserManager.getInstance().getUserEntity().getAccountNumber();
                String userId = UserManager.getInstance().getUserEntity() == null
                        ? "0" : "" + UserManager.getInstance().getUserEntity().getUserId();

                String signTemp = "token=" + this.token
                        + "&" + "accountNumber=" + accountNumber;
                String sign = RSAUtils.encryptByPublicKey(signTemp, RSAUtils.getPubKey());

                String isActual = "0";
                // isActual is "1" only for a user entity that is not simulated; no entity or a
                // simulated one gives "0".
                isActual = UserManager.getInstance().getUserEntity() == null ? "0" : (UserManager.getInstance().getUserEntity().isSimulate() ? "0" : "1");

                StringBuilder builder = new StringBuilder();
                CommonConfig commonConfig = CommonConfig.getInstance();
                // "userId=" is appended directly after the base URL, so the configured URL must
                // already end with the query separator. Example: a base ending in "?", userId 42,
                // account A1 and no simulated user give base +
                // "userId=42&sign=<sign>&accountNumber=A1&isActual=1".
                builder.append(commonConfig.useBrServer ? commonConfig.brSocketUrl : commonConfig.inSocketUrl);

                builder.append("userId=" + userId);
                builder.append("&");
                builder.append("sign=" + sign);
                builder.append("&");
                builder.append("accountNumber=" + accountNumber);
                // clientId is added only when a simulated account exists.
                if (!TextUtils.isEmpty(clientId)) {
                    builder.append("&");
                    builder.append("clientId=");
                    builder.append(clientId);
                }
                builder.append("&");
                builder.append("isActual=");
                builder.append(isActual);
                socketUrl = builder.toString();
            } catch (Exception e) {
            }

            // If building the URL throws, socketUrl stays empty and connect is still called with
            // it.
            OSSocketManage.getInstance().connect(token, socketUrl, this);
        }
    }

    /**
     * Wraps data in the common envelope of accountNumber, userId, businessType and mark.
     * getUserEntity() must be non-null, or a NullPointerException is thrown, which every caller
     * here catches. Null or empty data leaves out the "data" key.
     */
    public JSONObject buildRequestWithMark(String businessType, JSONObject data, long mark) throws Exception {
        JSONObject sendParams = new JSONObject();
        sendParams.put("accountNumber", UserManager.getInstance().getUserEntity().getAccountNumber());
        sendParams.put("userId", UserManager.getInstance().getUserEntity().getUserId());
        sendParams.put("businessType", businessType);
        sendParams.put("mark", mark);
        if (data != null && data.length() != 0) {
            sendParams.put("data", data);
        }
        return sendParams;
    }

    public JSONObject buildRequest(String businessType, JSONObject data) throws Exception {
        // The mark is the current time in milliseconds, so two requests built in the same
        // millisecond share one.
        long mark = System.currentTimeMillis();
        return buildRequestWithMark(businessType, data, mark);
    }

    public boolean isConnected() {
        return OSSocketManage.getInstance().isConnected();
    }

    /**
     * Watchdog over quotations and heartbeats; after stopHeartCheck it acts only once both a
     * quotation and a heartbeat have arrived again.
     */
    public class CheckHeartRunnable implements Runnable {
        @Override
        public void run() {
            if (!isConnected()) return;
            final long quoTime = lastQuotationTime;
            final long beatTime = lastHeartbeatTime;
            if (quoTime <= 0 || beatTime <= 0)  //未收到
                return;
            final long time = System.currentTimeMillis();
            long qr = time - lastQuotationTime;
            long br = time - lastHeartbeatTime;
            // Example: a quotation 3000 ms ago and a heartbeat 12000 ms ago close the link. A
            // quotation 3000 ms ago and a heartbeat 5000 ms ago send a heartbeat instead. A
            // quotation 1500 ms ago does nothing.
            if (qr > 2000 && br > 10000) {
                if (OSSocketManage.getInstance().isConnected()) {
                    OSSocketManage.getInstance().closeConnection();
                }
                return;
            }
            if (qr > 2000 && br <= 10000) {
                // Resetting the quotation time keeps runs within the next 2000 ms from sending
                // another heartbeat while quotes stay silent.
                lastQuotationTime = System.currentTimeMillis();
                sendHeartbeat();
                return;
            }
        }
    }

    /**
     * Sends a heartbeat on every run with no timing check; sendHeartbeat itself checks the
     * connection.
     */
    public class HeartRunnable implements Runnable {
        @Override
        public void run() {
            sendHeartbeat();
        }
    }

    public void sendHeartbeat() {
        try {
            if (!OSSocketManage.getInstance().isConnected()) {
                return;
            }
            // Null data gives a heartbeat with only the envelope and no "data" key.
            JSONObject sendParams = buildRequest("HEARTBEAT", null);
            OSSocketManage.getInstance().sendMessage(sendParams);
        } catch (Exception e) {
        }
    }

    /**
     * 品种选择
     *
     * @param symbol
     */
    public void requestProductChoose(String symbol) {
        if (!OSSocketManage.getInstance().isConnected()) {
            return;
        }

        try {
            JSONObject data = new JSONObject();
            data.put("symbol", symbol);
            // isAllQuotation is always sent as "1".
            data.put("isAllQuotation", "1");
            JSONObject sendParams = buildRequest("PRODUCT_CHOOSE", data);
            OSSocketManage.getInstance().sendMessage(sendParams);
            // The symbol is logged only after sendMessage returns without throwing; failures log
            // the exception message instead.
            if (view != null) {
                view.logEvent("productChoose"
                        , "request"
                        , symbol);
            }
        } catch (Exception e) {
            if (view != null) {
                view.logEvent("productChoose"
                        , "request"
                        , "error:" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * 结束定时器
     */
    public void stopHeartCheck() {
        if (view != null) {
            view.logEvent("stopCheckHeart"
                    , "loadComplete"
                    , "");
        }
        try {
            // Zeroing all three timestamps makes CheckHeartRunnable return early until both a
            // quotation and a heartbeat arrive again.
            lastDataTime = 0;
            lastHeartbeatTime = 0;
            lastQuotationTime = 0;

            if (heartExecutor != null && !heartExecutor.isShutdown()) {
                // shutdownNow also interrupts a running task; nulling the field makes later calls
                // skip the shutdown.
                heartExecutor.shutdownNow();
            }
            heartExecutor = null;
        } catch (Exception e) {
            if (view != null) {
                view.logEvent("stopCheckHeart"
                        , "loadComplete"
                        , "error:" + e.getLocalizedMessage());
            }
        }

    }

}
