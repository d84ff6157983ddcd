/*
 * An image view that spins a loading icon in 30° steps. A runnable reschedules itself with
 * postDelayed while the view is attached, adds to the angle, and invalidates. onDraw rotates the
 * canvas by that angle around the view's center before the image is drawn.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obberex.app.bric.R;

/**
 * 旋转的加载图标
 */
public class WidgetProgressView extends AppCompatImageView {

    public boolean isAttached;
    public float rotateAngle;
    public int frameDelay;

    public WidgetProgressView(Context context) {
        this(context, null);
    }

    public WidgetProgressView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.mipmap.ios_progress);
        // At 83 ms per 30° step, one full turn takes 12 steps, about 996 ms.
        frameDelay = 83;
        rotateRunnable = new Runnable() {
            @Override
            public final void run() {
                rotateAngle += 30;
                // Keeps the angle in the range 0 to 330.
                if (rotateAngle >= 360) {
                    rotateAngle -= 360;
                }
                invalidate();
                // Clearing isAttached on detach ends the loop at its next run, because that run
                // does not post again.
                if (isAttached) {
                    postDelayed(this, frameDelay);
                }
            }
        };
    }

    /**
     * 设置动画图标
     *
     * @param imageIcon 图片id
     */
    public void setImageIcon(int imageIcon) {
        setImageResource(imageIcon);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        post(rotateRunnable);
    }

    public Runnable rotateRunnable;

    @Override
    public final void onDetachedFromWindow() {
        isAttached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Rotation is applied before super.onDraw, so the image itself turns around the view's
        // center.
        canvas.rotate(rotateAngle, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }
}
