/*
 * Edit field with a right-hand clear icon that empties the text when tapped and is shown only
 * while the field has focus and holds text. The view is its own focus listener and text watcher,
 * and it forwards focus, text and clear events to optional callback interfaces. It also enables or
 * disables a linked TextView depending on whether the text is empty or still equals a starting
 * value. Once the field has been touched, text and focus changes are also reported to
 * AutoBuriedTool.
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

public class ClearEditInputText extends AppCompatEditText implements OnFocusChangeListener, TextWatcher {

    public ClearEditInputText(Context context) {
        this(context, null);
    }

    public boolean hasFocus;

    public Drawable clearIcon;
    public OnEditFocusChange onEditFocusChange;
    public OnEditTextChange onEditTextChange;
    public ClearEditErrorInfo clearErrorListener;
    public TextView enableView;
    public EditFocusChangeListener editFocusChangeListener;
    public String initText;

    public ClearEditInputText(Context context,AttributeSet attrs) {
        super(context, attrs);
        // Index 2 of getCompoundDrawables is the right drawable, so one set in the layout takes
        // the place of the default icon. Bounds must be set because setCompoundDrawables draws
        // with the drawable's own bounds rather than its intrinsic size. setClearIconVisible then
        // hides the icon until the field has focus and text.
        clearIcon = this.getCompoundDrawables()[2];
        if(clearIcon == null){
            clearIcon = this.getResources().getDrawable(R.mipmap.icon_edit_clear);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // These are registered after super, so text set from layout attributes during construction
        // does not reach these callbacks; a later setOnFocusChangeListener call would replace this
        // view's own focus handler.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setClearErrorListener(ClearEditErrorInfo clearErrorListener) {
        this.clearErrorListener = clearErrorListener;
    }

    public void setEditFocusChangeListener(EditFocusChangeListener editFocusChangeListener) {
        this.editFocusChangeListener = editFocusChangeListener;
    }

    public String getEditText(){
        return getText().toString().trim();
    }

    public void setOnEditTextChange(OnEditTextChange onEditTextChange) {
        this.onEditTextChange = onEditTextChange;
    }

    public void setOnEditFocusChange(OnEditFocusChange onEditFocusChange) {
        this.onEditFocusChange = onEditFocusChange;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(charSequence.length() > 0);
        }
        // Because && binds tighter than ||, the linked view is disabled when the text is empty or
        // equals a non-empty initText: with initText "abc", both "abc" and "" disable it and
        // "abcd" enables it.
        if(!TextUtils.isEmpty(initText) && initText.equals(charSequence.toString())
                ||TextUtils.isEmpty(charSequence)){
                if(enableView !=null){
                    enableView.setEnabled(false);
                }
        }else{
                if(enableView !=null){
                    enableView.setEnabled(true);
                }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (touched && editable.length() > 0){
            AutoBuriedTool.getInstance().sendEditTextChange(getId());
        }
        if (onEditTextChange != null){
            editable.toString();
            onEditTextChange.onEditTextChanged();
        }
    }

    public boolean touched = false;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // True when the release lands between the icon's left edge (width minus total right
            // padding) and the plain right padding, that is, on the icon. The right drawable
            // exists only while the icon is shown.
            boolean touchable = getCompoundDrawables()[2] != null && event.getX() > (getWidth() - getTotalPaddingRight())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if(touchable) {
                setText("");
            }
            // onClear runs on every release, whether or not the icon was hit.
            if(clearErrorListener!=null){
                clearErrorListener.onClear();
            }
        }
        touched = true;
        return super.onTouchEvent(event);
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // editFocusChangeListener hears the change before the icon is updated and
        // onEditFocusChange after it; gaining focus shows the icon only if text is present.
        this.hasFocus = hasFocus;
        if (editFocusChangeListener != null){
            editFocusChangeListener.onEditFocusChanged2(hasFocus);
        }
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (onEditFocusChange != null){
            onEditFocusChange.onEditFocusChanged(hasFocus);
        }
        if (touched){
            AutoBuriedTool.getInstance().sendEditTextFocusChange(getId(), hasFocus);
        }
    }

    /**
     * Rebuilds the compound drawables, keeping the left, top and bottom slots and swapping only
     * the right one, which onTouchEvent checks to decide whether a tap can clear.
     */
    public void setClearIconVisible(boolean visible) {
        Drawable icon = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],  getCompoundDrawables()[1],   icon, getCompoundDrawables()[3]);
    }


    public void setInitText(String initText) {
        this.initText = initText;
    }

    public void setEnableView(TextView enableView) {
        this.enableView = enableView;
    }


    @Override
    public void setSelection(int index) {
        try {
            int textLength = 0;
            if (getText() != null) {
                textLength = getText().length();
            }
            if (index > textLength) {
                index = textLength;
            }
            // Indexes past the end are clamped to the length, e.g. 10 on "abc" gives 3, while
            // negative ones pass unchanged. On failure the adjusted index falls back to the
            // platform method and the exception goes to Crashlytics.
            Selection.setSelection(getText(), index);
        } catch (Exception e) {
            super.setSelection(index);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public interface EditFocusChangeListener{
        void onEditFocusChanged2(boolean hasFocus);
    }
    public interface OnEditTextChange{
        void onEditTextChanged();
    }
    public interface OnEditFocusChange{
        void onEditFocusChanged(boolean hasFocus);
    }
    public interface ClearEditErrorInfo{
        void onClear();
    }
}
