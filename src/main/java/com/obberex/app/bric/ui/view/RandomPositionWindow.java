/*
 * A PopupWindow that measures its content and shows it just above an anchor view, centred
 * horizontally on it. A content view must be set before showCenteredAbove, because the popup's
 * size is learned by measuring that view.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RandomPositionWindow extends PopupWindow {

    public RandomPositionWindow() {
        super();
    }

    public RandomPositionWindow(Context context) {
        super(context);
    }

    public RandomPositionWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomPositionWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void showCenteredAbove(@NonNull View anchor) {
        // With clipping off, the popup may extend past the screen edges instead of being pushed
        // back inside them.
        this.setClippingEnabled(false);

        View contentView = this.getContentView();
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int displayWidth = rect.width();
        int displayHeight = rect.height();
        int popupWidth = this.getWidth();
        // −1 is MATCH_PARENT, measured exactly at the visible display width; −2 is WRAP_CONTENT,
        // measured unconstrained. Any other width is measured exactly.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(popupWidth != -1 ? View.MeasureSpec.getSize(popupWidth) : displayWidth, popupWidth != -2 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        int popupHeight = this.getHeight();
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(popupHeight != -1 ? View.MeasureSpec.getSize(popupHeight) : displayHeight, popupHeight == -2 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
        contentView.measure(makeMeasureSpec, heightMeasureSpec);
        int popupWidth2 = contentView.getMeasuredWidth();
        int popupHeight2 = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int anchorTopInScreen = location[1];
        int anchorBottomInScreen = anchorTopInScreen + anchor.getHeight();
        int anchorLeftInScreen = location[0];
        int centeredX = 0 + anchorLeftInScreen;
        // This reduces to the anchor's top minus the popup height, so the popup's bottom meets the
        // anchor's top: a top of 500 and a popup height of 120 give y = 380.
        int cannotBottom = 0 + anchorBottomInScreen - (anchor.getHeight() + (popupHeight2));
        // Horizontal centring: anchor left 100, anchor width 200 and popup width 300 give 100 −
        // 150 + 100 = 50.
        this.showAtLocation(anchor, Gravity.NO_GRAVITY, centeredX - popupWidth2 / 2 + anchor.getWidth() / 2, cannotBottom);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalPosition {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalPosition {
    }
}
