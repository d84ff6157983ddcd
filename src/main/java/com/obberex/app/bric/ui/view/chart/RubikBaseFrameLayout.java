/*
 * Base for frame layouts that, during construction, inflate the item_kchart layout into themselves
 * and keep the result as itemView. Subclasses hook in through beforeInflate, which runs twice
 * before inflation, and then through onLayoutReady and onContentInflated afterwards. All hooks run
 * inside the superclass constructor, before any subclass field initialisers have run.
 */
package com.obberex.app.bric.ui.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obberex.app.bric.R;

public abstract class RubikBaseFrameLayout extends FrameLayout {
    public Context context;
    public View itemView;

    public RubikBaseFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public RubikBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        beforeInflate();
        LayoutInflater inflater = LayoutInflater.from(context);
        beforeInflate();
        itemView = inflater.inflate(R.layout.item_kchart, this, true);
        onLayoutReady();
        onContentInflated();
    }

    public abstract void beforeInflate();

    public void onLayoutReady() {

    }

    public void onContentInflated() {

    }
}
