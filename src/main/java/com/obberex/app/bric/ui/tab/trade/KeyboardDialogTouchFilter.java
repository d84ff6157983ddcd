package com.obberex.app.bric.ui.tab.trade;

import android.view.MotionEvent;
import android.view.View;

import com.obberex.app.baselib.tool.ScreenUtil;

/**
 * Touch filter for the keyboard dialog; it drops lifts that land below the dialog's height.
 */
class KeyboardDialogTouchFilter implements View.OnTouchListener {
    public final TradeBaseFragment fragment;

    public KeyboardDialogTouchFilter(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    // Consumes the release when a pointer lies below the keyboard dialog's measured height
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The activity checks keep dip2px from running against a finishing
        // or destroyed activity.
        if (event.getAction() == MotionEvent.ACTION_UP && this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.getActivity().isDestroyed()) {
            int dialogD = this.fragment.keyboardDialog.mView.getMeasuredHeight();
            int distance = ScreenUtil.dip2px(this.fragment.getActivity(), dialogD);
            // Any single pointer below the limit is enough to consume the event.
            for (int i = 0; i < event.getPointerCount(); i++) {
                float xD = event.getX(i);
                float yD = event.getY(i);
                if (ScreenUtil.dip2px(this.fragment.getActivity(), yD) > distance) {
                    return true;
                }
            }
        }
        // Returning false lets the touch continue to the view.
        return false;
    }
}
