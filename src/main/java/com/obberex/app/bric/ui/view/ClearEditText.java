/*
 * Edit field with a right-hand delete icon that clears the text when tapped. The icon is visible
 * only while the field is focused and holds text, or its visibility is handed to a listener to
 * show elsewhere. As its own focus listener and text watcher, the view forwards all three
 * text-change stages to OnSearchTextChangeListener and toggles a linked TextView's enabled state
 * against a starting value. It reports text and focus changes to AutoBuriedTool once touched, and
 * when canSelection is false it keeps a plain caret pinned at the end of the text.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.obberex.app.baselib.tool.AutoBuriedTool;
import com.obberex.app.bric.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ClearEditText extends AppCompatEditText implements OnFocusChangeListener, TextWatcher {

    public ClearEditText(Context context) {
        this(context, null);
    }

    public Drawable clearIcon;
    public TextView enableView;
    public OnSearchTextChangeListener searchTextChangeListener;
    public EditFocusChangeListener editFocusChangeListener;
    public String initText;
    public DeleteIconVisibleListener deleteIconVisibleListener;


    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Takes the right drawable from the layout if there is one, otherwise the default icon.
        // Bounds are needed because setCompoundDrawables uses them as the drawn size.
        clearIcon = this.getCompoundDrawables()[2];
        if(clearIcon == null){
            clearIcon = this.getResources().getDrawable(R.mipmap.icon_edittext_delete);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // These are registered after super, so text set from layout attributes during construction
        // does not reach these callbacks.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    public void setDeleteIconVisibleListener(DeleteIconVisibleListener deleteIconVisibleListener) {
        this.deleteIconVisibleListener = deleteIconVisibleListener;
    }

    public void setEditFocusChangeListener(EditFocusChangeListener editFocusChangeListener) {
        this.editFocusChangeListener = editFocusChangeListener;
    }

    /**
     * Returns the trimmed text, or an empty string when getText() returns null.
     */
    public String getEditStr(){
        Editable text = getText();
        if (text != null) {
            return text.toString().trim();
        }
        return "";
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener onSearchTextChangeListener) {
        this.searchTextChangeListener = onSearchTextChangeListener;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if(searchTextChangeListener!=null){
            searchTextChangeListener.onBeforeTextChanged();
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(charSequence.length() > 0);
        }
        // Because && binds before ||, the linked view is disabled when the text is empty or equals
        // a non-empty initText, e.g. initText "abc" disables it on "abc" and enables it on "ab".
        if (!TextUtils.isEmpty(initText) && initText.equals(charSequence.toString())
                || TextUtils.isEmpty(charSequence)) {
            if (enableView != null) {
                enableView.setEnabled(false);
            }
        } else {
            if (enableView != null) {
                enableView.setEnabled(true);
            }
        }
        if (searchTextChangeListener != null) {
            searchTextChangeListener.onSearchTextChanged();
        }
        // The report is sent from onTextChanged, so it runs before afterTextChanged, and each
        // non-empty change after the first touch is sent.
        if (touched && charSequence.length() > 0) {
            AutoBuriedTool.getInstance().sendEditTextChange(getId());
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (searchTextChangeListener!=null){
            searchTextChangeListener.afterTextChanged(editable);
        }
    }

    public boolean touched = false;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right drawable is null whenever the icon is hidden or a
            // DeleteIconVisibleListener is set, so a tap clears the text only while the icon is
            // drawn here. The hit area lies between width minus total right padding and width
            // minus plain right padding.
            if (getCompoundDrawables()[2] != null) {
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        touched = true;
        return super.onTouchEvent(event);
    }

    public boolean hasFocus;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (editFocusChangeListener != null) {
            editFocusChangeListener.onEditFocusChanged(hasFocus);
        }
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (touched) {
            AutoBuriedTool.getInstance().sendEditTextFocusChange(getId(), hasFocus);
        }
    }


    public void setClearIconVisible(boolean visible) {
        Drawable icon = visible ? clearIcon : null;
        // With a listener attached the listener shows the icon, so none is drawn here
        if (deleteIconVisibleListener != null) {
            deleteIconVisibleListener.onDeleteIconVisibleChanged(visible);
            icon = null;
        }
        // A gap of 6 dp is converted to pixels and rounded, e.g. density 2.75 gives 6 × 2.75 + 0.5
        // = 17 px; it is reapplied on every call.
        setCompoundDrawablePadding((int) (6 * getContext().getResources().getDisplayMetrics().density + 0.5f));
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], icon, getCompoundDrawables()[3]);
    }

    public void setInitText(String initText) {
        this.initText = initText;
    }

    public void setEnableView(TextView enableView) {
        this.enableView = enableView;
    }

    /**
     * When false, onSelectionChanged keeps a collapsed caret at the end of the text and leaves
     * range selections alone.
     */
    public boolean canSelection = true;

    public void setCanSelection(boolean canSelection) {
        this.canSelection = canSelection;
    }


    @Override
    public void setSelection(int index) {
        try {
            int textLength = 0;
            if (getText() != null) {
                textLength = getText().length();
            }
            // Indexes past the end and negative indexes both go to the end, e.g. on "abc" both 10
            // and -1 give 3. On failure the adjusted index falls back to the platform method and
            // the exception goes to Crashlytics.
            if (index > textLength || index < 0) {
                index = textLength;
            }
            Selection.setSelection(getText(), index);
        } catch (Exception e) {
            super.setSelection(index);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (!canSelection) {
            // Only a collapsed caret, where start equals end, is moved, so a drag-selected range
            // stays while a tap into the middle of the text snaps back to the end.
            if (selStart == selEnd) {
                this.setSelection(this.getText().length());
            }
        }
    }

    public interface EditFocusChangeListener {
        void onEditFocusChanged(boolean hasFocus);
    }


    public interface OnSearchTextChangeListener {
        void onSearchTextChanged();

        void afterTextChanged(Editable s);

        void onBeforeTextChanged();
    }

    public interface DeleteIconVisibleListener {
        void onDeleteIconVisibleChanged(boolean visible);
    }
}
