/*
 * Holds final references to the order intercept view's root container, warning icon and two text
 * views, each set once by the constructor. The 0 passed to ViewDataBinding means no observable
 * fields are tracked.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DownOrderInterceptLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDownWarn;
    @NonNull
    public final RelativeLayout layoutIntercept;
    @NonNull
    public final TextView tvCancelWarn;
    @NonNull
    public final TextView tvProcessed;
    /**
     * Views must be passed in field order.
     */
    public DownOrderInterceptLayoutBinding(Object _bindingComponent, View _root, ImageView ivDownWarn, RelativeLayout layoutIntercept, TextView tvCancelWarn, TextView tvProcessed) {
        super(_bindingComponent, _root, 0);
        this.ivDownWarn = ivDownWarn;
        this.layoutIntercept = layoutIntercept;
        this.tvCancelWarn = tvCancelWarn;
        this.tvProcessed = tvProcessed;
    }

}
