/*
 * Typed holder for the main title bar: the back area, the root layout and the title view, each set
 * once by the constructor and never reassigned.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTitleBarMainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutBack;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView tvTitle;
    public ViewTitleBarMainLayoutBinding(Object bindingComponent, View root
        , RelativeLayout layoutBack, RelativeLayout layoutRoot, TextView tvTitle) {
        // No observable fields are tracked, so the count is zero.
        super(bindingComponent, root, 0);
        this.layoutBack = layoutBack;
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
    }
}
