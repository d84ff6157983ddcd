/*
 * Checkbox that reports each change of its checked state to AutoBuriedTool, skipping calls made
 * during construction and repeated calls with an unchanged value.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.obberex.app.baselib.tool.AutoBuriedTool;

public class CheckBaseBox extends AppCompatCheckBox {

    public CheckBaseBox(@NonNull Context context) {
        super(context);
    }

    public CheckBaseBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Last reported state: -1 before any report, 1 for checked, 0 for unchecked. Because -1
     * matches neither, the first setChecked after construction always reports, and calling
     * setChecked(true) twice reports only once.
     */
    public int checkedState = -1;

    /** Stays false while the super constructor runs, before field initializers are applied. */
    private boolean initialized = true;

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (!initialized) {
            return;
        }
        if (checked && checkedState != 1) {
            checkedState = 1;
            AutoBuriedTool.getInstance().sendCheckBox(getId(), true);
        } else if (!checked && checkedState != 0){
            checkedState = 0;
            AutoBuriedTool.getInstance().sendCheckBox(getId(), false);
        }
    }
}
