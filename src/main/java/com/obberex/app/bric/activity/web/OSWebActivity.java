/*
 * General web screen. init reads the URL, title and load options from the intent extras, finds the
 * views and wires the bridge through initWebView. It then loads the page by GET, or by POST when
 * the type is web_post and there is post data. When a deposit channel type is present, it installs
 * a client that forwards page start and finish to onPageStarted2 and onPageFinished2. Those hooks
 * log each load, run a 30-second timer that logs a stalled load, and close the screen on a
 * channel's callback page or a social-login success page. A chrome client hides the loading views
 * once progress reaches 80. On the change-login-email page only, it turns file inputs into a
 * permission-checked gallery pick whose result returns through BaseWebActivity.onActivityResult.
 */
package com.obberex.app.bric.activity.web;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.bric.R;
import com.obberex.app.bric.databinding.LayoutWebBinding;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.WidgetDialogPermisson;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.util.permission.PermissionPicUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class OSWebActivity extends BaseWebActivity {
    public LayoutWebBinding binding;
    /**
     * Initial URL from the extras; null without extras. The chooser and back handling also read
     * it, so their rules follow the starting page, not the current one.
     */
    public String url;
    public WebProgressView loadingView3;
    public TextView shadowView;
    /**
     * Close-reason tag that stays phone_back unless the back button or a callback rule changes it;
     * the deposit subclass logs it.
     */
    public String backSource = "phone_back";
    /**
     * Defaults to web_get; only web_post with non-empty postData sends a POST.
     */
    public String loadType;
    public String postData;
    public String depositChannelType;
    public String payChannel;
    public String orderNo;
    public String callbackUrl;
    /**
     * At most one timer is kept, because startTimeout cancels the previous timer before replacing
     * it.
     */
    public CountDownTimer timeoutTimer;

    @Override
    public int getLayoutId() {
        return R.layout.layout_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding = (LayoutWebBinding) dataBinding;
        init();
    }

    /**
     * All steps share one try, so a failure at any point, such as a missing view, skips the rest,
     * including the chrome client, and is only printed.
     */
    public void init() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                url = bundle.getString("url", null);
                boolean hideTitle = bundle.getBoolean("hideTitle", false);
                String title = bundle.getString("title", "");
                binding.titleBarLayout.tvTitle.setText(title);
                loadType = bundle.getString("web_load_type", "web_get");
                postData = bundle.getString("web_post_data", "");
                depositChannelType = bundle.getString("deposit_channel_type", "");
                callbackUrl = bundle.getString("myepay_call_back_url", "");
                payChannel = bundle.getString("currentDepositPayChannel", "");
                orderNo = bundle.getString("deposit_order_no", "");
                if (hideTitle) {
                    binding.titleBarLayout.layoutRoot.setVisibility(View.GONE);
                }
            }
            // Views must be found before initWebView, which uses webView straight away.
            loadingView3 = findViewById(R.id.view_loading);
            shadowView = findViewById(R.id.tv_shadow);
            webView = findViewById(R.id.webview_common);
            initWebView();
            // A null URL skips both the background and the load. An empty URL sets the background
            // but loads nothing.
            if (url != null) {
                setWebBackground(url);
                //加载页面
                if (!TextUtils.isEmpty(url)) {
                    if ("web_post".equals(loadType)) {
                        if (TextUtils.isEmpty(postData)) {
                            webView.loadUrl(url);
                        } else {
                            // The body is encoded with the platform default charset, which is
                            // UTF-8 on Android.
                            webView.postUrl(url, postData.getBytes());
                        }
                    } else {
                        webView.loadUrl(url);
                    }
                }
            }
            // Only deposit loads get this forwarding client, and with it the start and finish
            // hooks below.
            if (!TextUtils.isEmpty(depositChannelType)) {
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
            webView.setWebChromeClient(new WebChromeClient() {
                // Progress runs from 0 to 100. At 80 or above the loading view and shadow are
                // hidden, and nothing in this class shows them again.
                @Override
                public final void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress >= 80) {
                        loadingView3.setVisibility(View.GONE);
                        shadowView.setVisibility(View.GONE);
                    }
                }

                // Only the change-login-email page gets custom handling. Returning true means the
                // callback is answered later, by onActivityResult or by the denied path. Other
                // pages fall through to the default handling.
                @Override
                public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    final BaseWebActivity activity = OSWebActivity.this;
                    if (!TextUtils.isEmpty(url) && url.startsWith("https://www.broker.example/changeLoginEmail/index.html")) {
                        activity.filePathCallback = filePathCallback;
                        // Android 13 and up needs the media-images permission; older releases use
                        // the storage-read permission.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.permissionName = Manifest.permission.READ_MEDIA_IMAGES;
                        } else {
                            activity.permissionName = Manifest.permission.READ_EXTERNAL_STORAGE;
                        }//需要有相册权限
                        // The utils and its listener are created once per activity and reused;
                        // each check uses whatever permissionName is current.
                        if (activity.picPermissionUtils == null) {
                            activity.picPermissionUtils = new PermissionPicUtils(new PermissionPicUtils.OnPermissionListener() {
                                @Override
                                public final void granted(String permissionName) {

                                    try {
                                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                        // Request code 2 is the code
                                        // BaseWebActivity.onActivityResult matches.
                                        activity.startActivityForResult(intent, 2);
                                    } catch (Exception e) {
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                        //没有相册
                                        ToastUtil.getInstance().showNormalToast(activity.getResources().getString(R.string.tv_can_not_find_photo));
                                    }
                                }

                                @Override
                                public final void denied(String permissionName, boolean isNeverRemind) {
                                    // Answers the page with null and drops the reference, so the
                                    // later null answer below is skipped and the input is released
                                    // once.
                                    if (activity.filePathCallback != null) {
                                        activity.filePathCallback.onReceiveValue(null);
                                        activity.filePathCallback = null;
                                    }
                                    //上次拒绝过但是没有选择不再提醒
                                    if (!isNeverRemind) {
                                        return;
                                    }
                                    //不再选择的权限是否申请过
                                    boolean isNeedBack = ActivityCompat.shouldShowRequestPermissionRationale(activity, activity.permissionName);
                                    if (isNeedBack) {
                                        return;
                                    }
                                    if (activity.filePathCallback != null) {
                                        activity.filePathCallback.onReceiveValue(null);
                                    }
                                    // The dialog is built once and reused; its OK button closes it
                                    // and opens this app's system settings page.
                                    if (activity.permissionDialog == null) {
                                        activity.permissionDialog = new WidgetDialogPermisson(activity);
                                        activity.permissionDialog.setOkClickListener(new ViewOnClickBaseListener() {
                                            @Override
                                            public final void onViewClick(View view) {
                                                activity.permissionDialog.cancel();
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));
                                                activity.startActivity(intent);
                                            }
                                        });
                                        activity.permissionDialog.content = activity.getResources().getString(R.string.tv_permission_photo_title);
                                        activity.permissionDialog.contentDes = activity.getResources().getString(R.string.tv_permission_photo_content);
                                    }
                                    activity.permissionDialog.showDialog();
                                }
                            });
                        }
                        // The outcome arrives later through granted or denied, with
                        // onRequestPermissionsResult in the base forwarding the system's answer.
                        activity.picPermissionUtils.checkPermission(activity, activity.permissionName);
                        return true;
                    }

                    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For deposit loads, logs the start and restarts the 30 s timer; for other loads, cancels any
     * timer. An empty URL is only logged. Example: orderNo "A1" and payChannel "card" give "order
     * no:A1,cardurl:" followed by the URL.
     */
    @Override
    public void onPageStarted2(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(depositChannelType)) {
                String source = "order no:" +
                        orderNo +
                        "," +
                        payChannel +
                        "url is null";
                BuriedTool.getInstance().logEvent("pay_url", "pay_web", "loadStart", source);
            }
            return;
        }
        if (!TextUtils.isEmpty(depositChannelType)) {
            String source = "order no:" +
                    orderNo +
                    "," +
                    payChannel +
                    "url:" +
                    url;
            BuriedTool.getInstance().logEvent("pay_url", "pay_web", "loadStart", source);
            //启动定时器
            startTimeout(url);
        } else {
            cancelTimeout();
        }
    }

    /**
     * An empty URL is logged for deposit loads and then ignored; any other URL stops the timer
     * before the rules below run.
     */
    @Override
    public void onPageFinished2(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(depositChannelType)) {
                String source = "order no:" +
                        orderNo +
                        "," +
                        payChannel +
                        "url is null";
                BuriedTool.getInstance().logEvent("pay_url", "pay_web", "loadComplete", source);
            }
            return;
        }
        if (!TextUtils.isEmpty(depositChannelType)) {
            String source = "order no:" +
                    orderNo +
                    "," +
                    payChannel +
                    "url:" +
                    url;
            BuriedTool.getInstance().logEvent("pay_url", "pay_web", "loadComplete", source);
        }
        cancelTimeout();
        //针对facebook登录页面
        if (url.startsWith("https://www.facebook.com/connect/login_success.html")) {
            // The token is the text between the first '#' and the first '&', split on '='.
            // Example: a URL ending in #access_token=abc&expires_in=60 gives tokenParams
            // "access_token=abc" and token "abc". With no '&' (end is -1) or an '&' before the
            // '#', the token stays empty but is still returned.
            String accessToken = "";
            if (url.contains("access_token")) {
                int start = url.indexOf("#") + 1;
                int end = url.indexOf("&");
                if (start < end) {
                    //需要截取字符串access_token

                    String tokenParams = url.substring(start, end);

                    //根据 = 生成一个数组 [ key, value ]
                    if (tokenParams != null && tokenParams.contains("access_token")) {

                        String[] t = tokenParams.split("=");
                        if (t != null && t.length > 1) {
                            accessToken = t[1];
                        }
                    }

                }
            }
            Intent intent = new Intent();
            intent.putExtra("access_token", accessToken);
            // Result code 132 always carries the access_token extra, which may be empty.
            setResult(132, intent);
            finish();
            return;
        }
        //针对存款分类的规则
        if ("myepay".equals(depositChannelType)) {
            // myepay needs an exact match with about:blank or the callback URL; Dokypay and QFPAY
            // accept any URL that starts with either one. Each branch returns, so at most one rule
            // runs.
            if (url.equals("about:blank") || (!TextUtils.isEmpty(callbackUrl) && url.equals(callbackUrl))) {
                backSource = "web_callback_back";
                finishWithResult();
            }
            return;
        }
        if ("Dokypay".equals(depositChannelType)) {
            if (url.startsWith("about:blank") || (!TextUtils.isEmpty(callbackUrl) && url.startsWith(callbackUrl))) {
                backSource = "dokypay_callback_back";
                finishWithResult();
            }
            return;
        }

        if ("QFPAY".equals(depositChannelType)) {
            if (url.startsWith("about:blank") || (!TextUtils.isEmpty(callbackUrl) && url.startsWith(callbackUrl))) {
                backSource = "qf_callback_back";
                finishWithResult();
            }
            return;
        }
    }

    /**
     * Counts down 30 s with unused 1 s ticks. At the end it only logs a loadComplete event that
     * records the 30 s wait and the URL; the page keeps loading and the screen stays open.
     */
    public final void startTimeout(String url) {
        cancelTimeout();
        {
            timeoutTimer = new CountDownTimer(30000, 1000) {
                @Override
                public final void onTick(long millisUntilFinished) {
                }

                @Override
                public final void onFinish() {
                    String source = "order no:" +
                            orderNo +
                            "," +
                            payChannel +
                            "load time: 30s, url:" +
                            url;
                    BuriedTool.getInstance().logEvent("pay_url", "pay_web", "loadComplete", source);
                }
            };
        }
        timeoutTimer.start();
    }

    /**
     * Does nothing when no timer was ever started; the reference is kept after cancel.
     */
    public final void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    //webview 设置背景
    public void setWebBackground(String url) {
        // Called from init before the load; the deposit subclass overrides this to pick the colour
        // per URL.
        webView.setBackgroundColor(getResources().getColor(R.color.color_main));
    }


    /**
     * The title back button is tagged app_back and then handled like system back.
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
     * Result 149 is set only when a deposit channel type was given; otherwise the caller gets the
     * default result.
     */
    public final void finishWithResult() {
        if (!TextUtils.isEmpty(depositChannelType)) {
            setResult(149);
        }
        finish();
    }


    /**
     * On the change-login-email flow, back first walks the web history. Once the history is empty,
     * and on every other page, it closes through finishWithResult.
     */
    @Override
    public final void onBackPressed() {
        if (!TextUtils.isEmpty(url) && url.startsWith("https://www.broker.example/changeLoginEmail/index.html")) {
            if (webView.canGoBack()) {
                webView.goBack();
                return;
            }
        }
        finishWithResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimeout();
        finish();
    }

    /**
     * Sends title back-button clicks to onClick.
     */
    @Override
    public final void initView2() {
        binding.titleBarLayout.tvBack.setOnClickListener(this);
    }

    @Override
    public final void initEvent() {
        try {
            bindTouchEffect(binding.titleBarLayout.tvBack, binding.titleBarLayout.layoutBack);
        } catch (Exception e) {

        }
    }

    /**
     * No-op here, so checkDepositResult from a page does nothing; the deposit subclass overrides
     * it.
     */
    @Override
    public void handleDepositResult() {
    }
}
