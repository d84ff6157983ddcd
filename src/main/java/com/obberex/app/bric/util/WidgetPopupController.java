/*
 * Holds the state behind a popup window: its content view, where that view comes from, and the
 * host activity window whose alpha is dimmed. inflateContent must run after layoutId or customView
 * is set, and before the popup is shown. PopupParams carries builder settings until build copies
 * them in.
 */
package com.obberex.app.bric.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class WidgetPopupController {

    public Context context;
    public PopupWindow popupWindow;
    public Window window;
    public View contentView;
    public View customView;
    public int layoutId;

    public WidgetPopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    public final void inflateContent() {
        if (0 != layoutId) {
            // A non-zero layoutId takes precedence over customView; inflating with a null parent
            // leaves the root's layout_ attributes without a parent to apply them.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        } else if (null != customView) {
            contentView = customView;
        }
        // If neither source is set, contentView keeps its previous value, which is null on a new
        // controller.
        popupWindow.setContentView(contentView);
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha .0-1.0
     */
    public final void setBackgroundAlpha(float bgAlpha) {
        // The context must be an Activity, or this cast throws ClassCastException; the change
        // affects the whole activity window, not only the popup.
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    public static class PopupParams {

        public Context context;
        public int layoutId;
        public int width;
        public int height;
        /**
         * Defaults to true, so built popups are focusable and outside-touchable unless this is set
         * to false.
         */
        public boolean focusable = true;
        public View customView;
        public boolean hasDim;
        public float dimAmount;
        public boolean hasAnimation;
        public int animationStyle;

        public PopupParams(Context context) {
            this.context = context;
        }

    }

}
