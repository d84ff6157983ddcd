/*
 * Deposit-specific web screen built on OSWebActivity. init runs the parent setup and registers
 * depositCheck as the static DepositResultEventManager listener. It then copies the deposit extras
 * into its own fields and, when a channel type is present, shows the shadow overlay and installs a
 * client that forwards page start and finish to the overrides here. Those overrides log each load
 * to both analytics tools, run a load timer, and close with result code 149 when a channel's
 * callback or blank page finishes. onDestroy clears the static listener only if it still points at
 * this instance, and stops the timer.
 */
package com.obberex.app.bric.activity.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.obberex.app.bric.R;
import com.obberex.app.bric.databinding.LayoutWebBinding;
import com.obberex.app.bric.iterface.DepositCheck;
import com.obberex.app.bric.iterface.DepositResultEventManager;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;

import java.util.HashMap;

public class OSDepositWebActivity extends OSWebActivity {

    /**
     * Listener published through DepositResultEventManager: onDepositCheck logs and closes this
     * screen, while onDepositResult ignores its arguments.
     */
    public DepositCheck depositCheck = new DepositCheck() {

        @Override
        public final void onDepositResult(Object message, Object order) {
        }

        @Override
        public final void onDepositCheck() {
            BuriedTool.getInstance().logEvent("back", "pay_web", "request", "deposit call finish webview");
            finish();
        }
    };
    /**
     * These mirror the parent's orderNo, payChannel, depositChannelType and callbackUrl, read from
     * the same extras. channelCode is read only by this class.
     */
    public String orderNo2;
    public String payChannel2;
    public String depositChannelType2;
    public String callbackUrl2;
    public String channelCode;
    /**
     * Created on the first page finish and reused for every event 204; order_no and url are
     * overwritten on each load.
     */
    public HashMap eventParams;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_web;
    }

    /**
     * binding must be set before init, which uses the title bar views.
     */
    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        binding = (LayoutWebBinding) dataBinding;
        init();
    }

    /**
     * Runs during super.init(), before the extras are copied into depositChannelType2 below. Two
     * fixed pages and the QFPAY channel get white; everything else keeps the main colour.
     */
    @Override
    public final void setWebBackground(String url) {
        webView.setBackgroundColor(getResources().getColor(R.color.color_main));
        //重新设置背景颜色
        if (url.contains("https://www.broker.example/ServiceAgreement.html?lang=") || url.contains("https://www.broker.example/PrivacyPolicy.html?lang=") || "QFPAY".equals(depositChannelType2)) {
            //恢复白色
            webView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public final void init() {
        super.init();
        // The static slot holds a single listener, so opening another deposit screen replaces this
        // one; onDestroy clears it only if it is still this listener.
        DepositResultEventManager.depositCheck = depositCheck;
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            depositChannelType2 = bundle.getString("deposit_channel_type", "");
            callbackUrl2 = bundle.getString("myepay_call_back_url", "");
            payChannel2 = bundle.getString("currentDepositPayChannel", "");
            channelCode = bundle.getString("deposit_channel_code", "");
            orderNo2 = bundle.getString("deposit_order_no", "");
        }
        // The parent already installed a forwarding client under the same extra; this one replaces
        // it, but only when shadowView was found.
        if (!TextUtils.isEmpty(depositChannelType2)) {
            if (shadowView != null) {
                shadowView.setVisibility(View.VISIBLE);
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        onPageFinished2(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        onPageStarted2(view, url);
                    }

                    @Override
                    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                });
            }

        }
        //点击事件
        bindTouchEffect(binding.titleBarLayout.tvBack, binding.titleBarLayout.layoutBack);

    }

    /**
     * super logs with the parent's fields and starts its own timer. startTimeout below cancels
     * that timer first, so only one timer is left running.
     */
    @Override
    public final void onPageStarted2(WebView view, String url) {
        super.onPageStarted2(view, url);
        // An empty URL is logged only for deposit loads, and the timer is left as it is.
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(depositChannelType2)) {
                String source = "order no:" +
                        orderNo2 +
                        "," +
                        "url is null";
                BuriedTool.getInstance().logEvent("pay_url", "pay_web", "loadStart", source);
            }
            return;
        }
        if (!TextUtils.isEmpty(depositChannelType2)) {
            String source = "order no:" +
                    orderNo2 +
                    "," +
                    "channel code:" +
                    channelCode +
                    "," +
                    "pay channel:" +
                    payChannel2 +
                    "," +
                    "url:" +
                    url;
            BuriedTool.getInstance().logEvent("pay_url", "pay_web", "loadStart", source);
            //启动定时器
            startTimeout(url);
        } else {
            cancelTimeout();
        }
    }

    @Override
    public final void onPageFinished2(WebView view, String url) {
        super.onPageFinished2(view, url);
        // Created lazily here and cleared in onDestroy.
        if(eventParams == null){
            eventParams = new HashMap<>();
        }
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(depositChannelType2)) {
                String source = "order no:" +
                        orderNo2 +
                        "," +
                        "url is null";
                BuriedTool.getInstance().logEvent("pay_url", "pay_web", "loadComplete", source);
                eventParams.put("order_no", orderNo2);
                eventParams.put("url", "url is null");
                // super has already logged and applied its own callback rules before this point.
                BuriedNewTool.getInstance().trackEvent("204", null, eventParams);
            }
            return;
        }

        if (!TextUtils.isEmpty(depositChannelType2)) {
            String source = "order no:" +
                    orderNo2 +
                    "," +
                    "url:" +
                    url;
            BuriedTool.getInstance().logEvent("pay_url", "pay_web", "loadComplete", source);
            eventParams.put("order_no", orderNo2);
            eventParams.put("url", url);
            BuriedNewTool.getInstance().trackEvent("204", null, eventParams);
        }
        // Any non-empty finished URL stops the timer, whether or not this is a deposit load.
        cancelTimeout();

        //针对存款分类的规则
        if ("myepay".equals(depositChannelType2)) {
            // myepay needs an exact match with about:blank or the callback URL. Dokypay and QFPAY
            // accept any URL that starts with either one, e.g. callbackUrl2 + "?status=ok". Each
            // branch returns, so at most one channel rule runs.
            if (url.equals("about:blank") || (!TextUtils.isEmpty(callbackUrl2) && url.equals(callbackUrl2))) {
                backSource = "web_callback_back";
                finishDeposit();
            }
            return;
        }
        if ("Dokypay".equals(depositChannelType2)) {
            if (url.startsWith("about:blank") || (!TextUtils.isEmpty(callbackUrl2) && url.startsWith(callbackUrl2))) {
                backSource = "dokypay_callback_back";
                finishDeposit();
            }
            return;
        }
        if ("QFPAY".equals(depositChannelType2)) {
            if (url.startsWith("about:blank") || (!TextUtils.isEmpty(callbackUrl2) && url.startsWith(callbackUrl2))) {
                backSource = "qf_callback_back";
                finishDeposit();
            }
            return;
        }
    }

    /**
     * The ACHPAY_OVO pay channel ignores the page's checkDepositResult call and stays open; every
     * other channel closes through finishDeposit.
     */
    @Override
    public final void handleDepositResult() {
        if("ACHPAY_OVO".equals(payChannel2)){
            return;
        }
        //处理存款
        finishDeposit();
    }

    /**
     * Sets result 149 and logs only for deposit loads. The event name is loadComplete when
     * backSource equals callback_url_back, otherwise click. The callers set backSource before
     * calling.
     */
    private void finishDeposit() {
        if (!TextUtils.isEmpty(depositChannelType2)) {
            setResult(149);
        }
        if (!TextUtils.isEmpty(depositChannelType2)) {
            String eventName = "click";
            if ("callback_url_back".equals(backSource)) {
                eventName = "loadComplete";
            }
            BuriedTool.getInstance().logEvent("back", "pay_web", eventName, backSource);
        }
        finish();
    }

    /**
     * The title back button is tagged app_back and then goes through the parent's final
     * onBackPressed, so it closes the same way system back does.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_back) {
            backSource = "app_back";
            onBackPressed();
        }
    }

    /**
     * Another deposit screen may have taken over the static slot in the meantime, so the listener
     * is cleared only while it is still ours.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (DepositResultEventManager.depositCheck == depositCheck) {
            DepositResultEventManager.depositCheck = null;
        }
        cancelTimeout();
        if(eventParams != null){
            eventParams.clear();
            eventParams = null;
        }
        finish();
    }


}
