/*
 * Shows a custom toast with the given text near the top of the screen, inflated from one of two
 * layouts. At most one toast is kept up, because the previous one is cancelled before the next is
 * shown. The last toast is held through a weak reference in a lazily created shared instance, so
 * cancelToast only acts while that toast is still reachable. Views and toasts are built on the
 * application context.
 */
package com.obberex.app.bric.ui.view.toast;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.bric.R;

import java.lang.ref.WeakReference;

public class ToastUtil {
    public WeakReference<Toast> lastToast;

    public static ToastUtil instance;

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public final void showSuccessToast(String text) {
        // Null or empty text shows nothing and leaves any current toast in place.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance());
        View v = inflater.inflate(R.layout.view_toast_success_layout, null);
        // The same params, full width with 15dp side margins, are set on both the root view and
        // the text view.
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ScreenUtil.dip2px(15F);
        lp.setMargins(margin, 0, margin, 0);
        v.setLayoutParams(lp);
        TextView tv = (TextView) v.findViewById(R.id.tv_content);
        tv.setLayoutParams(lp);
        tv.setText(text);

        // Cancelling first makes a quick second call replace the toast instead of queueing behind
        // it.
        if (lastToast != null && lastToast.get() != null) {
            lastToast.get().cancel();
        }
        Toast toast = new Toast(BaseApplication.getInstance());
        lastToast = new WeakReference(toast);
        // Spans the screen width and sits 60dp below the top.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, ScreenUtil.dip2px(60f));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(v);
        toast.show();
    }

    public final void cancelToast() {
        if (lastToast != null && lastToast.get() != null) {
            lastToast.get().cancel();
        }
    }

    /**
     * Works like showSuccessToast but inflates the plain toast layout.
     */
    public final void showNormalToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance());
        View v = inflater.inflate(R.layout.view_toast_layout, null);
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ScreenUtil.dip2px(15F);
        lp.setMargins(margin, 0, margin, 0);
        v.setLayoutParams(lp);
        TextView tv = (TextView) v.findViewById(R.id.tv_content);
        tv.setLayoutParams(lp);
        tv.setText(text);

        if (lastToast != null && lastToast.get() != null) {
            lastToast.get().cancel();
        }
        Toast toast = new Toast(BaseApplication.getInstance());
        lastToast = new WeakReference(toast);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, ScreenUtil.dip2px(60f));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(v);
        toast.show();
    }

    public final void showToast(String text) {
        showNormalToast(text);
    }
}
