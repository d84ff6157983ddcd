/*
 * Declares a binding base class that stores no views and passes zero local field slots to
 * ViewDataBinding.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogCompleteUpiLayoutBinding extends ViewDataBinding {


    public DialogCompleteUpiLayoutBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
