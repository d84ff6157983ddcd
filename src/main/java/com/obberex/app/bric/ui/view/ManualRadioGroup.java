/*
 * Takes over tap handling for RadioButton children, so that a listener, not the buttons, decides
 * what a tap means. On ACTION_DOWN, onInterceptTouchEvent finds the child under the finger, stores
 * it in pressedView and claims the gesture when that child is a RadioButton. onTouchEvent then
 * reports press and release through onRadioButtonTouch. On release it compares the group's checked
 * id with pressedView to choose the cleared, reselected or selected callback.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class ManualRadioGroup extends RadioGroup {
    public OnChildRadioButtonClickedListener listener;
    public View pressedView = null;

    public ManualRadioGroup(Context context) {
        super(context);
    }

    public ManualRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnChildRadioButtonClickedListener getOnChildRadioButtonClickedListener() {
        return listener;
    }

    public void setOnChildRadioButtonClickedListener(OnChildRadioButtonClickedListener listener) {
        this.listener = listener;
    }

    public interface OnChildRadioButtonClickedListener {
        public void onRadioButtonTouch(RadioButton view, boolean touchDown);

        public void onRadioButtonSelected(RadioButton view);

        public void onRadioButtonReselected();

        public void onRadioButtonCleared(RadioButton view);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float x = ev.getX();
            float y = ev.getY();
            View child = null;
            for (int i = 0; i < this.getChildCount(); i++) {
                View candidate = this.getChildAt(i);
                Rect rect = new Rect(candidate.getLeft(), candidate.getTop(), candidate.getRight(), candidate.getBottom());
                if (rect.contains((int) x, (int) y)) {
                    child = candidate;
                    break;
                }
            }
            // Reset on every down, so a tap on empty space leaves null and the later callbacks are
            // skipped.
            pressedView = child;
            // Intercepting on the down means the button never gets the gesture and so never checks
            // itself. The checked state seen on release is therefore still the state from before
            // the tap.
            if (child != null && child instanceof RadioButton)
                return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (listener != null && pressedView instanceof RadioButton)
                    listener.onRadioButtonTouch((RadioButton) pressedView, true);
                // Returning true keeps the rest of the gesture coming to this view.
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP: {
                if (listener != null && pressedView instanceof RadioButton)
                    listener.onRadioButtonTouch((RadioButton) pressedView, false);

                if (listener != null && pressedView instanceof RadioButton) {
                    // Example: with B checked, releasing on A calls onRadioButtonSelected(A) and
                    // releasing on B calls onRadioButtonReselected. With nothing checked,
                    // onRadioButtonCleared receives the pressed button.
                    if (getCheckedRadioButtonId() == -1) {
                        listener.onRadioButtonCleared((RadioButton) pressedView);
                    } else if (getCheckedRadioButtonId() == pressedView.getId()) {
                        listener.onRadioButtonReselected();
                    } else {
                        listener.onRadioButtonSelected((RadioButton) pressedView);
                    }
                }
                return true;
            }
            // A cancelled press still gets the touch-end callback.
            case MotionEvent.ACTION_CANCEL: {
                if (listener != null && pressedView instanceof RadioButton)
                    listener.onRadioButtonTouch((RadioButton) pressedView, false);
                return super.onTouchEvent(event);
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}
