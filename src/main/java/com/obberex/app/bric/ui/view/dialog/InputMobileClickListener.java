/*
 * Handles the controls of DialogInputMobile, chosen by mode: closing with or without hiding the
 * keyboard, clearing the field, and submitting. Submitting reads the dialog's mobileInput, prefix,
 * maxLength and onSubmitListener and updates mobileNumberLayout and errorText, so all of these
 * must be set on the dialog first.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.obberex.app.bric.R;

public final class InputMobileClickListener implements View.OnClickListener{

    public final int mode;
    public final DialogInputMobile dialog;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                DialogInputMobile dialog = this.dialog;
                int defaultValue = DialogInputMobile.DEFAULT_VALUE;
                // Mode 0 hides the keyboard and then cancels. Mode 1 cancels without touching the
                // keyboard.
                dialog.hideKeyboard();
                dialog.cancel();
                
                return;
            }
            case 1: {
                Dialog dialog = this.dialog;
                int defaultValue = DialogInputMobile.DEFAULT_VALUE;
                dialog.cancel();
                
                return;
            }
            case 2:
                DialogInputMobile dialogInputMobile = this.dialog;
                // Mode 2 empties the input and leaves the dialog open.
                dialogInputMobile.mobileInput.setText("");
                
                return;
            default: {
                // Strip the prefix and accept only a number of the expected length
                DialogInputMobile dialog = this.dialog;
                String number = dialog.mobileInput.getText().toString();
                if (number.contains(dialog.prefix)) {
                    // replace removes every occurrence of the prefix, not only a leading one. For
                    // example, with prefix "+62" and maxLength 10, "+628123456789" becomes
                    // "8123456789", which has 10 characters and is submitted. "+6281234" becomes
                    // "81234", which has 5 characters and shows the error.
                    number = number.replace(dialog.prefix, "");
                }
                // isEmpty also covers input that held only the prefix, which is stripped down to
                // "".
                if (TextUtils.isEmpty(number) || number.length() != dialog.maxLength) {
                    dialog.mobileNumberLayout.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    // A valid number hides only the error text; the error background stays as set.
                    dialog.errorText.setVisibility(View.VISIBLE);
                } else {
                    dialog.errorText.setVisibility(View.GONE);
                    DialogInputMobile.OnSubmitClickListener onSubmitClickListener = dialog.onSubmitListener;
                    // With no submit listener set, a valid number only hides the error text.
                    if (onSubmitClickListener != null) {
                        onSubmitClickListener.onSubmit(number);
                    }
                }
                
                return;
            }
        }
    }

    public InputMobileClickListener(DialogInputMobile dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
