/*
 * Starts a Paytm payment for a PaytmOrder from the Activity given at construction. It either
 * launches the installed Paytm app or, when that is not possible, calls the TransactionManager's
 * own b(context) route. startSdkService offers a second route through PaytmPGService. Both routes
 * pass the nested MyPayTmTransactionCallBack to the SDK, which forwards each SDK event to whatever
 * PayTmCallback is stored in the PayTmCallBackUtils instance at the time of the event. Register
 * the listener there before calling either start method, or early failures and later results are
 * silently dropped.
 */
package com.obberex.app.pdatalib.pay.call.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.pdatalib.pay.callback.PayTmCallBackUtils;
import com.paytm.pgsdk.AnalyticsManager;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.PaytmUtility;
import com.paytm.pgsdk.TransactionManager;

import java.util.HashMap;

public class PaytmCall {

    /**
     * Activity used for the package lookup and the launch; a null value makes both start methods
     * fail early with onFailure.
     */
    public Activity activity;

    /**
     * Forwarding callback handed to the SDK; it is public, so code outside can replace or clear
     * it.
     */
    public MyPayTmTransactionCallBack callback;
    /**
     * The initializer value 7 is always overwritten by the constructor, either with the parsed
     * major release or with 6 when parsing fails.
     */
    public int androidMajorVersion = 7;

    public PaytmCall(Activity activity) {

        this.activity = activity;
        /***
         *
         *  获取当前版本主码
         *
         ***/
        try {
            // A release such as "8.1.0" splits on the dot to "8" and parses to 8, a dot-free value
            // such as "11" parses as is, and an empty value becomes 7.
            String versionCode = Build.VERSION.RELEASE;
            if (TextUtils.isEmpty(versionCode)) {
                versionCode = "7";
            } else if (versionCode.contains(".")) {
                String[] versionArray = versionCode.split("\\.");
                if (versionArray.length > 0)
                    versionCode = versionArray[0];
            }
            androidMajorVersion = Integer.parseInt(StringUtil.nvl(versionCode, "7"));
        } catch (Exception e) {
            e.printStackTrace();
            // A release that is not an integer before its first dot, such as a letter codename,
            // lands here and yields 6 rather than the default 7.
            androidMajorVersion = 6;
        }

        // Created eagerly so the start methods normally find it set.
        callback = new MyPayTmTransactionCallBack();
    }


    /**
     * 初始化 callback
     */
    public final void ensureCallback() {
        // Only fills a null field, so a callback a caller assigned is kept.
        if (callback == null) {
            callback = new MyPayTmTransactionCallBack();
        }
    }


    /**
     * @param paytmOrder 数据
     */
    public final void startAppInvoke(PaytmOrder paytmOrder) {

        // A null Activity ends the call after reporting onFailure with "context is null"; nothing
        // is launched and onPaymentLaunched is not sent.
        Activity context = activity;
        if (context == null) {
            if (PayTmCallBackUtils.getInstance().callback != null)
                PayTmCallBackUtils.getInstance().callback.onFailure("context is null");
            return;
        }
        ensureCallback();

        if (callback == null) {
            if (PayTmCallBackUtils.getInstance().callback != null)
                PayTmCallBackUtils.getInstance().callback.onFailure("paytmPaymentTransactionCallback is null");
            return;
        }

        TransactionManager transactionManager = new TransactionManager(paytmOrder, callback);

        AnalyticsManager.b().d("SDK_initialized", "", AnalyticsManager.b().a(transactionManager.b));

        String sdkVersion = transactionManager.a(context);
        /**===========
         * AppInvoke
         ==========*/
        PackageManager packageManager = context.getPackageManager();
        boolean appExists = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so appExists
            // becomes true only if the lookup returns.
            packageManager.getPackageInfo("net.one97.paytm", 0);
            AnalyticsManager.b().e("Paytm_App_exists", "AppInvoke", "exist", "true");
            appExists = true;
        } catch (Exception e) {
            AnalyticsManager.b().e("Paytm_App_exists", "AppInvoke", "exist", "false");
            // 仅获取并释放 SDK 工具类锁
            synchronized (PaytmUtility.class) {
            }
        }

        // App invoke needs both the installed package and a non-negative result from c(sdkVersion,
        // "0.0.0"); any other outcome takes the else branch.
        if (appExists && transactionManager.c(sdkVersion, "0.0.0") >= 0) {
            Bundle request = new Bundle();
            Intent appInvokeIntent = new Intent();
            // TXN_AMOUNT, ORDER_ID, TXN_TOKEN and MID are read from this map; a missing key yields
            // null, which is put into the bundle and intent as is.
            HashMap<String, String> paramMap = transactionManager.b.a;
            String item0 = paramMap.get("TXN_AMOUNT");

            double amount;
            // A non-numeric TXN_AMOUNT such as "10,5" is logged and sent as 0.0 in the bill
            // bundle, while the price extra below keeps the original string.
            try {
                amount = Double.parseDouble(item0);     // must be double data type
            } catch (NumberFormatException e) {
                AnalyticsManager.b().c("AppInvoke", e.getMessage());
                amount = 0.0;
            }
            request.putBoolean("nativeSdkEnabled", true);
            request.putString("orderid", paramMap.get("ORDER_ID"));
            request.putString("txnToken", paramMap.get("TXN_TOKEN"));
            request.putString("mid", paramMap.get("MID"));
            request.putDouble("nativeSdkForMerchantAmount", amount);

            String jarvisVersion = transactionManager.a(context);

            AnalyticsManager.b().d("app-invoke-bridge", "AppInvoke", AnalyticsManager.b().a(transactionManager.b));

            try {
                // A negative result from c(jarvisVersion, "8.6.0") targets the splash activity
                // with only the common extras. Zero or above targets the payment activity, which
                // also gets the order values as direct extras plus FLAG_ACTIVITY_MULTIPLE_TASK.
                if (transactionManager.c(jarvisVersion, "8.6.0") < 0) {
                    appInvokeIntent.setComponent(new ComponentName("net.one97.paytm", "net.one97.paytm.AJRJarvisSplash"));

                } else {
                    appInvokeIntent.setComponent(new ComponentName("net.one97.paytm", "net.one97.paytm.AJRRechargePaymentActivity"));
                    appInvokeIntent.putExtra("enable_paytm_invoke", true);
                    appInvokeIntent.putExtra("paytm_invoke", true);
                    appInvokeIntent.putExtra("price", item0);
                    appInvokeIntent.putExtra("nativeSdkEnabled", true);

                    appInvokeIntent.putExtra("orderid", paramMap.get("ORDER_ID"));
                    appInvokeIntent.putExtra("txnToken", paramMap.get("TXN_TOKEN"));
                    appInvokeIntent.putExtra("mid", paramMap.get("MID"));

                    appInvokeIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                }
                appInvokeIntent.putExtra("isFromAIO", true);
                appInvokeIntent.putExtra("paymentmode", 2);
                appInvokeIntent.putExtra("bill", request);
                appInvokeIntent.putExtra("isFromAIO", true);

                AnalyticsManager.b().e("Paytm_App_invoke", "AppInvoke", "status", "success");
                // The outcome comes back to the Activity's onActivityResult under request code
                // 257, not through this method.
                context.startActivityForResult(appInvokeIntent, 257);

            } catch (Exception e) {
                // 唤起 Paytm 失败时改用网页支付
                AnalyticsManager.b().e("Paytm_App_invoke", "AppInvoke", "status", "fail");
                // Any exception while building or starting the intent, such as
                // ActivityNotFoundException when the component is missing, falls back to the same
                // b(context) call as the else branch.
                transactionManager.b(context);
            }
        } else {
            // 未安装 Paytm 或版本不符时改用网页支付
            AnalyticsManager.b().e("Paytm_App_invoke", "AppInvoke", "status", "fail");
            AnalyticsManager.b().d("webview-bridge", "Redirection", AnalyticsManager.b().a(transactionManager.b));
            transactionManager.b(context);
        }
        // Reached after the app launch, the fallback or a failed launch, so onPaymentLaunched does
        // not tell which route ran or whether payment succeeded.
        if (PayTmCallBackUtils.getInstance().callback != null)
            PayTmCallBackUtils.getInstance().callback.onPaymentLaunched();
    }


    /**
     * @param paytmOrder 数据
     */
    public final void startSdkService(PaytmOrder paytmOrder) {

        // Same null checks as startAppInvoke, but the order goes to a PaytmPGService built from
        // it, and onPaymentLaunched is never sent from this method.
        Activity context = activity;
        if (context == null) {
            if (PayTmCallBackUtils.getInstance().callback != null)
                PayTmCallBackUtils.getInstance().callback.onFailure("context is null");
            return;
        }
        ensureCallback();

        if (callback == null) {
            if (PayTmCallBackUtils.getInstance().callback != null)
                PayTmCallBackUtils.getInstance().callback.onFailure("paytmPaymentTransactionCallback is null");
            return;
        }

        PaytmPGService Service = PaytmPGService.c(paytmOrder);
        Service.e(paytmOrder);
        Service.h = true;
        // Passes the same forwarding callback, so results reach the PayTmCallBackUtils listener as
        // in the app route.
        Service.f(context, callback);
    }


    /**
     * Each of a() to f() forwards one SDK event to the listener current in PayTmCallBackUtils at
     * call time, and does nothing when none is set. a() maps to onStart, c() to onCancel, d() to
     * onBack, e() to onComplete and f() to onDismiss.
     */
    public static class MyPayTmTransactionCallBack implements PaytmPaymentTransactionCallback {

        public MyPayTmTransactionCallBack() {

        }

        @Override
        public final void a() {
            if (PayTmCallBackUtils.getInstance().callback != null)
                PayTmCallBackUtils.getInstance().callback.onStart();
        }

        @Override
        public final void b(Bundle bundle) {

            // The error text is RESPMSG from the bundle, or "" when the bundle is null or lacks
            // that key.
            String reasonP = "";
            if (bundle != null)
                if (bundle.containsKey("RESPMSG"))
                    reasonP = bundle.getString("RESPMSG");

            if (PayTmCallBackUtils.getInstance().callback != null)
                PayTmCallBackUtils.getInstance().callback.onError(reasonP);
        }

        @Override
        public final void c() {
            if (PayTmCallBackUtils.getInstance().callback != null)
                PayTmCallBackUtils.getInstance().callback.onCancel();
        }

        @Override
        public final void d() {
            if (PayTmCallBackUtils.getInstance().callback != null)
                PayTmCallBackUtils.getInstance().callback.onBack();
        }

        @Override
        public final void e() {
            if (PayTmCallBackUtils.getInstance().callback != null)
                PayTmCallBackUtils.getInstance().callback.onComplete();
        }

        @Override
        public final void f() {
            if (PayTmCallBackUtils.getInstance().callback != null)
                PayTmCallBackUtils.getInstance().callback.onDismiss();
        }
    }


}
