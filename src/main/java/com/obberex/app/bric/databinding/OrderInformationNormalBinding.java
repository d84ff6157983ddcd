package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes five views of the normal order layout. Fields are final, non-null and assigned only in
 * the constructor.
 */
public abstract class OrderInformationNormalBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountAfterText;

    @NonNull
    public final LinearLayout feeLayout;

    @NonNull
    public final TextView orderNoText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView serviceFeeText;

    /**
     * The parameter order differs from the field declaration order: fee layout, root, amount-after
     * text, order number text, then service fee text.
     */
    public OrderInformationNormalBinding(Object _bindingComponent, View _root, LinearLayout feeLayout, LinearLayout rootLayout, TextView amountAfterText, TextView orderNoText, TextView serviceFeeText) {
        // 0 means no observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.feeLayout = feeLayout;
        this.rootLayout = rootLayout;
        this.amountAfterText = amountAfterText;
        this.orderNoText = orderNoText;
        this.serviceFeeText = serviceFeeText;
    }
}
