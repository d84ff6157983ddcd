/*
 * Turns focus changes and text edits into callbacks on three optional listener fields, set through
 * setters; a null listener is skipped. Focus and text events both end in updateDeleteIcon, so icon
 * visibility is recomputed after every change of either kind. With canSelection off,
 * onSelectionChanged moves a collapsed caret to the end of the text, while a selected range is
 * left as it is.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that reports its text, its focus and whether a delete icon should show, each as a
 * string ("true" / "false" for the flags); the delete icon itself is a view of the caller.
 */
public class SearchEditView extends AppCompatEditText implements TextWatcher {

    public OnSearchTextChangeListener searchTextChangeListener;
    public DeleteIconVisibleListener deleteIconVisibleListener;
    public EditFocusChangeListener editFocusChangeListener;
    /**
     * Defaults to true, so the caret can be placed anywhere until setCanSelection(false) is
     * called.
     */
    public boolean canSelection = true;

    public SearchEditView(Context context) {
        this(context, null);
    }

    public SearchEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The icon shows only while the field has focus and text.
        setOnFocusChangeListener((view, hasFocus) -> {
            if (editFocusChangeListener != null) {
                editFocusChangeListener.getFocusStatus(String.valueOf(hasFocus));
            }
            updateDeleteIcon();
        });
        // Registers the view as its own TextWatcher, so onTextChanged below runs on every edit.
        addTextChangedListener(this);
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener onSearchTextChangeListener) {
        this.searchTextChangeListener = onSearchTextChangeListener;
    }

    public void setDeleteIconVisibleListener(DeleteIconVisibleListener deleteIconVisibleListener) {
        this.deleteIconVisibleListener = deleteIconVisibleListener;
    }

    public void setEditFocusChangeListener(EditFocusChangeListener editFocusChangeListener) {
        this.editFocusChangeListener = editFocusChangeListener;
    }

    public void setCanSelection(boolean canSelection) {
        this.canSelection = canSelection;
    }

    /**
     * Runs after both focus and text events, so the listener may get the same value several times.
     * For example, focused with "" it reports "false"; focused with "a" it reports "true".
     */
    public final void updateDeleteIcon() {
        if (deleteIconVisibleListener != null) {
            boolean visible = hasFocus() && getText() != null && getText().length() > 0;
            deleteIconVisibleListener.setDeleteIconVisStatus(String.valueOf(visible));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (searchTextChangeListener != null) {
            // Passes the whole current text, not only the changed range.
            searchTextChangeListener.getTextChange(s.toString());
        }
        updateDeleteIcon();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // With selection disabled, a bare caret is kept at the end of the text.
        if (!canSelection && selStart == selEnd && getText() != null && selEnd != getText().length()) {
            // This setSelection calls onSelectionChanged again, but then selEnd equals the length,
            // so the check stops there. For example, a caret at 2 in "abcd" moves to 4.
            setSelection(getText().length());
        }
    }

    public interface OnSearchTextChangeListener {
        void getTextChange(String text);
    }

    public interface DeleteIconVisibleListener {
        void setDeleteIconVisStatus(String isDeleteVis);
    }

    public interface EditFocusChangeListener {
        void getFocusStatus(String isFocus);
    }
}
