/*
 * Holds four final view references for a deposit order information layout, each assigned once in
 * the constructor.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MexicoDepositOrderInformationBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvClabe;

    @NonNull
    public final LinearLayout lltCopyClabe;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final LinearLayout layoutDepositInfo;

    public MexicoDepositOrderInformationBinding(Object _bindingComponent, View _root, LinearLayout lltCopyClabe, LinearLayout layoutDepositInfo, TextView tvClabe, TextView tvOrderNo) {
        // The 0 registers no observable fields; subclasses must pass views in this constructor's
        // order, which differs from the field declaration order.
        super(_bindingComponent, _root, 0);
        this.lltCopyClabe = lltCopyClabe;
        this.layoutDepositInfo = layoutDepositInfo;
        this.tvClabe = tvClabe;
        this.tvOrderNo = tvOrderNo;
    }
}
