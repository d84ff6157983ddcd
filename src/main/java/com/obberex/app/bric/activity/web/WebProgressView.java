/*
 * Shows a spinning progress image. While the view is attached to a window, a Runnable that reposts
 * itself adds 30 degrees to a rotation angle and invalidates the view, and onDraw rotates the
 * canvas about the view centre before the image is drawn. Attaching posts the loop, and detaching
 * clears the flag that lets it repost.
 */
package com.obberex.app.bric.activity.web;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obberex.app.bric.R;

public class WebProgressView extends ImageView {
    public float rotation;
    public int delay;
    public boolean attached;

    public WebProgressView(Context context) {
        this(context, null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        this.post(refreshTask);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);              //设置旋转度数和支点的位置
        super.onDraw(canvas);                    //调用父类的onDraw()
    }

    public WebProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.mipmap.web_progress);
        // Integer division gives 83 ms per tick, so twelve 30-degree steps make one full turn in
        // about a second.
        delay = 1000 / 12;

        refreshTask = new Runnable() {
            public void run() {
                rotation += 30;           //旋转度数递增
                rotation = rotation < 360 ? rotation : rotation - 360;      //旋转度数在0-360之间，因为对于圆来说0度和360度是一样的效果
                invalidate(); //设置了旋转度数，需要使用invalidate()手动对view进行重绘才能看到效果
                // Once attached is false the task stops reposting itself; the next attach posts it
                // again.
                if (attached) {
                    postDelayed(this, delay);
                }
            }
        };

    }

    public void setImageIcon(int mipmap_icon) {
        setImageResource(mipmap_icon);
    }

    public Runnable refreshTask;
}
