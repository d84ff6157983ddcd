/*
 * Gives every list item the same offsets: the spacing above it and to its right, and nothing on
 * the left or bottom. The list must use a grid layout manager, but its span count plays no part.
 */
package com.obberex.app.bric.ui.view.recycle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class SpaceItemRightDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int color;
    public Paint paint;

    public SpaceItemRightDecoration() {
        this(1);
    }

    public SpaceItemRightDecoration(int spacing) {
        this.spacing = spacing;
        this.color = 0;
        this.paint = new Paint(1);
        this.paint.setColor(this.color);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.spacing);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView paramRecyclerView, RecyclerView.State state) {
        super.onDraw(canvas, paramRecyclerView, state);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        parent.getChildCount();
        // Throws NullPointerException when the list has no layout manager; the cast above fails
        // first if the manager is not a grid.
        Objects.requireNonNull(gridLayoutManager);
        int half = spacing / 2;
        // With spacing 8, this gives left 0, top 8, right 8, bottom 0.
        rect.set(0, spacing, spacing, 0);

    }
}
