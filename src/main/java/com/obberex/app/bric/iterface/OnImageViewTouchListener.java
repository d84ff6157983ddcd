/*
 * Dims a touched view to alpha 0.6 while the finger is down and restores it afterwards. It only
 * changes alpha and never consumes the event.
 */
package com.obberex.app.bric.iterface;

import android.view.MotionEvent;
import android.view.View;

/**
 * 可点击图片的按压效果：按下时变淡，抬起或取消时恢复。一个实例供所有图片共用。
 */
public class OnImageViewTouchListener implements View.OnTouchListener {

    public static OnImageViewTouchListener instance;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The masked action drops pointer-index bits. Extra fingers report POINTER_DOWN or
        // POINTER_UP, which are ignored here, and CANCEL restores the view when no UP arrives.
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.6f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1.0f);
        }
        // 返回 false，以便点击事件能够继续传递
        return false;
    }
}
