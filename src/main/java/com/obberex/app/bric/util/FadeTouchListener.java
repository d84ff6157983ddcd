/*
 * Touch listener that shows the touched view fully opaque on press and fully transparent on
 * release, without consuming the event.
 */
package com.obberex.app.bric.util;

import android.view.MotionEvent;
import android.view.View;

class FadeTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setAlpha(1.0f);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.setAlpha(0.0f);
        }
        // 返回 false，以便点击事件能够继续传递
        return false;
    }
}
