/*
 * Wraps PopupWindow so that each show reports event 1 and each dismiss restores the host activity
 * window's alpha and reports event 4, both through AutoBuriedTool. A Builder collects settings
 * into a WidgetPopupController.PopupParams. Its build method then creates the window, has the
 * window's WidgetPopupController inflate or attach the content view, and applies size, touch, dim
 * and animation settings. It then hands an inflated layout to the ViewInterface callback and
 * passes the content to ScreenUtil.measureWidthAndHeight. The window and its controller share one
 * content view, which getWidth and getHeight read.
 */
package com.obberex.app.bric.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obberex.app.baselib.tool.AutoBuriedTool;
import com.obberex.app.baselib.tool.ScreenUtil;

public class WidgetCommonPopupWindow extends PopupWindow {

    /**
     * Created in the constructor with this window; it owns the content view and the changes to the
     * host window's alpha.
     */
    public final WidgetPopupController controller;

    public WidgetCommonPopupWindow(Context context) {
        controller = new WidgetPopupController(context, this);
    }

    @Override
    public final void dismiss() {
        // Any exception from dismissing, restoring alpha (which needs an Activity context) or
        // sending the event is caught and dropped, so dismiss never throws; a failure part way
        // through skips the steps after it.
        try {
            super.dismiss();
            controller.setBackgroundAlpha(1.0f);
            // 4: dismiss event
            AutoBuriedTool.getInstance().sendDialogEvent(
                    4,
                    this.getClass().getSimpleName()
            );
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // 1: show event
        AutoBuriedTool.getInstance().sendDialogEvent(
                1,
                this.getClass().getSimpleName()
        );
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // 1: show event
        AutoBuriedTool.getInstance().sendDialogEvent(
                1,
                this.getClass().getSimpleName()
        );
    }

    @Override
    public final int getHeight() {
        // Returns the content view's measured height, not the value given to setHeight, so it
        // reads 0 until that view has been measured.
        return controller.contentView.getMeasuredHeight();
    }

    @Override
    public final int getWidth() {
        return controller.contentView.getMeasuredWidth();
    }

    /**
     * Receives the inflated content view from build so a caller can wire up its children; it is
     * never called for a custom view.
     */
    public interface ViewInterface {
        void onViewReady(View contentView);
    }

    public static class Builder {

        public final WidgetPopupController.PopupParams params;
        /**
         * Set directly before build and read only there.
         */
        public ViewInterface viewCallback;
        /**
         * Holds the result of the first build call.
         */
        public WidgetCommonPopupWindow window;

        public Builder(Context context) {
            params = new WidgetPopupController.PopupParams(context);
        }

        /**
         * A layout and a custom view exclude each other: whichever of this and customView is
         * called last wins.
         */
        public final Builder layoutResource(int layoutId) {
            params.customView = null;
            params.layoutId = layoutId;
            return this;
        }

        public final Builder customView(View view) {
            params.customView = view;
            params.layoutId = 0;
            return this;
        }

        public final Builder width(int width) {
            params.width = width;
            // Height is fixed to WRAP_CONTENT (-2), so build takes the explicit size branch
            // whenever width is non-zero; for example, width(600) gives 600 by WRAP_CONTENT.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            return this;
        }

        /**
         * PopupParams already defaults focusable to true, so this changes nothing unless the field
         * was set to false directly.
         */
        public final Builder focusable() {
            params.focusable = true;
            return this;
        }

        public final Builder dimBackground() {
            params.hasDim = true;
            // The alpha is applied to the whole activity window at build time, not at show time,
            // and dismiss resets it to 1.0.
            params.dimAmount = 0.5f;
            return this;
        }

        public final Builder animationStyle(int style) {
            params.hasAnimation = true;
            params.animationStyle = style;
            return this;
        }

        public final WidgetCommonPopupWindow build() {
            // Later calls return the same window and ignore any params changed since the first
            // call.
            if (null != window) {
                //no need call twice
                return window;
            }
            window = new WidgetCommonPopupWindow(params.context);
            WidgetPopupController controller = window.controller;
            if (null != params.customView) {
                controller.customView = params.customView;
                controller.layoutId = 0;
                controller.inflateContent();
            } else {
                // With neither a custom view nor a layout there is nothing to show.
                if (0 == params.layoutId) {
                    throw new IllegalArgumentException("PopupView's contentView is null");
                }
                controller.customView = null;
                controller.layoutId = params.layoutId;
                controller.inflateContent();

            }
            // Width and height default to 0, so without a call to width() both dimensions wrap the
            // content.
            if (0 == params.width || 0 == params.height) {
                //WRAP_CONTENT
                controller.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                controller.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                controller.popupWindow.setWidth(params.width);
                controller.popupWindow.setHeight(params.height);
            }

            // The one flag drives both outside touches and focus.
            boolean touchable = params.focusable;
            controller.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            controller.popupWindow.setOutsideTouchable(touchable);
            controller.popupWindow.setFocusable(touchable);

            if (params.hasDim) {
                controller.setBackgroundAlpha(params.dimAmount);
            }
            if (params.hasAnimation) {
                int style = params.animationStyle;
                controller.popupWindow.setAnimationStyle(style);
            }

            // Skipped for custom views, because customView() sets params.layoutId to 0.
            if (null != viewCallback && 0 != params.layoutId) {
                //已经填了布局xml，所以在这里控制布局交互逻辑代码
                viewCallback.onViewReady(window.controller.contentView);
            }

            ScreenUtil.measureWidthAndHeight(window.controller.contentView);
            return window;
        }

    }

}
