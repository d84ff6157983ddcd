/*
 * Builds the row in code by adding three children in order, so the label, image and value appear
 * left to right. The label has zero width and weight 1, so it takes all spare space and pushes the
 * image and value to the right edge. The image starts GONE and shows only after setValueImage;
 * nothing here hides it again.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the withdrawal confirmation: a label on the left, and on the right an optional
 * image followed by the value.
 */
public class WithDrawalInfoItemView extends LinearLayout {

    public TextView labelText;
    public ImageView valueImage;
    public TextView valueText;

    public WithDrawalInfoItemView(Context context) {
        this(context, null);
    }

    public WithDrawalInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        labelText = new TextView(context);
        valueImage = new ImageView(context);
        valueImage.setVisibility(View.GONE);
        valueText = new TextView(context);
        valueText.setGravity(Gravity.END);
        addView(labelText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(valueImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Leaves the image untouched, so an image set earlier stays visible.
     */
    public void setBankInfo(String label, String value) {
        labelText.setText(label);
        valueText.setText(value);
    }

    public void setValueImage(int resId) {
        valueImage.setImageResource(resId);
        valueImage.setVisibility(View.VISIBLE);
    }
}
