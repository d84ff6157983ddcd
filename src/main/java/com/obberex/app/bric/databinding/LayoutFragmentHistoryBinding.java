/*
 * Holds a history screen's account selector as public final fields: a ManualRadioGroup with real
 * and demo RadioButtons.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ManualRadioGroup;

public abstract class LayoutFragmentHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rdDemo;

    @NonNull
    public final RadioButton rdReal;

    @NonNull
    public final ManualRadioGroup rgAccount;

    /**
     * Parameters run demo, real, group, and a subclass must follow that order.
     */
    public LayoutFragmentHistoryBinding(Object _bindingComponent, View _root, RadioButton rdDemo,
        RadioButton rdReal, ManualRadioGroup rgAccount) {
        // The 0 reserves no local field slot, because no binding is included.
        super(_bindingComponent, _root, 0);
        this.rdDemo = rdDemo;
        this.rdReal = rdReal;
        this.rgAccount = rgAccount;
    }
}
