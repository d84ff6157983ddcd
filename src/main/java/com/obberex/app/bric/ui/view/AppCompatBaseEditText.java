/*
 * Edit field that reports focus and text changes to AutoBuriedTool, but only after the user has
 * touched it, and that pulls caret positions past the end back into range. onTouchEvent raises the
 * userTouched flag that both report hooks check, so changes made in code before the first touch
 * are not sent.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.obberex.app.baselib.tool.AutoBuriedTool;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AppCompatBaseEditText extends AppCompatEditText {

    public AppCompatBaseEditText(@NonNull Context context) {
        this(context, null);
    }

    public AppCompatBaseEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts false and is not reset by this class; the first touch event of any kind sets it for
     * the rest of the view's life.
     */
    public boolean userTouched = false;

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (userTouched) {
            AutoBuriedTool.getInstance().sendEditTextFocusChange(getId(), getHint(), focused);
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (userTouched) {
            AutoBuriedTool.getInstance().sendEditTextChange(getId(), getHint());
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        userTouched = true;
        return super.onTouchEvent(event);
    }


    @Override
    public void setSelection(int index) {
        try {
            int textLength = 0;
            if (getText() != null) {
                textLength = getText().length();
            }
            // An index past the end is pulled back to the length, e.g. text "abc" with index 10
            // gives 3, while a negative index passes through unchanged. If setting fails, the
            // adjusted index goes to the platform setSelection and the exception is recorded in
            // Crashlytics.
            if (index > textLength) {
                index = textLength;
            }
            Selection.setSelection(getText(), index);
        } catch (Exception e) {
            super.setSelection(index);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
