/*
 * Formats the CPF input as the user types and copies the text into tvCpfValue and, when CPF is the
 * selected key type, into the key input. onTextBeforeChange records in activity.endsWithSeparator
 * whether the old text ended in a dot or dash. onTextInput sets activity.isDeleting.
 * onTextAfterChange reads both flags to either reformat with StringUtil.compareCPF or trim the
 * last character. Both flags live on the activity and are also written by the Pix key listener.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class  PixCpfTextChangeListener implements EditFlowHintView.OnEditTextChange {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onTextInput(CharSequence charSequence, int position) {
        activity.binding.pixView.tvCpfValue.setText(charSequence.toString());
        if ("CPF".equals(activity.getSelectedText(activity.binding.pixView.relativeBrazilSelectType))) {
            activity.binding.pixView.editTypeValue.setEditText(charSequence.toString());
        }
        // A position of 0 marks the change as a deletion for onTextAfterChange; any other position
        // marks it as typing.
        if (position == 0){
            activity.isDeleting = true;

        } else {
            activity.isDeleting = false;
        }
    }

    @Override
    public final void onTextAfterChange(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return;
            }
            if (!activity.isDeleting) {
                StringBuilder compareCPF = StringUtil.compareCPF(value);
                String temp = activity.binding.pixView.editCpf.getEditTextStr();
                // If the input already equals the formatted text, nothing is written, which ends
                // the update cycle.
                if (!TextUtils.isEmpty(temp) && temp.equals(compareCPF.toString())) {
                    return;
                }
                // The listener is detached while the formatted text is written so setEditText does
                // not re-enter this method, then reattached.
                activity.binding.pixView.editCpf.setOnEditTextChange(null);
                activity.binding.pixView.editCpf.setEditText(compareCPF.toString());
                activity.binding.pixView.editCpf.setEditSelectionEnd();
                activity.binding.pixView.editCpf.setOnEditTextChange(this);
            } else {
                // When deleting, a removed separator also takes the character before it
                if (value.endsWith(".") || value.endsWith("-") || activity.endsWithSeparator) {
                    // Example: old text "123." with a deletion gives value "123";
                    // endsWithSeparator is true, so the input becomes "12".
                    String amountEdit = value.substring(0, value.length() - 1);
                    activity.binding.pixView.editCpf.setOnEditTextChange(null);
                    activity.binding.pixView.editCpf.setEditText(amountEdit);
                    activity.binding.pixView.editCpf.setEditSelectionEnd();
                    activity.binding.pixView.editCpf.setOnEditTextChange(this);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onTextBeforeChange(CharSequence charSequence) {
        activity.endsWithSeparator = false;
        String editContent = charSequence.toString();
        if (!TextUtils.isEmpty(editContent)) {
            if (editContent.endsWith(".") || editContent.endsWith("-")) {
                activity.endsWithSeparator = true;
            }
        }
    }

    public PixCpfTextChangeListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
