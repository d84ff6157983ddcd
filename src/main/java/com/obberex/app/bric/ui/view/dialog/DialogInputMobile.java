/*
 * Modal dialog for entering a mobile number behind a fixed "+91 " prefix. A length filter and a
 * text watcher keep that prefix in the field, toggle the clear button and drop any error display
 * on each edit. Tap, focus and selection handling go to helper listeners that receive this dialog
 * and an index. The back key cannot cancel it, dismissing it first hides the soft keyboard, and
 * OnSubmitClickListener is the callback type for passing on an entered number.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.DispatchCallback;
import com.obberex.app.bric.activity.transaction.withdrawal.FocusChangeHandler;
import com.obberex.app.bric.ui.tab.trade.TradeClickListener;
import com.obberex.app.bric.ui.view.NoteContentEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class DialogInputMobile extends BaseNormalDialog {

    public static final int DEFAULT_VALUE = 0;
    public OnSubmitClickListener onSubmitListener;
    public NoteContentEditText mobileInput;
    public TextInputLayout mobileInputLayout;
    public TextView submitText;
    public TextView errorText;
    public LinearLayout mainLayout;
    public LinearLayout containerLayout;
    public LinearLayout mobileNumberLayout;
    public TextView topLineText;
    public RelativeLayout clearButtonLayout;
    /**
     * Four characters: country code plus a space. The watcher relies on this length to detect a
     * damaged prefix.
     */
    public String prefix = "+91 ";
    public int maxLength = 10;

    public DialogInputMobile(@NonNull Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_input_mobile;
    }

    /**
     * Uses the currently focused view's window token. With no focused view or no input service it
     * does nothing, and any exception is only printed.
     */
    public void hideKeyboard(){
        try {
            View view = this.getCurrentFocus();
            if (getContext() == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch (Exception e){
            e.printStackTrace();;
        }
    }

    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
    }


    @Override
    public void initView() {
        mobileInput = findViewById(R.id.view_mobile_number_input);
        mobileInputLayout = findViewById(R.id.layout_mobile_number_input);
        submitText = findViewById(R.id.tv_submit);
        errorText = findViewById(R.id.tv_error);
        mainLayout = findViewById(R.id.llt_dialog_main);
        containerLayout = findViewById(R.id.layout_container);
        mobileNumberLayout = findViewById(R.id.layout_mobile_number);
        topLineText = findViewById(R.id.tv_top_line);
        clearButtonLayout = findViewById(R.id.rlt_clear);
        prefix = "+91 ";
        // The limit is 10 digits plus the 4 prefix characters, 14 in total, so the filter caps the
        // whole text, prefix included.
        int inputLength = 10 + prefix.length();
        mobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        mobileInputLayout.setHintEnabled(false);
        errorText.setVisibility(View.GONE);
        // Each helper listener gets this dialog and an index that tells the targets apart: 0 main
        // layout, 1 top line, 2 clear button, 3 submit.
        mainLayout.setOnClickListener(new InputMobileClickListener(this,0));
        containerLayout.setOnClickListener(TradeClickListener.DIALOG_CLICK);
        topLineText.setOnClickListener(new InputMobileClickListener(this,1));
        mobileInput.setOnFocusChangeListener(new FocusChangeHandler(this,1));
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the field has any text, which includes the
                // bare prefix.
                if (editable.length() == 0){
                    clearButtonLayout.setVisibility(View.GONE);
                }else {
                    clearButtonLayout.setVisibility(View.VISIBLE);
                }
                // Any edit removes the error message and restores the normal field background.
                errorText.setVisibility(View.GONE);
                mobileNumberLayout.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                String mobile = editable.toString();
                // 输入内容短于前缀时恢复前缀
                if (TextUtils.isEmpty(mobile) || mobile.length() < prefix.length()){
                    // setText re-enters this watcher, but "+91 " is not shorter than the prefix
                    // and contains it, so the second pass changes nothing and the recursion stops.
                    mobileInput.setText(prefix);
                    // Places the cursor at index 3, just before the prefix's trailing space. The
                    // range check keeps that index inside the prefix.
                    int selectionEnd = prefix.length() - 1;
                    if (selectionEnd > 0 && selectionEnd < prefix.length()){
                        try {
                            mobileInput.setSelection(selectionEnd);
                        }catch (Exception e){
                            prefix = "+91 ";
                            int inputLength = 10 + prefix.length();
                            mobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }else {
                    // When the prefix no longer appears anywhere, the prefix is put back in front
                    // of the text from the cursor onward. Example: deleting the first "9" of "+91
                    // 98765" gives "+1 98765" with the cursor at 1, so the new text is "+91 " plus
                    // "1 98765".
                    if (!mobile.contains(prefix)){
                        int selectionStart = mobileInput.getSelectionStart();
                        String tempPrefix = prefix + mobile.substring(selectionStart);
                        mobileInput.setText(tempPrefix);
                    }
                }
            }
        });
        // The custom edit text reports selection changes to DispatchCallback, built with this
        // dialog and index 2.
        mobileInput.setSelectionListener(new DispatchCallback(this,2));
        clearButtonLayout.setOnClickListener(new InputMobileClickListener(this,2));
        submitText.setOnClickListener(new InputMobileClickListener(this,3));
    }

    /**
     * Callback type that receives the entered mobile string on submit. The dialog stores it in
     * onSubmitListener.
     */
    public interface OnSubmitClickListener{
        void onSubmit(String mobile);
    }
}
