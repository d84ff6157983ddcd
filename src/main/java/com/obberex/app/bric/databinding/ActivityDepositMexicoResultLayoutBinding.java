/*
 * Holds the result screen's views: a copy button for the account CLABE, the root layout, an
 * included second-style title bar binding and a stub for the spe result view. Each one is stored
 * exactly as the generated subclass passes it.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityDepositMexicoResultLayoutBinding extends ViewDataBinding {


    @NonNull
    public final Button copyAccountClabeButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ViewTitleBar2LayoutBinding titleBar2Binding;

    @NonNull
    public final ViewStubProxy speResultStub;

    /**
     * Parameters are matched by position; the subclass passes slots 4, 0 and 1 and a proxy around
     * slot 3, in that order.
     */
    public ActivityDepositMexicoResultLayoutBinding(Object _bindingComponent, View _root,
                                                    Button copyAccountClabeButton,
                                                    RelativeLayout rootLayout,
                                                    ViewTitleBar2LayoutBinding titleBar2Binding,
                                                    ViewStubProxy speResultStub) {
        super(_bindingComponent, _root, 1);

        this.copyAccountClabeButton = copyAccountClabeButton;
        this.rootLayout = rootLayout;
        this.titleBar2Binding = titleBar2Binding;
        this.speResultStub = speResultStub;
    }
}
