/*
 * Holds five final view references for an order information layout, assigned once in the
 * constructor, with 0 observable fields given to the base.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderInformationNormalBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRealAmount;

    @NonNull
    public final LinearLayout layoutServiceFee;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final LinearLayout layoutOrderInfo;

    @NonNull
    public final TextView tvServiceFee;

    /**
     * Parameters come in a different order from the field declarations; subclasses must pass views
     * in this order, and the three TextView arguments can be swapped without any type error.
     */
    public OrderInformationNormalBinding(Object _bindingComponent, View _root, LinearLayout layoutServiceFee, LinearLayout layoutOrderInfo, TextView tvRealAmount, TextView tvOrderNo, TextView tvServiceFee) {
        super(_bindingComponent, _root, 0);
        this.layoutServiceFee = layoutServiceFee;
        this.layoutOrderInfo = layoutOrderInfo;
        this.tvRealAmount = tvRealAmount;
        this.tvOrderNo = tvOrderNo;
        this.tvServiceFee = tvServiceFee;
    }
}
