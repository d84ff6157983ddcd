/*
 * Handles focus changes on the email field of the deposit drop detail page: it keeps the email
 * layout's selected state in step with focus, clears a visible error on focus, and moves the email
 * input layout by the activity's marginOffset. The marginShifted flag pairs each added offset with
 * exactly one removal, so repeated focus events never stack offsets.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.view.View;
import android.widget.LinearLayout;

import com.obberex.app.bric.R;

class DropEmailFocusListener implements View.OnFocusChangeListener {

    public final DepositOrderDropDetailActivity activity;

    /**
     * True while marginOffset is added to the input layout's top margin; it stops a second add on
     * repeated focus and a removal that never had an add.
     */
    private boolean marginShifted;

    public DropEmailFocusListener(DepositOrderDropDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Selected state follows focus. Only an empty field shifts its input layout: focus adds
     * marginOffset to the top margin and blur removes it, for example 0 to 15 px and back to 0. A
     * field with text keeps its margin.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Selected state is set before the text check, so it still follows focus when the field
        // holds text.
        this.activity.binding.emailLayout.setSelected(hasFocus);
        String email = this.activity.binding.editEmail.getText().toString();
        // A field with text returns here without touching marginShifted or the margin.
        if (email != null && email.length() > 0) {
            return;
        }
        if (hasFocus) {
            if (this.activity.binding.errorMsgText.getVisibility() == View.VISIBLE) {
                // Focusing the empty field hides the shared error message and puts the email
                // background back to its normal selector.
                this.activity.binding.errorMsgText.setVisibility(View.GONE);
                this.activity.binding.emailLayout.setBackgroundResource(R.drawable.selector_edit_bg);
            }

            if (!this.marginShifted) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.binding.emailInputLayout.getLayoutParams();
                layoutParams.topMargin = layoutParams.topMargin + this.activity.marginOffset;
                this.activity.binding.emailInputLayout.setLayoutParams(layoutParams);
                this.marginShifted = true;
            }
        } else if (this.marginShifted) {
            // Blur removes the offset only if focus added it, then clears the flag so the next
            // focus can shift again.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.binding.emailInputLayout.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin - this.activity.marginOffset;
            this.activity.binding.emailInputLayout.setLayoutParams(layoutParams);
            this.marginShifted = false;
        }

    }
}
