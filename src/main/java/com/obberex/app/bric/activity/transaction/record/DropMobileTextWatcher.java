/*
 * Clears the shared error state after each edit of the mobile field. The before and during
 * callbacks are left empty, so all work happens once the text has changed.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obberex.app.bric.R;

class DropMobileTextWatcher implements TextWatcher {

    public final DepositOrderDropDetailActivity activity;

    public DropMobileTextWatcher(DepositOrderDropDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Any edit hides the shared error message and resets the mobile background. An email error
     * message also disappears here.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // When no error is showing, nothing changes and the mobile background is left as it is.
        if (activity.binding.errorMsgText.getVisibility() == View.VISIBLE) {
            activity.binding.errorMsgText.setVisibility(View.GONE);
            activity.binding.mobileLayout.setBackgroundResource(R.drawable.selector_edit_bg);
        }

    }
}
