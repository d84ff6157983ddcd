/*
 * Spaces out items in a grid list. Every item gets the full spacing above it and half the spacing
 * on each side it shares with a row neighbour. The grid's outer left and right edges get none. The
 * paint is built from the spacing and color, but drawing is left to the base class.
 */
package com.obberex.app.bric.ui.view.recycle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spancing;
    public int color;
    public Paint paint;

    public SpaceItemDecoration() {
        this(1, 0);
    }

    /**
     * The first argument is the spacing in pixels and the second is the paint color; the
     * no-argument form uses 1 pixel and color 0.
     */
    public SpaceItemDecoration(int paramInt1, int paramInt2) {
        this.spancing = paramInt1;
        this.color = paramInt2;
        this.paint = new Paint(1);
        this.paint.setColor(this.color);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.spancing);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView paramRecyclerView, RecyclerView.State state) {
        super.onDraw(canvas, paramRecyclerView, state);
    }

    @Override
    public final void getItemOffsets(Rect paramRect, View view, RecyclerView paramRecyclerView, RecyclerView.State state) {
        // Assumes a GridLayoutManager. An item's column is its adapter position modulo the span
        // count.
        GridLayoutManager localGridLayoutManager = (GridLayoutManager) paramRecyclerView.getLayoutManager();
        paramRecyclerView.getChildCount();
        int spanCount = localGridLayoutManager.getSpanCount();
        int i = this.spancing / 2;
        int position = paramRecyclerView.getChildAdapterPosition(view);
        if (position < spanCount) {
            position %= spanCount;
            if (position == 0) {
                paramRect.set(0, spancing, i, 0);
            } else if (position == spanCount - 1) {
                paramRect.set(i, spancing, 0, 0);
            } else {
                paramRect.set(i, spancing, i, 0);
            }
        } else {
            // With span count 3 and spacing 10, position 4 is column 1 and gets left 5, top 10,
            // right 5; position 5 is column 2 and gets left 5, right 0.
            position %= spanCount;
            if (position == 0) {
                paramRect.set(0, spancing, i, 0);
            } else if (position == spanCount - 1) {
                paramRect.set(i, spancing, 0, 0);
            } else {
                paramRect.set(i, spancing, i, 0);
            }
        }

    }
}
