/*
 * Handles focus changes on the mobile field of the deposit drop detail page: it mirrors focus into
 * the mobile layout's selected state, hides a visible error when the field gains focus, and moves
 * the mobile input layout by the activity's marginOffset. The private marginShifted flag makes
 * each add pair with exactly one subtraction, so repeated focus events cannot stack the offset.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.view.View;
import android.widget.LinearLayout;

import com.obberex.app.bric.R;

class DropMobileFocusListener implements View.OnFocusChangeListener {

    public final DepositOrderDropDetailActivity activity;

    /**
     * Set while marginOffset is applied to the mobile input layout's top margin, and cleared once
     * it is removed.
     */
    private boolean marginShifted;

    public DropMobileFocusListener(DepositOrderDropDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Selected state follows focus. Only an empty field moves its input layout: focus adds
     * marginOffset to the top margin and blur subtracts it, for example 0 to 15 px and back to 0.
     * Text in the field leaves the margin untouched.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Selected state is updated before the text check, so it follows focus whether or not the
        // field is empty.
        this.activity.binding.mobileLayout.setSelected(hasFocus);
        String mobile = this.activity.binding.editMobile.getText().toString();
        // Text in the field ends the handler before any margin or flag change.
        if (mobile != null && mobile.length() > 0) {
            return;
        }
        if (hasFocus) {
            if (this.activity.binding.errorMsgText.getVisibility() == View.VISIBLE) {
                // Focusing an empty field clears the shared error message and restores the mobile
                // background selector.
                this.activity.binding.errorMsgText.setVisibility(View.GONE);
                this.activity.binding.mobileLayout.setBackgroundResource(R.drawable.selector_edit_bg);
            }

            if (!this.marginShifted) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.binding.mobileInputLayout.getLayoutParams();
                layoutParams.topMargin = layoutParams.topMargin + this.activity.marginOffset;
                this.activity.binding.mobileInputLayout.setLayoutParams(layoutParams);
                this.marginShifted = true;
            }
        } else if (this.marginShifted) {
            // The offset is taken back only when it was applied, and the flag reset lets the next
            // focus apply it again.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.binding.mobileInputLayout.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin - this.activity.marginOffset;
            this.activity.binding.mobileInputLayout.setLayoutParams(layoutParams);
            this.marginShifted = false;
        }

    }
}
