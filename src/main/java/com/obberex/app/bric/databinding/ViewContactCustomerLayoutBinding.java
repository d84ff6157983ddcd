/*
 * Declares two LinearLayout fields that the constructor fills once. Passing 0 to ViewDataBinding
 * means no observable fields are tracked.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewContactCustomerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutContact;
    @NonNull
    public final android.widget.LinearLayout layoutSpeed;

    public ViewContactCustomerLayoutBinding(Object bindingComponent, View root, android.widget.LinearLayout layoutContact, android.widget.LinearLayout layoutSpeed) {
        super(bindingComponent, root, 0);
        this.layoutContact = layoutContact;
        this.layoutSpeed = layoutSpeed;
    }
}
