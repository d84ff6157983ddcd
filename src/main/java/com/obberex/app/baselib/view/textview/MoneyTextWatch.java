package com.obberex.app.baselib.view.textview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatch implements TextWatcher {

    private EditText editText;

    private int digits = 2;

    public MoneyTextWatch(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    // Cuts everything after a second separator and keeps at most the configured number of decimals
    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        int dotIndex = text.indexOf(".");
        int commaIndex = text.indexOf(",");
        int lastDotIndex = text.lastIndexOf(".");
        int lastCommaIndex = text.lastIndexOf(",");
        if (dotIndex >= 0) {
            // A second dot is present, so everything after the first dot is dropped: "1.2.3"
            // becomes "1.".
            if (lastDotIndex > dotIndex) {
                editable.delete(dotIndex + 1, editable.length());
            } else if (text.length() - dotIndex - 1 > digits) {
                // Drops only the first decimal past the limit. Changing the Editable runs this watcher again,
                // which keeps trimming until the configured number of decimals remain. With two digits, for "12.345" the dot is at 2
                // with three decimals, so index 5 goes, giving "12.34".
                editable.delete(dotIndex + digits + 1, dotIndex + digits + 2);
            }
        }

        if (commaIndex >= 0) {
            if (lastCommaIndex > commaIndex) {
                editable.delete(commaIndex + 1, editable.length());
            } else if (text.length() - commaIndex - 1 > digits) {
                editable.delete(commaIndex + digits + 1, commaIndex + digits + 2);
            }
        }
    }


    public MoneyTextWatch setDigits(int digits) {
        this.digits = digits;
        return this;
    }
}
