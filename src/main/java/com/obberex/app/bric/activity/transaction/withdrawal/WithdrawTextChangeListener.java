/*
 * Formats the account-type field's text as it is edited, using two flags stored on the activity.
 * onTextBeforeChange records whether the old text ended in "." or "-", and onTextInput sets
 * isDeleting when the change starts at index 0. onTextAfterChange then either drops one trailing
 * character while deleting or reformats the value through StringUtil.compareCPF. Each rewrite
 * detaches this listener, sets the text, moves the cursor to the end and reattaches it, so the
 * programmatic change does not trigger this handler again.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class WithdrawTextChangeListener implements EditFlowHintView.OnEditTextChange {

    private final WithdrawBrazilAtivity activity;

    WithdrawTextChangeListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextInput(CharSequence s, int start) {
        // isDeleting depends only on start, so any change beginning at index 0 counts as deleting
        // and any other as typing.
        if (start == 0)
            activity.isDeleting = true;
        else
            activity.isDeleting = false;
    }

    @Override
    public void onTextAfterChange(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                if (activity.isDeleting) {
                    // While deleting, also drop a trailing separator
                    if (value.endsWith(".") || value.endsWith("-") || activity.endsWithSeparator) {
                        String trimmed = value.substring(0, value.length() - 1);
                        activity.binding.bankView.hintAccountType.setOnEditTextChange(null);
                        activity.binding.bankView.hintAccountType.setEditText(trimmed);
                        activity.binding.bankView.hintAccountType.setEditSelectionEnd();
                        activity.binding.bankView.hintAccountType.setOnEditTextChange(this);
                    }
                } else {
                    StringBuilder result = StringUtil.compareCPF(value);
                    // If the field already holds exactly the formatted result, it returns without
                    // rewriting, which avoids resetting text and cursor needlessly.
                    String cpf = activity.binding.bankView.hintAccountType.getEditTextStr();
                    if (!TextUtils.isEmpty(cpf)) {
                        if (cpf.equals(result.toString()))
                            return;
                    }
                    activity.binding.bankView.hintAccountType.setOnEditTextChange(null);
                    activity.binding.bankView.hintAccountType.setEditText(result.toString());
                    activity.binding.bankView.hintAccountType.setEditSelectionEnd();
                    activity.binding.bankView.hintAccountType.setOnEditTextChange(this);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onTextBeforeChange(CharSequence s) {
        // The flag is reset first so that a value from an earlier edit never carries over.
        activity.endsWithSeparator = false;
        String content = s.toString();
        if (!TextUtils.isEmpty(content)) {
            if (content.endsWith(".") || content.endsWith("-"))
                activity.endsWithSeparator = true;
        }
    }
}
