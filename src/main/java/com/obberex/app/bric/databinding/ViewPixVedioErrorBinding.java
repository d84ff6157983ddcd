/*
 * Holds seven typed, non-null view references for an error layout with a loading animation and
 * reload controls. Each reference is stored once by the constructor and never changed.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPixVedioErrorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutDes;
    @NonNull
    public final android.widget.LinearLayout layoutReload;
    @NonNull
    public final android.widget.TextView tvClose;
    @NonNull
    public final android.widget.TextView tvHereClick;
    @NonNull
    public final android.widget.TextView tvReload;
    /**
     * Typed as a plain View, so callers reach only View methods on it.
     */
    @NonNull
    public final android.view.View viewBg;
    /**
     * A Lottie animation view, so animation playback is controlled through this reference.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView viewLoading;


    /**
     * Stores each argument in the same-named final field as given. Arguments of the same type,
     * such as the three TextViews, must not be swapped, because a swap would still compile.
     */
    public ViewPixVedioErrorBinding(Object _bindingComponent, View _root, android.widget.LinearLayout layoutDes, android.widget.LinearLayout layoutReload, android.widget.TextView tvClose, android.widget.TextView tvHereClick, android.widget.TextView tvReload, android.view.View viewBg, com.airbnb.lottie.LottieAnimationView viewLoading) {
        super(_bindingComponent, _root, 0);
        this.layoutDes = layoutDes;
        this.layoutReload = layoutReload;
        this.tvClose = tvClose;
        this.tvHereClick = tvHereClick;
        this.tvReload = tvReload;
        this.viewBg = viewBg;
        this.viewLoading = viewLoading;
    }

}
