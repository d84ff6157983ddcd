/*
 * Limits what can be typed into an edited number. Once a period appears after the first character,
 * only two digits may follow it; without one, the text is capped at eight characters.
 */
package com.obberex.app.bric.ui.view.keyboard;

import android.text.Editable;
import android.text.TextWatcher;

public class EditTextJudgeNumberWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String num = s.toString();
        int index = num.indexOf(".");
        // A period at position 0 does not count as a separator, so such text only meets the length
        // cap.
        if (index > 0) {
            int diff = num.length() - index - 1;
            if (diff > 2) {
                // Cuts one character, so "3.456" becomes "3.45".
                s.delete(index + 3, index + 4);
            }
        } else {
            if (num.length() > 8) {
                s.delete(8, 9);
            }
        }
    }
}
