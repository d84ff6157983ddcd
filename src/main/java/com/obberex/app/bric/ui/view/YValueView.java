/*
 * Draws text labels right-aligned near the right edge of the view. Each label is drawn at the
 * vertical position with the same index. yPositions holds Float values and labels holds String
 * values, and they are paired by index. An entry is skipped if its label is missing or empty or
 * its position is null. Other code fills the two public lists; this class only reads them in
 * onDraw.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obberex.app.bric.R;

import java.util.ArrayList;

public class YValueView extends View {
    public final ArrayList yPositions = new ArrayList();
    public final ArrayList labels = new ArrayList();
    public int viewWidth = 0;
    public float labelWidth = 0.0F;
    /**
     * The flag value 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public Paint textPaint = new Paint(1);

    public YValueView(Context context) {
        super(context);
        this.initPaint();
    }

    public YValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaint();
    }

    public YValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initPaint();
    }

    public final void initPaint() {
        this.textPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.chart_text));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.yPositions != null) {
            float xPostion = 0.0F;

            for (int index = 0; index < this.yPositions.size(); ++index) {
                Float yPostion = (Float) this.yPositions.get(index);
                if (index < this.labels.size()) {
                    String label = (String) this.labels.get(index);
                    if (yPostion != null && !TextUtils.isEmpty(label)) {
                        // The width is measured once, from the first label drawn, and kept from
                        // then on. Every label uses it, so the labels line up on the left only if
                        // they are all about as wide as the first.
                        if (this.labelWidth <= 0.0F) {
                            this.labelWidth = this.textPaint.measureText(label);
                        }

                        if (xPostion <= 0.0F) {
                            // Computed once per draw. With viewWidth 100 and a label width of 30,
                            // x = 100 − 30 − 10 = 60.
                            xPostion = (float) (this.viewWidth - this.labelWidth) - 10.0F;
                        }

                        canvas.drawText(label, xPostion, yPostion.floatValue(), this.textPaint);
                    }
                }
            }
        }

    }

    public Paint getmTextPaint() {
        return this.textPaint;
    }

    /**
     * labelWidth is not measured again here, so the width from the first draw still sets the x
     * position.
     */
    public void setTextSize(float textSize) {
        this.textPaint.setTextSize(textSize);
    }
}
