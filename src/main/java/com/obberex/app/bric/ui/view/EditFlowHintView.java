/*
 * A labelled text input built from an inflated layout. The hint sits inside the EditText while the
 * field is empty and unfocused, and moves to the top label when the field gains focus, holds text
 * or has head text. A delete icon shows only while the field is focused and non-empty, unless
 * needNotDelete is set, and tapping it clears the text. When focusBgEnabled is on, the root
 * background switches between focusBg and unfocusBg on focus changes. Focus, text and tap events
 * are passed on to the optional listeners.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.obberex.app.bric.R;

public class EditFlowHintView extends RelativeLayout implements View.OnClickListener{
    public TextView hintTopView;
    public TextView editHintView;
    public TextView headView;
    public EditText editContent;
    public ImageView deleteIcon;
    public RelativeLayout rootLayout;

    public OnEditFocusChange onEditFocusChange;
    public OnEditTextChange onEditTextChange;
    public ClearEditErrorInfo clearErrorInfo;

    /**
     * Hint restored inside the EditText whenever the field is empty, unfocused and has no head
     * text.
     */
    public String defaultHint;
    public int focusBg;
    public int unfocusBg;
    /**
     * Off by default. When off, focus changes leave the root background alone.
     */
    public boolean focusBgEnabled = false;
    /**
     * When true, the delete icon stays hidden even with text and focus.
     */
    public boolean needNotDelete;

    public EditFlowHintView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.edit_flow_hint_layout, this, true);
        focusBg = R.drawable.view_edit_shape_stroke_bg_focuse_fill;
        unfocusBg = R.drawable.view_edit_shape_stroke_bg_fill;
        hintTopView = view.findViewById(R.id.tv_hint_top);
        editHintView =  view.findViewById(R.id.tv_edit_hint);
        headView =  view.findViewById(R.id.tv_head);
        editContent =  view.findViewById(R.id.edit_content);
        deleteIcon =  view.findViewById(R.id.iv_delete);
        rootLayout =  view.findViewById(R.id.relative_root);
        // A hint given in the layout labels the field as setDefaultValue does, until the code sets its own.
        TypedArray layoutAttrs = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence layoutHint = layoutAttrs.getText(0);
        layoutAttrs.recycle();
        if (layoutHint != null) {
            defaultHint = layoutHint.toString();
            editContent.setHint(defaultHint);
            hintTopView.setText(defaultHint);
        }

        deleteIcon.setOnClickListener(this);

        // Focus tracking is on the inner EditText, so the label and icon react to that child's
        // focus, not this layout's.
        editContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // The delete icon is shown only if text is already present; with no text its
                    // visibility is left as it was.
                    if(!TextUtils.isEmpty(editContent.getText())){
                        if(needNotDelete){
                            deleteIcon.setVisibility(GONE);
                        }else{
                            deleteIcon.setVisibility(VISIBLE);
                        }
                    }

                    hintTopView.setVisibility(VISIBLE);
                    if(focusBgEnabled){
                        rootLayout.setBackgroundResource(focusBg);
                    }
                    // The inside hint is cleared so it does not appear both above and inside the
                    // field.
                    editContent.setHint("");

                }else{
                    // Losing focus always hides the delete icon.
                    deleteIcon.setVisibility(GONE);
                    // An empty field with head text keeps the label and hint as they were. Only an
                    // empty field without head text drops the label and restores the inside hint.
                    if(TextUtils.isEmpty(editContent.getText().toString())){
                        if(TextUtils.isEmpty(headView.getText().toString())){
                            hintTopView.setVisibility(GONE);
                            editContent.setHint(defaultHint);
                        }
                    }else{
                        hintTopView.setVisibility(VISIBLE);
                        editContent.setHint("");
                    }

                    if(focusBgEnabled){
                        rootLayout.setBackgroundResource(unfocusBg);
                    }
                }

                // Listeners are told after the label, icon and background are updated.
                if(onEditFocusChange != null){
                    onEditFocusChange.onFocusChanged(hasFocus);
                }
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(onEditTextChange != null){
                    onEditTextChange.onTextBeforeChange(s);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once text is entered the extra hint view is hidden; only setEditHint shows it
                // again.
                if(!TextUtils.isEmpty(s)){
                    editHintView.setVisibility(GONE);
                }
                if(onEditTextChange != null){
                    onEditTextChange.onTextInput(s, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String contentString = s.toString();
                // Text set from code also runs through here, so setEditText updates the label and
                // icon just like typing.
                if(!TextUtils.isEmpty(contentString)){
                    // This is the layout's hasFocus, true when the EditText or any other child
                    // holds focus.
                    if(hasFocus()){
                        if(needNotDelete){
                            deleteIcon.setVisibility(GONE);
                        }else{
                            deleteIcon.setVisibility(VISIBLE);
                        }
                    }else{
                        deleteIcon.setVisibility(GONE);
                    }

                    hintTopView.setVisibility(VISIBLE);
                    editContent.setHint("");
                }else{
                    // Empty text always hides the delete icon, focused or not.
                    deleteIcon.setVisibility(GONE);

                    if(hasFocus()){
                        hintTopView.setVisibility(VISIBLE);
                        editContent.setHint("");
                    }else{
                        // As on losing focus, head text keeps the label showing over an empty,
                        // unfocused field.
                        if(TextUtils.isEmpty(headView.getText().toString())){
                            hintTopView.setVisibility(GONE);
                            editContent.setHint(defaultHint);
                        }
                    }
                }

                if(onEditTextChange != null){
                    onEditTextChange.onTextAfterChange(contentString);
                }
            }
       });
    }

    public interface ClearEditErrorInfo{
        void onClearError();
    }

    /**
     * Non-empty head text pins the label on top. Empty or null head text clears it and puts the
     * default hint back inside the field.
     */
    public void setHeadText(String headText){
        if(!TextUtils.isEmpty(headText)){
            headView.setText(headText);
            hintTopView.setVisibility(VISIBLE);
            editContent.setHint("");
        }else{
            headView.setText("");
            hintTopView.setVisibility(GONE);
            editContent.setHint(defaultHint);
        }
    }

    public void setHeadTextColor(@ColorInt int color){
        if(headView != null){
            headView.setTextColor(color);
        }
    }

    public void setHintColor(@ColorInt int color){
        if(hintTopView != null){
            hintTopView.setTextColor(color);
        }

        if(editHintView != null){
            editHintView.setTextColor(color);
        }

        if(editContent != null){
            editContent.setHintTextColor(color);
        }
    }

    public void setInputColor(@ColorInt int color){
        if(editContent != null){
            editContent.setTextColor(color);
        }
    }

    /**
     * Sets defaultHint, used later whenever the field empties, and passes headText to the top
     * label. If focusBgEnabled is true, the unfocused background is applied right away.
     */
    public void setDefaultValue(String hint, String headText, int inputType, int maxLength, boolean focusBgEnabled){
        this.defaultHint = hint;
        // Replaces any filters already on the EditText with a single length limit.
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editContent.setHint(hint);
        hintTopView.setText(headText);
        editContent.setInputType(inputType);

        this.focusBgEnabled = focusBgEnabled;

        if(focusBgEnabled){
            rootLayout.setBackgroundResource(unfocusBg);
        }
    }

    public void setOnEditFocusChange(OnEditFocusChange onEditFocusChange) {
        this.onEditFocusChange = onEditFocusChange;
    }

    public void setOnEditTextChange(OnEditTextChange onEditTextChange) {
        this.onEditTextChange = onEditTextChange;
    }

    public EditText getEditContent(){
        return editContent;
    }

    public String getEditTextStr() {
        return editContent.getText().toString();
    }

    /**
     * Watches touches without stealing them: it always returns the superclass result, so children
     * still get the event.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // On the lift of a finger anywhere in the view, with a clear-error listener set, the
            // background returns to focusBg and the listener runs; without a listener nothing
            // changes.
            if(clearErrorInfo != null){
                if(focusBgEnabled){
                    rootLayout.setBackgroundResource(focusBg);
                }
                clearErrorInfo.onClearError();
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setEditText(String content) {
        editContent.setText(content);
    }

    public void setEditHint(String hintContent, boolean needHintTop) {
        if(needHintTop){
            if(editHintView != null){
                editHintView.setVisibility(VISIBLE);
                editHintView.setText(hintContent);
            }
        }else{
            if(editHintView != null){
                editHintView.setVisibility(GONE);
                editHintView.setText("");
            }
        }

        editContent.setHint(hintContent);
    }

    public void setClearErrorListener(ClearEditErrorInfo clearErrorInfo) {
        this.clearErrorInfo = clearErrorInfo;
    }

    /**
     * Also clears focus from the inner EditText, whose focus listener then resets the label and
     * hint, and hides the delete icon.
     */
    @Override
    public final void clearFocus() {
        super.clearFocus();
        if(editContent != null){
            editContent.clearFocus();
            if(deleteIcon != null){
                deleteIcon.setVisibility(GONE);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        editContent.setText("");
    }

    /**
     * Backgrounds go onto the inner root layout, not onto this view itself.
     */
    @Override
    public void setBackgroundResource(int resId) {
        rootLayout.setBackgroundResource(resId);
    }

    public void setNeedNotDelete(boolean needNotDelete) {
        this.needNotDelete = needNotDelete;
    }

    public void setEditBackGroundBd(int focusBg) {
        rootLayout.setBackgroundResource(focusBg);
    }

    public void setEditFocusBg(int focusBg) {
        this.focusBg = focusBg;
    }

    public void setEditUnfocusBg(int unfocusBg) {
        this.unfocusBg = unfocusBg;
    }

    public interface OnEditTextChange{
        void onTextInput(CharSequence s, int count);
        void onTextAfterChange(String input);
        void onTextBeforeChange(CharSequence s);
    }

    public interface OnEditFocusChange{
        void onFocusChanged(boolean focusing);
    }

    public void setEditSelectionEnd(){
        editContent.setSelection(editContent.getText().length());
    }

    /**
     * Adds to the current right padding, so repeated calls add up; calling twice with 40 adds 80.
     */
    public void setEditPadding(int deleteIconWidth){
        editContent.setPadding(editContent.getPaddingLeft(), editContent.getPaddingTop(), editContent.getPaddingRight() + deleteIconWidth, editContent.getPaddingBottom());
    }

}
