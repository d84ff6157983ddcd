/*
 * Reports the soft keyboard's height to a listener. It sets the activity to adjust-resize mode
 * and, on each global layout of the content view, measures the gap between the decor view's height
 * and the bottom of the visible frame. The activity is held weakly, and removeLayoutListener
 * detaches the layout listener.
 */
package com.obberex.app.bric.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class KeyBoardListenerHelper {

    /**
     * A null activity leaves activityRef null, so the layout callback and removal both do nothing.
     */
    public KeyBoardListenerHelper(Activity activity) {
        if (activity == null) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        try {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            activityRef.get().findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Field initializers run before the constructor body despite appearing after it. So
     * layoutListener exists when the constructor registers it, and this null does not overwrite
     * the constructor's assignment.
     */
    public WeakReference<Activity> activityRef = null;

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            boolean haveRef = activityRef != null && activityRef.get() != null;
            // Nothing is reported until listener is set; it is read on each layout, so it can be
            // assigned after construction.
            if (haveRef && listener != null) {
                try {
                    Rect rect = new Rect();
                    activityRef.get().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    // A decor height of 2400 with a visible bottom of 1500 reports 900.
                    int heightDiff = activityRef.get().getWindow().getDecorView().getHeight() - rect.bottom;
                    listener.onKeyBoardHeightChanged(heightDiff);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    };


    public final void removeLayoutListener() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        try {
            activityRef.get().findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public interface OnKeyBoardChangeListener {
        void onKeyBoardHeightChanged(int height);
    }

    public OnKeyBoardChangeListener listener;
}
