/*
 * Holds typed, non-null references to the title bar's back area, root, back text, title and right
 * icon, so callers need no findViewById; a concrete subclass fills them from the mapped view tree.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTitleBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final RelativeLayout layoutBack;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTitle;
    public ViewTitleBarLayoutBinding(Object bindingComponent, View root
        , ImageView ivRight, RelativeLayout layoutBack, RelativeLayout layoutRoot, TextView tvBack, TextView tvTitle) {
        // Zero local field slots, because nothing in this binding is observed for changes.
        super(bindingComponent, root, 0);
        this.ivRight = ivRight;
        this.layoutBack = layoutBack;
        this.layoutRoot = layoutRoot;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }
}
