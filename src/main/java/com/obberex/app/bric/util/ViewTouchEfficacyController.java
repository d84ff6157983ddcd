/*
 * Attaches touch listeners that give views press feedback by shrinking them, fading them or
 * forwarding the pressed state to another view, and can remove those listeners again. A view holds
 * one OnTouchListener, so each apply method replaces whatever listener was set before, including
 * one set by another method here; the effects do not stack. Each listener returns false, leaving
 * the event to the view's own handling.
 */
package com.obberex.app.bric.util;

import android.view.MotionEvent;
import android.view.View;

public class ViewTouchEfficacyController {

    public static ViewTouchEfficacyController instance;
    /**
     * Lazily creates the shared instance on first call, without locking.
     */
    public static ViewTouchEfficacyController getInstance(){
        if(instance == null){
            instance = new ViewTouchEfficacyController();
        }
        return instance;
    }

    //作用：移除视图的触摸监听，使其不再触发触摸效果
    public final void removeTouchEffect(View view){
        if(view == null){
            return;
        }
        // Clearing the listener stops any effect set here, but if it happens mid-press it leaves
        // the current scale, alpha or pressed state as it is.
        view.setOnTouchListener(null);
    }

    //使按壓空間具有縮放功能
    /*
      作用：使View具有按压变化式样的功能
     */
    public final void applyScaleEffect(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // DOWN and MOVE count as pressed; any other action, including UP and CANCEL,
                // restores full size, so a gesture cancelled by a parent also resets the view.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    // 按下状态，宽高缩小
                    view.setScaleX(0.95f);
                    view.setScaleY(0.95f);
                } else {
                    // 非按下状态，恢复原始大小
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                }
                return false; // 让事件继续传递
            }
        });
    }


    /**
     * Applies the alpha effect to each view in turn; null entries are skipped by
     * applyAlphaEffect's own check.
     */
    public final void applyAlphaEffectToAll(View... views) {
        for (View view : views) {
            applyAlphaEffect(view);
        }
    }

    //作用：使View在按下的时候，透明度变为0.5，反之回复原来状态
    public final void applyAlphaEffect(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // As in the scale effect, any action other than DOWN or MOVE, including CANCEL,
                // restores full opacity.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    // 按下状态，设置透明度为50%
                    view.setAlpha(0.5f);
                } else {
                    // 非按下状态，恢复原始透明度
                    view.setAlpha(1f);
                }
                return false; // false返回false，事件会继续传播
            }
        });
    }

    //作用：View 使用其他组件触发状态,view的setPressed设为true
    public final void bindPressState(View target, View pressedView) {
        if (target == null) {
            return;
        }
        if (pressedView == null) {
            return;
        }
        // The listener is set on target but changes pressedView, so touching one view shows the
        // pressed look on the other.
        target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    // 按下状态，设为按压
                    pressedView.setPressed(true);
                } else {
                    // 非按下状态，取消按压
                    pressedView.setPressed(false);
                }
                return false; // false返回false，事件会继续传播
            }
        });
    }
}
