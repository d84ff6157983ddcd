/*
 * Holds four non-null view references for a title bar with a left area, a back text and a title,
 * each set once by the constructor.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTitleBar3LayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout leftLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvTitle;


    /**
     * Takes views in the order leftLayout, rootLayout, tvBack, tvTitle. Two arguments share each
     * type, so swapping a pair compiles but binds the wrong view.
     */
    public ViewTitleBar3LayoutBinding(Object _bindingComponent, View _root, android.widget.RelativeLayout leftLayout, android.widget.RelativeLayout rootLayout, android.widget.TextView tvBack, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.leftLayout = leftLayout;
        this.rootLayout = rootLayout;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }

}
