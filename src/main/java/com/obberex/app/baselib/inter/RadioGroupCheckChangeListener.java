/*
 * Abstract check-change listener that sends a click event to AutoBuriedTool only when the checked
 * id differs from the last one seen, so repeated callbacks for the same button are dropped.
 */
package com.obberex.app.baselib.inter;

import android.widget.RadioGroup;

import com.obberex.app.baselib.tool.AutoBuriedTool;

/**
 * 监听选中的状态改变
 */
public abstract class RadioGroupCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Starts at 0, so the first check of any non-zero id is reported.
     */
    private int lastCheckId;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (lastCheckId != checkedId) {
            /**
             * 状态改变了触发事件
             */
            AutoBuriedTool.getInstance().sendClickEvent(checkedId);
            lastCheckId = checkedId;
        }
    }
}
