/*
 * Handles text changes on the Pix key input, with behaviour that depends on the key type shown in
 * the selector. Spaces are removed for every key type, and an emptied input with EVP selected
 * shows the EVP hint. Only when CPF is selected do the three callbacks work together like the CPF
 * listener: the before-change callback records a trailing separator, onTextInput sets
 * activity.isDeleting, and onTextAfterChange reformats or trims. Other key types are never
 * formatted.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class  PixKeyTextChangeListener implements EditFlowHintView.OnEditTextChange {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onTextInput(CharSequence charSequence, int position) {
        String keyType = activity.getSelectedText(activity.binding.pixView.relativeBrazilSelectType);
        // When the input is emptied, the EVP hint is set with true as the second argument, while
        // the focus listener passes false.
        if (TextUtils.isEmpty(charSequence.toString())) {
            if ("EVP".equals(keyType)) {
                activity.binding.pixView.editTypeValue.setEditHint(activity.getAppResources().getString(R.string
                        .tv_evp_hint), true);
            }
        }
        // Strip spaces from the entered key
        if (charSequence.toString().contains(" ")) {
            // Example: "ab cd" splits into "ab" and "cd" and is written back as "abcd" with the
            // cursor at the end. Unlike onTextAfterChange, this write keeps the listener attached.
            String[] strings = charSequence.toString().split(" ");
            StringBuffer buffer = new StringBuffer();
            if (strings != null) {
                for (int i = 0; i < strings.length; i++) {
                    buffer.append(strings[i]);
                }
                activity.binding.pixView.editTypeValue.setEditText(buffer.toString());
                activity.binding.pixView.editTypeValue.setEditSelectionEnd();
            }
        }
        // isDeleting is only updated for CPF, and onTextAfterChange reads it only for CPF, so
        // stale values from other key types are never used.
        if ("CPF".equals(keyType)) {
            if (position == 0){
                activity.isDeleting = true;
            } else {
                activity.isDeleting = false;
            }
        }
    }

    @Override
    public final void onTextAfterChange(String value) {
        try {
            if ("CPF".equals(activity.getSelectedText(activity.binding.pixView.relativeBrazilSelectType))) {
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                if (!activity.isDeleting) {
                    StringBuilder compareCPF = StringUtil.compareCPF(value);
                    String temp = activity.binding.pixView.editTypeValue.getEditTextStr();
                    // Text that already matches the formatted form returns early, which stops the
                    // write-and-callback loop.
                    if (!TextUtils.isEmpty(temp) && temp.equals(compareCPF.toString())) {
                        return;
                    }
                    // Detach, write, move the cursor to the end, then reattach, so the formatted
                    // text does not trigger this listener again.
                    activity.binding.pixView.editTypeValue.setOnEditTextChange(null);
                    activity.binding.pixView.editTypeValue.setEditText(compareCPF.toString());
                    activity.binding.pixView.editTypeValue.setEditSelectionEnd();
                    activity.binding.pixView.editTypeValue.setOnEditTextChange(this);
                } else {
                    // Example: old text "123.456-" with a deletion gives value "123.456";
                    // endsWithSeparator is true, so "123.45" is written.
                    if (value.endsWith(".") || value.endsWith("-") || activity.endsWithSeparator) {
                        String amountEdit = value.substring(0, value.length() - 1);
                        activity.binding.pixView.editTypeValue.setOnEditTextChange(null);
                        activity.binding.pixView.editTypeValue.setEditText(amountEdit);
                        activity.binding.pixView.editTypeValue.setEditSelectionEnd();
                        activity.binding.pixView.editTypeValue.setOnEditTextChange(this);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onTextBeforeChange(CharSequence charSequence) {
        if ("CPF".equals(activity.getSelectedText(activity.binding.pixView.relativeBrazilSelectType))) {
            // The flag is reset only for CPF, so typing a key of another type never changes it.
            activity.endsWithSeparator = false;
            String editContent = charSequence.toString();
            if (!TextUtils.isEmpty(editContent)) {
                if (editContent.endsWith(".") || editContent.endsWith("-")) {
                    activity.endsWithSeparator = true;
                }
            }
        }
    }

    public PixKeyTextChangeListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
