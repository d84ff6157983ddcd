/*
 * Holds five non-null view references for a title bar with a back area, a title and a right-hand
 * text, each set once by the constructor.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTitleBar2LayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout layoutBack;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;


    /**
     * Takes views in the order layoutBack, rootLayout, tvBack, tvRight, tvTitle. The two
     * RelativeLayouts and the three TextViews share types, so a swapped argument compiles but
     * binds the wrong view.
     */
    public ViewTitleBar2LayoutBinding(Object _bindingComponent, View _root, android.widget.RelativeLayout layoutBack, android.widget.RelativeLayout rootLayout, android.widget.TextView tvBack, android.widget.TextView tvRight, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.layoutBack = layoutBack;
        this.rootLayout = rootLayout;
        this.tvBack = tvBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

}
