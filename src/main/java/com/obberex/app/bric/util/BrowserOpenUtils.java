/*
 * Opens a URL from an activity in a Custom Tab with the app's title bar color and a back-arrow
 * close icon. It prefers one of the listed Chrome builds when that build offers the Custom Tabs
 * service. If building or launching the tab throws, it falls back to a plain ACTION_VIEW intent
 * and logs the outcome to BuriedTool. A null, destroyed or finishing activity makes openUrl do
 * nothing.
 */
package com.obberex.app.bric.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BrowserOpenUtils {
    /**
     * Checked as a set, so the order here does not matter; the match returned follows the package
     * manager's result order.
     */
    public static final String[] supportedBrowsers = {
            "com.android.chrome",   // Chrome 稳定版
            "com.chrome.beta",      // Chrome 测试版
            "com.chrome.dev"        // Chrome 开发版
    };


    /**
     * Queries services answering the Custom Tabs service action and returns the first one whose
     * package is in supportedBrowsers, or null when none match.
     */
    public static String findCustomTabsPackage() {
        Context context = BaseApplication.getInstance().getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentServices(intent, 0);

        if (resolveInfos != null) {
            Set<String> supportedBrowsersSet = new HashSet<>(Arrays.asList(supportedBrowsers));
            for (ResolveInfo resolveInfo : resolveInfos) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if (serviceInfo != null && supportedBrowsersSet.contains(serviceInfo.packageName)) {
                    return serviceInfo.packageName;
                }
            }
        }
        return null;
    }

    public final void openUrl(Activity activity, String url) {
        try {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // The close icon must be a Bitmap. The drawable is drawn at its intrinsic size
                // into a new bitmap, and its old bounds are restored afterwards.
                Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_arrow_back);
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                Rect rect = new Rect(drawable.getBounds());
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(bitmap));
                drawable.setBounds(rect);
                builder.setCloseButtonIcon(bitmap);
                // The toolbar color is forced fully opaque by replacing the alpha byte, so
                // 0x80123456 becomes 0xFF123456; the secondary toolbar uses the resource color as
                // is.
                CustomTabColorSchemeParams.Builder builderColor = new CustomTabColorSchemeParams.Builder();
                // 设置工具栏背景颜色
                builderColor.setToolbarColor((0xFF << 24) | (activity.getResources().getColor(R.color.color_title_bar_bg) & 0xFFFFFF));
                // 设置次级工具栏背景颜色
                builderColor.setSecondaryToolbarColor(activity.getResources().getColor(R.color.color_title_bar_bg));
                builder.setDefaultColorSchemeParams(builderColor.build());

                // Turning off share state and the default share item keeps sharing out of the
                // tab's menu.
                builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                builder.setDefaultShareMenuItemEnabled(false);

                CustomTabsIntent customTabsIntent = builder.build();
                String packageName = findCustomTabsPackage();
                // When no listed Chrome build is found, the intent gets no package and the system
                // picks the handler.
                if (!TextUtils.isEmpty(packageName)) {
                    customTabsIntent.intent.setPackage(packageName);
                }
                Uri uri = Uri.parse(url);
                customTabsIntent.intent.setData(uri);
                activity.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle);
            }
        } catch (Exception e) {
            // Reached on any exception above, such as ActivityNotFoundException or a failed
            // drawable or color lookup; the activity is non-null here.
            Intent intent = new Intent();
            // 指定 Action 为点击后的事件
            intent.setAction(Intent.ACTION_VIEW);
            // 指定 data 为转换为 Uri 的 play 路径
            intent.setData(Uri.parse(url));
            // A resolved intent starts a chooser. When nothing resolves, the intent is started
            // directly and wrapped so a failure shows a toast and logs the missing browser.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(Intent.createChooser(intent, "choose"));
                BuriedTool.getInstance().logEvent("deposit", "deposit", "click", "open browser");
            } else {
                try {
                    activity.startActivity(intent);
                    BuriedTool.getInstance().logEvent("deposit", "deposit", "click", "open browser");
                } catch (Exception ec) {
                    Toast.makeText(activity, "Can't find an available web browser to process your payment, it is recommended to install Chrome, Firefox.", Toast.LENGTH_LONG).show();
                    BuriedTool.getInstance().logEvent("deposit", "deposit", "click", "no browser support");
                }
            }
        }
    }
}
