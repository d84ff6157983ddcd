/*
 * An EditText that tells a registered SelectionListener where the selection starts each time it
 * changes; drawing is left entirely to EditText.
 */
package com.obberex.app.bric.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class NoteContentEditText extends EditText {
    public SelectionListener selectionListener;


    public NoteContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Only selStart is passed on, so a range selection is reported as its start position. Changes
     * that happen before setSelectionListener is called are simply not reported.
     */
    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionListener != null) {
            selectionListener.onSelectionMoved(selStart);
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {
        void onSelectionMoved(int selStart);
    }
}
