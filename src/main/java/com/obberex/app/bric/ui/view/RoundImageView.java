/*
 * An image view whose four corners are clipped to quarter-ellipse curves. The constructors set the
 * corner size in pixels, from layout attributes or from a 5dp default, and then build the two
 * paints. On each draw the view renders itself into an offscreen bitmap, erases the four corner
 * wedges from it, and copies the result to the real canvas. Setting a non-null click listener also
 * installs one touch listener instance that all these views share.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import com.obberex.app.bric.R;
import com.obberex.app.bric.iterface.OnImageViewTouchListener;

public class RoundImageView extends AppCompatImageView {

    /**
     * Horizontal corner radius in pixels, used as both the wedge length along the edge and the arc
     * radius.
     */
    public int cornerWidth;
    public int cornerHeight;
    public Paint cornerPaint;
    public Paint bitmapPaint;


    public RoundImageView(Context context) {
        super(context);
        cornerWidth = 5;
        cornerHeight = 5;
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerWidth = 5;
        cornerHeight = 5;
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerWidth = 5;
        cornerHeight = 5;
        init(context, attrs);
    }

    /**
     * Called once from each constructor, after the defaults of 5 are set, so the 5 here is the
     * fallback value.
     */
    public final void init(Context context, AttributeSet attrs) {
        TypedArray a = null;
        try {
            if (attrs != null) {
                a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
                // The attribute fallback stays at 5 raw pixels and is not scaled by density; only
                // the branch without attributes scales it.
                cornerWidth = a.getDimensionPixelSize(1, cornerWidth);
                cornerHeight = a.getDimensionPixelSize(0, cornerHeight);
            } else {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // The int compound assignment truncates, so at density 2.75 the value becomes 5 ×
                // 2.75 = 13.75, stored as 13.
                cornerWidth *= displayMetrics.density;
                cornerHeight *= displayMetrics.density;
            }
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels wherever this paint draws, so each corner path below
        // removes pixels rather than painting white.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        // With no xfermode, the finished bitmap is composited normally over the parent.
        bitmapPaint.setXfermode(null);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Width and height must both be positive, because Bitmap.createBitmap rejects zero.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Drawing into a separate bitmap lets DST_OUT erase only this view's pixels, not what the
        // parent already drew.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bitmap);
        super.draw(tempCanvas);
        // Only affects what is drawn on tempCanvas after this line, which is the four corner
        // paths, adding anti-aliasing to their curved edges.
        tempCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Top-left wedge: the area bounded by both edges and a quarter arc of the ellipse in the
        // 2·cornerWidth by 2·cornerHeight box. With 10 px corners the arc runs from (10,0) back to
        // (0,10).
        Path corner = new Path();
        corner.moveTo(0, cornerHeight);
        corner.lineTo(0, 0);
        corner.lineTo(cornerWidth, 0);
        corner.arcTo(new RectF(0, 0, 2 * cornerWidth, 2 * cornerHeight),
                -90f, -90f);
        corner.close();

        tempCanvas.drawPath(corner, cornerPaint);
        // The top-right, bottom-left and bottom-right paths mirror the first one into the other
        // corners of the view's width and height.
        corner = new Path();
        corner.moveTo(getWidth(), cornerHeight);
        corner.lineTo(getWidth(), 0);
        corner.lineTo(getWidth() - cornerWidth, 0);
        corner.arcTo(new RectF(getWidth() - 2 * cornerWidth, 0, getWidth(), 0 + 2 * cornerHeight),
                -90f, 90f);
        corner.close();
        tempCanvas.drawPath(corner, cornerPaint);

        corner = new Path();
        corner.moveTo(0, getHeight() - cornerHeight);
        corner.lineTo(0, getHeight());
        corner.lineTo(cornerWidth, getHeight());
        corner.arcTo(new RectF(0, getHeight() - 2 * cornerHeight, 0 + 2 * cornerWidth,
                getHeight()), 90f, 90f);
        corner.close();
        tempCanvas.drawPath(corner, cornerPaint);

        corner = new Path();
        corner.moveTo(getWidth() - cornerWidth, getHeight());
        corner.lineTo(getWidth(), getHeight());
        corner.lineTo(getWidth(), getHeight() - cornerHeight);
        corner.arcTo(new RectF(getWidth() - 2 * cornerWidth, getHeight() - 2 * cornerHeight, getWidth(), getHeight()), 0f, 90f);
        corner.close();
        tempCanvas.drawPath(corner, cornerPaint);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // A new full-size ARGB_8888 bitmap is allocated on every draw call.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        if (l != null) {
            OnImageViewTouchListener touchListener;
            // lazily create the shared touch listener
            synchronized (OnImageViewTouchListener.class) {
                if (OnImageViewTouchListener.instance == null) {
                    OnImageViewTouchListener.instance = new OnImageViewTouchListener();
                }
                touchListener = OnImageViewTouchListener.instance;
            }
            setOnTouchListener(touchListener);
        }
    }
}
